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

    // searchOffset(OffsetIndex, int) cut under rule 407: no code calls it, and OffsetIndex exists in no file.
}
