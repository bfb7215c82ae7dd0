/*
 * Handles clicks on the controls of the floating button settings screen. Each listener instance
 * holds an action id and the ActivityButtonSettings it serves, and onClick switches on that id.
 * Depending on the id, it flips a switch row and stores the new state, opens a picker or dialog,
 * or sends the user to the premium screen or an accessibility permission request before enabling a
 * feature. It can also step the size slider. The branches share the activity's state: the view
 * binding mRootBinding, the overlaySettings preferences, buttonItem and buttonIndex. Many branches
 * finish by refreshing the floating button through ContextRegistry.refreshButton, calling
 * saveAndFinish, or calling updateSettingsViews.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.Objects;

/**
 * One click listener whose behaviour depends only on the action id given at construction, so many
 * controls can share this class. Ids 0 to 28 have their own branch, and every other id, including
 * negative ones, falls to the default branch, which steps the size slider down.
 */
public final class ButtonSettingsClickListener3 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick and never changes after construction.
     */
    public final int actionId;
    /**
     * The settings activity that every branch reads from and writes to. It is held strongly for
     * the listener's lifetime.
     */
    public final ActivityButtonSettings settings;

    /**
     * Stores the action id and the activity; nothing is read or validated until a click arrives.
     */
    public ButtonSettingsClickListener3(int i, ActivityButtonSettings activityButtonSettings) {
        this.actionId = i;
        this.settings = activityButtonSettings;
    }

    /**
     * Runs the single branch chosen by actionId and returns. No branch falls through into the next
     * case, because each one ends in return or throw.
     */
    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        ActivityButtonSettings activityButtonSettings = this.settings;
        // The ids below are fixed by whoever builds the listener; renumbering a case changes which
        // control triggers it.
        switch (i) {
            case 0: {
                ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                // mRootBinding must be set before any click arrives. If it is null,
                // throwUninitialized is called, and the following throw null still raises a
                // NullPointerException, so code after such a check never runs without a binding.
                if (binding == null) {
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                } else if (((MySwitchButton) binding.playSoundRow.switchButton).isChecked()) {
                    ActivityButtonSettingsBinding binding2 = activityButtonSettings.mRootBinding;
                    if (binding2 != null) {
                        ((MySwitchButton) binding2.playSoundRow.switchButton).setChecked(false);
                        // The sound flag is written to the settings object returned by
                        // AppSettingsHub.getSettingsFor, not to this activity's overlaySettings,
                        // and the write happens after the switch is updated.
                        AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, 0, 3).prefs.putBoolean("ActionPlaySound", false);
                        return;
                    }
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                } else {
                    ActivityButtonSettingsBinding binding2 = activityButtonSettings.mRootBinding;
                    if (binding2 != null) {
                        ((MySwitchButton) binding2.playSoundRow.switchButton).setChecked(true);
                        AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, 0, 3).prefs.putBoolean("ActionPlaySound", true);
                        return;
                    }
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
            }
            // Opens the auto-hide app picker, passing true; case 19 calls the same method with
            // false once accessibility is confirmed.
            case 1: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                activityButtonSettings.openAutoHideAppPicker(true);
                return;
            }
            // Idle mode: a click on a checked switch turns idle off directly, while a click on an
            // unchecked switch only opens the idle dialog and does not check the switch itself.
            case 2: {
                ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                } else if (((MySwitchButton) binding.idleRow.switchButton).isChecked()) {
                    ActivityButtonSettingsBinding binding2 = activityButtonSettings.mRootBinding;
                    if (binding2 != null) {
                        ((MySwitchButton) binding2.idleRow.switchButton).setChecked(false);
                        OverlaySettings overlaySettings = activityButtonSettings.overlaySettings;
                        if (overlaySettings != null) {
                            // With no overlaySettings the switch still turns off, but no
                            // IdleEnabled value is stored.
                            overlaySettings.prefs.putBoolean("IdleEnabled", false);
                        }
                        // Refreshes the idle section of the screen before the settings are saved.
                        activityButtonSettings.showIdleSetting();
                        activityButtonSettings.saveAndFinish(false, false);
                        return;
                    }
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                } else {
                    // Builds a preview icon for the dialog that uses the scale and alpha currently
                    // chosen on the screen rather than the stored ones.
                    ButtonItem buttonItem = activityButtonSettings.buttonItem;
                    buttonItem.getClass();
                    ButtonIcon orCreateIcon = buttonItem.getOrCreateIcon(true);
                    orCreateIcon.scale = activityButtonSettings.scalePercent;
                    orCreateIcon.alpha = activityButtonSettings.alpha;
                    FragmentManager supportFragmentManager = activityButtonSettings.getSupportFragmentManager();
                    OverlaySettings overlaySettings2 = activityButtonSettings.overlaySettings;
                    // Falls back to 5000 for the idle time when no overlaySettings exist or the
                    // key was never written.
                    long idleTime = overlaySettings2 != null ? overlaySettings2.prefs.store.getLong("IdleTime", 5000L) : 5000L;
                    // Default idle alpha, used both when overlaySettings is null and when the
                    // IdleAlpha key is absent.
                    int idleAlpha = 25;
                    OverlaySettings overlaySettings3 = activityButtonSettings.overlaySettings;
                    if (overlaySettings3 != null) {
                        idleAlpha = overlaySettings3.prefs.store.getInt("IdleAlpha", 25);
                    }
                    // Result handler variant 3 receives the dialog's outcome; case 9 opens the
                    // same dialog with variant 2.
                    IdleModeSettingsDialog.show(supportFragmentManager, idleTime, idleAlpha, new SettingsResultHandler(3, activityButtonSettings), orCreateIcon);
                    activityButtonSettings.showIdleSetting();
                    activityButtonSettings.saveAndFinish(false, false);
                    return;
                }
            }
            // Sticker border chooser: shows a list dialog whose selection reflects the stored
            // border ratio.
            case 3: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                final AlertDialogBuilder createDialog = DialogFactory.createDialog(true);
                final ActivityButtonSettings settingsActivity = this.settings;
                OverlaySettings overlaySettings = settingsActivity.overlaySettings;
                // A missing ratio reads as 0, which maps to index 0. Worked examples with the
                // 0.001 tolerance: 0.05 gives index 2 and 0.079 gives index 3, while an unlisted
                // ratio such as 0.04 also lands on index 0.
                float borderRatio = overlaySettings != null ? overlaySettings.prefs.store.getFloat("StickerBorderRatio", 0.0f) : 0.0f;
                // Map the stored border ratio to the index of the matching list entry
                final int borderIndex = borderRatio <= 0.001f ? 0 : Math.abs(borderRatio - 0.03f) < 0.001f ? 1 : Math.abs(borderRatio - 0.05f) < 0.001f ? 2 : Math.abs(borderRatio - 0.08f) < 0.001f ? 3 : 0;
                // The list layout is inflated without a parent because the dialog builder takes it
                // as its custom view.
                View inflate = settingsActivity.getLayoutInflater().inflate(LayoutRes.dialog_main_listview, null, false);
                ListView listView = (ListView) inflate.findViewById(ResourceIds.listview);
                // Non-premium users see index 0 selected whatever is stored, but the action
                // handler still receives the real borderIndex and overlaySettings, which may be
                // null here.
                ChoiceDialogData choiceDialogData = new ChoiceDialogData(settingsActivity, settingsActivity.isPremium() ? borderIndex : 0, settingsActivity.isPremium(), Objects.requireNonNull(settingsActivity.buttonItem), new SettingsActionHandler(createDialog, settingsActivity, borderIndex, overlaySettings, 2));
                listView.setAdapter(choiceDialogData);
                createDialog.customView = inflate;
                createDialog.setTitle(StringResourceIds.lec_sticker_border);
                // The dismiss action gets the same adapter instance that drives the list.
                createDialog.onDismiss = new DismissAction(choiceDialogData, 0);
                createDialog.setNegativeButton(StringResourceIds.lec_nv_button_close, new InsetsListener(5));
                // The tag identifies this dialog in the activity's fragment manager.
                createDialog.show(settingsActivity.getSupportFragmentManager(), "sticker border chooser");
                return;
            }
            // Keyboard avoid needs the accessibility service to turn on, but turning it off needs
            // no check.
            case 4: {
                ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                } else if (((MySwitchButton) binding.keyboardAvoidRow.switchButton).isChecked()) {
                    // Turning off writes the preference first, then unchecks the switch, then
                    // refreshes the floating button for buttonIndex and stops window state
                    // tracking.
                    OverlaySettings overlaySettings = activityButtonSettings.overlaySettings;
                    if (overlaySettings != null) {
                        overlaySettings.prefs.putBoolean("AnimatedAnimalKeyboardAvoid", false);
                    }
                    ActivityButtonSettingsBinding binding2 = activityButtonSettings.mRootBinding;
                    if (binding2 != null) {
                        ((MySwitchButton) binding2.keyboardAvoidRow.switchButton).setChecked(false);
                        ContextRegistry.refreshButton(activityButtonSettings.buttonIndex, 0);
                        boolean running = ServiceAppAccessibility.running;
                        AccessibilityHelper.stopWindowStateChange();
                        return;
                    }
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                } else {
                    boolean running = ServiceAppAccessibility.running;
                    // The switch is checked and window state tracking started only when
                    // isAccessibilityServiceEnabled(true) reports the service as enabled.
                    if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                        OverlaySettings overlaySettings = activityButtonSettings.overlaySettings;
                        if (overlaySettings != null) {
                            overlaySettings.prefs.putBoolean("AnimatedAnimalKeyboardAvoid", true);
                        }
                        ActivityButtonSettingsBinding binding2 = activityButtonSettings.mRootBinding;
                        if (binding2 != null) {
                            ((MySwitchButton) binding2.keyboardAvoidRow.switchButton).setChecked(true);
                            // Refreshes the floating button so it picks up the stored keyboard
                            // avoid flag before tracking starts.
                            ContextRegistry.refreshButton(activityButtonSettings.buttonIndex, 0);
                            AccessibilityHelper.startWindowStateChange();
                            return;
                        }
                        LateinitChecks.throwUninitialized("mRootBinding");
                        throw null;
                    } else {
                        // When the service is not enabled, nothing is stored and the switch stays
                        // off. The permission flow is shown with the feature's title, and
                        // pendingKeyboardAvoid records that this feature asked for it.
                        AppHelper.requestAccessibilityPermissionFlow(activityButtonSettings, false, activityButtonSettings.getString(StringResourceIds.lec_animated_animal_keyboard_avoid), null);
                        activityButtonSettings.pendingKeyboardAvoid = true;
                        return;
                    }
                }
            }
            // Opens the auto-show picker through openAutoShowBtPicker with true.
            case 5: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                activityButtonSettings.openAutoShowBtPicker(true);
                return;
            }
            // Opens the auto-show app picker with true.
            case 6: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                activityButtonSettings.openAutoShowAppPicker(true);
                return;
            }
            // Hide in portrait is toggled from the stored preference, not from the switch, so the
            // switch is set to whatever value was computed.
            case 7: {
                OverlaySettings overlaySettings = activityButtonSettings.overlaySettings;
                boolean hideInPortrait = false;
                if (overlaySettings != null) {
                    hideInPortrait = overlaySettings.prefs.store.getBoolean("AutoHideInPortrait", false);
                }
                // With no overlaySettings the old value counts as false, so the switch is shown
                // checked while nothing is written.
                boolean newHideInPortrait = !hideInPortrait;
                OverlaySettings overlaySettings2 = activityButtonSettings.overlaySettings;
                if (overlaySettings2 != null) {
                    overlaySettings2.prefs.putBoolean("AutoHideInPortrait", newHideInPortrait);
                }
                ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                if (binding != null) {
                    ((MySwitchButton) binding.autoHidePortraitRow.switchButton).setChecked(newHideInPortrait);
                    // Refreshes the floating button at buttonIndex so the orientation rule takes
                    // effect.
                    ContextRegistry.refreshButton(activityButtonSettings.buttonIndex, 0);
                    return;
                }
                LateinitChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            case 8: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                ActivityButtonSettings settingsActivity = this.settings;
                // Opens the shake sensitivity dialog, titled by its string resource, for the
                // current device type. Result handler variant 4 applies the chosen value.
                ShakeDialogUtils.showShakeSensitivityDialog(settingsActivity.getSupportFragmentManager(), settingsActivity, StringResourceIds.lec_phone_shake_sensitivity, Device.getInstance().getDeviceType(), new InsetsListener(6), new SettingsResultHandler(4, settingsActivity));
                return;
            }
            // Opens the same idle settings dialog as case 2, without touching the idle switch or
            // saving, and with result handler variant 2.
            case 9: {
                ButtonItem buttonItem = activityButtonSettings.buttonItem;
                buttonItem.getClass();
                ButtonIcon orCreateIcon = buttonItem.getOrCreateIcon(true);
                orCreateIcon.scale = activityButtonSettings.scalePercent;
                orCreateIcon.alpha = activityButtonSettings.alpha;
                FragmentManager supportFragmentManager = activityButtonSettings.getSupportFragmentManager();
                OverlaySettings overlaySettings = activityButtonSettings.overlaySettings;
                // Uses the same defaults as case 2: 5000 for idle time and 25 for idle alpha.
                long idleTime = overlaySettings != null ? overlaySettings.prefs.store.getLong("IdleTime", 5000L) : 5000L;
                int idleAlpha = 25;
                OverlaySettings overlaySettings2 = activityButtonSettings.overlaySettings;
                if (overlaySettings2 != null) {
                    idleAlpha = overlaySettings2.prefs.store.getInt("IdleAlpha", 25);
                }
                IdleModeSettingsDialog.show(supportFragmentManager, idleTime, idleAlpha, new SettingsResultHandler(2, activityButtonSettings), orCreateIcon);
                return;
            }
            case 10: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                // Shows an info dialog explaining the overlapping system UI option. The
                // description string is formatted with the floating button title.
                AppHelper.showInfoDialog(activityButtonSettings, activityButtonSettings.getString(StringResourceIds.lec_overlapping_system_ui_title), activityButtonSettings.getString(StringResourceIds.lec_overlapping_system_ui_title), activityButtonSettings.getString(StringResourceIds.lec_overlapping_system_ui_description, activityButtonSettings.getString(StringResourceIds.lec_title_floating_button)));
                return;
            }
            // Saves the settings first, then removes and hides the end icon of the name field.
            case 11: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                activityButtonSettings.saveAndFinish(false, false);
                TextInputLayout textInputLayout = activityButtonSettings.nameInputLayout;
                textInputLayout.getClass();
                textInputLayout.setEndIconDrawable(null);
                TextInputLayout textInputLayout2 = activityButtonSettings.nameInputLayout;
                textInputLayout2.getClass();
                textInputLayout2.setEndIconVisible(false);
                return;
            }
            // Resets the button name to a default that depends on the action type, updates the
            // name field, and then clears the field's start icon.
            case 12: {
                int actionType = activityButtonSettings.actionType;
                // For action types 35 and 34, and for custom action ids, the default comes from
                // getButtonTitle and is stored under "CustomName_" followed by customNameId in the
                // shared Preferences.
                if (actionType == 35 || actionType == 34 || ButtonItem.isCustomActionId(actionType)) {
                    String buttonTitle = activityButtonSettings.getButtonTitle();
                    activityButtonSettings.buttonName = buttonTitle;
                    ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                    if (binding != null) {
                        ((TextInputEditText) binding.nameRow.editText).setText(buttonTitle);
                        Preferences preferences = Preferences.getInstance();
                        int customNameId = activityButtonSettings.customNameId;
                        // Example: with customNameId 7 the key is CustomName_7.
                        preferences.store.putString("CustomName_" + customNameId, buttonTitle);
                    } else {
                        LateinitChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                } else if (activityButtonSettings.actionType == 1) {
                    // With buttonIndex 2, the pattern "%1$s %2$d" yields the title, a space and 2.
                    String formatLocalized = AppHelper.formatLocalized(activityButtonSettings, "%1$s %2$d", activityButtonSettings.getString(StringResourceIds.lec_title_floating_button), activityButtonSettings.buttonIndex);
                    activityButtonSettings.buttonName = formatLocalized;
                    ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                    if (binding != null) {
                        ((TextInputEditText) binding.nameRow.editText).setText(formatLocalized);
                        OverlaySettings overlaySettings = activityButtonSettings.overlaySettings;
                        if (overlaySettings != null) {
                            overlaySettings.prefs.putString("ButtonName", formatLocalized);
                        }
                    } else {
                        LateinitChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                } else {
                    // Every other action type takes its name from batteryItem: custom ids 31 and
                    // 78 use getActName, and all others use getDefaultLabel. This path only
                    // updates the field and buttonName and stores nothing.
                    ButtonItem customItem = activityButtonSettings.batteryItem;
                    customItem.getClass();
                    if (customItem.getCustomId() != 31 && customItem.getCustomId() != 78) {
                        ButtonItem labelItem = activityButtonSettings.batteryItem;
                        labelItem.getClass();
                        activityButtonSettings.buttonName = labelItem.getDefaultLabel();
                        ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                        if (binding != null) {
                            TextView textView = (TextInputEditText) binding.nameRow.editText;
                            ButtonItem labelItem2 = activityButtonSettings.batteryItem;
                            labelItem2.getClass();
                            textView.setText(labelItem2.getDefaultLabel());
                        } else {
                            LateinitChecks.throwUninitialized("mRootBinding");
                            throw null;
                        }
                    } else {
                        ButtonItem actItem = activityButtonSettings.batteryItem;
                        actItem.getClass();
                        activityButtonSettings.buttonName = actItem.getActName();
                        ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                        if (binding != null) {
                            TextView textView = (TextInputEditText) binding.nameRow.editText;
                            ButtonItem actItem2 = activityButtonSettings.batteryItem;
                            actItem2.getClass();
                            textView.setText(actItem2.getActName());
                        } else {
                            LateinitChecks.throwUninitialized("mRootBinding");
                            throw null;
                        }
                    }
                }
                // Runs after every one of the three naming paths; the start icon is removed and
                // hidden.
                TextInputLayout textInputLayout = activityButtonSettings.nameInputLayout;
                textInputLayout.getClass();
                textInputLayout.setStartIconDrawable(null);
                TextInputLayout textInputLayout2 = activityButtonSettings.nameInputLayout;
                textInputLayout2.getClass();
                textInputLayout2.setStartIconVisible(false);
                return;
            }
            // Notification text: the new state is the inverse of the switch, and it is stored in
            // the shared feature preferences rather than in overlaySettings.
            case 13: {
                ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                if (binding != null) {
                    boolean notificationTextEnabled = !((MySwitchButton) binding.notificationTextRow.switchButton).isChecked();
                    ActivityButtonSettingsBinding binding2 = activityButtonSettings.mRootBinding;
                    if (binding2 != null) {
                        ((MySwitchButton) binding2.notificationTextRow.switchButton).setChecked(notificationTextEnabled);
                        AppPreferences2.features.preferences.putBoolean("NotificationTextEnabled", notificationTextEnabled);
                        // Updates the foreground service after the new flag is stored, so the
                        // service sees the new notification text setting.
                        AppHelper.updateForegroundService(AppHelper.appContext, true, false, true);
                        // Redraws the settings rows so they match the new state.
                        activityButtonSettings.updateSettingsViews();
                        return;
                    }
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                LateinitChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            case 14: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                // Starts SwitchStateSyncCoroutine in the activity's lifecycle scope, so the work
                // is tied to the activity's lifecycle.
                CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(activityButtonSettings), null, null, new SwitchStateSyncCoroutine(activityButtonSettings, null, 1), 3);
                return;
            }
            case 15: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                // Shows the swipe sensitivity tip; the second argument is the dialog's tag.
                AppHelper.showInfoDialog(activityButtonSettings, "swipe sensitivity tip dlg", activityButtonSettings.getString(StringResourceIds.lec_swipe_sensitivity), activityButtonSettings.getString(StringResourceIds.lec_swipe_sensitivity_tip));
                return;
            }
            case 16: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                ActivityButtonSettings settingsActivity = this.settings;
                FragmentManager supportFragmentManager = settingsActivity.getSupportFragmentManager();
                int swipeSensitivityTitle = StringResourceIds.lec_swipe_sensitivity;
                AppSettingsHub settingsHub = OverlaySettings.bitmapCache;
                // Opens the swipe sensitivity dialog with the current value from
                // AppSettingsHub.getSwipeSensitivity. Result handler variants 6 and 7 are passed
                // as the dialog's two callbacks.
                SensitivityDialogs.show(supportFragmentManager, settingsActivity, swipeSensitivityTitle, AppSettingsHub.getSwipeSensitivity(settingsActivity), new SettingsResultHandler(6, settingsActivity), new SettingsResultHandler(7, settingsActivity));
                return;
            }
            case 17: {
                ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                if (binding != null) {
                    ((MySwitchButton) binding.homeLegacyRow.switchButton).toggle();
                    ActivityButtonSettingsBinding binding2 = activityButtonSettings.mRootBinding;
                    if (binding2 != null) {
                        AppPreferences2.features.preferences.putBoolean("AddHomeLegacyEnabled", ((MySwitchButton) binding2.homeLegacyRow.switchButton).isChecked());
                        return;
                    }
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                LateinitChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            // Battery style chooser, listing every BatteryStyle value; nothing happens when
            // overlaySettings is null.
            case 18: {
                ActivityButtonSettings settingsActivity = this.settings;
                OverlaySettings overlaySettings = settingsActivity.overlaySettings;
                if (overlaySettings != null) {
                    ButtonItem buttonItem = settingsActivity.buttonItem;
                    // The preview icon is null when there is no buttonItem; the icon preview
                    // function receives it either way.
                    ButtonIcon orCreateIcon = buttonItem != null ? buttonItem.getOrCreateIcon(true) : null;
                    BatteryStyle[] values = BatteryStyle.values();
                    // Non-premium users see DEFAULT selected regardless of the stored style, and
                    // the action handler receives that same shown style.
                    BatteryStyle batteryStyle = settingsActivity.isPremium() ? overlaySettings.getBatteryStyle() : BatteryStyle.DEFAULT;
                    // Builds the chooser dialog the same way as the sticker border chooser: the
                    // inflated list as custom view, a title, and a close button.
                    AlertDialogBuilder createDialog = DialogFactory.createDialog(true);
                    View inflate = settingsActivity.getLayoutInflater().inflate(LayoutRes.dialog_main_listview, null, false);
                    ((ListView) inflate.findViewById(ResourceIds.listview)).setAdapter(new StickerRadioAdapter(values, batteryStyle, settingsActivity.isPremium(), new StyleLabelProvider(0, settingsActivity), new DispatchFunction1(0, settingsActivity, orCreateIcon), new SettingsActionHandler(createDialog, settingsActivity, batteryStyle, overlaySettings, 0)));
                    createDialog.customView = inflate;
                    createDialog.setTitle(StringResourceIds.lec_battery_style);
                    createDialog.setNegativeButton(StringResourceIds.lec_nv_button_close, new InsetsListener(5));
                    createDialog.show(settingsActivity.getSupportFragmentManager(), "battery style chooser");
                    return;
                }
                // Returns without showing anything when no overlaySettings exist.
                return;
            }
            // Auto hide in apps: turning off is immediate, while turning on goes through the app
            // picker and never checks the switch here.
            case 19: {
                ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                } else if (((MySwitchButton) binding.autoHideAppsRow.switchButton).isChecked()) {
                    OverlaySettings overlaySettings = activityButtonSettings.overlaySettings;
                    if (overlaySettings != null) {
                        overlaySettings.prefs.putBoolean("AutoHideInApps", false);
                    }
                    ActivityButtonSettingsBinding binding2 = activityButtonSettings.mRootBinding;
                    if (binding2 != null) {
                        ((MySwitchButton) binding2.autoHideAppsRow.switchButton).setChecked(false);
                        ActivityButtonSettingsBinding binding3 = activityButtonSettings.mRootBinding;
                        if (binding3 != null) {
                            ((MaterialButton) binding3.autoHideAppsRow.button).setVisibility(8);
                            ContextRegistry.refreshButton(activityButtonSettings.buttonIndex, 0);
                            boolean running = ServiceAppAccessibility.running;
                            // Stops window state tracking after the floating button has been
                            // refreshed without auto-hide.
                            AccessibilityHelper.stopWindowStateChange();
                            return;
                        }
                        LateinitChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                } else {
                    boolean running = ServiceAppAccessibility.running;
                    // With the accessibility service enabled, the app picker opens, passing false
                    // unlike case 1.
                    if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                        activityButtonSettings.openAutoHideAppPicker(false);
                        return;
                    } else {
                        // Otherwise it starts the permission flow titled with the auto-hide
                        // feature and sets pendingAutoHideInApps.
                        AppHelper.requestAccessibilityPermissionFlow(activityButtonSettings, false, activityButtonSettings.getString(StringResourceIds.lec_auto_hide_in_apps), null);
                        activityButtonSettings.pendingAutoHideInApps = true;
                        return;
                    }
                }
            }
            // Vibrate toggles the switch and shows or hides the row's extra button to match, using
            // 8 for View.GONE and 0 for View.VISIBLE.
            case 20: {
                ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                if (binding != null) {
                    boolean isChecked = ((MySwitchButton) binding.vibrateRow.switchButton).isChecked();
                    ActivityButtonSettingsBinding binding2 = activityButtonSettings.mRootBinding;
                    if (isChecked) {
                        if (binding2 != null) {
                            ((MySwitchButton) binding2.vibrateRow.switchButton).setChecked(false);
                            ActivityButtonSettingsBinding binding3 = activityButtonSettings.mRootBinding;
                            if (binding3 != null) {
                                ((MaterialButton) binding3.vibrateRow.button).setVisibility(8);
                                // Like the sound flag, vibrate is stored in the settings object
                                // returned by AppSettingsHub.getSettingsFor.
                                AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, 0, 3).prefs.putBoolean("ActionVibrate", false);
                                return;
                            }
                            LateinitChecks.throwUninitialized("mRootBinding");
                            throw null;
                        }
                        LateinitChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    if (binding2 != null) {
                        ((MySwitchButton) binding2.vibrateRow.switchButton).setChecked(true);
                        ActivityButtonSettingsBinding binding3 = activityButtonSettings.mRootBinding;
                        // Turning on makes the row's extra button visible before the flag is
                        // stored.
                        if (binding3 != null) {
                            ((MaterialButton) binding3.vibrateRow.button).setVisibility(0);
                            AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, 0, 3).prefs.putBoolean("ActionVibrate", true);
                            return;
                        }
                        LateinitChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                LateinitChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            // Turns the floating button function for buttonIndex on or off. Only the off direction
            // changes the feature settings in this branch.
            case 21: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                FeatureSettings2 featureSettings2 = AppPreferences2.features;
                if (featureSettings2.isFunctionEnabled(activityButtonSettings.buttonIndex)) {
                    featureSettings2.setFunctionEnabled(activityButtonSettings.buttonIndex, false);
                    AppHelper.showLongToast(activityButtonSettings, activityButtonSettings.getString(StringResourceIds.lec_function_turn_off, activityButtonSettings.getString(StringResourceIds.lec_title_floating_button)));
                    Context appContext = AppHelper.appContext;
                    // After disabling, shows a toast and clears the floating button's state for
                    // buttonIndex using the application context, then refreshes the rows.
                    ContextRegistry.clearButtonState(activityButtonSettings.buttonIndex, appContext);
                    activityButtonSettings.updateSettingsViews();
                    return;
                } else if (ActivityFunctionPermissionRequester.isPermissionNeeded(1)) {
                    activityButtonSettings.autoShowRow.launch(ActivityFunctionPermissionRequester.buildFunctionIntent(1, activityButtonSettings));
                    return;
                } else {
                    // When overlapping system UI is on, the accessibility service must be both
                    // enabled and running; if either is missing, the permission flow starts and
                    // pendingOverlappingSystemUi is set instead of saving.
                    if (OverlaySettings.bitmapCache.isOverlappingSystemUi()) {
                        boolean running = ServiceAppAccessibility.running;
                        if (!AccessibilityHelper.isAccessibilityServiceEnabled(true) || !ServiceAppAccessibility.running) {
                            AppHelper.requestAccessibilityPermissionFlow(activityButtonSettings, false, activityButtonSettings.getString(StringResourceIds.lec_overlapping_system_ui_title), null);
                            activityButtonSettings.pendingOverlappingSystemUi = true;
                            return;
                        }
                    }
                    // Reached when no permission is missing; saves the settings.
                    activityButtonSettings.saveAndFinish(false, false);
                    return;
                }
            }
            // Shake phone toggle: it mirrors case 21, but uses the ShakePhoneEnabled preference
            // and function 13.
            case 22: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                FeatureSettings2 featureSettings2 = AppPreferences2.features;
                if (featureSettings2.isShakePhoneEnabled()) {
                    featureSettings2.preferences.putBoolean("ShakePhoneEnabled", false);
                    AppHelper.showLongToast(activityButtonSettings, activityButtonSettings.getString(StringResourceIds.lec_function_turn_off, activityButtonSettings.getString(StringResourceIds.lec_title_shake_phone)));
                    // The disable broadcast is sent only while the shake service reports itself
                    // running; the preference is already false either way.
                    if (ServiceShakePhone.serviceRunning) {
                        BroadcastQueue.getInstance(AppHelper.appContext).send(new Intent("com.obvania.buttonmaster.freeServiceShakePhone.action.DISABLE_SERVICE"));
                    }
                    activityButtonSettings.updateSettingsViews();
                    return;
                } else if (ActivityFunctionPermissionRequester.isPermissionNeeded(13)) {
                    activityButtonSettings.autoShowRow.launch(ActivityFunctionPermissionRequester.buildFunctionIntent(13, activityButtonSettings));
                    return;
                } else {
                    // The preference is written before refreshService so the refresh reads the
                    // enabled state, and then the settings are saved and the rows updated.
                    featureSettings2.preferences.putBoolean("ShakePhoneEnabled", true);
                    ServiceShakePhone.refreshService(activityButtonSettings, null);
                    activityButtonSettings.saveAndFinish(false, false);
                    activityButtonSettings.updateSettingsViews();
                    return;
                }
            }
            // Opens the icon picker; case 24 does exactly the same for another control.
            case 23: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                activityButtonSettings.openIconPicker();
                return;
            }
            case 24: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                activityButtonSettings.openIconPicker();
                return;
            }
            // The icon color switch is toggled first, and its new state then enables or disables
            // the color view and buttonItem's icon color.
            case 25: {
                ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                if (binding != null) {
                    binding.colorSwitch.toggle();
                    ActivityButtonSettingsBinding binding2 = activityButtonSettings.mRootBinding;
                    if (binding2 != null) {
                        if (binding2.colorSwitch.isChecked()) {
                            ActivityButtonSettingsBinding binding3 = activityButtonSettings.mRootBinding;
                            if (binding3 != null) {
                                binding3.colorView.setEnabled(true);
                                ButtonItem buttonItem = activityButtonSettings.buttonItem;
                                buttonItem.getClass();
                                buttonItem.setIconColorEnabled(true);
                                ButtonItem buttonItem2 = activityButtonSettings.buttonItem;
                                buttonItem2.getClass();
                                ActivityButtonSettingsBinding binding4 = activityButtonSettings.mRootBinding;
                                if (binding4 != null) {
                                    // When enabled, the color currently shown in colorView is
                                    // copied into buttonItem, so turning the switch back on
                                    // restores the chosen color.
                                    buttonItem2.setIconColor(binding4.colorView.getColor());
                                } else {
                                    LateinitChecks.throwUninitialized("mRootBinding");
                                    throw null;
                                }
                            } else {
                                LateinitChecks.throwUninitialized("mRootBinding");
                                throw null;
                            }
                        } else {
                            ActivityButtonSettingsBinding binding3 = activityButtonSettings.mRootBinding;
                            if (binding3 != null) {
                                binding3.colorView.setEnabled(false);
                                ButtonItem buttonItem = activityButtonSettings.buttonItem;
                                buttonItem.getClass();
                                buttonItem.setIconColorEnabled(false);
                            } else {
                                LateinitChecks.throwUninitialized("mRootBinding");
                                throw null;
                            }
                        }
                        // Whichever way the switch went, the preview is rebuilt from buttonItem
                        // and its icon, and the settings are saved.
                        ButtonItem previewItem = activityButtonSettings.buttonItem;
                        previewItem.getClass();
                        ButtonItem iconItem = activityButtonSettings.buttonItem;
                        iconItem.getClass();
                        activityButtonSettings.bindIconPreview(previewItem, iconItem.getOrCreateIcon(true));
                        activityButtonSettings.saveAndFinish(false, false);
                        return;
                    }
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                LateinitChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            case 26: {
                ActivityButtonSettingsBinding binding = activityButtonSettings.mRootBinding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                // Hides the keyboard of the name field before the icon color picker opens, using
                // request code 10000 and colorView's current color.
                activityButtonSettings.hideKeyboard((TextInputEditText) binding.nameRow.editText);
                ActivityButtonSettingsBinding binding2 = activityButtonSettings.mRootBinding;
                if (binding2 == null) {
                    LateinitChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ActivityButtonSettings.showColorPickerDialog(activityButtonSettings, 10000, binding2.colorView.getColor());
                return;
            }
            // The sticker border color is a premium option; other users are sent to
            // PremiumActivity instead of the picker.
            case 27: {
                int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                if (!activityButtonSettings.isPremium()) {
                    String string = activityButtonSettings.getString(StringResourceIds.lec_sticker_border);
                    Objects.requireNonNull(string);
                    try {
                        Intent intent = new Intent(activityButtonSettings, PremiumActivity.class);
                        intent.setFlags(131072);
                        intent.putExtra("KEY_IS_COFFEE_MODE", false);
                        // The feature name extra is added only for a non-empty string; the source
                        // name extra is always set.
                        if (string.length() != 0) {
                            intent.putExtra("KEY_FEATURE_NAME", string);
                        }
                        intent.putExtra("KEY_SOURCE_NAME", "sticker_border");
                        activityButtonSettings.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        AppHelper.showLongToastNoCancel(activityButtonSettings, activityButtonSettings.getString(StringResourceIds.lec_msg_not_support_function));
                        return;
                    }
                } else {
                    // The starting color is -1 unless overlaySettings provide a stored border
                    // color; the picker then uses request code 10001.
                    int borderColor = -1;
                    OverlaySettings overlaySettings = activityButtonSettings.overlaySettings;
                    if (overlaySettings != null) {
                        borderColor = overlaySettings.getStickerBorderColor();
                    }
                    ActivityButtonSettings.showColorPickerDialog(activityButtonSettings, 10001, borderColor);
                    return;
                }
            }
            // Steps the size slider up. For action type 33 without premium, the premium screen is
            // started first, but the branch does not return there, so the slider still changes.
            case 28: {
                if (activityButtonSettings.actionType == 33 && !activityButtonSettings.isPremium()) {
                    try {
                        Intent intent = new Intent(activityButtonSettings, PremiumActivity.class);
                        intent.setFlags(131072);
                        intent.putExtra("KEY_IS_COFFEE_MODE", false);
                        intent.putExtra("KEY_SOURCE_NAME", "lock_touch_button_size");
                        activityButtonSettings.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AppHelper.showLongToastNoCancel(activityButtonSettings, activityButtonSettings.getString(StringResourceIds.lec_msg_not_support_function));
                    }
                }
                // Worked step: the value is mapped from -100..100 onto 0..1, raised by 0.01 and
                // mapped back, which adds 2. For example, 40 becomes 0.7, then 0.71, then 42, up
                // to float rounding.
                Slider slider = activityButtonSettings.mSizeSlider;
                slider.getClass();
                // Step the size up by one percent of the normalized range
                float value = ((slider.getValue() + 100.0f) / 2.0f / 100.0f + 0.01f) * 2.0f * 100.0f - 100.0f;
                Slider slider2 = activityButtonSettings.mSizeSlider;
                slider2.getClass();
                float valueFrom = slider2.getValueFrom();
                Slider slider3 = activityButtonSettings.mSizeSlider;
                slider3.getClass();
                // Clamps to the slider's own range, so at a top of 100 a value of 102 becomes 100.
                float clamped = MathUtils.coerceIn(value, valueFrom, slider3.getValueTo());
                Slider slider4 = activityButtonSettings.mSizeSlider;
                slider4.getClass();
                Slider slider5 = activityButtonSettings.mSizeSlider;
                slider5.getClass();
                float rangeFrom = slider5.getValueFrom();
                Slider slider6 = activityButtonSettings.mSizeSlider;
                slider6.getClass();
                float rangeTo = slider6.getValueTo();
                // Clamps again using bounds ordered by min and max, then hands the range and value
                // to DialogFactory.setSliderValue.
                DialogFactory.setSliderValue(slider4, rangeFrom, rangeTo, MathUtils.coerceIn(clamped, Math.min(rangeFrom, rangeTo), Math.max(rangeFrom, rangeTo)));
                return;
            }
            // Every id not listed above ends here and steps the size slider down, with the same
            // premium prompt for action type 33 as case 28.
            default: {
                if (activityButtonSettings.actionType == 33 && !activityButtonSettings.isPremium()) {
                    try {
                        Intent intent = new Intent(activityButtonSettings, PremiumActivity.class);
                        intent.setFlags(131072);
                        intent.putExtra("KEY_IS_COFFEE_MODE", false);
                        intent.putExtra("KEY_SOURCE_NAME", "lock_touch_button_size");
                        activityButtonSettings.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AppHelper.showLongToastNoCancel(activityButtonSettings, activityButtonSettings.getString(StringResourceIds.lec_msg_not_support_function));
                    }
                }
                // Mirror of case 28: subtracting 0.01 in the 0..1 scale takes 2 off the value, so
                // 40 becomes 38 and -99 becomes -101 before clamping.
                Slider slider = activityButtonSettings.mSizeSlider;
                slider.getClass();
                // Step the size down by one percent of the normalized range
                float value = ((slider.getValue() + 100.0f) / 2.0f / 100.0f - 0.01f) * 2.0f * 100.0f - 100.0f;
                Slider slider2 = activityButtonSettings.mSizeSlider;
                slider2.getClass();
                float valueFrom = slider2.getValueFrom();
                Slider slider3 = activityButtonSettings.mSizeSlider;
                slider3.getClass();
                float clamped = MathUtils.coerceIn(value, valueFrom, slider3.getValueTo());
                Slider slider4 = activityButtonSettings.mSizeSlider;
                slider4.getClass();
                Slider slider5 = activityButtonSettings.mSizeSlider;
                slider5.getClass();
                float rangeFrom = slider5.getValueFrom();
                Slider slider6 = activityButtonSettings.mSizeSlider;
                slider6.getClass();
                float rangeTo = slider6.getValueTo();
                // After both clamps the value lies within the slider's range, for example at -100
                // when the bottom is -100.
                DialogFactory.setSliderValue(slider4, rangeFrom, rangeTo, MathUtils.coerceIn(clamped, Math.min(rangeFrom, rangeTo), Math.max(rangeFrom, rangeTo)));
                return;
            }
        }
    }
}
