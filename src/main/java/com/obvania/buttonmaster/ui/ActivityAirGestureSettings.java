/*
 * Builds and drives the settings screen for two proximity-sensor air gestures, one used while the
 * screen is on and one while it is off. onCreate resolves every required child view into an
 * AirGestureSettingsBinding, then calls refreshScreenOnSection, refreshScreenOffSection and
 * updateTestingVisibility. Those methods read the enabled state back through
 * AppPreferences2.instance and show or hide each section's rows. The enable and disable methods
 * store the flags, start or stop ServiceProximitySensor, and then run the same refresh methods.
 * The phone-call toggles share two pending-permission flags with onRequestPermissionsResult and
 * onResume, and both sections share one posted runnable on uiHandler.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import unnamed.FeatureSettings2;
import unnamed.ActionClickListener;
import unnamed.ActionItemBinding;
import androidx.appcompat.app.ActionBar;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.FeatureTipBinding;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AccessibilityHelper;
import unnamed.AirGestureAnimationTicker;
import unnamed.AirGestureSettingsBinding;
import unnamed.AlertDialogBuilder;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.ButtonActionStore;
import unnamed.ButtonClickAction;
import unnamed.DimenIds;
import unnamed.DrawableIds2;
import unnamed.ExtractorFactoryHolder;
import unnamed.FormComponents;
import unnamed.GestureFeedbackView;
import unnamed.InflatedBinding;
import unnamed.ItemViewBinding;
import unnamed.ListItemViewHolder;
import unnamed.Logger2;
import unnamed.LayoutRes;
import unnamed.PermissionHelper;
import unnamed.PrefsStore;
import unnamed.ResourceIds;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.SectionClickListener;
import unnamed.StringResourceIds;
import unnamed.ThemeColors;
import androidx.core.view.ViewCompat;
import unnamed.ViewFinder;

/**
 * Supplies BaseActivity with fixed answers for its screen-type queries, the view that holds
 * banners and promos, the ad list, a banner timeout and a screen name. Everything else is driven
 * from onCreate and the click listeners, which receive this activity together with a selector
 * number.
 */
public class ActivityAirGestureSettings extends BaseActivity {
    /**
     * Six drawable ids in display order: idle, in, out, in again, in-hold, then the execute-action
     * frame. Frames one to five follow the same in, out, in, hold, execute sequence that
     * updateScreenOnTip passes as the five tip format arguments.
     */
    public static final int[] SCREEN_ON_ANIMATION_FRAMES = {DrawableIds2.air_gesture_screen_on_idle, DrawableIds2.air_gesture_screen_on_in, DrawableIds2.air_gesture_screen_on_out, DrawableIds2.air_gesture_screen_on_in,
            DrawableIds2.air_gesture_screen_on_in_hold, DrawableIds2.air_gesture_excute_action};
    /**
     * Screen-off counterpart of the frame list above, with the same six-step order. The last entry
     * is the same execute-action drawable that the screen-on list uses.
     */
    public static final int[] SCREEN_OFF_ANIMATION_FRAMES = {DrawableIds2.air_gesture_screen_off_idle, DrawableIds2.air_gesture_screen_off_in, DrawableIds2.air_gesture_screen_off_out, DrawableIds2.air_gesture_screen_off_in,
            DrawableIds2.air_gesture_screen_off_in_hold, DrawableIds2.air_gesture_excute_action};
    /**
     * Assigned only in onCreate, and only after every required view was found. Every other method
     * dereferences it without a check, so none of them may run before onCreate has completed.
     */
    public AirGestureSettingsBinding binding;
    /**
     * All three launchers are registered while the field is initialised, because AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED. They use the
     * same ResultContract and differ only in the selector number given to ResultCallback.
     */
    public final ActivityResultLauncher permissionResultLauncher = registerForActivityResult(new ResultContract(2), new ResultCallback(this, 2));
    public final ActivityResultLauncher settingsResultLauncher = registerForActivityResult(new ResultContract(2), new ResultCallback(this, 3));
    /**
     * The launcher used by openStopInAppsPicker, so the app picker's result reaches ResultCallback
     * with selector 4.
     */
    public final ActivityResultLauncher appPickerLauncher = registerForActivityResult(new ResultContract(2), new ResultCallback(this, 4));
    /**
     * Consumed once by onResume, which clears it and posts a delayed AirGestureAnimationTicker.
     * onResume only checks it when neither phone-call permission flag is pending.
     */
    public boolean needsRefreshOnResume = false;
    /**
     * A single instance is reused each time refreshScreenOnSection wires the stop-in-apps toggle.
     * The other rows instead get a new SectionClickListener on every refresh.
     */
    public final ButtonClickAction stopInAppsToggleListener = new ButtonClickAction(this, 1);
    /**
     * Main-looper handler that carries the shared refreshRunnable. onDestroy clears all its
     * pending callbacks and messages.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 0, which is the index both refresh methods pass to the tip updaters. In those
     * updaters, any index outside 0 to 5 falls back to tip 0.
     */
    public int tipIndex = 0;
    /**
     * One instance is shared by both sections. Each post is preceded by removeCallbacks, so at
     * most one copy is pending. A section that is turned off removes it only when the other
     * section is also off, and onDestroy removes it unconditionally.
     */
    public final AirGestureAnimationTicker refreshRunnable = new AirGestureAnimationTicker(this, 2);
    /**
     * The only permission behind the phone-call options. isAnyMissing on this array feeds both
     * phone-call toggles.
     */
    public final String[] phonePermissions = {"android.permission.READ_PHONE_STATE"};
    /**
     * Stays false when there is no sensor service or no proximity sensor. In that case onCreate
     * appends the may-not-support message to the feature tip.
     */
    public boolean proximityIsWakeUp = false;
    /**
     * Mark which phone-call toggle is waiting on READ_PHONE_STATE. onRequestPermissionsResult and
     * onResume both test the lock-in-call flag first, so if both flags were set, one pass only
     * handles that one.
     */
    public boolean pendingLockInCallPermission, pendingScreenOffInCallPermission;
    /**
     * onCreate forces this to false. While it is false, the phone-call rows, the stop-in-apps row
     * and the permission and testing buttons all stay hidden, and updateTestingVisibility shows
     * the all-settings group instead.
     */
    public boolean testingModeEnabled = false;

