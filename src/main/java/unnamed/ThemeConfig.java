/*
 * Immutable text colors, text size and AM/PM offset with value equality; the AM/PM text size is
 * fixed at 10.0 rather than stored.
 */
package unnamed;

public final class ThemeConfig {
    public final int amPmTextColor;
    public final float amPmTranslateY;
    public final int timeTextColor;
    public final float timeTextSize;

    /**
     * The parameter order (time color, AM/PM color, time size, AM/PM offset) differs from the
     * field order: both colors come first.
     */
    public ThemeConfig(int timeTextColor, int amPmTextColor, float timeTextSize, float amPmTranslateY) {
        this.timeTextColor = timeTextColor;
        this.timeTextSize = timeTextSize;
        this.amPmTextColor = amPmTextColor;
        this.amPmTranslateY = amPmTranslateY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThemeConfig) {
                ThemeConfig themeConfig = (ThemeConfig) other;
                // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from
                // -0.0.
                if (this.timeTextColor == themeConfig.timeTextColor &&
                        Float.compare(this.timeTextSize, themeConfig.timeTextSize) == 0 &&
                        this.amPmTextColor == themeConfig.amPmTextColor &&
                        Float.compare(10.0f, 10.0f) == 0 &&
                        Float.compare(this.amPmTranslateY, themeConfig.amPmTranslateY) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields that equals compares, plus the fixed 10.0, so equal objects hash
        // alike.
        return Float.floatToIntBits(this.amPmTranslateY) +
                HashUtils.mix(10.0f,
                        ((HashUtils.mix(this.timeTextSize, this.timeTextColor * 31, 31) +
                                this.amPmTextColor) * 31), 31);
    }

    @Override
    public final String toString() {
        return "ThemeConfig(timeTextColor=" + this.timeTextColor + ", timeTextSize=" + this.timeTextSize + ", amPmTextColor=" + this.amPmTextColor + ", amPmTextSize=10.0, amPmTranslateY=" + this.amPmTranslateY + ")";
    }
}
