package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * Rows of ActivityFunctionPermissionRequester (onPermissionRow), or else of the multiple-icons
 * screen by kind: 0 turns random icon order on or off, 1 picks how
 * often the floating button changes its icon. Both are stored in the feature settings
 * ("RandomChange", "IconChangeDuration") and the floating button is told to reschedule its icon
 * changes.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public OptionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof ActivityFunctionPermissionRequester) {
            onPermissionRow((ActivityFunctionPermissionRequester) owner);
            return;
        }
        final ActivityMultipleIconsSetting activity = (ActivityMultipleIconsSetting) owner;
        switch (kind) {
            case 0: {
                activity.randomChange = !activity.randomChange;
                ((MySwitchButton) ((FormComponents) activity.binding.randomChangeGroup).switchButton).setChecked(activity.randomChange);
                FeatureSettings.getInstance().store.putBoolean("RandomChange", activity.randomChange);
                notifyFrequencyChanged();
                return;
            }
            case 1: {
                CharSequence[] labels = (CharSequence[]) activity.intervalLabels.toArray(new CharSequence[0]);
                int checked = -1;
                for (int i = 0; i < ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS.length; i++) {
                    if (ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS[i] == activity.iconChangeDuration) {
                        checked = i;
                        break;
                    }
                }
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(StringResourceIds.lec_icon_change_interval)
                        .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                            activity.iconChangeDuration = ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS[which];
                            FeatureSettings.getInstance().store.putLong(activity.iconChangeDuration, "IconChangeDuration");
                            activity.updateIntervalLabel();
                            notifyFrequencyChanged();
                            dialog.dismiss();
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
            default:
                return;
        }
    }

    /**
     * The permission checklist's rows: 6 is the finish button; 7 asks for the notification
     * permission (or opens the app's notification settings once it was refused); the others open
     * the screen where their permission is given, falling back to the app's details screen. The
     * rows are bound again in onResume, when the user comes back.
     */
    private void onPermissionRow(ActivityFunctionPermissionRequester activity) {
        Intent intent;
        switch (kind) {
            case 6:
                activity.onFinishClicked();
                return;
            case 7:
                if (PermissionHelper.isMissing(BluetoothPermissions.NOTIFICATION_PERMISSIONS)
                        && !activity.shouldShowRequestPermissionRationale(BluetoothPermissions.NOTIFICATION_PERMISSIONS[0])) {
                    activity.settingsLauncher.launch(BluetoothPermissions.NOTIFICATION_PERMISSIONS[0]);
                    return;
                }
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                break;
            case 8:
                intent = ContextUtils.getOverlaySettingsIntent(activity);
                break;
            case 5:
                intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                break;
            case 11:
                intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                break;
            case 2:
            case 4:
                intent = ContextUtils.getAutoStartIntent(activity);
                break;
            case 3:
                intent = ContextUtils.getLockAppIntent(activity);
                break;
            case 0:
            case 9:
            case 10:
                intent = ContextUtils.getPermissionSettingsIntent(activity);
                break;
            default:
                // 1 and 12: background activity without limits, on the app's details screen.
                intent = null;
                break;
        }
        try {
            activity.startActivity(intent != null ? intent : ContextUtils.getAppDetailsIntent(activity));
        } catch (RuntimeException e) {
            activity.startActivity(ContextUtils.getAppDetailsIntent(activity));
        }
    }

    private static void notifyFrequencyChanged() {
        BroadcastQueue.from(AppHelper.appContext)
                .send(new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.UPDATE_MULTIPLE_ICON_CHANGE_FREQUENCY"));
    }
}