    /**
     * Reported as true to BaseActivity, as is isEdgePanelSettings below.
     */
    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    /**
     * After the base class cancels the banner job, the loading dialog is updated with false, and
     * an AirGestureAnimationTicker with selector 1 is posted to run one second later.
     */
    @Override
    public final void cancelBannerJob() {
        super.cancelBannerJob();
        updateLoadingDialog(null, false);
        postDelayed2(1000L, new AirGestureAnimationTicker(this, 1));
    }

    @Override
    public final void onBannerReady() {
        updateLoadingDialog(null, true);
    }

    /**
     * The toast appears only when the checkbox was checked, so disabling an already-off gesture is
     * silent. The sensor service is asked to stop only when
     * ServiceProximitySensor.isFeatureEnabled returns false after the flag has been stored. This
     * lets the service keep running while that check still reports the feature as in use, for
     * example for the screen-on gesture. The section and the testing buttons are then redrawn from
     * the stored state.
     */
    public final void disableScreenOffGesture() {
        if (((MySwitchButton) binding.screenOffGestureType.checkbox).isChecked()) {
            AppHelper.showLongToast(this, getString(StringResourceIds.lec_function_turn_off, getString(StringResourceIds.lec_gesture_screen_off)));
        }
        ((MySwitchButton) binding.screenOffGestureType.checkbox).setChecked(false);
        // Stored before isFeatureEnabled is consulted. If that check reads this preference, it
        // already sees the gesture as off.
        AppPreferences2.instance.prefs.putBoolean("AirGestureScreenOffEnabled", false);
        if (!ServiceProximitySensor.isFeatureEnabled()) {
            ServiceProximitySensor.requestStop(this);
        }
        refreshScreenOffSection();
        updateTestingVisibility();
    }

    /**
     * Mirror of disableScreenOffGesture for the screen-on gesture. It uses the
     * AirGestureScreenOnEnabled key and redraws the screen-on section.
     */
    public final void disableScreenOnGesture() {
        if (((MySwitchButton) binding.screenOnGestureType.checkbox).isChecked()) {
            AppHelper.showLongToast(this, getString(StringResourceIds.lec_function_turn_off, getString(StringResourceIds.lec_gesture_screen_on)));
        }
        ((MySwitchButton) binding.screenOnGestureType.checkbox).setChecked(false);
        AppPreferences2.instance.prefs.putBoolean("AirGestureScreenOnEnabled", false);
        if (!ServiceProximitySensor.isFeatureEnabled()) {
            ServiceProximitySensor.requestStop(this);
        }
        refreshScreenOnSection();
        updateTestingVisibility();
    }

    /**
     * When the flip-cover feature is enabled or active, nothing is stored. Instead a
     * non-cancelable conflict dialog is shown, whose yes button gets ResultCallback with selector
     * 1 and whose no button gets ExtractorFactoryHolder. Otherwise the toast and interstitial run
     * only on a real off-to-on change, the flag is stored, the sensor service is started if the
     * feature check passes, and the section is redrawn.
     */
    public final void enableScreenOffGesture() {
        FeatureSettings2 appPrefs = AppPreferences2.instance;
        if (appPrefs.isFlipCoverEnabled() || appPrefs.isFlipCoverActive()) {
            AlertDialogBuilder dialog = new AlertDialogBuilder();
            dialog.setMessage(getString(StringResourceIds.lec_function_conflict, getString(StringResourceIds.lec_title_air_gesture), getString(StringResourceIds.lec_smart_flip_cover)));
            dialog.setCancelable(false);
            dialog.setNegativeButton(android.R.string.no, new ExtractorFactoryHolder(25));
            // Selector 1 here against selector 0 in enableScreenOnGesture is the only difference
            // between the two conflict dialogs.
            dialog.setPositiveButton(android.R.string.yes, new ResultCallback(this, 1), true);
            dialog.show(getSupportFragmentManager(), "functions conflict dialog");
        } else {
            if (!((MySwitchButton) binding.screenOffGestureType.checkbox).isChecked()) {
                AppHelper.showLongToast(this, getString(StringResourceIds.lec_function_turn_on, getString(StringResourceIds.lec_gesture_screen_off)));
                // Shown only on an unchecked-to-checked change, so enabling an already-on gesture
                // triggers neither the toast nor the interstitial.
                ActivityMainPage.maybeShowInterstitial(this, true);
            }
            ((MySwitchButton) binding.screenOffGestureType.checkbox).setChecked(true);
            appPrefs.prefs.putBoolean("AirGestureScreenOffEnabled", true);
            // Asked after the flag is stored, matching the order used in the disable methods.
            if (ServiceProximitySensor.isFeatureEnabled()) {
                ServiceProximitySensor.startFeature(this);
            }
            refreshScreenOffSection();
            updateTestingVisibility();
        }
    }

