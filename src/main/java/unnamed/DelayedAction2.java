package unnamed;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/**
 * Steps the button settings screen posts 100 ms after a change. Kinds 1 and 5: the notification
 * shortcut was just switched on, so the foreground notification is drawn with it (as the app does
 * whenever its toggles change). Kind 4: the accessibility permission flow started instead of a
 * save, so the rows are drawn again from the stored (unchanged) settings.
 */
public final class DelayedAction2 implements Runnable {
    public final int kind;
    public final ActivityButtonSettings settings;

    public DelayedAction2(int kind, ActivityButtonSettings settings) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public void run() {
        if (kind == 4) {
            if (!settings.isFinishing()) {
                settings.updateSettingsViews();
            }
            return;
        }
        if (AppPreferences2.instance.isNotificationEnabled()) {
            AppHelper.updateForegroundService(AppHelper.appContext, true, false, true);
        }
    }
}
