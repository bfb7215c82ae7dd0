/*
 * One listener class serves many controls of the flip-cover settings screen, and the action code
 * fixed at construction picks what a click does. Most branches read or write named values through
 * SettingsProvider and set a row's switch to match. Others ask for a permission or accessibility
 * before enabling a feature, or open a delay dialog. After the charging, call or light-sensor
 * settings change, ServiceProximitySensor.startFeature runs, but only when isFeatureEnabled
 * reports true.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

public final class FlipCoverClickListener implements View.OnClickListener {

    public final ActivityFlipCoverSettings activity;
    /**
     * Codes 0 to 9 each pick a case; any other value, including a negative one, falls to the
     * default branch that toggles LightSensor.
     */
    public final int action;

    public FlipCoverClickListener(ActivityFlipCoverSettings activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.showLightSensorTip();
                break;
            case 1:
                // The stored value (false when absent) is read and its opposite is written, and
                // the switch is then set to that new value, so the switch follows the preference
                // rather than its own earlier state.
                if (SettingsProvider.getInstance().preferences.sharedPreferences.getBoolean("RunningInCharging", false)) {
                    SettingsProvider.getInstance().preferences.putBoolean("RunningInCharging", false);
                    ((MySwitchButton) ((FormComponents) activity.binding.chargingRow).switchButton).setChecked(false);
                } else {
                    SettingsProvider.getInstance().preferences.putBoolean("RunningInCharging", true);
                    ((MySwitchButton) ((FormComponents) activity.binding.chargingRow).switchButton).setChecked(true);
                }
                if (ServiceProximitySensor.isFeatureEnabled())
                    ServiceProximitySensor.startFeature(activity);
                break;
            case 2:
                String[] permissionsToRequest = activity.phonePermissions;
                // Unlike case 1, this branch goes by the switch's current state. When it is
                // checked and the phone permissions still need a request, the activity sets
                // awaitingPhonePermission and requests them, and the stored value stays unchanged.
                if (((MySwitchButton) ((FormComponents) activity.binding.callRow).switchButton).isChecked()) {
                    if (PermissionHelper.needsRequest(permissionsToRequest)) {
                        activity.awaitingPhonePermission = true;
                        activity.requestAppPermissions(false, permissionsToRequest);
                    } else {
                        SettingsProvider.getInstance().preferences.putBoolean("RunningInCall", false);
                        ((MySwitchButton) ((FormComponents) activity.binding.callRow).switchButton).setChecked(false);
                    }
                } else {
                    SettingsProvider.getInstance().preferences.putBoolean("RunningInCall", true);
                    ((MySwitchButton) ((FormComponents) activity.binding.callRow).switchButton).setChecked(true);
                }
                if (ServiceProximitySensor.isFeatureEnabled())
                    ServiceProximitySensor.startFeature(activity);
                break;
            case 3:
                activity.openAppPicker(true);
                break;
            case 4:
                activity.startActivity(ActivityFunctionPermissionRequester.buildFunctionIntent(12, activity));
                break;
            case 5:
                // The flag is set and the all-settings group hidden before the three refresh calls
                // run.
                activity.featureGroupsVisible = true;
                activity.binding.allSettingsGroup.setVisibility(View.GONE);
                activity.refreshFlipCloseRow();
                activity.refreshFlipOpenRow();
                activity.refreshGroupVisibility();
                break;
            case 6:
                boolean flipOpenEnabled = ((MySwitchButton) ((ItemViewBinding) activity.binding.flipOpenRow).switchButton).isChecked();
                // Ask for permission
                if (!flipOpenEnabled && ActivityFunctionPermissionRequester.isPermissionNeeded(11)) {
                    activity.settingsResultLauncher.launch(ActivityFunctionPermissionRequester.buildRequestIntent(11, activity.getString(StringResourceIds.lec_nv_button_enable), 10000, activity));
                } else {
                    if (flipOpenEnabled)
                        activity.disableFlipOpenCover();
                    else
                        activity.enableFlipOpenCover();
                }
                break;
            case 7:
                // The delay is stored in milliseconds and shown in seconds, for example the
                // default 500 / 1000f = 0.5. Callback code 0 marks the open delay, and case 9
                // passes 1.
                CountdownSettingsDialog.showDialog(activity.getSupportFragmentManager(), activity.getString(StringResourceIds.lec_title_flip_open_cover_delay), true, SettingsProvider.getInstance().preferences.sharedPreferences.getInt("WakeUpDelay", 500) / 1000f, 0f, 0.5f, true, StringResourceIds.lec_feature_off, new FlipCoverCallback(activity, 0));
                break;
            case 8:
                boolean flipCloseEnabled = ((MySwitchButton) ((ItemViewBinding) activity.binding.flipCloseRow).switchButton).isChecked();
                // Prompt for the accessibility service before enabling
                if (!flipCloseEnabled && !AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    activity.pendingResumeLockCheck = true;
                    AppHelper.promptEnableAccessibility(activity, false, activity.getString(StringResourceIds.lec_title_flip_close_cover), null);
                    break;
                }
                // Ask for permission
                if (!flipCloseEnabled && ActivityFunctionPermissionRequester.isPermissionNeeded(10)) {
                    activity.settingsResultLauncher.launch(ActivityFunctionPermissionRequester.buildRequestIntent(10, activity.getString(StringResourceIds.lec_nv_button_enable), 10000, activity));
                } else {
                    if (flipCloseEnabled)
                        activity.disableFlipCloseCover();
                    else
                        activity.enableFlipCloseCover();
                }
                break;
            case 9:
                // Same conversion as case 7: the default 2000 ms becomes 2.0 seconds.
                CountdownSettingsDialog.showDialog(activity.getSupportFragmentManager(), activity.getString(StringResourceIds.lec_title_flip_close_cover_delay), true, SettingsProvider.getInstance().preferences.sharedPreferences.getInt("LockDelay", 2000) / 1000f, 0f, 5f, true, StringResourceIds.lec_feature_off, new FlipCoverCallback(activity, 1));
                break;
            default:
                // Unlike the other toggles, LightSensor counts as on when it has never been
                // stored.
                if (SettingsProvider.getInstance().preferences.sharedPreferences.getBoolean("LightSensor", true)) {
                    SettingsProvider.getInstance().preferences.putBoolean("LightSensor", false);
                    ((MySwitchButton) ((FormComponents) activity.binding.lightSensorRow).switchButton).setChecked(false);
                } else {
                    SettingsProvider.getInstance().preferences.putBoolean("LightSensor", true);
                    ((MySwitchButton) ((FormComponents) activity.binding.lightSensorRow).switchButton).setChecked(true);
                }
                if (ServiceProximitySensor.isFeatureEnabled())
                    ServiceProximitySensor.startFeature(activity);
        }
    }
}
