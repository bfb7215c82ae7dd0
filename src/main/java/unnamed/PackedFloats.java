package unnamed;

public abstract class PackedFloats {
    /**
     * Each 32-bit half holds a float's raw bits; the matching offset half is added as an int
     * value, and the low result is masked so its sign bit cannot spill into the high half.
     */
    public static final long addPackedFloats(long packed, long offset) {
        return (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32)) + ((int) (offset >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed & 4294967295L)) + ((int) (offset & 4294967295L))) & 4294967295L);
    }

    public static final long roundPackedFloats(long packed) {
        // Each half rounds to the nearest int, so the result packs two ints, not float bit
        // patterns.
        return (((long) Math.round(Float.intBitsToFloat((int) (packed >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) (packed & 4294967295L))) & 4294967295L);
    }

    public static final int searchOffset(OffsetIndex index, int i) {
        int[] offsets = index.offsets;
        int key = i + 1;
        int low = 0;
        int high = index.items.length - 1;
        int position;
        // Binary search over the first items.length offsets; a miss yields -(insertion point) - 1
        while (true) {
            if (low > high) {
                position = -low - 1;
                break;
            }
            position = (low + high) >>> 1;
            int value = offsets[position];
            if (value < key) {
                low = position + 1;
            } else if (value > key) {
                high = position - 1;
            } else {
                break;
            }
        }
        // A miss returns the insertion point: with offsets {2, 5, 9} and i = 5, key 6 is absent
        // and 2 comes back.
        return position >= 0 ? position : ~position;
    }
}
