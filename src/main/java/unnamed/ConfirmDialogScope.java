package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ComposeDialogs2.showConfirmDialog: when its scope is invalidated, the runtime
 * calls it to run the dialog again alone, with the caller's arguments and changed (plus the force bit 1).
 */
public final class ConfirmDialogScope implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;
    public final boolean useSystemColors;
    public final int changed;

    public ConfirmDialogScope(Function0<Unit> onConfirm, Function0<Unit> onDismiss, boolean useSystemColors, int changed) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.useSystemColors = useSystemColors;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ComposeDialogs2.showConfirmDialog(this.onConfirm, this.onDismiss, this.useSystemColors, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
