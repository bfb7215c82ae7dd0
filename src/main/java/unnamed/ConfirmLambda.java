package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The buttons of ComposeDialogs2.showConfirmDialog: kind 0 the confirm button (OK), kind 1 the
 * dismiss button (Cancel), each calling its action when tapped.
 */
public final class ConfirmLambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> action;
    public final int kind;

    public ConfirmLambda(Function0<Unit> action, int kind, byte marker) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The body is skipped only when the mask reads "same" (2) and the composer is skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            AlertDialogs.button(this.action, this.kind == 0 ? android.R.string.ok : android.R.string.cancel, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
