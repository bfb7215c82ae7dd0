/*
 * Returns its argument unchanged unless it is the exact instance held as original, in which case
 * replacement is returned.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.NullableFunction;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdReplacer implements NullableFunction {
    public final Ad original;
    public final Ad replacement;

    public AdReplacer(Ad original, Ad replacement) {
        this.original = original;
        this.replacement = replacement;
    }

    @Override
    public final Object apply(Object value) {
        Ad adX = (Ad) value;
        // This is an identity check, not equals, so an equal but different Ad passes through
        // unchanged.
        if (adX == original) {
            adX = replacement;
        }
        return adX;
    }
}
