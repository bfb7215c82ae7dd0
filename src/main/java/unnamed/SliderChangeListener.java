package unnamed;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.ActivityCircleIconGenerator;

/**
 * A slider's change listener. For ActivityCircleIconGenerator (kind 0): the stroke slider; it
 * shows the stroke width times ten and the preview stroke is redrawn at the scale onCreate used
 * for the type (1.3 for the circle, 3 for the bars). For VibrateSettingsDialog: kind 0 the
 * vibration duration step, kind 1 the vibration strength (amplitude 0..255). For
 * SoundSettingsDialogFragment (kind 5): the sound volume the user drags to is kept and the chosen
 * sound plays again at that volume.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final Object target;
    public final int kind;

    public SliderChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (target instanceof SoundSettingsDialogFragment) {
            if (fromUser) {
                SoundSettingsDialogFragment fragment = (SoundSettingsDialogFragment) target;
                fragment.soundVolume = (int) value;
                if (fragment.handler != null) {
                    // Message 3 plays the selected sound at soundVolume on the dialog's thread.
                    fragment.handler.removeMessages(3);
                    fragment.handler.sendEmptyMessage(3);
                }
            }
            return;
        }
        // The brightness dialog (kind 4): the slider is an offset from the minimum brightness, and a
        // dragged value within the device's range is written as the system brightness (as the
        // automatic-brightness switch writes it).
        if (target instanceof BrightnessDialog) {
            BrightnessDialog dialog = (BrightnessDialog) target;
            android.content.Context context = dialog.getActivity();
            int newValue = (int) value + dialog.minBrightness;
            if (fromUser && context != null && newValue >= dialog.minBrightness && newValue <= dialog.maxBrightness) {
                try {
                    android.provider.Settings.System.putInt(context.getContentResolver(), "screen_brightness", newValue);
                } catch (IllegalArgumentException | SecurityException ex) {
                    AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_not_support_function));
                }
            }
            return;
        }
        // The position settings dialog's countdown (kind 2): whole seconds, 0 shown as off; the value is
        // saved when the dialog goes away.
        if (target instanceof FloatingBallPositionDialog) {
            FloatingBallPositionDialog dialog = (FloatingBallPositionDialog) target;
            dialog.seconds = (int) value;
            if (dialog.binding != null) {
                ((android.widget.TextView) dialog.binding.mainHandler).setText(new PositionDialogCallback(dialog).getFormattedValue(value));
            }
            return;
        }
        // The idle dialog: kind 0 the time (whole seconds), kind 1 the alpha (percent; the preview shows it).
        if (target instanceof IdleModeSettingsDialog) {
            IdleModeSettingsDialog dialog = (IdleModeSettingsDialog) target;
            if (kind == 0) {
                dialog.timeMillis = (long) value * 1000L;
                dialog.bindings.timeValue.setText(dialog.getResources().getQuantityString(PluralRes.duration_seconds, (int) value, (int) value));
            } else {
                dialog.alpha = (int) value;
                dialog.bindings.alphaValue.setText(dialog.alpha + "%");
                dialog.bindings.previewIcon.setImageAlpha((int) (dialog.alpha / 100.0F * dialog.iconInfo.alpha));
            }
            return;
        }
        if (target instanceof VibrateSettingsDialog) {
            VibrateSettingsDialog dialog = (VibrateSettingsDialog) target;
            if (kind == 0) {
                dialog.duration = (int) value;
            } else {
                dialog.strength = (int) value;
            }
            return;
        }
        ActivityCircleIconGenerator activity = (ActivityCircleIconGenerator) target;
        if (activity.previewDrawable == null) {
            return;
        }
        activity.strokeWidth = value / 10f;
        float scale = activity.iconType == 101 ? 1.3f : 3f;
        activity.previewDrawable.setStroke((int) (AppHelper.getDensity() * activity.strokeWidth * scale), activity.strokeColor);
        activity.previewDrawable.invalidateSelf();
    }
}
