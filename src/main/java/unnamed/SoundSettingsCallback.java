package unnamed;

import com.google.android.material.slider.LabelFormatter;

/**
 * The lock / unlock sound dialog's callbacks: the volume slider's label (the whole volume step),
 * Enable (the effect is switched on, so the chosen sound and volume are saved when the dialog
 * goes away) and Cancel / Close (nothing changes here; an enabled effect saves on destroy).
 */
public final class SoundSettingsCallback implements LabelFormatter {
    private final SoundSettingsDialogFragment fragment;

    public SoundSettingsCallback(SoundSettingsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }

    /** Enable: the effect counts as on from now, so onDestroy stores it. */
    public void onConfirm() {
        fragment.isUnlocked = true;
    }

    /** Cancel or Close. */
    public void onCancel() {
    }
}
