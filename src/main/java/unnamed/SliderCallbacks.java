package unnamed;

import com.google.android.material.slider.Slider;

/**
 * The countdown dialog's slider (kind 1): the value the user drags to becomes the dialog's
 * countdown and is shown under the slider; the dialog reports it when it closes (edit mode) or
 * when the user confirms.
 */
public final class SliderCallbacks implements Slider.OnChangeListener {
    private final CountdownSettingsDialog dialog;
    private final int kind;

    public SliderCallbacks(CountdownSettingsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        dialog.countdown = value;
        if (dialog.valueText != null) {
            dialog.showValue();
        }
    }
}
