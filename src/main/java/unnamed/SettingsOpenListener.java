package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/**
 * Positive button of the "no network" dialog (kind 0): opens the system's wireless and network
 * settings, falling back to the main settings screen on devices without that page.
 */
public final class SettingsOpenListener implements ConfirmListener {
    public final Activity activity;
    public final int kind;

    public SettingsOpenListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        try {
            this.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
