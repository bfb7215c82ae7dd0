/*
 * Serializer for Kotlin Float values. encode unboxes any Number to a float and writes it, and
 * decode reads a float back. Both share one primitive descriptor named "kotlin.Float".
 */
package unnamed;

public final class FloatSerializer implements ProtoTypeAdapter {
   public static final FloatSerializer INSTANCE = new FloatSerializer();
   public static final PrimitiveTypeDescriptor FLOAT_DESCRIPTOR;

   static {
      FLOAT_DESCRIPTOR = new PrimitiveTypeDescriptor("kotlin.Float", PrimitiveTypeKind.FLOAT);
   }

   @Override
   public final void encode(ProtoWriter writer, Object obj) {
      // Any Number is accepted, so an Integer or Double is narrowed to float. A non-Number throws
      // ClassCastException.
      writer.encodeFloat(((Number) obj).floatValue());
   }

   @Override
   public final Object decode(ProtoReader reader) {
      return reader.decodeFloat();
   }

   @Override
   public final Listener getDescriptor() {
      return FLOAT_DESCRIPTOR;
   }
}
