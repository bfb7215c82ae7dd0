/*
 * Slider dialog for choosing a countdown in seconds. The static show methods pack the settings
 * into fragment arguments. onCreate reads them back, inflates the slider layout and picks buttons
 * by mode, and setupSlider snaps and clamps the starting value before showValue prints it. In edit
 * mode there is no enable button, and the countdown is passed to the listener when the view is
 * destroyed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.math.MathUtils;

import com.google.android.material.slider.Slider;

public class CountdownSettingsDialog extends AlertDialogBuilder {

    public CountdownListener listener;
    public View rootView;
    public TextView valueText;
    public boolean editMode;
    public float countdown;
    public float valueMin;
    public float valueMax;
    public float stepSize;
    public boolean showOffLabel;
    public boolean stepIsFractional;
    public int offLabelResId;
    public String title;
    public final SliderCallbacks sliderListener;

    public CountdownSettingsDialog() {
        // These defaults match the fallbacks in onCreate, so a dialog without arguments behaves
        // the same.
        this.countdown = 0.0f;
        this.valueMin = 0.0f;
        this.valueMax = 5.0f;
        this.stepSize = 1.0f;
        this.showOffLabel = true;
        this.stepIsFractional = false;
        this.offLabelResId = -1;
        this.title = "";
        this.sliderListener = new SliderCallbacks(this, 1);
    }

    public static void showEditDialog(androidx.fragment.app.FragmentManager fragmentManager, float max, CountdownListener listener) {
        if (fragmentManager == null) return;
        CountdownSettingsDialog dialog = new CountdownSettingsDialog();
        Bundle args = new Bundle();
        // No step size is stored here, so onCreate keeps the 1.0 default and showValue prints
        // whole seconds through the plural resource.
        args.putBoolean("editMode", true);
        args.putFloat("defaultCountdown", max);
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(fragmentManager, "DialogFragmentCountdownSettings");
    }

    public static void showDialog(androidx.fragment.app.FragmentManager fragmentManager, String pTitle, boolean pEditMode,
                                   float pValue, float pMin, float pMax, boolean pShowOffLabel,
                                   int pOffLabelResId, CountdownListener pCallback) {
        if (fragmentManager == null) return;
        CountdownSettingsDialog dialog = new CountdownSettingsDialog();
        Bundle args = new Bundle();
        args.putString("title", pTitle);
        args.putBoolean("editMode", pEditMode);
        args.putFloat("valueMin", pMin);
        args.putFloat("valueMax", pMax);
        // A 0.1 step makes stepIsFractional true, so the value is shown with one decimal.
        args.putFloat("valueStepSize", 0.1f);
        args.putBoolean("showOffLabel", pShowOffLabel);
        args.putInt("offLabelResId", pOffLabelResId);
        args.putFloat("defaultCountdown", pValue);
        dialog.setArguments(args);
        dialog.listener = pCallback;
        dialog.show(fragmentManager, "DialogFragmentCountdownSettings");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.title = args.getString("title", "");
            this.editMode = args.getBoolean("editMode", false);
            this.countdown = args.getFloat("defaultCountdown", 0.0f);
            this.valueMin = args.getFloat("valueMin", 0.0f);
            this.valueMax = args.getFloat("valueMax", 5.0f);
            this.stepSize = args.getFloat("valueStepSize", 1.0f);
            this.showOffLabel = args.getBoolean("showOffLabel", true);
            this.offLabelResId = args.getInt("offLabelResId", -1);
        }
        // True when the step has a fractional part. 0.1 cast to int is 0, so it differs, while 1.0
        // does not.
        this.stepIsFractional = this.stepSize != (float)(int) this.stepSize;
        this.rootView = this.getActivity().getLayoutInflater().inflate(LayoutRes.dlg_main_slider, null, false);

        this.valueText = (TextView) this.rootView.findViewById(Ids.countdown_value);
        View titleView = this.rootView.findViewById(Ids.countdown_title);
        // 8 is View.GONE. The layout's own title view is hidden, and the title is set on the
        // dialog below.
        titleView.setVisibility(8);

        // An empty or missing title falls back to the default countdown title resource.
        if (TextUtils.isEmpty(this.title)) {
            this.setTitleRes(Strings.lec_countdown);
        } else {
            this.setTitleText(this.title);
        }
        this.contentView = this.rootView;

        // Edit mode gets a close button and no positive button, because the value is reported in
        // onDestroyView rather than on confirm.
        if (this.editMode) {
            this.setNegativeButton(Strings.lec_nv_button_close, new CountdownDialogCallbacks(this));
        } else {
            this.setNegativeButton(android.R.string.cancel, new CountdownDialogCallbacks(this));
        }

        if (!this.editMode) {
            this.setPositiveButton(Strings.lec_nv_button_enable, new CountdownDialogCallbacks(this), true);
        }

        Slider slider = (Slider) this.rootView.findViewById(Ids.slider_view);
        this.setupSlider(slider);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // in edit mode the chosen countdown is handed back once the dialog goes away
        if (this.editMode) {
            CountdownListener listener = this.listener;
            if (listener != null) {
                listener.onCountdownChanged(this.countdown);
                // Clearing the listener means the value is reported at most once, even if the view
                // is destroyed again.
                this.listener = null;
            }
        }
    }

    private Slider setupSlider(Slider slider) {
        float rounded = this.countdown;
        float step = this.stepSize;
        Context context = AppHelper.appContext;
        // snap the countdown to the step grid, then clamp it to the slider range
        if (step != 0f) {
            // Snaps to the step grid: 2.26 with step 0.1 gives round(22.6) = 23, times 0.1, about
            // 2.3. A zero step skips this and so avoids dividing by zero.
            rounded = Math.round(rounded / step) * step;
        }
        this.countdown = rounded;

        float value = rounded;
        float min = this.valueMin;
        float max = this.valueMax;
        // The bounds are sorted before clamping, so swapped min and max still work: with min 0 and
        // max 5, a value of 7 becomes 5.
        value = MathUtils.clamp(value, Math.min(min, max), Math.max(min, max));
        DialogFactory.setSliderValue(slider, min, max, value);
        this.countdown = value;

        slider.setStepSize(this.stepSize);
        slider.addOnChangeListener(this.sliderListener);
        slider.setLabelFormatter(new CountdownDialogCallbacks(this));

        showValue();

        return slider;
    }

    /** Shows the current countdown under the slider: off, seconds with one decimal, or whole seconds. */
    public final void showValue() {
        // With the off label enabled, any value at or below the minimum reads as off. A positive
        // offLabelResId picks the custom text, and otherwise the default off string is used.
        if (this.showOffLabel && this.countdown <= this.valueMin) {
            if (this.offLabelResId > 0) {
                this.valueText.setText(this.offLabelResId);
            } else {
                this.valueText.setText(Strings.lec_feature_off);
            }
        } else if (this.stepIsFractional) {
            String formatted = AppHelper.formatLocalized(AppHelper.appContext, "%.1f", Float.valueOf(this.countdown));
            this.valueText.setText(getString(Strings.lec_second, formatted));
        } else {
            // The int count both selects the plural form and fills its placeholder.
            int seconds = (int) this.countdown;
            Resources res = getResources();
            String quantityStr = res.getQuantityString(PluralRes.duration_seconds, seconds, Integer.valueOf(seconds));
            this.valueText.setText(quantityStr);
        }
    }

    /** The countdown picker of the settings screens: the same as the edit dialog. */
    public static void showPicker(androidx.fragment.app.FragmentManager fragmentManager, float value, CountdownListener listener) {
        showEditDialog(fragmentManager, value, listener);
    }
}
