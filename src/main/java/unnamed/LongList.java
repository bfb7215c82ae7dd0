/*
 * Keeps long values in an array with a separate size count. Mode 0 appends every value, duplicates
 * included; any other mode adds a value only when contains finds no equal one, so the list holds
 * unique values in insertion order. Lookups and removal scan linearly.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {

    public final int mode;
    public long[] values;
    public int size;

    public LongList(int mode) {
        this.mode = mode;
        switch (mode) {
            // Mode 1 starts with an empty array, while every other mode starts with room for 32.
            case 1:
                values = new long[0];
                break;
            default:
                values = new long[32];
                break;
        }
    }

    public final void add(long value) {
        switch (this.mode) {
            case 0:
                int i = this.size;
                long[] jArr = this.values;
                // Mode 0 doubles capacity only when full, so the 33rd add grows 32 slots to 64;
                // this needs a non-empty array, which mode 0 always starts with.
                if (i == jArr.length) {
                    this.values = Arrays.copyOf(jArr, i * 2);
                }
                long[] jArr2 = this.values;
                int i2 = this.size;
                this.size = i2 + 1;
                jArr2[i2] = value;
                return;
            default:
                if (!contains(value)) {
                    int i3 = this.size;
                    long[] jArr3 = this.values;
                    if (i3 >= jArr3.length) {
                        // Growth takes the larger of size+1 and twice the length, so mode 1's
                        // empty array grows to 1, then 2, then 4.
                        jArr3 = Arrays.copyOf(jArr3, Math.max(i3 + 1, jArr3.length * 2));
                        this.values = jArr3;
                    }
                    jArr3[i3] = value;
                    if (i3 >= this.size) {
                        this.size = i3 + 1;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public boolean contains(long value) {
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.values[i2] == value) {
                return true;
            }
        }
        return false;
    }

    public long get(int index) {
        if (index >= 0 && index < this.size) {
            return this.values[index];
        }
        // An out-of-range index goes to throwIndexOutOfBounds with a message built from the index
        // and size; the 0 return is reached only if that call returns.
        MultiPurposeListener.throwIndexOutOfBounds(CommonHelpers.startBuilderWithInt(index, "Invalid index ", ", size is "), this.size);
        return 0L;
    }

    public void remove(long value) {
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (value == this.values[i2]) {
                // Only the first match is removed: later elements shift left one place and size
                // drops by one.
                for (int i3 = i2; i3 < this.size - 1; i3++) {
                    long[] jArr = this.values;
                    jArr[i3] = jArr[i3 + 1];
                }
                this.size--;
                return;
            }
        }
    }
}
