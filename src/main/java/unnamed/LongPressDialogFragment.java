/*
 * Builds a dialog with a label over a slider for a timeout in milliseconds. The slider starts from
 * the argument, snapped and clamped to its grid, and the label follows each change. OK passes the
 * rounded value to whichever listeners are set, resultHandler first, then onTimeSetListener, while
 * Cancel closes without calling either.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;

/**
 * The long-press timeout dialog: a slider in milliseconds, starting at the "time" argument; OK
 * hands the value to the listener the caller set (resultHandler or onTimeSetListener).
 */
public final class LongPressDialogFragment extends DialogFragment {
    public TimeoutListener resultHandler;
    public TimeoutListener onTimeSetListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, or without a "time" key, the start value is 500 ms.
        long time = getArguments() != null ? getArguments().getLong("time", 500L) : 500L;
        TextView label = new TextView(requireContext());
        Slider slider = new Slider(requireContext());
        slider.setValueFrom(100.0f);
        slider.setValueTo(2000.0f);
        slider.setStepSize(50.0f);
        // Slider accepts only values on its step grid inside its range, so the value is rounded to
        // a multiple of 50 and clamped to 100–2000. For example, 730 becomes 14.6 steps, rounds to
        // 15 and gives 750, while 5000 gives 2000.
        slider.setValue(Math.max(100L, Math.min(2000L, Math.round(time / 50.0) * 50L)));
        label.setText(Math.round(slider.getValue()) + " ms");
        slider.addOnChangeListener((s, value, fromUser) -> label.setText(Math.round(value) + " ms"));
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // 24 dp is converted to pixels; the top padding gets half of it and the bottom none.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding / 2, padding, 0);
        content.addView(label);
        content.addView(slider);
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(StringResourceIds.lec_long_press_recognition)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The float is rounded to a whole number of milliseconds, and both listeners,
                    // when set, get this same value.
                    long value = Math.round(slider.getValue());
                    if (resultHandler != null) {
                        resultHandler.setLongPressTimeout(value);
                    }
                    if (onTimeSetListener != null) {
                        onTimeSetListener.setLongPressTimeout(value);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
