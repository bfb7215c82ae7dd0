/*
 * Composable content body whose kind picks one of two branches: kind 0 draws a centered top app
 * bar whose content is a nested instance of kind 1, and any other kind shows a dialog driven by a
 * remembered ActionLambda. Both branches pass content and the three ValueState fields through
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    public final int kind;

    public final Function0 content;

    public final ValueState state;

    public final ValueState theme;

    public final ValueState shape;

    public ComposeContentLambda(final Function0 function0, final ValueState valueState, final ValueState valueState2, final ValueState valueState3, final int n) {
        this.kind = n;
        this.content = function0;
        this.state = valueState;
        this.theme = valueState2;
        this.shape = valueState3;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final UiComposer composer = (UiComposer) o;
                final int flags = (Integer) o2;
                // The second argument is false only when the low two bits of flags equal 2; when
                // shouldExecute returns false the group is skipped instead of run.
                if (composer.shouldExecute(flags & 0x1, ((flags & 0x3) != 0x2))) {
                    final Function0 content = this.content;
                    final boolean changed = composer.changed(content);
                    Object empty = composer.rememberedValue();
                    // The ActionLambda is rebuilt only when content has changed or the slot is
                    // still EMPTY, so later runs reuse the same instance.
                    if (changed || empty == ComposerSlots.EMPTY) {
                        empty = new ActionLambda(content, this.state, this.theme, this.shape, 1);
                        composer.updateRememberedValue(empty);
                    }
                    Dialogs.showDialog((Function0) empty, null, false, null, ThemeValues.shapes, composer, 196608, 30);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final UiComposer composer2 = (UiComposer) o;
                final int flags2 = (Integer) o2;
                if (composer2.shouldExecute(flags2 & 0x1, ((flags2 & 0x3) != 0x2))) {
                    // Kind 1 is passed, so the nested lambda takes the default branch and shows
                    // the dialog.
                    TopAppBars.CenterTopAppBar(ThemeValues.colors, null, ComposableLambdas.rememberLambda(-834846580, new ComposeContentLambda(this.content, this.state, this.theme, this.shape, 1), composer2), null, 0.0f, null, null, composer2, 390, 250);
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
