/*
 * Adapts long[] arrays for a codec built on a long element serializer. sizeOf and writeElements
 * walk an existing array, while toBuilder and readElement turn one into a growable
 * LongArrayBuilder that collects decoded values. readElement relies on the builder state that
 * toBuilder sets up.
 */
package unnamed;

public final class LongArrayTypeAdapter extends CodecBase {
    public static final LongArrayTypeAdapter INSTANCE = new LongArrayTypeAdapter(LongSerializer.INSTANCE);

    public LongArrayTypeAdapter(ProtoTypeAdapter delegate) {
        super(delegate);
    }

    @Override
    public final int sizeOf(Object buffer) {
        long[] array = (long[]) buffer;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(CompositeReader reader, int index, Object builder) {
        LongArrayBuilder arrayBuilder = (LongArrayBuilder) builder;
        arrayBuilder.getClass();
        // The long is read before the buffer grows, so a read that throws leaves the builder
        // unchanged.
        long value = reader.readLong(this.descriptor, index);
        // The buffer is grown before the write; size is always the next free slot.
        ArrayBuilderSupport.growIfNeeded(arrayBuilder);
        long[] values = arrayBuilder.values;
        int slot = arrayBuilder.size++;
        values[slot] = value;
    }

    @Override
    public final Object toBuilder(Object buffer) {
        long[] array = (long[]) buffer;
        array.getClass();
        LongArrayBuilder builder = new LongArrayBuilder();
        // The builder wraps the given array with size at its end, so readElement appends after
        // the existing values.
        builder.values = array;
        // Starting from {7, 8}, size is 2, so the next readElement writes slot 2.
        builder.size = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyArray() {
        return new long[0];
    }

    @Override
    public final void writeElements(ProtoWriter writer, Object buffer, int size) {
        long[] array = (long[]) buffer;
        writer.getClass();
        array.getClass();
        // Only the first size entries are written, each tagged with its position i.
        for (int i = 0; i < size; i++) {
            long value = array[i];
            writer.writeLong(descriptor, i, value);
        }
    }
}