    /**
     * Same flow as enableScreenOffGesture, with selector 0 for the dialog's yes button and one
     * extra accessibility step when the service is started.
     */
    public final void enableScreenOnGesture() {
        FeatureSettings2 appPrefs = AppPreferences2.instance;
        if (appPrefs.isFlipCoverEnabled() || appPrefs.isFlipCoverActive()) {
            AlertDialogBuilder dialog = new AlertDialogBuilder();
            dialog.setMessage(getString(StringResourceIds.lec_function_conflict, getString(StringResourceIds.lec_title_air_gesture), getString(StringResourceIds.lec_smart_flip_cover)));
            dialog.setCancelable(false);
            dialog.setNegativeButton(android.R.string.no, new ExtractorFactoryHolder(25));
            dialog.setPositiveButton(android.R.string.yes, new ResultCallback(this, 0), true);
            dialog.show(getSupportFragmentManager(), "functions conflict dialog");
        } else {
            if (!((MySwitchButton) binding.screenOnGestureType.checkbox).isChecked()) {
                AppHelper.showLongToast(this, getString(StringResourceIds.lec_function_turn_on, getString(StringResourceIds.lec_gesture_screen_on)));
                ActivityMainPage.maybeShowInterstitial(this, true);
            }
            ((MySwitchButton) binding.screenOnGestureType.checkbox).setChecked(true);
            appPrefs.prefs.putBoolean("AirGestureScreenOnEnabled", true);
            if (ServiceProximitySensor.isFeatureEnabled()) {
                ServiceProximitySensor.startFeature(this);
                // Only the screen-on path does this. When GestureFeedbackView reports
                // accessibility mode, window-state tracking is started through AccessibilityHelper
                // right after the sensor feature.
                if (GestureFeedbackView.getInstance().isAccessibilityMode()) {
                    AccessibilityHelper.startWindowStateChange();
                }
            }
            refreshScreenOnSection();
            updateTestingVisibility();
        }
    }

    /**
     * Rebuilds the screen-off card from stored state. The header row is always wired first:
     * checkbox visible, toggle blocked, clicks sent to SectionClickListener selector 8, label and
     * icon. When the gesture is enabled, the row takes two-line height, the label group is no
     * longer vertically centred, and the action row, animation and tip are shown. When it is
     * disabled, those parts and the phone-call row are hidden.
     */
    public final void refreshScreenOffSection() {
        ((MySwitchButton) binding.screenOffGestureType.checkbox).setVisibility(View.VISIBLE);
        ((MySwitchButton) binding.screenOffGestureType.checkbox).setToggleBlocked(true);
        ((MySwitchButton) binding.screenOffGestureType.checkbox).setOnClickListener(new SectionClickListener(this, 8));
        ((TextView) binding.screenOffGestureType.actionLabel).setText(StringResourceIds.lec_gesture_screen_off);
        // Header wiring happens before the branch, so it is reapplied on every refresh whichever
        // state is stored.
        binding.screenOffGestureType.leadImage.setImageResource(DrawableIds2.ic_wave_hand_24);
        FeatureSettings2 appPrefs = AppPreferences2.instance;
        if (appPrefs.isScreenOffGestureEnabled()) {
            // Two-line height makes room for the tip text that updateScreenOffTip writes into the
            // header's name view.
            binding.screenOffGestureType.root.setMinimumHeight(getResources().getDimensionPixelSize(DimenIds.list_item_height_2_line));
            ((MySwitchButton) binding.screenOffGestureType.checkbox).setChecked(true);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.screenOffGestureType.labelGroup.getLayoutParams();
            lp.removeRule(RelativeLayout.CENTER_VERTICAL);
            binding.screenOffGestureType.labelGroup.setLayoutParams(lp);
            binding.screenOffGestureType.actionNameGroup.setVisibility(View.VISIBLE);
            binding.screenOffGestureAnimation.setVisibility(View.VISIBLE);
            binding.screenOffActionType.root.setVisibility(View.VISIBLE);
            // Read fresh on each refresh, so a change saved elsewhere appears the next time this
            // method runs.
            ButtonItem action = new ButtonActionStore(this).getAirGestureScreenOff();
            binding.screenOffGestureType.actionButton.setOnClickListener(new SectionClickListener(this, 9));
            ((TextView) binding.screenOffActionType.actionLabel).setText(StringResourceIds.lec_execute_action);
            binding.screenOffActionType.leadImage.setImageResource(DrawableIds2.ic_execute_24);
            binding.screenOffActionType.icon.setVisibility(View.GONE);
            // An empty item shows the not-set text. Custom ids 31 and 78 are shown as the matching
            // open-website or open-file string with the component class name in brackets. For a
            // label string A and a name B, the format "%1$s (%2$s)" gives "A (B)". Every other id
            // shows the item's own label.
            if (action.isEmptyItem()) {
                binding.screenOffActionType.name.setText(StringResourceIds.lec_action_not_set);
            } else {
                switch (action.getCustomId()) {
                    case 31:
                        binding.screenOffActionType.name.setText(String.format(Locale.getDefault(), "%1$s (%2$s)", getString(StringResourceIds.lec_open_website), action.getComponentClassName()));
                        break;
                    case 78:
                        binding.screenOffActionType.name.setText(String.format(Locale.getDefault(), "%1$s (%2$s)", getString(StringResourceIds.lec_open_file), action.getComponentClassName()));
                        break;
                    default:
                        binding.screenOffActionType.name.setText(action.getLabel());
                        break;
                }
            }
            // Selector 1 marks the screen-off action; the screen-on section passes 0.
            binding.screenOffActionType.actionButton.setOnClickListener(new ActionClickListener(this, action, 1));
            // Each refresh starts the tip at index 0.
            updateScreenOffTip(0);
            // Removing before posting keeps a single pending copy, and the first tick comes 1000
            // ms after this refresh.
            uiHandler.removeCallbacks(refreshRunnable);
            uiHandler.postDelayed(refreshRunnable, 1000L);
            ((RelativeLayout) binding.screenOffPhoneCall.root).setVisibility(testingModeEnabled ? View.VISIBLE : View.GONE);
            ((ImageView) binding.screenOffPhoneCall.icon).setImageResource(DrawableIds2.ic_call_24);
            ((TextView) binding.screenOffPhoneCall.label).setText(StringResourceIds.lec_keep_running_during_phone_call);
            ((MySwitchButton) binding.screenOffPhoneCall.toggle).setChecked(((PrefsStore) GestureFeedbackView.getInstance().prefsStore).sharedPreferences.getBoolean("ScreenOffInCallState", true) || PermissionHelper.isAnyMissing(phonePermissions));
            ((MySwitchButton) binding.screenOffPhoneCall.toggle).setToggleBlocked(true);
            ((MySwitchButton) binding.screenOffPhoneCall.toggle).setOnClickListener(new SectionClickListener(this, 0));
        } else {
            // One-line height for the collapsed row, the reverse of the enabled branch.
            binding.screenOffGestureType.root.setMinimumHeight(getResources().getDimensionPixelSize(DimenIds.list_item_height_1_line));
            ((MySwitchButton) binding.screenOffGestureType.checkbox).setChecked(false);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.screenOffGestureType.labelGroup.getLayoutParams();
            // This restores vertical centring for the one-line row.
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            binding.screenOffGestureType.actionNameGroup.setVisibility(View.GONE);
            binding.screenOffGestureAnimation.setVisibility(View.GONE);
            binding.screenOffActionType.root.setVisibility(View.GONE);
            // The runnable is shared with the screen-on section, so it keeps running while that
            // section is still enabled.
            if (!appPrefs.isScreenOnGestureEnabled()) {
                uiHandler.removeCallbacks(refreshRunnable);
            }
            ((RelativeLayout) binding.screenOffPhoneCall.root).setVisibility(View.GONE);
        }
    }

