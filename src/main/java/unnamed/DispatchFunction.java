/*
 * Compose content lambda that, when invoked with a Composer, renders one of three composables
 * chosen by kind and passes along its stored isOpen flag and onClick object.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements Function2 {
    public final boolean isOpen;
    public final Object onClick;
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ConditionalContent.render(this.isOpen, (Function2) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ThemePalettes.ThemeInputPanel(this.isOpen, (ComposableLambda) this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            default:
                TodoViewModel todoViewModel = (TodoViewModel) this.onClick;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeScreens.renderViewModelScreen(todoViewModel, this.isOpen, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }

    /**
     * Always builds kind 2, the view-model screen branch.
     */
    public DispatchFunction(TodoViewModel todoViewModel, boolean isOpen, int i) {
        this.kind = 2;
        this.onClick = todoViewModel;
        this.isOpen = isOpen;
    }

    /**
     * Used for kinds 0 and 1. Kind 1 also needs onClick to be a ComposableLambda, or the cast in
     * invoke fails.
     */
    public DispatchFunction(boolean bool, Function2 function2, int i, int kind) {
        this.kind = kind;
        this.isOpen = bool;
        this.onClick = function2;
    }
}
