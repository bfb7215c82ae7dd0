/*
 * Serves as a click handler on the force-update screen. It holds the target activity, a task flag
 * and an action code, all fixed at construction, and on each click the code decides whether
 * AppHelper.openMarketPage is called before the activity is closed.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityForceUpdate;

/**
 * Action 0 only closes the screen. Any other action opens the market page for
 * "com.obvania.buttonmaster.free" first and then closes. finishTask chooses between finishAffinity
 * and finish.
 */
public final class ForceUpdateClickListener implements View.OnClickListener {
    public final int action;
    public final boolean finishTask;
    public final ActivityForceUpdate activity;

    public ForceUpdateClickListener(ActivityForceUpdate activity, boolean finishTask, int action) {
        this.action = action;
        this.activity = activity;
        this.finishTask = finishTask;
    }

    /**
     * Copies the three fields into locals and returns from inside every branch, so each click ends
     * by closing the activity in one of two ways. An action of 5, for example, takes the default
     * branch.
     */
    @Override
    public final void onClick(View view) {
        int i = this.action;
        boolean z = this.finishTask;
        ActivityForceUpdate activityForceUpdate = this.activity;
        switch (i) {
            case 0:
                int i2 = ActivityForceUpdate.DEFAULT_VALUE;
                if (z) {
                    activityForceUpdate.finishAffinity();
                    return;
                } else {
                    activityForceUpdate.finish();
                    return;
                }
            default:
                int i3 = ActivityForceUpdate.DEFAULT_VALUE;
                AppHelper.openMarketPage("com.obvania.buttonmaster.free", "");
                if (z) {
                    activityForceUpdate.finishAffinity();
                    return;
                } else {
                    activityForceUpdate.finish();
                    return;
                }
        }
    }
}
