/*
 * Listens to a switch and, on every change, only asks the activity to redraw its preview. The new
 * checked state is not passed on.
 */
package unnamed;

import android.widget.CompoundButton;

import com.obvania.buttonmaster.ui.ActivityCustomTextSettings;

/** The bold switch of ActivityCustomTextSettings: the preview follows it. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityCustomTextSettings activity;
    public final int kind;

    public CheckedChangeListener(ActivityCustomTextSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Fires for user taps and also for setChecked calls that change the state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updatePreview();
    }
}
