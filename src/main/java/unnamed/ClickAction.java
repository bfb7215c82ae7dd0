package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A row's click (LazyItemContentLambda): kinds 1-3 select the row's theme option (ColorTheme,
 * EmptyTextOption, NoTextOption) in the picker's selected cell; kind 22 hands the row's entry to
 * the note list's click handler. (VastClickListener's ClickAction(int) role is not written here.)
 */
public final class ClickAction implements Function0<Unit> {
    public final Object target;
    public final Object value;
    public final int kind;

    public ClickAction(Object target, Object value, boolean unused, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 22) {
            ((Function1) this.target).invoke(this.value);
        } else {
            ((MutableState) this.value).setValue(this.target);
        }
        return Unit.INSTANCE;
    }
}
