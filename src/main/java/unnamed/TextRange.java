/*
 * Wraps a text range packed into one long, with the start in the high 32 bits and the end in the
 * low 32 bits. Static helpers read those halves from a raw long without creating an object.
 * equals, hashCode and toString all work on the packed value.
 */
package unnamed;

public final class TextRange {
    public static final int UNSPECIFIED = 0;
    public static final long ZERO = OffsetPacker.pack(0, 0);
    public final long packed;

    public TextRange(long packed2) {
        this.packed = packed2;
    }

    public static final boolean areEqual(long range, long other) {
        return range == other;
    }

    public static final boolean isCollapsed(long range) {
        // Collapsed when the start equals the end, which is an empty range.
        if ((int) (range >> 32) == ((int) (range & 4294967295L))) {
            return true;
        }
        return false;
    }

    /**
     * Order-independent: start 5 and end 2 give min 2, max 5 and length 3, and isReversed is true.
     */
    public static final int getLength(long range) {
        return getMax(range) - getMin(range);
    }

    public static final int getMax(long range) {
        return Math.max((int) (range >> 32), (int) (range & 4294967295L));
    }

    public static final int getMin(long range) {
        return Math.min((int) (range >> 32), (int) (range & 4294967295L));
    }

    public static final boolean isReversed(long range) {
        return ((int) (range >> 32)) > ((int) (range & 4294967295L));
    }

    public static String describe(long range) {
        StringBuilder sb = new StringBuilder();
        sb.append("TextRange(");
        sb.append((int) (range >> 32));
        sb.append(", ");
        return sb.append((int) (range & 4294967295L)).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TextRange) && this.packed == ((TextRange) other).packed;
    }

    @Override
    public final int hashCode() {
        return (int) (this.packed ^ (this.packed >>> 32));
    }

    @Override
    public final String toString() {
        return describe(this.packed);
    }
}