    /**
     * Screen-on counterpart of refreshScreenOffSection. It uses header selector 1, action-button
     * selector 2 and ActionClickListener selector 0, and it adds a stop-in-apps row. That row is
     * visible only in testing mode, and its state depends on the accessibility service.
     */
    public final void refreshScreenOnSection() {
        ((MySwitchButton) binding.screenOnGestureType.checkbox).setVisibility(View.VISIBLE);
        ((MySwitchButton) binding.screenOnGestureType.checkbox).setToggleBlocked(true);
        ((MySwitchButton) binding.screenOnGestureType.checkbox).setOnClickListener(new SectionClickListener(this, 1));
        ((TextView) binding.screenOnGestureType.actionLabel).setText(StringResourceIds.lec_gesture_screen_on);
        binding.screenOnGestureType.leadImage.setImageResource(DrawableIds2.ic_wave_hand_24);
        FeatureSettings2 appPrefs = AppPreferences2.instance;
        if (appPrefs.isScreenOnGestureEnabled()) {
            // Two-line height makes room for the tip text from updateScreenOnTip.
            binding.screenOnGestureType.root.setMinimumHeight(getResources().getDimensionPixelSize(DimenIds.list_item_height_2_line));
            ((MySwitchButton) binding.screenOnGestureType.checkbox).setChecked(true);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.screenOnGestureType.labelGroup.getLayoutParams();
            lp.removeRule(RelativeLayout.CENTER_VERTICAL);
            binding.screenOnGestureType.labelGroup.setLayoutParams(lp);
            binding.screenOnGestureType.actionNameGroup.setVisibility(View.VISIBLE);
            binding.screenOnGestureAnimation.setVisibility(View.VISIBLE);
            binding.screenOnActionType.root.setVisibility(View.VISIBLE);
            // Read fresh from ButtonActionStore on every refresh.
            ButtonItem action = new ButtonActionStore(this).getAirGestureScreenOn();
            binding.screenOnGestureType.actionButton.setOnClickListener(new SectionClickListener(this, 2));
            ((TextView) binding.screenOnActionType.actionLabel).setText(StringResourceIds.lec_execute_action);
            binding.screenOnActionType.leadImage.setImageResource(DrawableIds2.ic_execute_24);
            binding.screenOnActionType.icon.setVisibility(View.GONE);
            // Bound before the name text is set, which has no effect on the result because the
            // listener only receives the loaded item.
            binding.screenOnActionType.actionButton.setOnClickListener(new ActionClickListener(this, action, 0));
            // Same rule as the screen-off section: not-set text for an empty item, a bracketed
            // component name for ids 31 and 78, otherwise the item's label.
            if (action.isEmptyItem()) {
                binding.screenOnActionType.name.setText(StringResourceIds.lec_action_not_set);
            } else {
                switch (action.getCustomId()) {
                    case 31:
                        binding.screenOnActionType.name.setText(String.format(Locale.getDefault(), "%1$s (%2$s)", getString(StringResourceIds.lec_open_website), action.getComponentClassName()));
                        break;
                    case 78:
                        binding.screenOnActionType.name.setText(String.format(Locale.getDefault(), "%1$s (%2$s)", getString(StringResourceIds.lec_open_file), action.getComponentClassName()));
                        break;
                    default:
                        binding.screenOnActionType.name.setText(action.getLabel());
                        break;
                }
            }
            // Tip is reset to index 0, and the shared runnable is re-armed for 1000 ms below.
            updateScreenOnTip(0);
            uiHandler.removeCallbacks(refreshRunnable);
            uiHandler.postDelayed(refreshRunnable, 1000L);
            ((RelativeLayout) binding.screenOnPhoneCall.root).setVisibility(testingModeEnabled ? View.VISIBLE : View.GONE);
            ((ImageView) binding.screenOnPhoneCall.icon).setImageResource(DrawableIds2.ic_call_24);
            ((TextView) binding.screenOnPhoneCall.label).setText(StringResourceIds.lec_keep_running_during_phone_call);
            ((MySwitchButton) binding.screenOnPhoneCall.toggle).setChecked(((PrefsStore) GestureFeedbackView.getInstance().prefsStore).sharedPreferences.getBoolean("LockInCallState", true) || PermissionHelper.isAnyMissing(phonePermissions));
            ((MySwitchButton) binding.screenOnPhoneCall.toggle).setToggleBlocked(true);
            ((MySwitchButton) binding.screenOnPhoneCall.toggle).setOnClickListener(new SectionClickListener(this, 3));
            ((RelativeLayout) binding.screenOnStopInApps.root).setVisibility(testingModeEnabled ? View.VISIBLE : View.GONE);
            ((ImageView) binding.screenOnStopInApps.icon).setImageResource(DrawableIds2.ic_stop_in_apps_24);
            ((TextView) binding.screenOnStopInApps.label).setText(StringResourceIds.lec_feature_stop_in_apps);
            // The toggle is checked and its edit button shown only when all three hold:
            // accessibility mode, the accessibility service reported enabled, and
            // ServiceAppAccessibility.running. If any one fails, the toggle is unchecked and the
            // edit button hidden.
            if (GestureFeedbackView.getInstance().isAccessibilityMode() && AccessibilityHelper.isAccessibilityServiceEnabled(true) && ServiceAppAccessibility.running) {
                ((MySwitchButton) binding.screenOnStopInApps.toggle).setChecked(true);
                ((MaterialButton) binding.screenOnStopInApps.button).setVisibility(View.VISIBLE);
            } else {
                ((MySwitchButton) binding.screenOnStopInApps.toggle).setChecked(false);
                ((MaterialButton) binding.screenOnStopInApps.button).setVisibility(View.GONE);
            }
            ((MySwitchButton) binding.screenOnStopInApps.toggle).setToggleBlocked(true);
            ((MySwitchButton) binding.screenOnStopInApps.toggle).setOnClickListener(stopInAppsToggleListener);
            ((MaterialButton) binding.screenOnStopInApps.button).setOnClickListener(new SectionClickListener(this, 4));
        } else {
            binding.screenOnGestureType.root.setMinimumHeight(getResources().getDimensionPixelSize(DimenIds.list_item_height_1_line));
            ((MySwitchButton) binding.screenOnGestureType.checkbox).setChecked(false);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.screenOnGestureType.labelGroup.getLayoutParams();
            // This restores vertical centring for the one-line row.
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // The updated params are applied back to the label group so the restored centring
            // takes effect.
            binding.screenOnGestureType.labelGroup.setLayoutParams(lp);
            binding.screenOnGestureType.actionNameGroup.setVisibility(View.GONE);
            binding.screenOnGestureAnimation.setVisibility(View.GONE);
            binding.screenOnActionType.root.setVisibility(View.GONE);
            // The runnable is shared, so it is removed only when the screen-off gesture is also
            // off.
            if (!appPrefs.isScreenOffGestureEnabled()) {
                uiHandler.removeCallbacks(refreshRunnable);
            }
            ((RelativeLayout) binding.screenOnPhoneCall.root).setVisibility(View.GONE);
            ((RelativeLayout) binding.screenOnStopInApps.root).setVisibility(View.GONE);
        }
    }

