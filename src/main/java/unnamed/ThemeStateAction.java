package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ThemePalettes.ApplyTheme: when its scope is invalidated, the runtime calls
 * it to run ApplyTheme again alone, with the caller's arguments, changed (plus the force bit 1)
 * and defaults.
 */
public final class ThemeStateAction implements Function2<Composer, Integer, Unit> {
    public final boolean darkTheme;
    public final boolean dynamicColor;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public ThemeStateAction(boolean darkTheme, boolean dynamicColor, Function2 content, int changed, int defaults) {
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ThemePalettes.ApplyTheme(this.darkTheme, this.dynamicColor, this.content, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
