package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.slider.Slider;

/**
 * The swipe sensitivity dialog of the button settings: a 0..100 slider between "low" and "high".
 * Each slider move goes to onChange at once, so the running button follows it; OK hands the chosen
 * value to onValue, and Close or cancelling hands the starting value back to onChange.
 */
public final class SensitivityDialogs {
    private SensitivityDialogs() {
    }

    public static void show(FragmentManager fragmentManager, Context context, int titleRes, int currentValue,
            IntConsumerHolder onValue, IntConsumerHolder onChange) {
        // The Slider rejects a value outside valueFrom..valueTo.
        int start = Math.max(0, Math.min(100, currentValue));
        int[] selectedValue = {start};
        int padding24dp = (int) (AppHelper.getDensity() * 24.0f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding24dp, padding24dp / 2, padding24dp, padding24dp);
        Slider slider = new Slider(context);
        slider.setValueFrom(0.0f);
        slider.setValueTo(100.0f);
        slider.setStepSize(1.0f);
        slider.setValue(start);
        slider.addOnChangeListener((s, value, fromUser) -> {
            selectedValue[0] = (int) value;
            onChange.dispatchIndex(selectedValue[0]);
        });
        RelativeLayout labels = new RelativeLayout(context);
        TextView lowLabel = new TextView(context);
        lowLabel.setText(StringResourceIds.lec_sensitivity_low);
        RelativeLayout.LayoutParams lowParams = new RelativeLayout.LayoutParams(-2, -2);
        lowParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        labels.addView(lowLabel, lowParams);
        TextView highLabel = new TextView(context);
        highLabel.setText(StringResourceIds.lec_sensitivity_high);
        RelativeLayout.LayoutParams highParams = new RelativeLayout.LayoutParams(-2, -2);
        highParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        labels.addView(highLabel, highParams);
        root.addView(slider);
        root.addView(labels);
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setCancelable(true);
        builder.setTitle(titleRes);
        builder.customView = root;
        Runnable restore = () -> onChange.dispatchIndex(start);
        builder.setNegativeButton(StringResourceIds.lec_nv_button_close, restore);
        builder.cancelListener = restore;
        builder.setPositiveButton(android.R.string.ok, (Runnable) () -> onValue.dispatchIndex(selectedValue[0]), true);
        builder.show(fragmentManager, "swipe sensitivity chooser");
    }
}