    /**
     * Opens the app picker for the stop-in-apps list and returns at once if the activity is
     * already destroyed. The picker receives type 2 and the edit flag. The saved package set is
     * sent only when one exists, so on first use the picker gets no selectedList extra. The set is
     * copied into an ArrayList because putStringArrayListExtra only accepts that type.
     */
    public final void openStopInAppsPicker(boolean isEdit) {
        if (destroyed) return;
        Set<String> selected = ((PrefsStore) GestureFeedbackView.getInstance().prefsStore).sharedPreferences.getStringSet("AirGestureScreenOnStopInApps", null);
        Intent intent = new Intent(this, ActivityAppPicker.class);
        intent.putExtra("type", 2);
        intent.putExtra("editMode", isEdit);
        if (selected != null) {
            intent.putStringArrayListExtra("selectedList", new ArrayList<>(selected));
        }
        // The result returns through appPickerLauncher, which is registered with ResultCallback
        // selector 4.
        appPickerLauncher.launch(intent);
    }

    /**
     * Chooses one of six tip strings by index. Anything outside 0 to 5 (for example 6 or -1) falls
     * back to tip 0. Every tip receives the same five arguments, so a tip string uses only the
     * placeholders it contains. String formatting ignores any extra arguments.
     */
    public final void updateScreenOffTip(int index) {
        int tipRes;
        switch (index) {
            case 0:
                tipRes = StringResourceIds.lec_air_gesture_tip_0;
                break;
            case 1:
                tipRes = StringResourceIds.lec_air_gesture_tip_1;
                break;
            case 2:
                tipRes = StringResourceIds.lec_air_gesture_tip_2;
                break;
            case 3:
                tipRes = StringResourceIds.lec_air_gesture_tip_3;
                break;
            case 4:
                tipRes = StringResourceIds.lec_air_gesture_tip_4;
                break;
            case 5:
                tipRes = StringResourceIds.lec_air_gesture_tip_5;
                break;
            default:
                tipRes = StringResourceIds.lec_air_gesture_tip_0;
        }
        // Arguments go in the order in, out, in, hold, execute-action. Positional placeholders
        // %1$s to %5$s therefore line up with frames one to five of the animation arrays.
        // Html.fromHtml applies any markup inside the string resources.
        binding.screenOffGestureType.name.setText(Html.fromHtml(getString(tipRes, getString(StringResourceIds.lec_air_gesture_type_in), getString(StringResourceIds.lec_air_gesture_type_out), getString(StringResourceIds.lec_air_gesture_type_in), getString(StringResourceIds.lec_air_gesture_type_hold), getString(StringResourceIds.lec_execute_action))));
        // The header's trailing icon is hidden whenever a tip is shown.
        binding.screenOffGestureType.icon.setVisibility(View.GONE);
    }

