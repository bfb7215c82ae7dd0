/*
 * A protobuf-lite message holding an int version (field 1) and a byte-string key value (field 3).
 * A single default instance is created and registered when the class loads. It backs parsing, the
 * builder and the h dispatch. The parser is created lazily and shared by all callers.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedKeyValue extends GeneratedMessageLite {
   /**
    * Registered when the class loads; parseFrom, newBuilder and h all start from it.
    */
   private static final VersionedKeyValue DEFAULT_INSTANCE;
   public static final int KEY_VALUE_FIELD_NUMBER = 3;
   /**
    * volatile, so the double-checked creation in h publishes a fully built parser to other
    * threads.
    */
   private static volatile Parser PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private ByteString keyValue_;
   private int version_;

   static {
      VersionedKeyValue instance = new VersionedKeyValue();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, instance);
   }

   public VersionedKeyValue() {
      // Starts as ByteString.EMPTY, so a fresh message never holds a null key value.
      this.keyValue_ = ByteString.EMPTY;
   }

   public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistry registry) throws InvalidProtocolBufferException {
      return (VersionedKeyValue)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   /**
    * Version 0 is the proto3 default, so a cleared version is not written out.
    */
   public static void clearVersion(VersionedKeyValue message) {
      message.version_ = 0;
   }

   public static void setKeyValue(VersionedKeyValue message, ByteStringValue value) {
      message.keyValue_ = value;
   }

   public static VersionedKeyValueBuilder newBuilder() {
      return (VersionedKeyValueBuilder)DEFAULT_INSTANCE.g();
   }

   /**
    * Each ordinal returns one piece: 0 gives the byte 1, 1 gives null, then the field layout, a
    * new message, a builder, the default instance and the shared parser; other values go to
    * Preconditions3.fail().
    */
   @Override
   public final Object h(int method) {
      switch (Ordinals.of(method)) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            // The field-name array lists version_ first and then keyValue_.
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
         case 3:
            return new VersionedKeyValue();
         case 4:
            return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               // Checked again under the class lock so that two racing threads cannot each create
               // a parser.
               synchronized (VersionedKeyValue.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new MessageParser();
                     PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            Preconditions3.fail();
            return null;
      }
   }

   public final ByteString getKeyValue() {
      return this.keyValue_;
   }

   public final int getVersion() {
      return this.version_;
   }
}
