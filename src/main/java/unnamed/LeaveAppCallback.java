package unnamed;

import com.obvania.buttonmaster.ui.BaseActivity;

/**
 * Listener of the leave-app dialog that BaseActivity builds. One type serves the dismiss, "no" and
 * "yes" slots: "yes" leaves the screen, while "no" and a dismiss only close the dialog and keep the
 * user where they are.
 */
public final class LeaveAppCallback implements ConfirmListener, CancelListener2, Refreshable {
    public final BaseActivity activity;

    public LeaveAppCallback(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * "Yes": the leave-app job is no longer needed and the activity finishes.
     */
    @Override
    public void onConfirm() {
        BaseActivity activity = this.activity;
        activity.cancelLeaveAppJob();
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * "No": the dialog closes itself and the user stays on the screen, so nothing else changes.
     */
    public void onCancel() {
    }

    /**
     * Dismiss (back or outside touch): the same as "no".
     */
    @Override
    public void refresh() {
        onCancel();
    }
}
