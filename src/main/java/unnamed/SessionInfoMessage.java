/*
 * A session record holding a payload and a timestamp, built on the generated-message pattern.
 * There is one registered default instance, builders are made from it, and bits in bitField0_ mark
 * which fields were set. The static setters write a given message directly, and dynamicMethod
 * answers the base class's numbered requests.
 */
package unnamed;

public final class SessionInfoMessage extends GeneratedMessageBase {
   private static final SessionInfoMessage DEFAULT_INSTANCE = new SessionInfoMessage();
   private int bitField0_;
   private PayloadInfo payload;
   private long timestamp;

   static {
      // Registering in the static block tells the base class about the default instance as soon as
      // this class is initialized.
      GeneratedMessageBase.registerDefaultInstance(SessionInfoMessage.class, DEFAULT_INSTANCE);
   }

   public static SessionInfoMessageBuilder newBuilder() {
      return (SessionInfoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static void setPayload(SessionInfoMessage message, PayloadInfo payloadInfo) {
      message.payload = payloadInfo;
      // Bit 1 records that payload was set and bit 2 that timestamp was set, so one int tracks
      // both fields.
      message.bitField0_ |= 1;
   }

   public static void setTimestamp(SessionInfoMessage message, long epochMillis) {
      message.bitField0_ |= 2;
      message.timestamp = epochMillis;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke) {
      Object result;
      // Requests are numbered from 1. Request 1 returns byte 1, 3 returns the message info built
      // on the default instance, 4 returns a fresh message, 5 returns a builder around the default
      // instance and 6 returns the default instance itself.
      switch (methodToInvoke - 1) {
         case 0:
            result = (byte) 1;
            break;
         case 1:
         default:
            throw null;
         case 2:
            Object[] fieldInfo = {"", "", ""};
            SessionInfoMessage defaultInstance = DEFAULT_INSTANCE;
            result = new RawMessageInfo2(defaultInstance, "", fieldInfo);
            break;
         case 3:
            result = new SessionInfoMessage();
            break;
         case 4:
            result = new SessionInfoMessageBuilder(DEFAULT_INSTANCE);
            break;
         case 5:
            result = DEFAULT_INSTANCE;
      }

      return result;
   }
}
