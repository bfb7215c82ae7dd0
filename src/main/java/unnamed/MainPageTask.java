/*
 * Runs one of three main-page actions chosen by kind. Kind 0 counts and shows the premium tip,
 * kind 1 turns off the release-note launch flag and opens the release-note screen, and any other
 * kind shows the rating dialog. Kinds 0 and 1 both stamp the premium last-launch time in the
 * shared preferences store.
 */
package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityReleaseNote;

public final class MainPageTask implements Runnable {
    public final int kind;
    public final ActivityMainPage page;

    public MainPageTask(ActivityMainPage activityMainPage, int kind) {
        this.kind = kind;
        this.page = activityMainPage;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ActivityMainPage activity = this.page;
                FeatureSettings2 featureSettings = AppPreferences2.instance;
                // putLong takes the value first and the key second.
                featureSettings.store.putLong(System.currentTimeMillis(), "PremiumLastLaunchTime");
                PrefsStore store = featureSettings.store;
                // A missing count reads as 0, so the first run writes 1.
                store.putInt(store.prefs.getInt("premium_tip_show_count", 0) + 1, "premium_tip_show_count");
                DialogUtil.showPremium(activity, "premium_tip", "", false);
                return;
            }
            case 1: {
                ActivityMainPage activity = this.page;
                FeatureSettings2 featureSettings = AppPreferences2.instance;
                featureSettings.store.putBoolean("ShowReleaseNoteOnLaunchEnabled", false);
                Intent intent = new Intent(activity, ActivityReleaseNote.class);
                intent.putExtra("fromUpdate", true);
                intent.setFlags(131072);
                activity.startActivity(intent);
                featureSettings.store.putLong(System.currentTimeMillis(), "PremiumLastLaunchTime");
                return;
            }
            default: {
                ActivityMainPage activity = this.page;
                // Any kind other than 0 or 1 ends up here.
                AppHelper.showRatingDialog(activity, false);
                return;
            }
        }
    }
}
