/*
 * Holds the vibrate dialog's views, already found, as final fields so the dialog code reaches them
 * without lookups. The duration slider pairs with its value text, and the strength slider sits
 * inside strengthLayout under its title.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/** View binding of dlg_main_vibrate (VibrateSettingsDialog): the duration and strength rows. */
public final class VibrateSettingsBinding {
    public final ScrollView root;
    public final Slider durationSlider;
    public final TextView durationValue;
    public final RelativeLayout strengthLayout;
    public final Slider strengthSlider;
    public final TextView strengthTitle;
    public final MaterialButton testVibrateButton;

    /**
     * Each argument is stored as given; nothing is inflated, looked up or checked for null here.
     */
    public VibrateSettingsBinding(ScrollView root, Slider durationSlider, TextView durationValue, RelativeLayout strengthLayout,
            Slider strengthSlider, TextView strengthTitle, MaterialButton testVibrateButton) {
        this.root = root;
        this.durationSlider = durationSlider;
        this.durationValue = durationValue;
        this.strengthLayout = strengthLayout;
        this.strengthSlider = strengthSlider;
        this.strengthTitle = strengthTitle;
        this.testVibrateButton = testVibrateButton;
    }
}
