package unnamed;

import com.google.android.material.slider.LabelFormatter;

/**
 * A slider's value label. Kind 12 (BrightnessDialog): the slider runs over the span between the
 * minimum and maximum brightness, and the label shows the position as a percentage of that span.
 */
public final class SliderLabelFormatter implements LabelFormatter {
    public final Object target;
    public final int kind;

    public SliderLabelFormatter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        BrightnessDialog dialog = (BrightnessDialog) target;
        int range = dialog.maxBrightness - dialog.minBrightness;
        return (range > 0 ? Math.round(value * 100f / range) : 0) + "%";
    }
}
