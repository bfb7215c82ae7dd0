package unnamed;

import android.util.Log;

import com.google.android.material.slider.Slider;

/**
 * Small shared helpers: new app dialogs (AlertDialogBuilder, cancelable or not), the error log
 * lines ("prefix" + message under a tag), Material sliders set to a range and value, and the
 * names built by concatenation (preference files per menu or theme, shortcut ids).
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    // Dialogs: the flag says whether back or a touch outside may cancel the dialog.

    public static AlertDialogBuilder create(boolean cancelable) {
        AlertDialogBuilder dialog = new AlertDialogBuilder();
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static AlertDialogBuilder createDialog(boolean cancelable) {
        return create(cancelable);
    }

    public static AlertDialogBuilder createAlertDialog(boolean cancelable) {
        return create(cancelable);
    }

    public static AlertDialogBuilder newDialog(boolean cancelable) {
        return create(cancelable);
    }

    public static AlertDialogBuilder createMessageDialog(boolean cancelable) {
        return create(cancelable);
    }

    public static AlertDialogBuilder newChoiceDialog(boolean cancelable) {
        return create(cancelable);
    }

    // Log lines: the prefix, then the error's message.

    public static void logError(Throwable error, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(error.getMessage()).toString(), error);
    }

    public static void logException(Throwable error, StringBuilder prefix, String tag) {
        logError(error, prefix, tag);
    }

    public static void logError(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    public static void showError(String prefix, String message, String tag) {
        logError(prefix, message, tag);
    }

    public static void logFailure(String prefix, String message, String tag) {
        logError(prefix, message, tag);
    }

    public static void logWithPrefix(String prefix, String message, String tag) {
        logError(prefix, message, tag);
    }

    public static void logWarning(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    public static void log(String prefix, String message, String tag) {
        Log.i(tag, prefix + message);
    }

    public static void logMessage(String prefix, String message, String tag) {
        log(prefix, message, tag);
    }

    public static void logConcat(String prefix, String message, String tag) {
        log(prefix, message, tag);
    }

    // Sliders: the range first, then the value, which must lie in it.

    public static void setSliderValue(Slider slider, float from, float to, float value) {
        slider.setValueFrom(from);
        slider.setValueTo(to);
        slider.setValue(value);
    }

    public static void setSliderValues(Slider slider, float from, float to, float value) {
        setSliderValue(slider, from, to, value);
    }

    public static void setupSlider(Slider slider, float from, float to, float value) {
        setSliderValue(slider, from, to, value);
    }

    public static void configureSlider(Slider slider, float from, float to, float value) {
        setSliderValue(slider, from, to, value);
    }

    public static void applySliderValue(Slider slider, float from, float to, float value) {
        setSliderValue(slider, from, to, value);
    }

    // Names.

    public static String concat(String first, String separator, String last) {
        return first + separator + last;
    }

    public static String join(String first, String separator, String last) {
        return concat(first, separator, last);
    }

    /** The preference file of one menu: "MenuSettings" + its id (MenuSettings12). */
    public static String resolvePrefsName(long id, String base) {
        return base + id;
    }

    /** The preference file of one theme scope: "Theme" + its id. */
    public static String scopedName(long id, String base) {
        return resolvePrefsName(id, base);
    }

    /** A shortcut id: "buttonmaster" + the seconds value. */
    public static String formatId(long value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(long value, String prefix) {
        return formatId(value, prefix);
    }

    public static String joinValue(long value, String prefix) {
        return formatId(value, prefix);
    }

    public static String typeName(Object type) {
        return String.valueOf(type);
    }
}
