/*
 * Growable byte buffer whose build returns a ByteArrayWrapper over a copy of the first length
 * bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayOutput extends ArrayBuilder {

    public byte[] buffer;
    public int length;

    @Override
    public final Object build() {
        byte[] bytes = Arrays.copyOf(buffer, length);
        return new ByteArrayWrapper(bytes);
    }

    @Override
    public final void ensureCapacity(int i) {
        byte[] buffer = this.buffer;
        if (buffer.length < i) {
            // The buffer grows to the larger of the requested size and twice the old size. From 8
            // bytes, a request for 10 gives 16 and a request for 40 gives 40.
            int length = buffer.length * 2;
            if (i < length) {
                i = length;
            }
            this.buffer = Arrays.copyOf(buffer, i);
        }
    }

    @Override
    public final int getLength() {
        return length;
    }

}
