/*
 * Growable short buffer in which size counts the used slots; build copies exactly size elements
 * into a ShortArray.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilderBase {
    public short[] buffer;
    public int size;

    @Override
    public final Object build() {
        return new ShortArray(Arrays.copyOf(this.buffer, this.size));
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        short[] current = this.buffer;
        if (current.length < minCapacity) {
            // Grows to the larger of double the length and the request: length 8 with a request of
            // 10 gives 16, and with a request of 20 gives 20.
            int length = current.length * 2;
            if (minCapacity < length) {
                minCapacity = length;
            }
            this.buffer = Arrays.copyOf(current, minCapacity);
        }
    }

    @Override
    public final int length() {
        return this.size;
    }

}
