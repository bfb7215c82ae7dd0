/*
 * Packs two float pivot fractions into one long, with x in the high 32 bits and y in the low 32
 * bits, and unpacks them with the static getters. Static helpers take the raw long so callers can
 * work without an instance, while the wrapper adds value equality and hashing on that long.
 */
package unnamed;

/**
 * Packed two-axis pivot: x and y fractions encoded in a single long.
 */
public final class PackedTransformOrigin {
    public static final int ZERO_INDEX;
    public static final long CENTER;
    public final long packedValue;

    static {
        ZERO_INDEX = 0;
        // Masking the y bits with 0xffffffffL stops sign extension of the int from overwriting the
        // x half.
        CENTER = (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL;
    }

    public PackedTransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean equalsImpl0(long first, long second) {
        boolean result;
        if (first == second) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static final float getPivotX(long packed) {
        // The arithmetic shift then narrowing to int keeps exactly the x bits; for CENTER both
        // getters return 0.5.
        return Float.intBitsToFloat(((int) (packed >> 32)));
    }

    public static final float getPivotY(long packed) {
        return Float.intBitsToFloat(((int) (packed & 0xFFFFFFFFL)));
    }

    public static String toStringImpl(long packed) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TransformOrigin(packedValue=");
        stringBuilder.append(packed);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackedTransformOrigin) {
            long otherValue = ((PackedTransformOrigin) other).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.packedValue;
        // XOR-folds the two 32-bit halves so both pivots affect the hash.
        return (int) (value ^ value >>> 32);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
