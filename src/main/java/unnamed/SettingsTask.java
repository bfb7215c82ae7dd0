package unnamed;

import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * Work posted on the screenshot settings screen. The two result options exclude each other:
 * kind 0 (the result page was just turned on) turns the result notification off, kind 3 (the
 * notification was just turned on) turns the result page off. Kind 1 retries the bypass switch
 * after returning from the accessibility settings; kind 2 rebinds the rows after the banner slot
 * changed size.
 */
public final class SettingsTask implements Runnable {
    public final ActivityScreenshotSettings activity;
    public final int kind;

    public SettingsTask(ActivityScreenshotSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.listView == null) {
            return;
        }
        FeatureSettings settings = FeatureSettings.getScreenshotInstance();
        switch (kind) {
            case 0:
                if (settings.isResultInNotify()) {
                    activity.onResultNotifyButtonClick();
                }
                return;
            case 3:
                if (settings.isResultPage()) {
                    activity.onResultButtonClick();
                }
                return;
            case 1:
                activity.onBypassWarningButtonClick();
                return;
            default:
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
        }
    }
}
