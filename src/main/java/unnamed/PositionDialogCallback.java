package unnamed;

import com.google.android.material.slider.LabelFormatter;

/**
 * The position settings dialog's Close button (nothing to do: the countdown is saved when the
 * dialog goes away) and its countdown slider's label: "off" at 0, else the seconds.
 */
public final class PositionDialogCallback implements LabelFormatter {
    public final FloatingBallPositionDialog dialog;

    public PositionDialogCallback(FloatingBallPositionDialog dialog) {
        this.dialog = dialog;
    }

    public void onCancel() {
    }

    @Override
    public String getFormattedValue(float value) {
        int seconds = (int) value;
        if (seconds <= 0) {
            return dialog.getString(StringResourceIds.lec_feature_off);
        }
        return dialog.getResources().getQuantityString(PluralRes.duration_seconds, seconds, seconds);
    }
}
