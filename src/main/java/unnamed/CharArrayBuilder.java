/*
 * Keeps chars in a public buffer whose first length entries are the content. ensureCapacity grows
 * the buffer as needed, and build returns a copy trimmed to length.
 */
package unnamed;

import java.util.Arrays;

/**
 * Builder that keeps chars in its own growable buffer.
 */
public final class CharArrayBuilder extends ArrayBuilderBase {

    public char[] buffer;
    public int length;

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final void ensureCapacity(int capacity) {
        if (buffer.length < capacity) {
            int newSize = buffer.length * 2;

            // Grows to the larger of double the old size and the request: 10 slots become 20 for a
            // request of 15, and 25 for a request of 25.
            buffer = Arrays.copyOf(buffer, capacity < newSize ? newSize : capacity);
        }

    }

    @Override
    public final Object build() {
        return Arrays.copyOf(buffer, length);
    }
}
