package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ComposeDialogs2.showAccountPicker: when its scope is invalidated, the runtime
 * calls it to run the picker again alone, with the caller's arguments and changed (plus the force bit 1).
 */
public final class AccountPickerScope implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> onPick;
    public final boolean enabled;
    public final int changed;

    public AccountPickerScope(Function0<Unit> onPick, boolean enabled, int changed) {
        this.onPick = onPick;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ComposeDialogs2.showAccountPicker(this.onPick, this.enabled, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
