package unnamed;

import android.content.Context;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFlashlightQuickTile;
import com.obvania.buttonmaster.service.ServiceLockScreenQuickTile;
import com.obvania.buttonmaster.service.ServiceMyCustomQuickTile;
import com.obvania.buttonmaster.service.ServiceQRScannerQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenRecorderQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenshotQuickTile;
import com.obvania.buttonmaster.service.ServiceVolumeQuickTile;
import com.obvania.buttonmaster.ui.ActivityQuickSettings;

/**
 * Clicks of the quick settings screen. Kind 1 opens the system's quick settings panel (through
 * the accessibility service, which the user is asked to turn on first). The tile switches (0 QR
 * scanner, 2 screenshot, 3 screen recorder, 4 flashlight, 5 volume, 6 lock screen, 7 custom app)
 * ask the system to add their tile (Android 13+); where it cannot, or the tile is there already,
 * the panel opens so the user adds or removes it by hand. The switch follows the tile's
 * NOTIFY_STATE_CHANGED broadcast, not the click.
 */
public final class QuickSettingsClickHandler implements View.OnClickListener {
    public final ActivityQuickSettings activity;
    public final int kind;

    public QuickSettingsClickHandler(ActivityQuickSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            openSystemPanel(activity);
            return;
        }
        activity.refreshSwitchStates();
        if (isTileAdded() || !requestAddTile()) {
            openSystemPanel(activity);
        }
    }

    private boolean isTileAdded() {
        String key;
        switch (kind) {
            case 0: key = "QRScannerQuickSettingsEnabled"; break;
            case 2: key = "ScreenshotQuickSettingsEnabled"; break;
            case 3: key = "ScreenRecorderQuickSettingsEnabled"; break;
            case 4: key = "FlashlightQuickSettingsEnabled"; break;
            case 5: key = "VolumeQuickSettingsEnabled"; break;
            case 6: key = "LockScreenQuickSettingsEnabled"; break;
            default: key = "AppQuickSettingsEnabled"; break;
        }
        return AppPreferences2.instance.store.prefs.getBoolean(key, false);
    }

    /** True when the add request was sent; the answer arrives in TileResultCallback. */
    private boolean requestAddTile() {
        switch (kind) {
            case 0: return ServiceQRScannerQuickTile.requestAddTile(activity);
            case 2: return ServiceScreenshotQuickTile.requestAddTile(activity);
            case 3: return ServiceScreenRecorderQuickTile.requestAddTile(activity);
            case 4: return ServiceFlashlightQuickTile.requestAddTile(activity);
            case 5: return ServiceVolumeQuickTile.requestAddTile(activity);
            case 6: return ServiceLockScreenQuickTile.requestAddTile(activity);
            default: return ServiceMyCustomQuickTile.requestAddTile(activity);
        }
    }

    private static void openSystemPanel(Context context) {
        if (ServiceAppAccessibility.running) {
            ServiceAppAccessibility.openQuickSettings(context);
        } else {
            AppHelper.requestAccessibilityPermissionFlow(context, false,
                    context.getString(StringResourceIds.lec_show_system_quick_settings_list), null);
        }
    }
}
