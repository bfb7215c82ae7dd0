/*
 * Takes the results of dialogs, fragment results and launched screens and applies them to one
 * ActivityButtonSettings screen, the `settings` passed in. A single class implements every
 * callback interface, and the `kind` given at construction picks which branch of onConfirm,
 * enableIdleMode and onActivityResult runs. Each handler writes preferences through
 * settings.buttonConfig or through AppSettingsHub.getSettingsFor. It then refreshes the affected
 * views on the screen, and usually ends with saveAndFinish or ContextRegistry.notifyButtonChanged
 * so the button picks up the change. State is shared through the activity's fields (rootBinding,
 * the per-gesture item fields, buttonId, buttonType, currentItem) and through statics such as
 * AppHelper.initialized and ServiceAppAccessibility.running.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One instance is built for each registration site, with a fixed kind. Which callback the platform
 * calls depends on which interface the instance was registered as. The kind then chooses the
 * branch inside the methods that switch on it.
 */
public final class SettingsResultHandler implements CancelListener2, TimeoutListener, ConfirmListener, IntConsumerHolder, ActivityResultCallback, BundleResultListener {

    /**
     * Selects the branch. onConfirm treats 0 specially. enableIdleMode treats 2 and every other
     * value the same way. onActivityResult uses 8, 10, 11, 12, 13 and 14, and any other value
     * reaches the generic "function" handler at the end.
     */
    public final int kind;
    /**
     * The screen every callback reads from and writes to. The handler holds it for its own
     * lifetime, so it must not outlive the activity.
     */
    public final ActivityButtonSettings settings;

    /**
     * Neither argument is checked. A null settings only fails later, at the first field access
     * inside a callback.
     */
    public SettingsResultHandler(int kind, ActivityButtonSettings settings) {
        this.kind = kind;
        this.settings = settings;
    }

    /** The swipe sensitivity dialog's value (IntConsumerHolder.accept). */
    @Override
    public void dispatchIndex(int value) {
        // Passes the dialog's chosen value straight on with no range check. Any int the dialog
        // hands over is stored as is.
        setSwipeSensitivity(value);
    }

    /**
     * Writes the value into the settings object that the hub returns for the arguments 0 and 3. It
     * then notifies listeners for this screen's buttonId, so a running button reloads its swipe
     * handling.
     */
    public void setSwipeSensitivity(int value) {

        int staticState = ActivityButtonSettings.staticState;
        AppSettingsHub.getSettingsFor(OverlaySettings.settingsHub, 0, 3)
                .prefs.putInt(value, "SwipeSensitivity");

        // Notification comes after the write so that a listener reading the preference sees the
        // new value.
        ContextRegistry.notifyButtonChanged(settings.buttonId, 0);
    }

    @Override
    public void onConfirm() {
        // kind 0 sends the user to the system assistant settings. Every other kind opens the
        // premium screen with the "free_trial_end" source tag.
        switch (kind) {
            case 0:
                // isEditing is set before the settings screen opens, so the return already sees the flag.
                settings.isEditing = true;
                // "Go to settings": the screen where this app is chosen as the assistant.
                Intent assistSettings = ContextUtils.getAssistSettingsIntent(settings);
                // getAssistSettingsIntent may give null, and then nothing is launched. isEditing
                // has already been set at that point, though.
                if (assistSettings != null) {
                    settings.startActivity(assistSettings);
                }
                break;
            // Covers every kind other than 0. The premium screen is opened with a null extra and
            // false as the last flag.
            default:
                int staticState = ActivityButtonSettings.staticState;
                int premiumState = PremiumActivity.staticState;
                DialogUtil.openPremium(settings, "free_trial_end", null, false);
                break;
        }
    }

    @Override
    public void setLongPressTimeout(long timeout) {
        // buttonConfig can be null, for example before the screen has loaded its config. In that
        // case the timeout is dropped without any error.
        OverlaySettings overlaySettings = settings.buttonConfig;
        if (overlaySettings != null) {
            overlaySettings.prefs.putLong(timeout, "LongPressTimeout");
        }
    }

    /** The vibration dialog's fragment result ("DialogFragmentVibrateSettings"). */
    @Override
    public void onResult(Bundle bundle, String tag) {
        int staticState = ActivityButtonSettings.staticState;
        // Missing keys fall back to a duration of 1 and a strength of 128. A bundle without
        // "result_strength" therefore still stores 128.
        int duration = bundle.getInt("result_duration", 1);
        int strength = bundle.getInt("result_strength", 128);

        // Each preference write re-reads buttonConfig and checks it for null on its own. If the
        // config is null, neither value is saved.
        OverlaySettings overlaySettings = settings.buttonConfig;
        if (overlaySettings != null) {
            overlaySettings.prefs.putInt(duration, "ActionVibrateDuration");
        }

        overlaySettings = settings.buttonConfig;
        if (overlaySettings != null) {
            overlaySettings.prefs.putInt(strength, "ActionVibrateStrength");
        }
    }

