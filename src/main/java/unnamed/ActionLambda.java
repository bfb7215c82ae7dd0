package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Back in the theme picker (ComposeDialogs2.showAccountPicker): with a choice other than the stored
 * one, it opens the confirm dialog (isLoading); else it leaves through onPick.
 */
public final class ActionLambda implements Function0<Unit> {
    public final Function0<Unit> onPick;
    public final MutableState selectedOption;
    public final MutableState storedOption;
    public final MutableState isLoading;
    public final int kind;

    public ActionLambda(Function0<Unit> onPick, MutableState selectedOption, MutableState storedOption,
                        MutableState isLoading, int kind) {
        this.onPick = onPick;
        this.selectedOption = selectedOption;
        this.storedOption = storedOption;
        this.isLoading = isLoading;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (!Intrinsics.areEqual(this.selectedOption.getValue(), this.storedOption.getValue())) {
            this.isLoading.setValue(Boolean.TRUE);
        } else {
            this.onPick.invoke();
        }
        return Unit.INSTANCE;
    }
}
