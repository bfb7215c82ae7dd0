/*
 * Wraps a packed color long as a foreground style with no shader. Alpha, equality and text form
 * all come from ColorValues helpers applied to that long, and merging is handed to
 * ForegroundStyles.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ColorStyle implements ForegroundStyle {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        // 16L is the one value the constructor rejects, and the message sends callers to
        // TextForegroundStyle.Unspecified for that case.
        if (value == 16L) {
            Checks.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public long getValue() {
        return this.value;
    }

    @Override
    public float getAlpha() {
        return ColorValues.alpha(this.value);
    }

    @Override
    public Paint2 getShader() {
        return null;
    }

    @Override
    public ForegroundStyle orElse(Function0 function0) {
        // Returns this unless it equals the unspecified instance, and only then calls the supplier
        // for a replacement.
        return !this.equals(UnspecifiedForeground.instance) ? this : (ForegroundStyle) function0.invoke();
    }

    @Override
    public ForegroundStyle merge(ForegroundStyle other) {
        return ForegroundStyles.merge(this, other);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ColorStyle)) {
            return false;
        } else {
            ColorStyle otherStyle = (ColorStyle) other;
            return ColorValues.valueEquals(this.value, otherStyle.value);
        }
    }

    @Override
    public int hashCode() {
        int seed = ColorValues.hashBase;
        return Hashes.hashLong(this.value);
    }

    @Override
    public String toString() {
        return "ColorStyle(value=" + ColorValues.describe(this.value) + ')';
    }
}
