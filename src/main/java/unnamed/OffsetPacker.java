package unnamed;

/**
 * Packs two int offsets into one long: the first in the high 32 bits, the second in the low 32,
 * as TextRange reads them.
 */
public final class OffsetPacker {
    private OffsetPacker() {
    }

    public static long pack(int start, int end) {
        return (((long) start) << 32) | (((long) end) & 0xFFFFFFFFL);
    }

    /** Both offsets of a packed range limited to [0, length]. */
    public static long coerceRange(int length, long range) {
        int start = (int) (range >> 32);
        int end = (int) (range & 0xFFFFFFFFL);
        int coercedStart = Math.max(0, Math.min(start, length));
        int coercedEnd = Math.max(0, Math.min(end, length));
        if (coercedStart == start && coercedEnd == end) {
            return range;
        }
        return pack(coercedStart, coercedEnd);
    }
}
