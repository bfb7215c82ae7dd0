package unnamed;

import com.google.android.material.slider.LabelFormatter;

/**
 * The idle-mode dialog's callbacks: the delay slider's label (whole seconds), Enable (the chosen
 * translucency and delay go to the settings callback) and Cancel / Close (nothing changes here;
 * edit mode reports when the dialog goes away).
 */
public final class IdleModeListener implements LabelFormatter {
    private final IdleModeSettingsDialog dialog;

    public IdleModeListener(IdleModeSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public String getFormattedValue(float value) {
        int seconds = (int) value;
        return dialog.getResources().getQuantityString(PluralRes.duration_seconds, seconds, seconds);
    }

    /** Enable: reported once. */
    public void onConfirm() {
        SettingsResultHandler callback = dialog.callback;
        if (callback != null) {
            callback.enableIdleMode(dialog.alpha, dialog.timeMillis);
            dialog.callback = null;
        }
    }

    /** Cancel or Close. */
    public void onCancel() {
    }
}