    public void enableIdleMode(int alpha, long time) {

        // Both branches run the same steps in the same order: turn the switch on, store the three
        // idle preferences, refresh the idle row, then save. kind 2 and any other kind therefore
        // behave the same.
        switch (kind) {
            case 2:
                ActivityButtonSettingsBinding activityButtonSettingsBinding2 = settings.rootBinding;
                // rootBinding is checked first. When it is missing, the method throws before any
                // preference is written, so no partial idle state is left behind.
                if (activityButtonSettingsBinding2 != null) {
                    ((MySwitchButton) activityButtonSettingsBinding2.idleLayout.switchView).setChecked(true);
                    // IdleEnabled, IdleAlpha and IdleTime go into buttonConfig one at a time. A
                    // null config skips all three, but the switch has already been turned on.
                    OverlaySettings overlaySettings = settings.buttonConfig;
                    if (overlaySettings != null) {
                        overlaySettings.prefs.putBoolean("IdleEnabled", true);
                    }

                    overlaySettings = settings.buttonConfig;
                    if (overlaySettings != null) {
                        overlaySettings.prefs.putInt(alpha, "IdleAlpha");
                    }

                    overlaySettings = settings.buttonConfig;
                    if (overlaySettings != null) {
                        overlaySettings.prefs.putLong(time, "IdleTime");
                    }

                    // showIdleSetting runs after the writes so the row shows the new alpha and
                    // time. saveAndFinish(false, false) then persists the result and applies it.
                    settings.showIdleSetting();
                    settings.saveAndFinish(false, false);
                } else {
                    // Kotlin's Intrinsics helper always throws
                    // UninitializedPropertyAccessException naming mRootBinding. The `throw null`
                    // that follows is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                    throw null;
                }
                break;

            // This path is the same as the kind 2 path above.
            default:
                ActivityButtonSettingsBinding activityButtonSettingsBinding1 = settings.rootBinding;
                if (activityButtonSettingsBinding1 != null) {
                    ((MySwitchButton) activityButtonSettingsBinding1.idleLayout.switchView).setChecked(true);

                    OverlaySettings overlaySettings = settings.buttonConfig;
                    if (overlaySettings != null) {
                        overlaySettings.prefs.putBoolean("IdleEnabled", true);
                    }
                    overlaySettings = settings.buttonConfig;
                    if (overlaySettings != null) {
                        overlaySettings.prefs.putInt(alpha, "IdleAlpha");
                    }
                    overlaySettings = settings.buttonConfig;
                    if (overlaySettings != null) {
                        overlaySettings.prefs.putLong(time, "IdleTime");
                    }
                    settings.showIdleSetting();
                    settings.saveAndFinish(false, false);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                    throw null;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(Object result0) {

        // The result arrives as a plain Object. Each branch casts it to ActivityResult, and any
        // other type would throw ClassCastException.
        switch (kind) {
            case 8: {
                ActivityResult result = (ActivityResult) result0;

                int staticState = ActivityButtonSettings.staticState;
                // getClass() on a null result throws NullPointerException. This call works as the
                // null check for result.
                result.getClass();
                Intent data = result.getData();
                // -1 is Activity.RESULT_OK. A cancelled picker, or one that returns no Intent,
                // changes nothing.
                if (result.getResultCode() == -1 && data != null) {

                    AppSettingsHub hub = OverlaySettings.settingsHub;

                    // The old auto-hide flag is read before anything is written. That way the
                    // interstitial further down is offered only when the feature goes from off to
                    // on.
                    boolean wasAutoHideEnabled = AppSettingsHub.getSettingsFor(hub, settings.buttonId, 2)
                            .isAutoHideInApps();

                    // A missing "selectedList" is stored as an empty whitelist, not left as it
                    // was. Because the list is copied into a HashSet, duplicates collapse: ["a",
                    // "a", "b"] is stored as {"a", "b"}.
                    ArrayList<String> selectedAppList = data.getStringArrayListExtra("selectedList");

                    if (selectedAppList == null) {
                        OverlaySettings config = settings.buttonConfig;
                        if (config != null) {
                            config.prefs.putStringSet("AutoHideAppWhiteList", new HashSet<>());
                        }
                    } else {
                        OverlaySettings config = settings.buttonConfig;
                        if (config != null) {
                            config.prefs.putStringSet("AutoHideAppWhiteList", new HashSet<>(selectedAppList));
                        }
                    }

                    // The flag goes through the hub's settings for this buttonId and kind 2, while
                    // the whitelist goes through buttonConfig. Both have to point at the same
                    // button for the two values to match.
                    AppSettingsHub.getSettingsFor(hub, settings.buttonId, 2)
                            .prefs.putBoolean("AutoHideInApps", true);
                    settings.refreshAutoHideInApps();

                    // Auto-hide and auto-show in apps exclude each other
                    if (AppSettingsHub.getSettingsFor(hub, settings.buttonId, 2)
                            .isAutoShowInApps()) {

                        // If auto-show in apps was also on, it is switched off and its row
                        // refreshed. The dialog then explains why.
                        AppSettingsHub.getSettingsFor(hub,
                                        settings.buttonId, 2)
                                .prefs.putBoolean("AutoShowInApps", false);
                        settings.refreshAutoShowInApps();

                        // The message is built from three strings: the conflict title, the feature
                        // just enabled and the feature that was turned off.
                        AlertDialogBuilder builder = new AlertDialogBuilder();

                        String title = settings.getString(StringIds.lec_function_conflict);
                        title.getClass();
                        String enabledName = settings.getString(StringIds.lec_auto_hide_in_apps);
                        enabledName.getClass();
                        String disabledName = settings.getString(StringIds.lec_auto_show_in_apps);
                        disabledName.getClass();
                        builder.setMessage(settings.buildConflictMessage(title, enabledName, disabledName));
                        // The dialog can't be dismissed by tapping outside or pressing back. Only
                        // its single positive button closes it.
                        builder.setCancelable(false);
                        builder.setPositiveButton(android.R.string.yes,
                                new InsetsListener(9),
                                true);
                        builder.show(settings.getSupportFragmentManager(),
                                "functions conflict dialog");
                    }

                    // For example, wasAutoHideEnabled is false, the flag is now true, and so
                    // maybeShowInterstitial is called. Picking apps again while the feature is
                    // already on skips it.
                    if (!wasAutoHideEnabled) {
                        ActivityMainPage.maybeShowInterstitial(settings, true);
                    }

                    // Listeners for this button are notified after all preference writes, so they
                    // see the final whitelist and flags.
                    ContextRegistry.notifyButtonChanged(settings.buttonId, 0);
                    boolean serviceRunning = ServiceAppAccessibility.running;

                    // Runs whether or not the accessibility service is running; the value read
                    // just above is not used to decide.
                    AccessibilityHelper.startWindowStateChange();
                }
                break;
            }
            // Bluetooth device picker. It follows the same steps as the app whitelist, but there
            // is no conflict check.
            case 10: {
                ActivityResult result = (ActivityResult) result0;
                int staticState = ActivityButtonSettings.staticState;

                result.getClass();
                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null) {

                    AppSettingsHub hub = OverlaySettings.settingsHub;
                    // This reads the raw "AutoShowInBTs" preference with a default of false,
                    // before it is overwritten below.
                    boolean wasAutoShowInBluetooth = AppSettingsHub.getSettingsFor(hub,
                                    settings.buttonId, 2)
                            .prefs.preferences.getBoolean("AutoShowInBTs", false);

                    ArrayList<String> selectedDevices = data.getStringArrayListExtra("selectedList");

                    if (selectedDevices == null) {
                        OverlaySettings overlaySettings = settings.buttonConfig;
                        if (overlaySettings != null) {
                            overlaySettings.prefs.putStringSet("AutoShowBTWhiteList", new HashSet<>());
                        }
                    } else {
                        OverlaySettings overlaySettings = settings.buttonConfig;
                        if (overlaySettings != null) {
                            overlaySettings.prefs.putStringSet("AutoShowBTWhiteList", new HashSet<>(selectedDevices));
                        }
                    }

                    // The flag is set to true even when the stored device set is empty.
                    AppSettingsHub.getSettingsFor(hub, settings.buttonId, 2)
                            .prefs.putBoolean("AutoShowInBTs", true);
                    settings.refreshAutoShowInBluetooth();
                    // With wasAutoShowInBluetooth false, for example the first time the feature is
                    // enabled, maybeShowInterstitial is called. Later edits skip it.
                    if (!wasAutoShowInBluetooth) {
                        ActivityMainPage.maybeShowInterstitial(settings, true);
                    }

                    ContextRegistry.notifyButtonChanged(settings.buttonId, 0);
                }
                break;
            }

            // Mirrors case 8 with the roles swapped. It fills AutoShowAppWhiteList, turns on
            // AutoShowInApps and turns off AutoHideInApps if that was on.
            case 11: {
                ActivityResult result = (ActivityResult) result0;

                boolean wasAutoShowEnabled;
                OverlaySettings settings1;
                AppSettingsHub appSettingsHub;

                int staticState = ActivityButtonSettings.staticState;
                result.getClass();
                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null) {

                    appSettingsHub = OverlaySettings.settingsHub;
                    // Captured before AutoShowInApps is set to true further down, so it still
                    // holds the old state.
                    wasAutoShowEnabled = AppSettingsHub.getSettingsFor(appSettingsHub, settings.buttonId, 2)
                            .isAutoShowInApps();

                    ArrayList<String> selectedAppList = data.getStringArrayListExtra("selectedList");

                    if (selectedAppList == null) {
                        settings1 = settings.buttonConfig;
                        if (settings1 != null) {
                            settings1.prefs.putStringSet("AutoShowAppWhiteList", new HashSet<>());
                        }
                    } else {
                        settings1 = settings.buttonConfig;
                        if (settings1 != null) {
                            settings1.prefs.putStringSet("AutoShowAppWhiteList", new HashSet<>(selectedAppList));
                        }
                    }

                    // The flag is set before the conflict check, so both flags are briefly true
                    // before AutoHideInApps is cleared.
                    AppSettingsHub.getSettingsFor(appSettingsHub, settings.buttonId, 2)
                            .prefs.putBoolean("AutoShowInApps", true);
                    settings.refreshAutoShowInApps();

                    // Auto-show and auto-hide in apps exclude each other
                    if (AppSettingsHub.getSettingsFor(appSettingsHub, settings.buttonId, 2)
                            .isAutoHideInApps()) {

                        // The conflicting feature is switched off before the dialog is shown, so
                        // the state is already consistent while the message is on screen.
                        AppSettingsHub.getSettingsFor(appSettingsHub, settings.buttonId, 2)
                                .prefs.putBoolean("AutoHideInApps", false);

                        settings.refreshAutoHideInApps();

                        AlertDialogBuilder builder = new AlertDialogBuilder();

                        String title = settings.getString(StringIds.lec_function_conflict);
                        title.getClass();
                        String enabledName = settings.getString(StringIds.lec_auto_show_in_apps);
                        enabledName.getClass();
                        String disabledName = settings.getString(StringIds.lec_auto_hide_in_apps);
                        disabledName.getClass();
                        builder.setMessage(settings.buildConflictMessage(title, enabledName, disabledName));
                        builder.setCancelable(false);
                        builder.setPositiveButton(android.R.string.yes,
                                new InsetsListener(9),
                                true);
                        builder.show(settings.getSupportFragmentManager(),
                                "functions conflict dialog");
                    }

                    // With wasAutoShowEnabled false, maybeShowInterstitial is called once the
                    // feature is on.
                    if (!wasAutoShowEnabled) {
                        ActivityMainPage.maybeShowInterstitial(settings, true);
                    }

                    int buttonId = settings.buttonId;
                    ContextRegistry.notifyButtonChanged(buttonId, 0);
                    boolean serviceRunning = ServiceAppAccessibility.running;
                    AccessibilityHelper.startWindowStateChange();
                }
                break;
            }

            // Action picker result. The returned ButtonItem replaces the action for the slot named
            // by "launchFromType". sth records whether that slot had no action before, and it is
            // read at the end to decide on maybeShowInterstitial.
            case 12: {
                ActivityResult result = (ActivityResult) result0;

                boolean sth;

                int staticState = ActivityButtonSettings.staticState;

                result.getClass();
                Intent data = result.getData();
                // A cancelled picker or missing data ends the case with no change and no
                // interstitial.
                if (result.getResultCode() != -1 || data == null) break;

                Bundle extras = data.getExtras();
                // BundleCompat.getParcelable reads the item in a way that works on every API
                // level. With no extras the item is null.
                ButtonItem buttonItem = extras != null
                        ? BundleCompat.getParcelable(extras, "buttonItem", ButtonItem.class)
                        : null;

                // -1 is the fallback when the extra is missing, and it is rejected on the next
                // line.
                int type = data.getIntExtra("launchFromType", -1);

                // Both values are needed. An item without a known slot, or a slot without an item,
                // changes nothing.
                if (buttonItem == null || type == -1) break;

                // Whether the slot had no action before
                switch (type) {
                    // For these six types, sth is true when batteryItem is null or isEmptyItem()
                    // reports it as empty. This has to be read before the item is replaced further
                    // down.
                    case 2000:
                    case 2007:
                    case 2008:
                    case 2011:
                    case 2027:
                    case 2028: {
                        ButtonItem previous = settings.batteryItem;
                        // Example: if batteryItem holds an empty item, sth is true. The new item
                        // then fills an empty slot, and maybeShowInterstitial is called at the
                        // end.
                        sth = previous == null || previous.isEmptyItem();
                        break;
                    }

                    // Slots saved through ButtonActionStore use isIconVisibleFor with the same
                    // slot number that the store write below uses; for 2009 that number is 23.
                    case 2009:
                        sth = settings.isIconVisibleFor(23);
                        break;
                    case 2001: // double tap
                    case 2029:
                    case 2030: {
                        ButtonItem previous = settings.doubleTapItem;
                        sth = previous == null || previous.isEmptyItem();
                        break;
                    }

                    case 2002: // long press
                    case 2031:
                    case 2032: {
                        ButtonItem previous = settings.longPressItem;
                        sth = previous == null || previous.isEmptyItem();
                        break;
                    }

                    case 2003: { // swipe up
                        ButtonItem previous = settings.cpuItem;
                        sth = previous == null || previous.isEmptyItem();
                        break;
                    }

                    case 2004: { // swipe down
                        ButtonItem previous = settings.downItem;
                        sth = previous == null || previous.isEmptyItem();
                        break;
                    }

                    case 2005: { // swipe right
                        ButtonItem previous = settings.rightItem;
                        sth = previous == null || previous.isEmptyItem();
                        break;
                    }

                    case 2006: { // swipe left
                        ButtonItem previous = settings.leftItem;
                        sth = previous == null || previous.isEmptyItem();
                        break;
                    }

                    case 2013:
                        sth = settings.isIconVisibleFor(20);
                        break;

                    case 2014:
                        sth = settings.isIconVisibleFor(21);
                        break;

                    case 2015:
                        sth = settings.isIconVisibleFor(22);
                        break;

                    case 2036: { // swipe up-left
                        ButtonItem previous = settings.clockItem;
                        sth = previous == null || previous.isEmptyItem();
                        break;
                    }

                    case 2037: { // swipe up-right
                        ButtonItem previous = settings.fpsItem;
                        sth = previous == null || previous.isEmptyItem();
                        break;
                    }

                    case 2038: { // swipe down-left
                        ButtonItem previous = settings.pendingItem;
                        sth = previous == null || previous.isEmptyItem();
                        break;
                    }

                    case 2039: { // swipe down-right
                        ButtonItem previous = settings.secondaryItem;
                        sth = previous == null || previous.isEmptyItem();
                        break;
                    }

                    case 2022:
                        sth = settings.isIconVisibleFor(29);
                        break;
                    case 2023:
                        sth = settings.isIconVisibleFor(30);
                        break;
                    case 2024:
                        sth = settings.isIconVisibleFor(31);
                        break;
                    case 2025:
                        sth = settings.isIconVisibleFor(32);
                        break;

                    default:
                        // Any type not listed here, including types matched only by the
                        // isFirstGroup, isSecondGroup or isThirdGroup checks further down, leaves
                        // sth false. Replacing such an action never calls maybeShowInterstitial.
                        sth = false;
                        break;
                }

                // The new item takes the display place (the parent's type) of currentItem, so it stays
                // under the same parent. currentItem must be non-null here. The parent's id is no item
                // field: the store keys each slot by settings.buttonId.
                buttonItem.setButtonDisplayPlace(settings.currentItem.getButtonDisplayPlace());

                // Types 2009, 2013 to 2015 and 2022 to 2025 are saved straight into the store
                // under buttonId. They use slot numbers 23, 20, 21, 22 and 29 to 32 in the same
                // order as the isIconVisibleFor checks. The activity's item fields are not
                // touched.
                if (type == 2009) {
                    new ButtonActionStore(settings).setSingleButton(23,
                            settings.buttonId, buttonItem);

                    // The groups are rebuilt from the store so the new action shows up.
                    // animateViewSnapshot and saveAndFinish(false, true) then follow on the same
                    // layout.
                    settings.populateButtonGroups();

                    ActivityButtonSettingsBinding rootBinding2 = settings.rootBinding;

                    if (rootBinding2 != null) {
                        settings.animateViewSnapshot(rootBinding2.groupsLayout);

                        // The second argument is true here and in case 13. The field-backed types
                        // further down pass false.
                        settings.saveAndFinish(false, true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                        throw null;
                    }
                } else if (type == 2013) {
                    new ButtonActionStore(settings).setSingleButton(20,
                            settings.buttonId, buttonItem);

                    settings.populateButtonGroups();

                    ActivityButtonSettingsBinding rootBinding3 = settings.rootBinding;

                    if (rootBinding3 != null) {
                        settings.animateViewSnapshot(rootBinding3.groupsLayout);
                        settings.saveAndFinish(false, true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                        throw null;
                    }
                } else if (type == 2014) {

                    new ButtonActionStore(settings).setSingleButton(21,
                            settings.buttonId, buttonItem);

                    settings.populateButtonGroups();

                    ActivityButtonSettingsBinding rootBinding4 = settings.rootBinding;
                    if (rootBinding4 != null) {
                        settings.animateViewSnapshot(rootBinding4.groupsLayout);
                        settings.saveAndFinish(false, true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                        throw null;
                    }
                } else if (type == 2015) {

                    new ButtonActionStore(settings).setSingleButton(22,
                            settings.buttonId, buttonItem);
                    settings.populateButtonGroups();

                    ActivityButtonSettingsBinding rootBinding5 = settings.rootBinding;
                    if (rootBinding5 != null) {
                        settings.animateViewSnapshot(rootBinding5.groupsLayout);
                        settings.saveAndFinish(false, true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                        throw null;
                    }
                } else if (type == 2022) {

                    new ButtonActionStore(settings).setSingleButton(29,
                            settings.buttonId, buttonItem);
                    settings.populateButtonGroups();

                    ActivityButtonSettingsBinding rootBinding12 = settings.rootBinding;
                    if (rootBinding12 != null) {
                        settings.animateViewSnapshot(rootBinding12.groupsLayout);
                        settings.saveAndFinish(false, true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                        throw null;
                    }
                } else if (type == 2023) {
                    new ButtonActionStore(settings).setSingleButton(30,
                            settings.buttonId, buttonItem);
                    settings.populateButtonGroups();

                    ActivityButtonSettingsBinding rootBinding11 = settings.rootBinding;
                    if (rootBinding11 != null) {
                        settings.animateViewSnapshot(rootBinding11.groupsLayout);
                        settings.saveAndFinish(false, true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                        throw null;
                    }
                } else if (type == 2024) {
                    new ButtonActionStore(settings).setSingleButton(31,
                            settings.buttonId, buttonItem);
                    settings.populateButtonGroups();

                    ActivityButtonSettingsBinding rootBinding0 = settings.rootBinding;
                    if (rootBinding0 != null) {
                        settings.animateViewSnapshot(rootBinding0.groupsLayout);
                        settings.saveAndFinish(false, true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                        throw null;
                    }
                } else if (type == 2025) {
                    new ButtonActionStore(settings).setSingleButton(32,
                            settings.buttonId, buttonItem);
                    settings.populateButtonGroups();

                    ActivityButtonSettingsBinding rootBinding4 = settings.rootBinding;
                    if (rootBinding4 != null) {
                        settings.animateViewSnapshot(rootBinding4.groupsLayout);
                        settings.saveAndFinish(false, true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                        throw null;
                    }
                } else {
                    // The checks below are separate ifs, not else-ifs, so every check that matches
                    // the type runs. Each one stores the item in its gesture field and redraws
                    // that gesture's row through applyIcon2.
                    if (type == 2007) {
                        // The field is assigned before applyIcon2 so the later saveAndFinish sees
                        // the new item.
                        settings.batteryItem = buttonItem;

                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_single_tap_group,
                                2007,
                                rootBinding.singleTapAction
                        );
                    }
                    if (type == 2011) {
                        settings.batteryItem = buttonItem;
                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_single_tap_group,
                                2011,
                                rootBinding.singleTapAction
                        );
                    }
                    // Besides 2000, 2027 and 2028, any type for which
                    // ButtonActionStore.isFirstGroup is true is also put into the single-tap
                    // field. The real type is passed through to applyIcon2.
                    if (type == 2000 || type == 2027 || type == 2028
                            || ButtonActionStore.isFirstGroup(type)) {

                        settings.batteryItem = buttonItem;
                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_single_tap_group,
                                type,
                                rootBinding.singleTapAction
                        );
                    }
                    // Double-tap slot: 2001, 2029, 2030 and any type for which isSecondGroup is
                    // true.
                    if (type == 2001 || type == 2029 || type == 2030 || ButtonActionStore.isSecondGroup(type)) {

                        settings.doubleTapItem = buttonItem;
                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_double_tap_group,
                                type,
                                rootBinding.doubleTapAction
                        );
                    }

                    // Long-press slot for 2031, 2032 and isThirdGroup types. 2002 is handled by
                    // its own check just below.
                    if (type == 2031 || type == 2032 || ButtonActionStore.isThirdGroup(type)) {
                        settings.longPressItem = buttonItem;
                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_long_press_group,
                                type,
                                rootBinding.longPressAction
                        );
                    }
                    if (type == 2002) {
                        settings.longPressItem = buttonItem;

                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_long_press_group,
                                2002,
                                rootBinding.longPressAction
                        );
                    }
                    if (type == 2003) {

                        settings.cpuItem = buttonItem;

                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_swipe_up_group,
                                2003,
                                rootBinding.swipeUpAction
                        );
                    }
                    if (type == 2004) {
                        settings.downItem = buttonItem;

                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_swipe_down_group,
                                2004,
                                rootBinding.swipeDownAction
                        );
                    }
                    if (type == 2006) {

                        settings.leftItem = buttonItem;

                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_swipe_left_group,
                                2006,
                                rootBinding.swipeLeftAction
                        );
                    }
                    if (type == 2005) {

                        settings.rightItem = buttonItem;

                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_swipe_right_group,
                                2005,
                                rootBinding.swipeRightAction
                        );
                    }
                    if (type == 2036) { // swipe up-left
                        settings.clockItem = buttonItem;

                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_swipe_up_left_group, 2036,
                                rootBinding.swipeUpLeftAction
                        );
                    }
                    if (type == 2037) { // swipe up-right
                        settings.fpsItem = buttonItem;

                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_swipe_up_right_group, 2037,
                                rootBinding.swipeUpRightAction
                        );
                    }
                    if (type == 2038) { // swipe down-left
                        settings.pendingItem = buttonItem;

                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_swipe_down_left_group, 2038,
                                rootBinding.swipeDownLeftAction
                        );
                    }
                    if (type == 2039) { // swipe down-right
                        settings.secondaryItem = buttonItem;

                        ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                        if (rootBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                            throw null;
                        }
                        settings.applyIcon2(buttonItem,
                                ResourceIds.action_swipe_down_right_group, 2039,
                                rootBinding.swipeDownRightAction
                        );
                    }
                    // 2008 keeps the custom icon of the item it replaces, then makes the new item
                    // the current item.
                    if (type == 2008) {

                        ButtonItem previousItem = settings.batteryItem;
                        // getClass() here throws NullPointerException if batteryItem is null. This
                        // path requires an item to already be in the single-tap field.
                        previousItem.getClass();
                        ButtonIcon previousIcon = previousItem.getCustomIcon();
                        settings.batteryItem = buttonItem;
                        // Keep the icon of the replaced item
                        if (previousIcon != null) {
                            // Only a non-null icon is copied. If the old item had none, the new
                            // item keeps its own icon.
                            buttonItem.setCustomIcon(previousIcon);
                        }

                        ButtonItem selectedItem = settings.batteryItem;
                        // currentItem now points at the same object as batteryItem. Later edits
                        // through either field affect both.
                        settings.currentItem = selectedItem;
                        int buttonType = settings.buttonType;
                        // For buttonType 3 the icon row is redrawn with 2008. When not in edit
                        // mode, the item's name is also copied into currentText and into the name
                        // field.
                        if (buttonType == 3) {
                            // In edit mode the name the user has already typed is kept.
                            if (!settings.isEditMode) {
                                selectedItem.getClass();
                                settings.currentText = selectedItem.getName();
                                ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                                if (rootBinding == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                                    throw null;
                                }
                                TextView nameView = (TextInputEditText) rootBinding.nameLayout.editText;
                                ButtonItem currentItem = settings.batteryItem;
                                currentItem.getClass();
                                nameView.setText(currentItem.getName());
                            }
                            ButtonItem currentItem = settings.batteryItem;
                            currentItem.getClass();
                            ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                            if (rootBinding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                                throw null;
                            }
                            settings.applyIcon2(currentItem,
                                    ResourceIds.action_single_tap_group,
                                    2008,
                                    rootBinding.singleTapAction
                            );
                        } else if (buttonType == 2) {
                            // buttonType 2 redraws the row passing 2009 rather than 2008. Any
                            // other buttonType stores the item and its icon but does not redraw.
                            selectedItem.getClass();
                            ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                            if (rootBinding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                                throw null;
                            }
                            settings.applyIcon2(selectedItem,
                                    ResourceIds.action_single_tap_group,
                                    2009,
                                    rootBinding.singleTapAction
                            );
                        }
                    }

