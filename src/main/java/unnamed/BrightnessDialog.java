/*
 * A dialog that shows a slider for the screen brightness and a switch for automatic brightness.
 * onCreateDialog inflates the layout and checks that four required views exist. It then reads the
 * device's brightness bounds and current system settings to set the slider's range, its position
 * and the switch state. Slider changes, label text and clicks on the switch row go to helper
 * objects that receive this dialog, and a BrightnessController, if one has been assigned, is
 * released when the fragment is destroyed.
 */
package unnamed;

import com.obvania.buttonmaster.free.R;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

public class BrightnessDialog extends AlertDialogBuilder {
    public BrightnessController brightnessController;
    public BrightnessViews views;
    public MySwitchButton autoBrightnessSwitch;
    public Slider slider;
    public int maxBrightness;
    public int minBrightness;
    /**
     * Built once per dialog instance and added to the slider in onCreateDialog.
     */
    public final SliderChangeListener listener = new SliderChangeListener(this, 4);

    public static final int DEFAULT_FLAG = 0;

    /**
     * These defaults stand until onCreateDialog reads the device's own bounds, and they stay if no
     * activity is attached then.
     */
    public BrightnessDialog() {
        minBrightness = 0;
        maxBrightness = 255;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = getLayoutInflater().inflate(R.layout.dialog_main_brightness_control, null, false);

        // i always holds the ID of the view being looked up, so when a lookup fails the error
        // below names that exact view.
        int i = R.id.brightness_value;
        Slider brightnessValue = (Slider) ViewFinder.find(i, view);
        if (brightnessValue != null) {
            i = R.id.checkbox;
            MySwitchButton checkbox = (MySwitchButton) ViewFinder.find(i, view);
            if (checkbox != null) {
                i = R.id.checkbox_group;
                RelativeLayout checkboxGroup = (RelativeLayout) ViewFinder.find(i, view);
                if (checkboxGroup != null) {
                    i = R.id.option_text;
                    TextView optionText = (TextView) ViewFinder.find(i, view);
                    // The option text view is only checked for presence; nothing else here uses
                    // it.
                    if (optionText != null) {

                        // The layout's root is cast to ScrollView, so a different root type throws
                        // ClassCastException.
                        ScrollView root = (ScrollView) view;
                        BrightnessViews brightnessViews = new BrightnessViews();
                        brightnessViews.slider = brightnessValue;
                        brightnessViews.checkbox = checkbox;
                        brightnessViews.checkboxGroup = checkboxGroup;
                        views = brightnessViews;
                        contentView = root;

                        Context context = getActivity();
                        // Without an attached activity the slider and switch are left unset, but
                        // the dialog is still built.
                        if (context != null) {
                            minBrightness = ContextUtils.getMinBrightness(context);
                            maxBrightness = ContextUtils.getMaxBrightness(context);
                            ContentResolver cRes = context.getContentResolver();
                            int mode = 0;
                            int system = 0;
                            // With no content resolver, mode and brightness both stay 0; a missing
                            // setting also reads as 0.
                            if (cRes != null) {
                                mode = Settings.System.getInt(cRes, "screen_brightness_mode", 0);
                                system = Settings.System.getInt(cRes, "screen_brightness", 0);
                            }
                            int min = minBrightness;
                            Slider brightnessSlider = slider = (Slider) views.slider;
                            // Clamping between min(0, range) and max(0, range) keeps the bounds in
                            // order even if the maximum is below the minimum. Example: bounds 10
                            // and 255 with system brightness 128 give range 245 and a start value
                            // of 118, and a system value below the minimum starts at 0.
                            float range = maxBrightness - min;
                            // The slider runs from 0 to the span between the minimum and maximum brightness.
                            DialogFactory.setupSlider(brightnessSlider, 0.0f, range,
                                    MathUtils.coerceIn(system - min, Math.min(0.0f, range), Math.max(0.0f, range)));
                            slider.addOnChangeListener(listener);
                            slider.setLabelFormatter(new SliderLabelFormatter(this, 12));

                            (autoBrightnessSwitch = (MySwitchButton) views.checkbox).setChecked(mode == 1);
                            ((RelativeLayout) views.checkboxGroup).setOnClickListener(new ClickDispatcher2(11, this, context));
                        }
                        // Reached with or without an activity; only a missing view leads to the
                        // null return.
                        return super.onCreateDialog(savedInstanceState);
                    }
                }
            }
        }
        // Logs the resource name of the first missing view and returns no dialog.
        ErrorLog.error("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
        return null;
    }
    @Override
    public final void onDestroy() {
        // Released only when something has set the field.
        if (this.brightnessController != null) {
            this.brightnessController.release();
        }
        super.onDestroy();
    }
}