    /**
     * Same index-to-tip mapping and arguments as updateScreenOffTip, written into the screen-on
     * header row instead.
     */
    public final void updateScreenOnTip(int index) {
        int tipRes;
        switch (index) {
            case 0:
                tipRes = StringResourceIds.lec_air_gesture_tip_0;
                break;
            case 1:
                tipRes = StringResourceIds.lec_air_gesture_tip_1;
                break;
            case 2:
                tipRes = StringResourceIds.lec_air_gesture_tip_2;
                break;
            case 3:
                tipRes = StringResourceIds.lec_air_gesture_tip_3;
                break;
            case 4:
                tipRes = StringResourceIds.lec_air_gesture_tip_4;
                break;
            case 5:
                tipRes = StringResourceIds.lec_air_gesture_tip_5;
                break;
            default:
                tipRes = StringResourceIds.lec_air_gesture_tip_0;
        }
        binding.screenOnGestureType.name.setText(Html.fromHtml(getString(tipRes, getString(StringResourceIds.lec_air_gesture_type_in), getString(StringResourceIds.lec_air_gesture_type_out), getString(StringResourceIds.lec_air_gesture_type_in), getString(StringResourceIds.lec_air_gesture_type_hold), getString(StringResourceIds.lec_execute_action))));
        binding.screenOnGestureType.icon.setVisibility(View.GONE);
    }

