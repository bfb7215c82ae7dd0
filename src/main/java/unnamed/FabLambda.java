/*
 * A Compose function body for the theme picker that shows the apply button only while the selected
 * and stored choices are unequal. A tap on the button sets isLoading to true, which opens the
 * confirm dialog.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The theme picker's apply button (SwitchableLambda mode 0): shown while the selected choice differs
 * from the stored one; a tap opens the confirm dialog (isLoading).
 */
public final class FabLambda implements Function2<Composer, Integer, Unit> {
    public final MutableState selectedOption;
    public final MutableState storedOption;
    public final MutableState isLoading;
    public final int kind;

    public FabLambda(MutableState selectedOption, MutableState storedOption, MutableState isLoading, int kind) {
        this.selectedOption = selectedOption;
        this.storedOption = storedOption;
        this.isLoading = isLoading;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When bits 0-1 of changed equal 2, no input changed; if the composer can also skip,
        // skipToGroupEnd keeps the previous output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (!Intrinsics.areEqual(this.selectedOption.getValue(), this.storedOption.getValue())) {
                // Each branch opens its own keyed replace group, so showing and hiding the button
                // swap whole groups instead of misaligning composition slots.
                composer.startReplaceGroup(-1120745384);
                MutableState loading = this.isLoading;
                ScaffoldLayout.applyButton(() -> {
                    loading.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1120659902);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
