/*
 * Value type for a shadow: a packed color, a packed offset and a blur radius, compared, hashed and
 * printed field by field through helper classes. None is made by the no-arg constructor, which
 * takes its color from ColorUtils2.toColor and uses a zero offset and a zero blur radius.
 */
package unnamed;

public final class Shadow {

    public static final Shadow None = new Shadow();

    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow() {
        this(ColorUtils2.toColor(4278190080L), 0L, 0.0f);
    }

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object object) {
        // The identity check comes first, so an instance always equals itself even when its
        // blurRadius is NaN.
        if (this != object) {
            if (object instanceof Shadow) {
                Shadow shadow = (Shadow) object;
                if (ColorPalette.equalsColor(color, shadow.color)) {
                    if (DurationValue.equalsValue(offset, shadow.offset)) {
                        // Float == makes two distinct shadows with NaN radii unequal and treats
                        // 0.0f and -0.0f as equal.
                        if (blurRadius == shadow.blurRadius) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashSeed = ColorPalette.hashSeed;
        // Standard 31-multiplier chain: hash(color) times 31, plus the offset hash, times 31, plus
        // the float's bit pattern.
        int result = LongHasher.hash(color) * 31;
        result = (DurationValue.hashValue(offset) + result) * 31;
        return Float.floatToIntBits(blurRadius) + result;
    }

    @Override
    public final String toString() {
        // Appends color, offset and blurRadius in that order after the class name and closes with
        // ')'.
        StringBuilder builder = new StringBuilder("Shadow(color=");

        ViewUtils.appendFormattedLong(color, ", offset=", builder);

        builder.append((Object) DurationValue.stringValue(offset));
        builder.append(", blurRadius=");

        return ErrorFactory.appendFloatChar(builder, blurRadius, ')');
    }
}
