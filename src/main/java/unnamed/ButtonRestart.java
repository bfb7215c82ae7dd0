/*
 * Keeps the arguments of one PrimaryButton or SecondaryButton call so that, when Compose
 * recomposes that button's scope, invoke can call the same composable again with the composer it
 * is handed. Only the changed flags are recomputed on each replay; the text, enabled state, click
 * handler and modifier are passed back as they were stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of ScreenComposables' buttons: replays the call with the same arguments, bit 0 of changed set.
 * Kind 0 is PrimaryButton, kind 1 SecondaryButton.
 */
public final class ButtonRestart implements Function2 {
    private final String text;
    private final boolean enabled;
    private final Function0 onClick;
    private final Modifier modifier;
    private final int changed;
    private final int defaultFlags;
    private final int kind;

    public ButtonRestart(String text, boolean enabled, Function0 onClick, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
        this.kind = kind;
    }

    /**
     * The second argument is ignored. Any kind other than 0 takes the SecondaryButton path, not
     * only kind 1.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            ScreenComposables.PrimaryButton(this.text, this.enabled, this.onClick, this.modifier, (Composer) composer, flags, this.defaultFlags);
        } else {
            // SecondaryButton takes its arguments in a different order and receives no
            // defaultFlags.
            ScreenComposables.SecondaryButton(flags, (Composer) composer, this.modifier, this.text, this.onClick, this.enabled);
        }
        return Unit.INSTANCE;
    }
}
