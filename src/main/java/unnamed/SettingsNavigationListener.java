package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;

/**
 * The fake screen-off settings' trips to the system settings, by kind: 2 (a dialog's positive
 * button) opens biometric enrolment, 1 the security settings where the lock timeout is shortened;
 * both go through the screen's launcher, whose result (kind 0) redraws the list, as an enrolled
 * fingerprint or a new timeout changes its rows. Back from the permission checklist (function 18,
 * the ON_OFF row's "enable") with RESULT_OK, the alternate lock method is turned on.
 */
public final class SettingsNavigationListener implements ActivityResultCallback<Object> {
    public final ActivityFakeScreenOffSettings activity;
    public final int kind;

    public SettingsNavigationListener(ActivityFakeScreenOffSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The dialog button. */
    public void onConfirm() {
        Intent intent;
        if (kind == 2) {
            intent = new Intent(Build.VERSION.SDK_INT >= 30 ? Settings.ACTION_BIOMETRIC_ENROLL
                    : Build.VERSION.SDK_INT >= 28 ? Settings.ACTION_FINGERPRINT_ENROLL : Settings.ACTION_SECURITY_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        }
        try {
            activity.activityLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            activity.activityLauncher.launch(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    @Override
    public void onActivityResult(Object result) {
        Intent data = ((ActivityResult) result).getData();
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK && data != null && data.getIntExtra("function", -1) == 18) {
            ScreenSettings.getLockScreenSettings().store.putBoolean("FingerprintSupportEnabled", true);
            activity.adapter.onMode = true;
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
