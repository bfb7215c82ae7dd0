package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ComposeDialogs2.showThemedContent: when its scope is invalidated, the runtime
 * calls it to run it again alone, with the caller's arguments and changed (plus the force bit 1).
 */
public final class ThemedScope implements Function2<Composer, Integer, Unit> {
    public final ColorScheme customColors;
    public final boolean withBackground;
    public final ComposableLambda content;
    public final int changed;
    public final int kind;

    public ThemedScope(ColorScheme customColors, boolean withBackground, ComposableLambda content, int changed, int kind) {
        this.customColors = customColors;
        this.withBackground = withBackground;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ComposeDialogs2.showThemedContent(this.customColors, this.withBackground, this.content, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
