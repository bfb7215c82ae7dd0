package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * The help icon of a screenshot-settings row: shows a tip dialog with the row's title and its
 * explanation. The argument order tells the row: (activity, title, res) is the bypass-system-
 * warning row, (res, activity, title) the hide-duration-timer row.
 */
public final class TipsClickListener implements View.OnClickListener {
    public final ActivityScreenshotSettings activity;
    public final String title;
    public final String message;

    public TipsClickListener(ActivityScreenshotSettings activity, String title, Resources res) {
        this.activity = activity;
        this.title = title;
        this.message = res.getString(StringResourceIds.lec_bypass_system_warning_message_explain);
    }

    public TipsClickListener(Resources res, ActivityScreenshotSettings activity, String title) {
        this.activity = activity;
        this.title = title;
        this.message = res.getString(StringResourceIds.lec_screenshot_hide_duration_timer_desc);
    }

    @Override
    public void onClick(View view) {
        showTip(this.activity, this.title, this.message);
    }

    /** A plain tip: title, message and an OK button; nothing when the screen is closing. */
    public static void showTip(ActivityScreenshotSettings activity, String title, String message) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialogBuilder dialog = new AlertDialogBuilder();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(android.R.string.ok, null, true);
        dialog.show(activity.getSupportFragmentManager(), "screenshot tip dlg");
    }
}