                    // Every field-backed type ends here with saveAndFinish(false, false),
                    // including types that matched no check above.
                    settings.saveAndFinish(false, false);
                }
                // Runs for both store-backed and field-backed types, using the value of sth taken
                // before anything was replaced.
                if (sth) {
                    ActivityMainPage.maybeShowInterstitial(settings, true);
                }
                break;
            }

            // The groups are rebuilt when the result is OK, and also when AppHelper.initialized is
            // set even though the screen was cancelled.
            case 13: {

                ActivityResult result = (ActivityResult) result0;

                int staticState = ActivityButtonSettings.staticState;
                result.getClass();
                if (result.getResultCode() == -1 || AppHelper.initialized) {

                    // The flag is cleared so that a later cancelled result does not trigger
                    // another rebuild.
                    AppHelper.initialized = false;
                    settings.populateButtonGroups();

                    ActivityButtonSettingsBinding rootBinding6 = settings.rootBinding;
                    if (rootBinding6 != null) {
                        settings.animateViewSnapshot(rootBinding6.groupsLayout);
                        settings.saveAndFinish(false, true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                        throw null;
                    }
                }
                break;
            }

            // Icon picker result.
            case 14: {
                ActivityResult result = (ActivityResult) result0;

                int staticState = ActivityButtonSettings.staticState;
                result.getClass();

                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null) {

                    // A missing extra, or one of the wrong type, gives null and is ignored.
                    ButtonIcon icon = (ButtonIcon) IntentExtras.getTypedExtra(data, "buttonIcon",
                            ButtonIcon.class);

                    if (icon != null) {

                        // All three conditions must hold: the user is not premium, buttonType is
                        // 1, and the icon's sourceType is 17 or 18. Then the icon is not applied
                        // here. Any other combination applies it directly.
                        if (!settings.isPremium()
                                && settings.buttonType == 1
                                && (icon.sourceType == 17
                                || icon.sourceType == 18)) {

                            // Launched on the activity's lifecycle scope, so the work is cancelled
                            // when the activity is destroyed. The icon is handed to
                            // AnimatedCatDialogFunction instead of applyIcon.
                            CoroutineLauncher.launch(
                                    LifecycleScopes.getScope(settings),
                                    null, null, new AnimatedCatDialogFunction(settings,
                                            icon,
                                            null,
                                            1), 3);
                        } else {
                            // Used for premium users, for other button types and for all other
                            // icon sources.
                            settings.applyIcon(icon);
                        }
                    }
                }
                break;
            }

            // Any other kind. The "function" extra, defaulting to -1, chooses what to turn on now
            // that the launched screen returned OK. Values other than 3, 1 and 13 do nothing.
            default: {
                ActivityResult result = (ActivityResult) result0;
                int staticState = ActivityButtonSettings.staticState;
                result.getClass();
                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null) {

                    switch (data.getIntExtra("function", -1)) {
                        // The notification feature is stored as enabled in the global
                        // AppPreferences2.settings, not in this button's config. A long toast then
                        // names it.
                        case 3: {
                            FeatureSettings2 featureSettings = AppPreferences2.settings;

                            // Read before the write, so maybeShowInterstitial is called only when
                            // notifications go from off to on.
                            boolean wasEnabled = featureSettings.isNotificationEnabled();

                            featureSettings.prefs.putBoolean("NotificationEnabled", true);

                            AppHelper.showLongToast(settings,
                                    settings.getString(StringIds.lec_function_turn_on,
                                            settings.getString(StringIds.lec_title_button_on_notification)));

                            if (!wasEnabled) {
                                ActivityMainPage.maybeShowInterstitial(settings, true);
                            }
                            // The settings are saved first. DelayedAction2(5) is posted 100 ms
                            // later, and the views are refreshed at once.
                            settings.saveAndFinish(false, false);
                            settings.postDelayed2(100L, new DelayedAction2(5, settings));
                            settings.updateSettingsViews();
                            break;
                        }
                        // When isOverlappingSystemUi is on, the enabled accessibility service has
                        // to be running as well. Without it the permission flow starts, and
                        // nothing is saved on this path.
                        case 1: {
                            if (OverlaySettings.settingsHub.isOverlappingSystemUi()) {
                                boolean serviceRunning = ServiceAppAccessibility.running;
                                // Both conditions are needed. A service that is enabled in system
                                // settings but whose running flag is false still leads to the
                                // permission flow.
                                if (AccessibilityHelper.isAccessibilityServiceEnabled(true) && ServiceAppAccessibility.running) {
                                    settings.saveAndFinish(false, false);
                                } else {
                                    String title = settings.getString(StringIds.lec_overlapping_system_ui_title);

                                    // The overlapping-system-UI title is passed as the flow's
                                    // title. false and null are passed for the other two
                                    // arguments.
                                    AppHelper.requestAccessibilityPermissionFlow(settings,
                                            false, title, null);

                                    // Posted 100 ms later on the main looper, so DelayedAction2(4)
                                    // runs after the permission flow has started.
                                    new Handler(Looper.getMainLooper())
                                            .postDelayed(new DelayedAction2(4, settings),
                                                    100L);
                                }
                            } else {
                                settings.saveAndFinish(false, false);
                            }
                            break;
                        }
                        case 13:
                            // Shake: its permissions are given now, so it is turned on as its
                            // switch's on path does (ButtonSettingsClickListener3 case 22).
                            AppPreferences2.features.preferences.putBoolean("ShakePhoneEnabled", true);
                            // The service is refreshed after the flag is written so it reads the
                            // enabled state. It is also refreshed before saving.
                            ServiceShakePhone.refreshService(settings, null);
                            settings.saveAndFinish(false, false);
                            settings.updateSettingsViews();
                            break;
                        default:
                    }
                    // Ends the OK path. The outer break below also covers a result that was not
                    // OK.
                    break;
                }
                break;
            }
        }
    }

    /**
     * Closes the settings screen with finish() alone. Nothing is saved here, so unsaved edits on
     * the screen are dropped.
     */
    public void onCancel() {
        int staticState = ActivityButtonSettings.staticState;
        settings.finish();
    }
}
