package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The theme picker's top bar (SwitchableLambda mode 0): the title and a back arrow that acts as back
 * does (ActionLambda: a changed choice opens the confirm dialog, else the picker is left).
 */
public final class TopBarLambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> onPick;
    public final MutableState selectedOption;
    public final MutableState storedOption;
    public final MutableState isLoading;
    public final int kind;

    public TopBarLambda(Function0<Unit> onPick, MutableState selectedOption, MutableState storedOption,
                        MutableState isLoading, int kind) {
        this.onPick = onPick;
        this.selectedOption = selectedOption;
        this.storedOption = storedOption;
        this.isLoading = isLoading;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            ScaffoldLayout.topBar(new ActionLambda(this.onPick, this.selectedOption, this.storedOption, this.isLoading, 0),
                    StringResourceIds.theme_color, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
