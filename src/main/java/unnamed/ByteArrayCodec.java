/*
 * Handles byte arrays for the generic array serializer xw6, built with element serializer n01.a.
 * Decoding wraps an existing array in a yz0 builder whose count starts at the array's length, then
 * appends each byte read at an index. Encoding writes each of the first size bytes after writing
 * its index against descriptor b.
 */
package unnamed;

public final class ByteArrayCodec extends xw6 {
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(n01.a);

    public ByteArrayCodec(bv4 elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int g(Object self) {
        byte[] self2 = (byte[]) self;
        self2.getClass();
        return self2.length;
    }

    @Override
    public final void i(final mp1 reader, final int index, final Object builder_) {
        yz0 builder = (yz0) builder_;
        builder.getClass();
        final byte element = reader.b(b, index);
        vw6.c(builder);
        byte[] array = builder.a;
        final int position = builder.b;
        // Post-increment: with b = 3 the byte lands at array[3] and b becomes 4; array and
        // position are read only after vw6.c has run.
        builder.b = position + 1;
        array[position] = element;
    }

    @Override
    public final Object j(Object self) {
        byte[] self2 = (byte[]) self;
        self2.getClass();
        yz0 builder = new yz0();
        builder.a = self2;
        builder.b = self2.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object m() {
        return new byte[0];
    }

    @Override
    public final void n(final xj8 writer, final Object list_, final int size) {
        byte[] list = (byte[]) list_;
        writer.getClass();
        list.getClass();
        // Loops to size, not to list.length.
        for (int index = 0; index < size; ++index) {
            final byte element = list[index];
            ww6 protoDescriptor = b;
            protoDescriptor.getClass();
            writer.f(
                    protoDescriptor, index);
            writer.c(element);
        }
    }
}
