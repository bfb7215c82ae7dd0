/*
 * Renders a screen's body inside a padded surface, as a composable lambda that receives the
 * content padding, the composer and the change flags. The captured enabled flag, state, index and
 * activity are passed on to a ScreenContent lambda drawn inside the surface. This class itself
 * only builds the surrounding surface and its background color.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ActivityContentFunction implements Function3 {

    public final boolean enabled;
    public final CoroutineContextLike state;
    public final int index;
    public final Activity activity;

    public ActivityContentFunction(boolean enabled, CoroutineContextLike state, int index, Activity activity) {
        this.enabled = enabled;
        this.state = state;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {

        ContentPadding innerPadding = (ContentPadding) paddingArg;
        Composer $composer = (Composer) composerArg;
        int $changed = (int) changedArg;

        innerPadding.getClass();
        // The body runs only when the composer allows it. For example, a changed value of 16 gives
        // 16 & 0x11 == 16, which lets the composer skip, and the group is then closed with
        // skipToGroupEnd.
        if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            SurfaceComposable.render(PaddingModifiers.apply(PaddingModifiers.apply(androidx.compose.foundation.layout.b.c, new WindowInsetsSpec(3, 8)), new WindowInsetsSpec(3, 7)), null, ((ColorScheme) $composer.consume(ColorSchemeFactory.LOCAL)).backgroundColor, 0L, 0.0F, null, ComposableLambdaFactory.create(192263509, new ScreenContent(enabled, state, index, activity), $composer), $composer, 12582912, 122);
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
