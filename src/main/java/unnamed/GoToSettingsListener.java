package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.obvania.buttonmaster.ui.ActivityMainPage;

/**
 * Buttons of the main page's service recovery dialog (AlertDialogBuilder calls onConfirm for the
 * positive button, onCancel for the negative one). The positive button opens the app's
 * notification settings, so the recovery notification can be shown; both forget the pending
 * recovery.
 */
public final class GoToSettingsListener {
    public final ActivityMainPage activity;
    public final PendingRecovery recovery;

    public GoToSettingsListener(ActivityMainPage activity, PendingRecovery recovery) {
        this.activity = activity;
        this.recovery = recovery;
    }

    public void onCancel() {
        SafeServiceUtils.clearPendingRecovery(activity, recovery.feature);
    }

    public void onConfirm() {
        SafeServiceUtils.clearPendingRecovery(activity, recovery.feature);
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(android.net.Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Logger3.warn("GoToSettingsListener", "no notification settings screen: " + e.getMessage());
        }
    }
}
