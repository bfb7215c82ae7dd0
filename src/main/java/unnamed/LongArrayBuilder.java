/*
 * Collects long values in a growable array and produces a LongArrayResult trimmed to the used
 * size.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilderBase {
    public long[] values;
    public int size;

    @Override
    public final void ensureCapacity(int minCapacity) {
        if (this.values.length < minCapacity) {
            // Grows to double the current length, or to minCapacity if that is larger; e.g. with
            // length 4, minCapacity 10 gives 10 and minCapacity 6 gives 8.
            int newLength = this.values.length * 2;
            if (minCapacity >= newLength) {
                newLength = minCapacity;
            }
            this.values = Arrays.copyOf(this.values, newLength);
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object build() {
        return new LongArrayResult(Arrays.copyOf(this.values, this.size));
    }
}
