package unnamed;

import com.obvania.buttonmaster.ui.ActivityLeaveAppDialog;

/**
 * Buttons of the leave-app prompt screen. "Yes" leaves the app: every activity of its task
 * finishes. "No" and cancelling close only this prompt, so the user is back where they were.
 */
public final class LeaveAppDialogListener implements ConfirmListener, CancelListener2, Refreshable {
    public final ActivityLeaveAppDialog activity;

    public LeaveAppDialogListener(ActivityLeaveAppDialog activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.finishAffinity();
    }

    public void onCancel() {
        if (!this.activity.isFinishing()) {
            this.activity.finish();
        }
    }

    @Override
    public void refresh() {
        onCancel();
    }
}
