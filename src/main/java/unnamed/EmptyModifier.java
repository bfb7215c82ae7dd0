/*
 * Singleton foreground style that carries no color, brush or alpha. It reports the unspecified
 * color, a null brush and NaN alpha, and its takeOrElse returns the fallback's style instead of
 * itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EmptyModifier implements ForegroundStyle {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public final long getColor() {
        int initMarker = ColorConstants.initMarker;
        return ColorConstants.UNSPECIFIED;
    }

    @Override
    public final Paint2 getBrush() {
        return null;
    }

    @Override
    public final float getAlpha() {
        return Float.NaN;
    }

    @Override
    public final ForegroundStyle takeOrElse(Function0 other) {
        // Only the shared INSTANCE falls through to the fallback; any other instance of this class
        // returns itself.
        if (this != INSTANCE) {
            return this;
        }
        return (ForegroundStyle) other.invoke();
    }

    @Override
    public final ForegroundStyle merge(ForegroundStyle other) {
        // Combining goes through HashCombiner.merge, with this style as the first argument.
        return HashCombiner.merge(this, other);
    }
}
