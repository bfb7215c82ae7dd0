/*
 * Message with a header and a payload field, whose dynamicMethod answers the message runtime's
 * numbered requests.
 */
package unnamed;

public final class ProtoMessage6 extends LiteMessage {
   private static final ProtoMessage6 DEFAULT_INSTANCE;
   private int bitField0_;
   private ProtoMessage5 header_;
   private MessagePayload payload_;

   static {
      DEFAULT_INSTANCE = new ProtoMessage6();
      // Registering the default instance at class load lets the runtime look it up by class.
      LiteMessage.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method) {
       // Mapping after subtracting 1: request 1 gives byte 1, 3 gives the message info, 4 a new
       // empty message, 5 a builder and 6 the default instance. Any other number, including 2,
       // reaches throw null, which raises NullPointerException.
       switch (method - 1) {
           case 0:
               return (byte)1;
           case 2:
               Object[] fields = new Object[]{"", "", ""};
               return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
           case 3:
               return new ProtoMessage6();
           case 4:
               return new MessageInstanceBuilder(DEFAULT_INSTANCE);
           case 5:
               return DEFAULT_INSTANCE;
           default:
               throw null;
       }
   }
}
