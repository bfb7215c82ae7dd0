package unnamed;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.ActivityCircleIconGenerator;

/**
 * The stroke slider of ActivityCircleIconGenerator (kind 0). The slider shows the stroke width
 * times ten; the preview stroke is redrawn at the scale onCreate used for the type (1.3 for the
 * circle, 3 for the bars).
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final ActivityCircleIconGenerator activity;
    public final int kind;

    public SliderChangeListener(ActivityCircleIconGenerator activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        ActivityCircleIconGenerator activity = this.activity;
        if (activity.previewDrawable == null) {
            return;
        }
        activity.strokeWidth = value / 10f;
        float scale = activity.iconType == 101 ? 1.3f : 3f;
        activity.previewDrawable.setStroke((int) (AppHelper.getDensity() * activity.strokeWidth * scale), activity.strokeColor);
        activity.previewDrawable.invalidateSelf();
    }
}
