package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityForceUpdate;

/**
 * The update screen's download button when remote config names what to download: action 0 opens
 * the store page of that package, then closes the screen (its whole task when finishTask is set,
 * as ForceUpdateClickListener does).
 */
public final class ForceUpdateDownloadListener implements View.OnClickListener {
    public final String packageName;
    public final boolean finishTask;
    public final int action;
    public final ActivityForceUpdate activity;

    public ForceUpdateDownloadListener(String packageName, boolean finishTask, int action, ActivityForceUpdate activity) {
        this.packageName = packageName;
        this.finishTask = finishTask;
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.openMarketPage(packageName, "");
        if (finishTask) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }
}
