package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The theme picker's LaunchedEffect block (ComposeDialogs2.showAccountPicker): it reads the stored
 * theme choice once from AppPreferences2 (dynamic colours: NoTextOption; no theme colour name:
 * EmptyTextOption; else the named palette, ColorTheme), puts it in both the stored and the selected
 * cell, and then shows the picker. It runs to completion without suspending (SharedPreferences).
 */
public final class PickerEffectLambda implements Function2<Object, Object, Object> {
    public final MutableState visible;
    public final MutableState storedOption;
    public final MutableState selectedOption;
    public final int kind;

    public PickerEffectLambda(MutableState visible, MutableState storedOption, MutableState selectedOption,
                              Object continuation, int kind) {
        this.visible = visible;
        this.storedOption = storedOption;
        this.selectedOption = selectedOption;
        this.kind = kind;
    }

    /** Called by LaunchedEffect with (CoroutineScope, Continuation). */
    @Override
    public Object invoke(Object scope, Object continuation) {
        AppPreferences2 settings = AppPreferences2.instance;
        ThemeBase option;
        if (settings.isDynamicColor()) {
            option = NoTextOption.INSTANCE;
        } else if (settings.isDefaultTheme()) {
            option = EmptyTextOption.INSTANCE;
        } else {
            option = new ColorTheme(settings.getThemeColorName());
        }
        this.storedOption.setValue(option);
        this.selectedOption.setValue(option);
        this.visible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
