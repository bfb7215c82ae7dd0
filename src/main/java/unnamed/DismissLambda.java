package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The theme picker's confirm dialog dismissed (ComposeDialogs2.showAccountPicker): the dialog
 * closes and the picker is left through onPick without keeping the new choice.
 */
public final class DismissLambda implements Function0<Unit> {
    public final Function0<Unit> onPick;
    public final MutableState isLoading;
    public final int kind;

    public DismissLambda(Function0<Unit> onPick, MutableState isLoading, int kind) {
        this.onPick = onPick;
        this.isLoading = isLoading;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.isLoading.setValue(Boolean.FALSE);
        this.onPick.invoke();
        return Unit.INSTANCE;
    }
}
