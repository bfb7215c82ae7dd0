/*
 * A text foreground style that paints with a shader brush at a given opacity instead of a solid
 * color. It reports an unspecified color, exposes the brush and alpha, and compares, hashes and
 * prints itself by both values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrushStyle implements TextForegroundStyle {
    public final ShaderBrush value;
    public final float alpha;

    public BrushStyle(ShaderBrush shaderBrush, float f) {
        this.value = shaderBrush;
        this.alpha = f;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getColor() {
        int i = ColorPalette.stable;
        return ColorPalette.unspecified;
    }

    @Override
    public final TextForegroundStyle takeOrElse(Function0 function0) {
        // Keeps this style unless it equals EmptyModifier.INSTANCE; only in that case does it call
        // the supplier and cast its result.
        return !equals(EmptyModifier.INSTANCE) ? this : (TextForegroundStyle) function0.invoke();
    }

    @Override
    public final TextForegroundStyle merge(TextForegroundStyle other) {
        return HashCombiner.combine(this, other);
    }

    @Override
    public final Paint2 getBrush() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) obj;
        if (!Intrinsics.areEqual(this.value, brushStyle.value)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. That matches
        // floatToIntBits in hashCode, so equal styles always hash alike.
        return Float.compare(this.alpha, brushStyle.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.value.hashCode() * 31;
        return Float.floatToIntBits(this.alpha) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("BrushStyle(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(", alpha=");
        return ErrorFactory.appendClosing(stringBuilder, this.alpha, ')');
    }
}