    /**
     * Sets three views from two inputs. With both gestures off, everything is hidden. With a
     * gesture on and testing mode off, only the all-settings group is shown. With a gesture on and
     * testing mode on, the permission and testing buttons are shown and the all-settings group is
     * hidden.
     */
    public final void updateTestingVisibility() {
        FeatureSettings2 appPrefs = AppPreferences2.instance;
        boolean isEnabled = appPrefs.isScreenOnGestureEnabled() || appPrefs.isScreenOffGestureEnabled();
        if (isEnabled && testingModeEnabled) {
            binding.permissionsGroup.button.setVisibility(View.VISIBLE);
            binding.testingMode.button.setVisibility(View.VISIBLE);
        } else {
            binding.permissionsGroup.button.setVisibility(View.GONE);
            binding.testingMode.button.setVisibility(View.GONE);
        }
        // Visible only when some gesture is enabled and testing mode is off, so it is never shown
        // at the same time as the two buttons above.
        binding.allSettingsGroup.setVisibility(!isEnabled || testingModeEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public final ViewGroup getBannerContainer() {
        // Banners and promos, in getPromoContainer below, share the same group.
        return binding.lunaGroup;
    }

    @Override
    public final AdController getBannerAdConfig() {
        // The list holds one self-promo item when AdHelper.shouldShowSelfPromo allows it, and is
        // empty otherwise.
        ArrayList ads = new ArrayList();
        if (AdHelper.shouldShowSelfPromo(this)) {
            ads.add(AdHelper.createSlowJoggingAd(this));
        }
        AdController adController = new AdController();
        adController.items = ads;
        return adController;
    }

    @Override
    public final long getBannerTimeout() {
        FeatureSettings2 appPrefs = AppPreferences2.instance;
        // Returns 1 when either gesture is enabled, otherwise the base class value.
        return appPrefs.isScreenOnGestureEnabled() || appPrefs.isScreenOffGestureEnabled() ? 1L : super.getBannerTimeout();
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return binding.lunaGroup;
    }

    /**
     * Inflates the layout without a parent and looks up each required child in a fixed order. The
     * variable id always holds the id of the view currently being looked up. A null at any step
     * skips every later step and falls through to the end, where id still names the missing view.
     * Only when every lookup succeeds is the binding built, set as content, and the sections
     * drawn.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null root and attachToRoot false, then attached through setContentView
        // once the binding exists.
        View inflatedView = getLayoutInflater().inflate(LayoutRes.act_air_gesture_settings, null, false);
        // Each assignment to id is made just before its lookup. This order is what lets the
        // failure path report the correct missing view.
        int id = ResourceIds.all_settings;
        Button allSettingsButton = (Button) ViewFinder.findChildViewById(id, inflatedView);
        if (allSettingsButton != null) {
            id = ResourceIds.all_settings_badge;
            View allSettingsBadge = ViewFinder.findChildViewById(id, inflatedView);
            if (allSettingsBadge != null) {
                id = ResourceIds.all_settings_group;
                RelativeLayout allSettingsGroup = (RelativeLayout) ViewFinder.findChildViewById(id, inflatedView);
                if (allSettingsGroup != null) {
                    id = ResourceIds.feature_description_group;
                    View descGroup = ViewFinder.findChildViewById(id, inflatedView);
                    if (descGroup != null) {
                        ItemViewBinding featureDescriptionGroup = ItemViewBinding.bindBadgeLayout(descGroup);
                        id = ResourceIds.feature_tip;
                        View tipView = ViewFinder.findChildViewById(id, inflatedView);
                        if (tipView != null) {
                            FeatureTipBinding featureTip = FeatureTipBinding.bind(tipView);
                            id = ResourceIds.luna_group;
                            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(id, inflatedView);
                            if (lunaGroup != null) {
                                id = ResourceIds.permissions_group;
                                View permView = ViewFinder.findChildViewById(id, inflatedView);
                                if (permView != null) {
                                    InflatedBinding permissionsGroup = InflatedBinding.bind(permView);
                                    id = ResourceIds.screen_off_action_type_group;
                                    View offActionView = ViewFinder.findChildViewById(id, inflatedView);
                                    if (offActionView != null) {
                                        ActionItemBinding screenOffActionType = ActionItemBinding.bind(offActionView);
                                        id = ResourceIds.screen_off_card_group;
                                        MaterialCardView offCard = (MaterialCardView) ViewFinder.findChildViewById(id, inflatedView);
                                        if (offCard != null) {
                                            id = ResourceIds.screen_off_gesture_animation_group;
                                            RelativeLayout offAnimGroup = (RelativeLayout) ViewFinder.findChildViewById(id, inflatedView);
                                            if (offAnimGroup != null) {
                                                id = ResourceIds.screen_off_gesture_type_group;
                                                View offTypeView = ViewFinder.findChildViewById(id, inflatedView);
                                                if (offTypeView != null) {
                                                    ActionItemBinding screenOffGestureType = ActionItemBinding.bind(offTypeView);
                                                    id = ResourceIds.screen_off_phone_call_group;
                                                    View offPhoneView = ViewFinder.findChildViewById(id, inflatedView);
                                                    if (offPhoneView != null) {
                                                        FormComponents screenOffPhoneCall = FormComponents.bind(offPhoneView);
                                                        id = ResourceIds.screen_on_action_type_group;
                                                        View onActionView = ViewFinder.findChildViewById(id, inflatedView);
                                                        if (onActionView != null) {
                                                            ActionItemBinding screenOnActionType = ActionItemBinding.bind(onActionView);
                                                            id = ResourceIds.screen_on_card_group;
                                                            MaterialCardView onCard = (MaterialCardView) ViewFinder.findChildViewById(id, inflatedView);
                                                            if (onCard != null) {
                                                                id = ResourceIds.screen_on_gesture_animation_group;
                                                                RelativeLayout onAnimGroup = (RelativeLayout) ViewFinder.findChildViewById(id, inflatedView);
                                                                if (onAnimGroup != null) {
                                                                    id = ResourceIds.screen_on_gesture_type_group;
                                                                    View onTypeView = ViewFinder.findChildViewById(id, inflatedView);
                                                                    if (onTypeView != null) {
                                                                        ActionItemBinding screenOnGestureType = ActionItemBinding.bind(onTypeView);
                                                                        id = ResourceIds.screen_on_phone_call_group;
                                                                        View onPhoneView = ViewFinder.findChildViewById(id, inflatedView);
                                                                        if (onPhoneView != null) {
                                                                            FormComponents screenOnPhoneCall = FormComponents.bind(onPhoneView);
                                                                            id = ResourceIds.screen_on_stop_in_apps_group;
                                                                            View stopInAppsView = ViewFinder.findChildViewById(id, inflatedView);
                                                                            if (stopInAppsView != null) {
                                                                                FormComponents screenOnStopInApps = FormComponents.bind(stopInAppsView);
                                                                                id = ResourceIds.scroll_view;
                                                                                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(id, inflatedView);
                                                                                if (scrollView != null) {
                                                                                    id = ResourceIds.scroll_view_items;
                                                                                    RelativeLayout scrollViewItems = (RelativeLayout) ViewFinder.findChildViewById(id, inflatedView);
                                                                                    if (scrollViewItems != null) {
                                                                                        id = ResourceIds.testing_mode_group;
                                                                                        View testingView = ViewFinder.findChildViewById(id, inflatedView);
                                                                                        if (testingView != null) {
                                                                                            InflatedBinding testingMode = InflatedBinding.bind(testingView);
                                                                                            id = ResourceIds.tip_image_off;
                                                                                            ImageView tipOff = (ImageView) ViewFinder.findChildViewById(id, inflatedView);
                                                                                            if (tipOff != null) {
                                                                                                id = ResourceIds.tip_image_on;
                                                                                                ImageView tipOn = (ImageView) ViewFinder.findChildViewById(id, inflatedView);
                                                                                                if (tipOn != null) {
                                                                                                    id = ResourceIds.topAppBar;
                                                                                                    MaterialToolbar topAppBar = (MaterialToolbar) ViewFinder.findChildViewById(id, inflatedView);
                                                                                                    if (topAppBar != null) {
                                                                                                        // The binding is built only once every lookup above
                                                                                                        // returned a view. The inflated root is cast to
                                                                                                        // RelativeLayout.
                                                                                                        binding = new AirGestureSettingsBinding(
                                                                                                                (RelativeLayout) inflatedView,
                                                                                                                allSettingsButton, allSettingsBadge, allSettingsGroup,
                                                                                                                featureDescriptionGroup, featureTip, lunaGroup,
                                                                                                                permissionsGroup, screenOffActionType, offAnimGroup,
                                                                                                                screenOffGestureType, screenOffPhoneCall, screenOnActionType,
                                                                                                                onAnimGroup, screenOnGestureType, screenOnPhoneCall,
                                                                                                                screenOnStopInApps, scrollViewItems, testingMode,
                                                                                                                tipOff, tipOn
                                                                                                        );
                                                                                                        this.setContentView((View) this.binding.root);
                                                                                                        // The bar's title is hidden and the up arrow shown,
                                                                                                        // and setTitle below clears the activity title as
                                                                                                        // well.
                                                                                                        ActionBar actionBar = this.getSupportActionBar();
                                                                                                        if (actionBar != null) {
                                                                                                            actionBar.setDisplayShowTitleEnabled(false);
                                                                                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                        }
                                                                                                        // Sensor type 8 is the proximity sensor; only a wake-up sensor reports while the screen is off
                                                                                                        SensorManager sensorManager = (SensorManager) AppHelper.appContext.getSystemService(Context.SENSOR_SERVICE);
                                                                                                        if (sensorManager != null) {
                                                                                                            // Left at its default when the service or the sensor
                                                                                                            // is absent.
                                                                                                            Sensor proximitySensor = sensorManager.getDefaultSensor(8);
                                                                                                            if (proximitySensor != null) {
                                                                                                                proximityIsWakeUp = proximitySensor.isWakeUpSensor();
                                                                                                            }
                                                                                                        }
                                                                                                        this.setTitle("");
                                                                                                        ((MaterialCardView) this.binding.featureDescriptionGroup.codec).setStrokeWidth(0);
                                                                                                        ((TextView) this.binding.featureDescriptionGroup.muxerHolder).setText(StringResourceIds.lec_title_air_gesture);
                                                                                                        ((RelativeLayout) this.binding.featureTip.root).setVisibility(View.VISIBLE);
                                                                                                        // A wake-up sensor gets the plain explanation.
                                                                                                        // Otherwise the tip reads "explanation (may not
                                                                                                        // support)", built with "%s (%s)".
                                                                                                        if (proximityIsWakeUp) {
                                                                                                            ((TextView) this.binding.featureTip.tipText).setText(StringResourceIds.lec_title_air_gesture_explain);
                                                                                                        } else {
                                                                                                            ((TextView) this.binding.featureTip.tipText).setText(AppHelper.formatLocalized(this, "%s (%s)", getString(StringResourceIds.lec_title_air_gesture_explain), getString(StringResourceIds.lec_msg_may_not_support_function)));
                                                                                                        }
                                                                                                        ((TextView) this.binding.featureDescriptionGroup.surface).setVisibility(View.GONE);
                                                                                                        ((ImageView) this.binding.featureDescriptionGroup.bufferInfo).setImageResource(DrawableIds2.ic_main_air_gesture_fill_24);
                                                                                                        ((ImageView) this.binding.featureDescriptionGroup.bufferInfo).setColorFilter(ThemeColors.getAttrColor(this, ListItemViewHolder.colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
                                                                                                        ((MySwitchButton) this.binding.featureDescriptionGroup.secondary).setVisibility(View.GONE);
                                                                                                        // The permission, testing and all-settings buttons
                                                                                                        // are wired to SectionClickListener selectors 5, 6
                                                                                                        // and 7.
                                                                                                        this.binding.permissionsGroup.title.setText(StringResourceIds.lec_title_permission_settings);
                                                                                                        this.binding.permissionsGroup.icon.setImageResource(DrawableIds2.ic_permission_24);
                                                                                                        this.binding.permissionsGroup.button.setOnClickListener(new SectionClickListener(this, 5));
                                                                                                        this.binding.testingMode.title.setText(StringResourceIds.lec_air_gesture_testing);
                                                                                                        this.binding.testingMode.icon.setImageResource(DrawableIds2.ic_testing_24);
                                                                                                        this.binding.testingMode.button.setOnClickListener(new SectionClickListener(this, 6));
                                                                                                        this.binding.allSettingsButton.setOnClickListener(new SectionClickListener(this, 7));
                                                                                                        // Reset before the refresh calls, so the phone-call
                                                                                                        // and stop-in-apps rows start hidden.
                                                                                                        // updateTestingVisibility runs last because it
                                                                                                        // depends on both stored gesture flags.
                                                                                                        testingModeEnabled = false;
                                                                                                        refreshScreenOnSection();
                                                                                                        refreshScreenOffSection();
                                                                                                        updateTestingVisibility();
                                                                                                        // Insets on the root view are handled by
                                                                                                        // ExtractorFactoryHolder.
                                                                                                        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, new ExtractorFactoryHolder(24));
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into a
        // readable name for the exception message.
        String missingId = inflatedView.getResources().getResourceName(id);
        Logger2.throwNullPointer("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        // Clears every pending callback and message on uiHandler, including the shared ticker, so
        // none of them runs against this destroyed activity.
        super.onDestroy();
        uiHandler.removeCallbacks(refreshRunnable);
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pendingLockInCallPermission) {
            // The flag is left set here, so onResume sees it and repeats this check.
            if (PermissionHelper.isAnyMissing(phonePermissions)) {
                ((MySwitchButton) binding.screenOnPhoneCall.toggle).setChecked(true);
                ((MySwitchButton) binding.screenOffPhoneCall.toggle).setChecked(true);
            } else {
                pendingLockInCallPermission = false;
                ((MySwitchButton) binding.screenOnPhoneCall.toggle).setChecked(false);
                ((PrefsStore) GestureFeedbackView.getInstance().prefsStore).putBoolean("LockInCallState", false);
            }
        } else if (pendingScreenOffInCallPermission) {
            // The same grant handling applies to the screen-off toggle, using the
            // ScreenOffInCallState key.
            if (PermissionHelper.isAnyMissing(phonePermissions)) {
                ((MySwitchButton) binding.screenOnPhoneCall.toggle).setChecked(true);
                ((MySwitchButton) binding.screenOffPhoneCall.toggle).setChecked(true);
            } else {
                pendingScreenOffInCallPermission = false;
                ((MySwitchButton) binding.screenOffPhoneCall.toggle).setChecked(false);
                ((PrefsStore) GestureFeedbackView.getInstance().prefsStore).putBoolean("ScreenOffInCallState", false);
            }
        }
    }

    @Override
    public final void onResume() {
        // Each pending flag is cleared before the same permission check as
        // onRequestPermissionsResult. When that callback has already handled a grant, it has
        // cleared the flag, so this branch then runs only for a permission that is still missing
        // or a return without a result, such as from system settings. Either way the pending state
        // ends here.
        super.onResume();
        if (pendingLockInCallPermission) {
            pendingLockInCallPermission = false;
            if (PermissionHelper.isAnyMissing(phonePermissions)) {
                ((MySwitchButton) binding.screenOnPhoneCall.toggle).setChecked(true);
                ((MySwitchButton) binding.screenOffPhoneCall.toggle).setChecked(true);
            } else {
                ((MySwitchButton) binding.screenOnPhoneCall.toggle).setChecked(false);
                ((PrefsStore) GestureFeedbackView.getInstance().prefsStore).putBoolean("LockInCallState", false);
            }
        } else if (pendingScreenOffInCallPermission) {
            pendingScreenOffInCallPermission = false;
            if (PermissionHelper.isAnyMissing(phonePermissions)) {
                ((MySwitchButton) binding.screenOnPhoneCall.toggle).setChecked(true);
                ((MySwitchButton) binding.screenOffPhoneCall.toggle).setChecked(true);
            } else {
                ((MySwitchButton) binding.screenOffPhoneCall.toggle).setChecked(false);
                ((PrefsStore) GestureFeedbackView.getInstance().prefsStore).putBoolean("ScreenOffInCallState", false);
            }
        } else if (needsRefreshOnResume) {
            // Runs only when no phone-call permission was pending. The ticker with selector 0 is
            // posted on a fresh main-looper Handler after 500 ms, not on uiHandler.
            needsRefreshOnResume = false;
            new Handler(Looper.getMainLooper()).postDelayed(new AirGestureAnimationTicker(this, 0), 500L);
        }
    }

    @Override
    public final String getScreenName() {
        // Fixed name returned to BaseActivity for this screen.
        return "AirGesture";
    }
}
