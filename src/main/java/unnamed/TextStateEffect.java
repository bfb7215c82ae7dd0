package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 19: ThemePalettes.ThemeInputPanel's LaunchedEffect block. It loads the stored app theme
 * settings once into the panel's states (themeKey "AppThemeColorName", useDynamicColor
 * "DynamicColorEnabled", from AppPreferences2) and then marks isReady, so the panel shows its
 * content with the stored theme. It runs to completion without suspending (the settings are read
 * from SharedPreferences). useHighContrast keeps its value: no stored setting for it is named in
 * any file. (ExpandableState builds another role of this class, kind 9, with other arguments; it is
 * not written here.)
 */
public final class TextStateEffect implements Function2<Object, Object, Object> {
    public final MutableState themeKey;
    public final MutableState useDynamicColor;
    public final MutableState useHighContrast;
    public final MutableState isReady;
    public final int kind;

    public TextStateEffect(MutableState themeKey, MutableState useDynamicColor, MutableState useHighContrast,
                           MutableState isReady, Object continuation, int kind) {
        this.themeKey = themeKey;
        this.useDynamicColor = useDynamicColor;
        this.useHighContrast = useHighContrast;
        this.isReady = isReady;
        this.kind = kind;
    }

    /** Called by LaunchedEffect with (CoroutineScope, Continuation). */
    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind != 19) {
            throw new IllegalArgumentException("kind " + this.kind);
        }
        AppPreferences2 settings = AppPreferences2.instance;
        this.themeKey.setValue(settings.getThemeColorName());
        this.useDynamicColor.setValue(Boolean.valueOf(settings.isDynamicColor()));
        this.isReady.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
