package unnamed;

import com.google.android.material.slider.LabelFormatter;

/**
 * The countdown dialog's callbacks: the slider's value label (seconds, with one decimal when the
 * step is fractional), the confirm button (the chosen countdown goes to the listener) and the
 * cancel / close button (nothing is reported; edit mode reports when the view goes away).
 */
public final class CountdownDialogCallbacks implements LabelFormatter {
    private final CountdownSettingsDialog dialog;

    public CountdownDialogCallbacks(CountdownSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public String getFormattedValue(float value) {
        if (dialog.stepIsFractional) {
            return AppHelper.formatLocalized(AppHelper.appContext, "%.1f", Float.valueOf(value));
        }
        return String.valueOf((int) value);
    }

    /** The enable button: the countdown chosen now is reported once. */
    public void onConfirm() {
        CountdownListener listener = dialog.listener;
        if (listener != null) {
            listener.onCountdownChanged(dialog.countdown);
            dialog.listener = null;
        }
    }

    /** Cancel or close: nothing to report here. */
    public void onCancel() {
    }
}
