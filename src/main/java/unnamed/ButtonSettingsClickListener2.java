/*
 * Routes every click on the per-button settings screen to one action picked by the integer id
 * given at construction. Each action reads or writes the shared feature preferences or the
 * per-button OverlaySettings held by the activity, then updates the matching views. Many actions
 * also refresh the live floating button through ContextRegistry.refreshButton or restart the
 * floating services. Actions that need the accessibility service, a runtime permission or premium
 * access first check for it and send the user to the matching flow when it is missing. They also
 * set a flag on the activity so that later code there can act on the user's return.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.obvania.base.log.LogMgr;
import com.obvania.buttonmaster.assist.ServiceAssist;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import kotlin.text.StringsKt;

/**
 * One instance is made per clickable control, and the id chosen then fixes the branch that onClick
 * takes for the life of the listener.
 */
public final class ButtonSettingsClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick, where 0 through 28 map to specific controls and any other
     * value falls through to the hold visual feedback tip.
     */
    public final int id;
    /**
     * The settings activity whose views, per-button config, launchers and flags each branch reads
     * or changes; every branch does its work through it.
     */
    public final ActivityButtonSettings outer;

    /**
     * Stores both values unchanged; the listener keeps no other state, so repeated clicks always
     * run the same branch afresh.
     */
    public ButtonSettingsClickListener2(int id, ActivityButtonSettings outer) {
        this.id = id;
        this.outer = outer;
    }

    @Override
    public final void onClick(View v) {
        // Cached once so each branch reads the same activity reference; the fields read through
        // it, such as buttonConfig, are still read again each time.
        ActivityButtonSettings settings = this.outer;
        switch (id) {
            case 0: { // dismiss floating ball tip
                // Persisting the flag before hiding the row keeps the tip hidden on later visits,
                // not just until the view is rebuilt.
                AppPreferences2.featureSettings.prefs.putBoolean("FloatingBallTipsEnabled", false);
                ((RelativeLayout) settings.rootBinding.tipsRow.root).setVisibility(View.GONE);
                break;
            }
            case 1: { // more function settings
                // Maps the button type to the function code passed to the permission requester:
                // type 1 gives 2, type 2 gives 4, type 3 gives 6, type 13 gives 14, and any other
                // type, including 0, gives 0.
                if (settings.buttonType == 1) {
                    Intent intent = ActivityFunctionPermissionRequester.buildFunctionIntent(2, settings);
                    settings.startActivity(intent);
                } else if (settings.buttonType == 2) {
                    Intent intent = ActivityFunctionPermissionRequester.buildFunctionIntent(4, settings);
                    settings.startActivity(intent);
                } else if (settings.buttonType == 3) {
                    Intent intent = ActivityFunctionPermissionRequester.buildFunctionIntent(6, settings);
                    settings.startActivity(intent);
                } else if (settings.buttonType == 13) {
                    Intent intent = ActivityFunctionPermissionRequester.buildFunctionIntent(14, settings);
                    settings.startActivity(intent);
                } else {
                    Intent intent = ActivityFunctionPermissionRequester.buildFunctionIntent(0, settings);
                    settings.startActivity(intent);
                }
                break;
            }
            case 2: // tip burn in
                // The second argument is a fixed tag string, while the title and body come from
                // localized resources.
                AppHelper.showInfoDialog(settings, "auto move tips",
                    settings.getString(StringResourceIds.lec_prevent_screen_burn_in),
                    settings.getString(StringResourceIds.lec_prevent_screen_burn_in_explain));
                break;
            case 3: // tip legacy add button
                // Same pattern as the burn-in tip, with its own tag and texts.
                AppHelper.showInfoDialog(settings, "legacy add home button tips",
                    settings.getString(StringResourceIds.lec_legacy_method),
                    settings.getString(StringResourceIds.lec_legacy_method_explain));
                break;
            case 4: { // vibration settings
                OverlaySettings bc = settings.buttonConfig;
                // A missing per-button config yields a duration of 1 and skips the stored value
                // entirely.
                int vibTime = bc != null ? bc.prefs.preferences.getInt("ActionVibrateDuration", 1) : 1;
                bc = settings.buttonConfig;
                int vibAmplitude = 128;
                if (bc != null) {
                    // A stored strength of -1 is not passed on; the dialog then gets the default
                    // 128, as it also does when there is no config.
                    int storedAmplitude = bc.prefs.preferences.getInt("ActionVibrateStrength", 128);
                    if (storedAmplitude != -1) {
                        vibAmplitude = storedAmplitude;
                    }
                }
                VibrateSettingsDialog vibrateDialog = new VibrateSettingsDialog();
                Bundle vibrateArgs = new Bundle();
                vibrateArgs.putInt("arg_duration", vibTime);
                vibrateArgs.putInt("arg_strength", vibAmplitude);
                // The edit-mode flag together with the two values lets the dialog open pre-filled
                // with this button's current vibration settings.
                vibrateArgs.putBoolean("arg_is_edit_mode", true);
                vibrateDialog.setArguments(vibrateArgs);
                vibrateDialog.show(settings.getSupportFragmentManager(), "vibration_customize_dialog");
                break;
            }
            case 5: // tip sound
                // The sound effect title string doubles as the dialog tag here, unlike the fixed
                // tags used for the earlier tips.
                AppHelper.showInfoDialog(settings,
                    settings.getString(StringResourceIds.lec_floating_button_sound_effect),
                    settings.getString(StringResourceIds.lec_floating_button_sound_effect),
                    settings.getString(StringResourceIds.lec_floating_button_sound_effect_explain));
                break;
            case 6:
                // Both flags are passed explicitly; the notification branch below calls the same
                // method with false, false.
                settings.saveAndFinish(true, false);
                break;
            case 7: { // celsius
                OverlaySettings bc = settings.buttonConfig;
                // Acts only when a config exists and currently stores Fahrenheit; with no config,
                // or when Celsius is already set, the click changes nothing, so repeat clicks
                // cause no redundant refresh.
                if (bc != null ? !bc.prefs.preferences.getBoolean("BatteryCelsius", true) : false) {
                    ((MaterialButton) settings.rootBinding.batteryUnitGroup.celsiusButton).setChecked(true);
                    ((MaterialButton) settings.rootBinding.batteryUnitGroup.fahrenheitButton).setChecked(false);
                    bc = settings.buttonConfig;
                    if (bc != null) {
                        bc.prefs.putBoolean("BatteryCelsius", true);
                    }
                    // Redraws the live floating button so its battery reading switches unit
                    // without reopening the screen.
                    ContextRegistry.refreshButton(settings.buttonId, 0);
                }
                break;
            }
            case 8: { // enable notification
                FeatureSettings2 fs = AppPreferences2.featureSettings;
                // The current state decides which of three paths runs: turning off, asking for a
                // permission, or turning on.
                boolean notificationEnabled = fs.isNotificationEnabled();
                PrefsStore store = fs.prefs;
                if (notificationEnabled) {
                    store.putBoolean("NotificationEnabled", false);
                    String OFF = settings.getString(StringResourceIds.lec_function_turn_off,
                        settings.getString(StringResourceIds.lec_title_button_on_notification));
                    AppHelper.showLongToast(settings, OFF);
                    // Updates the foreground service with notification support turned off after
                    // the preference is cleared, so the service sees the new value.
                    AppHelper.updateForegroundService(AppHelper.appContext, false, false, false);
                    settings.updateSettingsViews();
                } else if (ActivityFunctionPermissionRequester.isPermissionNeeded(3)) {
                    Intent intent = ActivityFunctionPermissionRequester.buildFunctionIntent(3, settings);
                    settings.autoShowRow.launch(intent);
                } else {
                    // The preference is written before the toast, interstitial and save, so each
                    // of those already runs with notifications enabled.
                    store.putBoolean("NotificationEnabled", true);
                    String ON = settings.getString(StringResourceIds.lec_function_turn_on,
                        settings.getString(StringResourceIds.lec_title_button_on_notification));
                    AppHelper.showLongToast(settings, ON);
                    ActivityMainPage.maybeShowInterstitial(settings, true);
                    settings.saveAndFinish(false, false);
                    // Queues DelayedAction2 with id 1 to run 100 ms later on the activity, after
                    // saveAndFinish has already been called.
                    settings.postDelayed2(100L, new DelayedAction2(1, settings));
                    settings.updateSettingsViews();
                }
                break;
            }
            case 9: { // dismiss notification tip
                AppPreferences2.featureSettings.prefs.putBoolean("NotificationTipsEnabled", false);
                ((RelativeLayout) settings.rootBinding.tipsRow.root).setVisibility(View.GONE);
                break;
            }
            case 10: { // volume up
                FeatureSettings2 fs = AppPreferences2.featureSettings;
                // The key counts as on only if both the stored flag is set and the accessibility
                // service is enabled and running.
                boolean keyEnabled = fs.isVolumeUpEnabled();
                PrefsStore store = fs.prefs;
                int accessibilityOn;
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true) && ServiceAppAccessibility.running) {
                    accessibilityOn = 1;
                } else {
                    accessibilityOn = 0;
                }
                // Example: if the flag is true but the service is stopped, the click takes the
                // else path, writes true again and starts the permission flow rather than turning
                // the key off.
                if (keyEnabled && accessibilityOn != 0) {
                    store.putBoolean("VolumeUpEnabled", false);
                    settings.updateSettingsViews();
                } else {
                    store.putBoolean("VolumeUpEnabled", true);
                    settings.updateSettingsViews();
                    if (accessibilityOn != 0) {
                        ActivityMainPage.maybeShowInterstitial(settings, true);
                    } else {
                        String part = settings.getString(StringResourceIds.lec_title_physical_buttons);
                        String folder = settings.getString(StringResourceIds.lec_title_volume_up);
                        // Builds a label such as "Physical buttons - Volume up" from two localized
                        // strings for the permission prompt.
                        String feature = AppHelper.formatLocalized(settings, "%1$s - %2$s", part, folder);
                        AppHelper.requestAccessibilityPermissionFlow(settings, false, feature, null);
                        // Set after starting the permission flow so the activity knows an edit is
                        // in progress when the user comes back.
                        settings.isEditing = true;
                    }
                }
                break;
            }
            case 11: { // volume down
                FeatureSettings2 fs = AppPreferences2.featureSettings;
                // Mirrors the volume-up branch exactly, but reads and writes the volume-down flag
                // and titles.
                boolean keyEnabled = fs.isVolumeDownEnabled();
                PrefsStore store = fs.prefs;
                int accessibilityOn;
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true) && ServiceAppAccessibility.running) {
                    accessibilityOn = 1;
                } else {
                    accessibilityOn = 0;
                }
                // As with volume up, a stored true with the service stopped is treated as off, so
                // the click re-enables it and prompts for accessibility.
                if (keyEnabled && accessibilityOn != 0) {
                    store.putBoolean("VolumeDownEnabled", false);
                    settings.updateSettingsViews();
                } else {
                    store.putBoolean("VolumeDownEnabled", true);
                    settings.updateSettingsViews();
                    if (accessibilityOn != 0) {
                        ActivityMainPage.maybeShowInterstitial(settings, true);
                    } else {
                        String part = settings.getString(StringResourceIds.lec_title_physical_buttons);
                        String folder = settings.getString(StringResourceIds.lec_title_volume_down);
                        String feature = AppHelper.formatLocalized(settings, "%1$s - %2$s", part, folder);
                        AppHelper.requestAccessibilityPermissionFlow(settings, false, feature, null);
                        settings.isEditing = true;
                    }
                }
                break;
            }
            case 12: { // other physical key
                // Uses a per-key preference so each physical key has its own switch; keyCode 5,
                // for example, maps to the key KeyEnabled_5.
                boolean keyEnabled = Preferences.getInstance().isKeyEnabled(settings.keyCode);
                int accessibilityOn;
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true) && ServiceAppAccessibility.running) {
                    accessibilityOn = 1;
                } else {
                    accessibilityOn = 0;
                }
                if (keyEnabled && accessibilityOn != 0) {
                    Preferences prefs2 = Preferences.getInstance();
                    int keyCode = settings.keyCode;
                    // Writes through the same Preferences singleton whose isKeyEnabled produced
                    // keyEnabled above, keeping read and write on one store.
                    prefs2.prefs.putBoolean("KeyEnabled_" + keyCode, false);
                    settings.updateSettingsViews();
                } else {
                    Preferences prefs2 = Preferences.getInstance();
                    int keyCode = settings.keyCode;
                    prefs2.prefs.putBoolean("KeyEnabled_" + keyCode, true);
                    settings.updateSettingsViews();
                    if (accessibilityOn != 0) {
                        // Unlike the volume branches, this calls the no-argument overload of
                        // maybeShowInterstitial.
                        ActivityMainPage.maybeShowInterstitial();
                    } else {
                        String part = settings.getString(StringResourceIds.lec_title_physical_buttons);
                        // The second part of the prompt label is the key's display name, not a
                        // fixed resource string.
                        String folder = InputUtils.keyCodeName(settings.keyCode, settings);
                        String feature = AppHelper.formatLocalized(settings, "%1$s - %2$s", part, folder);
                        AppHelper.requestAccessibilityPermissionFlow(settings, false, feature, null);
                        settings.isEditing = true;
                    }
                }
                break;
            }
            case 13: { // long press home
                // The switch is set to the real assist-app state rather than toggled, since the
                // user can only change that role in system settings.
                boolean running = ServiceAssist.isActive();
                if (!running) {
                    settings.rootBinding.assistRow.switchButton.setChecked(false);
                } else {
                    settings.rootBinding.assistRow.switchButton.setChecked(true);
                }
                // Flagged before leaving for system settings so the activity can tell, on return,
                // that this flow was started.
                settings.isDragging = true;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 24) {
                    // Mode 1 is used when the assist app is not active and mode 2 when it is, and
                    // the same value chooses the prompt text in the older-platform branch below.
                    int mode = !running ? 1 : 2;
                    ActivityCustomCenterScreenToast.scheduleToast(mode, settings);
                    settings.isEditing = true;
                    if (sdkInt >= 24) {
                        Intent intent = ContextUtils.getAssistAppSettingsIntent(settings);
                        if (intent != null) {
                            try {
                                // Starts the settings page only if at least one activity resolves
                                // the intent, so devices without that screen do nothing instead of
                                // throwing.
                                if (settings.getPackageManager().queryIntentActivities(intent, 65536).size() > 0) {
                                    intent.addFlags(335544320);
                                    settings.startActivity(intent);
                                }
                            } catch (Exception e) {
                                // Any failure while querying or starting the page is logged under
                                // the "ssb" tag and otherwise ignored, leaving the screen
                                // unchanged.
                                LogMgr.Instance().e("ssb", "launchAssistAppSettingPage " + e.getMessage());
                            }
                        }
                    }
                } else {
                    // On platform levels below 24 a non-cancelable dialog is shown instead, and
                    // its positive button is handled by SettingsResultHandler with id 0.
                    int mode = !running ? 1 : 2;
                    SpannableString message = ActivityCustomCenterScreenToast.buildPrompt(mode, settings,
                        settings.getString(StringResourceIds.lec_long_press_home_button));
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
                    alertDialogBuilder.setTitle(StringResourceIds.lec_long_press_home_button);
                    alertDialogBuilder.setMessage(message.toString());
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton(StringResourceIds.lec_nv_button_go_to_settings,
                        new SettingsResultHandler(0, settings), true);
                    alertDialogBuilder.show(settings.getSupportFragmentManager(), "assist app permission dialog");
                }
                break;
            }
            case 14: { // dismiss assist app tip 1
                // Same pattern as the floating ball tip, but stored under the assist-app tip key.
                AppPreferences2.featureSettings.prefs.putBoolean("AssistAppTipsEnabled", false);
                ((RelativeLayout) settings.rootBinding.tipsRow.root).setVisibility(View.GONE);
                break;
            }
            case 15: { // dismiss assist app tip 2
                // The second assist tip lives in tipsRow2, so hiding it leaves the first tip row
                // as it is.
                AppPreferences2.featureSettings.prefs.putBoolean("AssistAppTips2Enabled", false);
                ((RelativeLayout) settings.rootBinding.tipsRow2.root).setVisibility(View.GONE);
                break;
            }
            case 16: { // swipe mode tip
                String longPressTitle = settings.getString(StringResourceIds.lec_title_swipe_mode_long_press);
                String longPressTip = settings.getString(StringResourceIds.lec_title_swipe_mode_long_press_tip);
                String directTitle = settings.getString(StringResourceIds.lec_title_swipe_mode_direct);
                String directTip = settings.getString(StringResourceIds.lec_title_swipe_mode_direct_tip);
                // trimIndent strips the shared 12-space indent and the blank first and last lines,
                // giving the long-press title and tip, then an empty line, then the direct title
                // and tip. A localized string that itself holds a line break with less indent
                // would shrink the amount removed.
                String tip = StringsKt.trimIndent('\n' + "            " + longPressTitle + '\n' + "            " + longPressTip + "\n            " + "\n            " + directTitle + "\n            " + directTip + "\n            ");
                AppHelper.showInfoDialog(settings, "swipe action tip dlg",
                    settings.getString(StringResourceIds.lec_title_swipe_mode), tip);
                break;
            }
            case 17: { // fahrenheit
                ((MaterialButton) settings.rootBinding.batteryUnitGroup.celsiusButton).setChecked(false);
                ((MaterialButton) settings.rootBinding.batteryUnitGroup.fahrenheitButton).setChecked(true);
                OverlaySettings bc = settings.buttonConfig;
                if (bc != null) {
                    bc.prefs.putBoolean("BatteryCelsius", false);
                }
                // Refreshing after the write lets the floating button show the new unit at once.
                ContextRegistry.refreshButton(settings.buttonId, 0);
                break;
            }
            case 18: { // swipe mode chooser
                AlertDialogBuilder alertDialogBuilder = DialogFactory.createAlertDialog(true);
                OverlaySettings bc = settings.buttonConfig;
                // index 0 is the hold swipe mode
                int selected = (bc != null ? bc.isHoldSwipeMode() ? 1 : 0 : ExifInterfaceUtils.isFbHoldSwipeEnabled() ? 1 : 0) ^ 1;
                View root = settings.getLayoutInflater().inflate(LayoutResourceIds.dialog_main_listview, null, false);
                ((ListView) root.findViewById(ViewResourceIds.listview)).setAdapter(
                    new RadioListAdapter(settings, alertDialogBuilder, selected, new SwipeModeChangeHandler(selected, settings)));
                // The inflated list view becomes the dialog body, and the builder is passed to the
                // adapter so a row click can act on the dialog.
                alertDialogBuilder.customView = root;
                alertDialogBuilder.setTitle(StringResourceIds.lec_title_swipe_mode);
                // The close button's handler is InsetsListener with id 5.
                alertDialogBuilder.setNegativeButton(StringResourceIds.lec_nv_button_close, new InsetsListener(5));
                alertDialogBuilder.show(settings.getSupportFragmentManager(), "button swipe mode chooser");
                break;
            }
            case 19: {
                // The work for this control is handed to SwitchStateSyncCoroutine, launched in the
                // scope that LifecycleScopes returns for the activity, so this branch itself
                // touches no views or preferences.
                CoroutineLauncher.launch(LifecycleScopes.lifecycleScopeOf(settings), null, null, new SwitchStateSyncCoroutine(settings, null, 0), 3);
                break;
            }
            case 20: { // auto show in apps
                // The switch's current state decides the direction; turning off needs no
                // permission, while turning on needs the accessibility service.
                if (((MySwitchButton) settings.rootBinding.autoShowAppsRow.switchButton).isChecked()) {
                    ((MySwitchButton) settings.rootBinding.autoShowAppsRow.switchButton).setChecked(false);
                    OverlaySettings bc = settings.buttonConfig;
                    if (bc != null) {
                        bc.prefs.putBoolean("AutoShowInApps", false);
                    }
                    ((MaterialButton) settings.rootBinding.autoShowAppsRow.extraButton).setVisibility(View.GONE);
                    ContextRegistry.refreshButton(settings.buttonId, 0);
                    // Called after the preference write and refresh, so the stop happens with
                    // AutoShowInApps already false.
                    AccessibilityHelper.stopWindowStateChange();
                } else {
                    if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                        // The picker is opened with false, and the switch is not checked here.
                        settings.openAutoShowAppPicker(false);
                    } else {
                        String s1 = settings.getString(StringResourceIds.lec_auto_show_in_apps);
                        AppHelper.requestAccessibilityPermissionFlow(settings, false, s1, null);
                        // This flag is raised only on the path that sends the user to grant
                        // accessibility.
                        settings.colorChanged = true;
                    }
                }
                break;
            }
            case 21: { // auto show in bluetooth devices
                // Non-premium users are sent to the premium screen instead of toggling anything,
                // whatever the switch shows.
                if (!settings.isPremium()) {
                    String featureName = settings.getString(StringResourceIds.lec_auto_show_in_bt_devices);
                    try {
                        Intent intent = new Intent(settings, PremiumActivity.class);
                        intent.setFlags(131072);
                        intent.putExtra("KEY_IS_COFFEE_MODE", false);
                        // The feature name extra is added only when the localized string is
                        // non-empty.
                        if (featureName.length() != 0) {
                            intent.putExtra("KEY_FEATURE_NAME", featureName);
                        }
                        intent.putExtra("KEY_SOURCE_NAME", "auto_show_in_bt");
                        settings.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // If the premium screen cannot be resolved the user gets a not-supported
                        // toast instead of a crash.
                        AppHelper.showToast(settings, settings.getString(StringResourceIds.lec_msg_not_support_function));
                    }
                } else {
                    if (((MySwitchButton) settings.rootBinding.autoShowBtRow.switchButton).isChecked()) {
                        ((MySwitchButton) settings.rootBinding.autoShowBtRow.switchButton).setChecked(false);
                        OverlaySettings bc = settings.buttonConfig;
                        if (bc != null) {
                            bc.prefs.putBoolean("AutoShowInBTs", false);
                        }
                        ((MaterialButton) settings.rootBinding.autoShowBtRow.extraButton).setVisibility(View.GONE);
                        ContextRegistry.refreshButton(settings.buttonId, 0);
                    } else {
                        String[] permissions1 = BluetoothTypes.BLUETOOTH_PERMISSIONS;
                        // Turning on first checks the Bluetooth permissions; if any are missing it
                        // requests them and raises isPositionMode for the activity's result
                        // handling.
                        if (PermissionHelper.needsPermissions(permissions1)) {
                            settings.isPositionMode = true;
                            settings.requestAppPermissions(false, permissions1);
                        } else {
                            // With permissions in place the picker is opened directly, and the
                            // switch is not set here.
                            settings.openAutoShowBtPicker(false);
                        }
                    }
                }
                break;
            }
            case 22: { // separate position on rotation tip
                AppHelper.showInfoDialog(settings, settings.getString(StringResourceIds.lec_separate_pos_on_rotation),
                    settings.getString(StringResourceIds.lec_separate_pos_on_rotation),
                    settings.getString(StringResourceIds.lec_separate_pos_on_rotation_desc));
                break;
            }
            case 23: { // overlapping system ui
                // The activity's receiver is passed along when the floating buttons are restarted,
                // on both paths.
                ResultReceiver receiver = settings.uiUpdateReceiver;
                if (((MySwitchButton) settings.rootBinding.overlapRow.switchButton).isChecked()) {
                    ((MySwitchButton) settings.rootBinding.overlapRow.switchButton).setChecked(false);
                    // Both directions stop the floating buttons first, then rebuild them according
                    // to the overlap flag as it stood before this click.
                    AccessibilityHelper.stopFloatingButtons();
                    if (AppPreferences2.isFloatingBallEnabled()) {
                        // The check reads the old flag, since it is only changed further down;
                        // when overlapping was on, the buttons are restarted, and otherwise the
                        // floating ball service is told to reset its data.
                        if (OverlaySettings.bitmapCache.isOverlappingSystemUi()) {
                            ContextRegistry.restartFloatingButtons(settings);
                        } else {
                            if (AppPreferences2.isFloatingBallEnabled()) {
                                Intent intent = new Intent(settings, ServiceFloatingBall.class);
                                intent.setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.RESET_DATA");
                                try {
                                    // A failure to start the service is swallowed, so the branch
                                    // still goes on to write the new flag and start the buttons.
                                    ContextCompat.startForegroundService(settings, intent);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                    // The flag is written only after the stop and restart above, which is why
                    // those steps see the previous value.
                    OverlaySettings.bitmapCache.setOverlappingSystemUi(false);
                    ContextRegistry.startFloatingButtonsDefault(settings, receiver, 28);
                } else {
                    // Turning overlap on requires the accessibility service; without it nothing is
                    // stopped or written.
                    if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                        AccessibilityHelper.stopFloatingButtons();
                        if (AppPreferences2.isFloatingBallEnabled()) {
                            if (OverlaySettings.bitmapCache.isOverlappingSystemUi()) {
                                ContextRegistry.restartFloatingButtons(settings);
                            } else {
                                if (AppPreferences2.isFloatingBallEnabled()) {
                                    Intent intent = new Intent(settings, ServiceFloatingBall.class);
                                    intent.setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.RESET_DATA");
                                    try {
                                        ContextCompat.startForegroundService(settings, intent);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                        ((MySwitchButton) settings.rootBinding.overlapRow.switchButton).setChecked(true);
                        // Written after the stop and rebuild, as in the off path, so the rebuild
                        // above still used the old value.
                        OverlaySettings.bitmapCache.setOverlappingSystemUi(true);
                        ContextRegistry.startFloatingButtonsDefault(settings, receiver, 28);
                    } else {
                        String title = settings.getString(StringResourceIds.lec_overlapping_system_ui_title);
                        AppHelper.requestAccessibilityPermissionFlow(settings, false, title, null);
                        // Raised only on the path that sends the user to grant accessibility.
                        settings.pendingFloatingBallCheck = true;
                    }
                }
                break;
            }
            case 24: { // long press dialog
                LongPressDialogFragment longPressDialogFragment = new LongPressDialogFragment();
                OverlaySettings overlaySettings = settings.buttonConfig;
                long longPressTimeout;
                if (overlaySettings != null) {
                    PrefsStore prefsStore = overlaySettings.prefs;
                    // The system long-press timeout is the fallback whenever no per-button value
                    // is stored or there is no config.
                    long defaultTimeout = ViewConfiguration.getLongPressTimeout();
                    longPressTimeout = prefsStore.preferences.getLong("LongPressTimeout", defaultTimeout);
                } else {
                    longPressTimeout = ViewConfiguration.getLongPressTimeout();
                }
                Bundle arguments = new Bundle();
                // The timeout in milliseconds is the dialog's only argument, and the result comes
                // back through SettingsResultHandler with id 1.
                arguments.putLong("time", longPressTimeout);
                longPressDialogFragment.setArguments(arguments);
                longPressDialogFragment.resultHandler = new SettingsResultHandler(1, settings);
                longPressDialogFragment.show(settings.getSupportFragmentManager(), "long press settings dlg");
                break;
            }
            case 25: { // auto hide in landscape switch
                OverlaySettings bc = settings.buttonConfig;
                // Inverts the stored value, which defaults to false; with no config the result is
                // true, but nothing is saved and only the switch shows it.
                boolean autoHide = !(bc != null ? bc.prefs.preferences.getBoolean("AutoHideInLandscape", false) : false);
                bc = settings.buttonConfig;
                if (bc != null) {
                    bc.prefs.putBoolean("AutoHideInLandscape", autoHide);
                }
                ((MySwitchButton) settings.rootBinding.autoHideLandscapeRow.switchButton).setChecked(autoHide);
                ContextRegistry.refreshButton(settings.buttonId, 0);
                break;
            }
            case 26: { // auto move
                ((MySwitchButton) settings.rootBinding.autoMoveRow.switchButton).toggle();
                boolean checked = ((MySwitchButton) settings.rootBinding.autoMoveRow.switchButton).isChecked();
                OverlaySettings bc = settings.buttonConfig;
                if (bc != null) {
                    bc.prefs.putBoolean("AutoMove", checked);
                }
                ContextRegistry.refreshButton(settings.buttonId, 0);
                break;
            }
            case 27: { // separate position on rotation switch
                // The switch state drives the change, and the value is stored in the shared
                // settings returned by AppSettingsHub rather than in this button's own config.
                boolean checked = ((MySwitchButton) settings.rootBinding.separatePosRow.switchButton).isChecked();
                if (checked) {
                    ((MySwitchButton) settings.rootBinding.separatePosRow.switchButton).setChecked(false);
                    AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, 0, 3).prefs.putBoolean("SeparatePosOnRotation", false);
                } else {
                    ((MySwitchButton) settings.rootBinding.separatePosRow.switchButton).setChecked(true);
                    AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, 0, 3).prefs.putBoolean("SeparatePosOnRotation", true);
                }
                // This local id holds the activity's button id and hides the listener's own id
                // field inside this branch.
                int id = settings.buttonId;
                // The change broadcast goes out only when this button is enabled, and carries its
                // id so that only that button switches its position mode.
                if (AppPreferences2.featureSettings.isButtonEnabled(id)) {
                    Intent intent = new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CHANGE_BUTTON_SEPARATE_POS_MODE_ON_ROTATION");
                    intent.putExtra("fromFbButtonId", id);
                    BroadcastQueue.getInstance(AppHelper.appContext).sendBroadcast(intent);
                }
                break;
            }
            case 28: { // button position mode tip
                // The title string serves as both the dialog tag and its title, as in the rotation
                // tip.
                AppHelper.showInfoDialog(settings, settings.getString(StringResourceIds.lec_button_position_mode),
                    settings.getString(StringResourceIds.lec_button_position_mode),
                    settings.getString(StringResourceIds.lec_button_position_mode_desc));
                break;
            }
            default: { // holding visual feedback
                // Reached for every id outside 0 through 28, so an unknown id shows this tip
                // instead of doing nothing.
                AppHelper.showInfoDialog(settings,
                    "hold visual feedback tip dlg",
                    settings.getString(StringResourceIds.lec_hold_visual_feedback),
                    settings.getString(StringResourceIds.lec_hold_visual_feedback_tip));
                break;
            }
        }
    }

}
