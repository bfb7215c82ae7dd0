package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The theme picker's list (SwitchableLambda mode 0, the Scaffold content): one row per option
 * inside the scaffold's padding, drawn by LazyItemContentLambda case 0 with the selected cell and
 * the cell that enables the rows.
 */
public final class BodyLambda implements Function3<PaddingValues, Composer, Integer, Unit> {
    public final List options;
    public final MutableState selectedOption;
    public final MutableState enabled;
    public final int kind;

    public BodyLambda(List options, MutableState selectedOption, MutableState enabled, int kind) {
        this.options = options;
        this.selectedOption = selectedOption;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
        int flags = changed;
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            ScaffoldLayout.list(padding, this.options.size(),
                    new LazyItemContentLambda(this.options, this.selectedOption, this.enabled, 0), composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
