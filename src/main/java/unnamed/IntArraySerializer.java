/*
 * Serializer for IntArrayData. It writes an int array element by element through a ProtoWriter and
 * rebuilds it by appending decoded ints to an IntArrayBuilder. toBuilder seeds the builder with an
 * existing array, writeElement grows and fills it, and newEmpty supplies a zero-length value.
 */
package unnamed;

public final class IntArraySerializer extends CodecBase {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer(IntSerializer.INSTANCE);

    public IntArraySerializer(ProtoTypeAdapter kSerializer) {
        super(kSerializer);
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] values = ((IntArrayData) obj).values;
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        // The builder takes the same array reference, not a copy, with count set to the full
        // length so new elements are appended after the existing ones.
        intArrayBuilder.values = values;
        intArrayBuilder.count = values.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }

    @Override
    public final int getSize(Object obj) {
        return ((IntArrayData) obj).values.length;
    }

    @Override
    public final Object newEmpty() {
        int[] iArr = new int[0];
        return new IntArrayData(iArr);
    }

    @Override
    public final void writeContents(ProtoWriter protoWriter, Object obj, int i) {
        int[] content = ((IntArrayData) obj).values;
        protoWriter.getClass();
        // Only the first i elements are written, each to the field at its own index.
        for (int i2 = 0; i2 < i; i2++) {
            protoWriter.getField(this.descriptor, i2).writeInt(content[i2]);
        }
    }

    @Override
    public final void writeElement(ProtoReader protoReader, int i, Object obj) {
        IntArrayBuilder builder = (IntArrayBuilder) obj;
        builder.getClass();
        int decodeInt = protoReader.getElement(this.descriptor, i).readInt();
        ArrayBuilders.ensureCapacity(builder);
        int[] iArr = builder.values;
        int i2 = builder.count;
        builder.count = i2 + 1;
        iArr[i2] = decodeInt;
    }
}
