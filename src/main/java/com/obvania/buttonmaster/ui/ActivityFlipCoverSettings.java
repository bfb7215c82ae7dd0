/*
 * Runs the smart flip cover settings screen. It inflates the layout, checks that every required
 * child view exists, and wraps them in a ScreenBindings object. It then fills each row from stored
 * preferences (SettingsProvider and AppPreferences2.featureSettings) and wires listeners, each
 * tagged with an integer code. The enable and disable methods keep four things in step: the row
 * toggle, the persisted flag, ServiceProximitySensor and the group visibility.
 * refreshGroupVisibility combines the two feature flags with featureGroupsVisible to decide which
 * rows show. The pending flags carry work from permission and result callbacks into the next
 * onResume.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;
import java.util.Set;
import java.util.WeakHashMap;

import androidx.activity.result.ActivityResultLauncher;
import unnamed.FeatureTipBinding;
import unnamed.ResourceIds;
import unnamed.AppHelper;
import unnamed.ListItemViewHolder;
import unnamed.SettingsProvider;
import unnamed.InflatedBinding;
import unnamed.AdController;
import unnamed.ViewFinder;
import unnamed.StringResourceIds;
import unnamed.ItemViewBinding;
import unnamed.AdConfigStore;
import unnamed.WindowInsetsHelper;
import unnamed.AttrIds;
import unnamed.DelayedRunnable;
import unnamed.Logger2;
import unnamed.FlipCoverClickListener;
import unnamed.ScreenBindings;
import unnamed.DrawableIds2;
import unnamed.FlipCoverCallback;
import unnamed.AdHelper;
import unnamed.AccessibilityHelper;
import unnamed.InsetsListener;
import unnamed.ReceiveContentCompat;
import unnamed.FormComponents;
import unnamed.AppPreferences2;
import androidx.appcompat.app.ActionBar;
import unnamed.LayoutRes;
import unnamed.PermissionHelper;
import unnamed.AlertDialogBuilder;
import unnamed.ThemeColors;
import unnamed.ButtonClickAction;
import unnamed.ResultContract;

/**
 * Every refresh, enable and disable method dereferences binding, so they may only run after
 * onCreate has finished binding the views.
 */
public class ActivityFlipCoverSettings extends BaseActivity {

    /**
     * Assigned only when every required view is found in onCreate; if any lookup fails, it stays
     * null and the screen never receives content.
     */
    public ScreenBindings binding;

    public static final int NONE = 0;

    /**
     * Read in onRequestPermissionsResult and again in onResume. onResume clears it before doing
     * anything else, so the permission outcome is applied at most once per resume.
     */
    public boolean awaitingPhonePermission = false;    //전화 사용 권한 요청
    /**
     * One-shot flags for onResume. They sit in an else-if chain behind the permission flag, so
     * only one of them is handled per resume. If both are set, the lock check waits for a later
     * resume.
     */
    public boolean pendingResumeWakeUpCheck = false;
    public boolean pendingResumeLockCheck = false;

    /**
     * Registered as field initializers so the registration happens before the activity starts,
     * which the activity result API requires. Results arrive at FlipCoverCallback with code 2;
     * openAppPicker launches this one.
     */
    public final ActivityResultLauncher appPickerLauncher = registerForActivityResult(new ResultContract(2), new FlipCoverCallback(this, 2));
    /**
     * Same contract as appPickerLauncher, but results are routed to FlipCoverCallback with code 3.
     */
    public final ActivityResultLauncher settingsResultLauncher = registerForActivityResult(new ResultContract(2), new FlipCoverCallback(this, 3)
            );
    /**
     * Checked as a group through PermissionHelper.isAnyMissing when building the call row and when
     * handling permission results.
     */
    public final String[] phonePermissions = new String[]{
            "android.permission.READ_PHONE_STATE"};

    /**
     * Set in onCreate from the default proximity sensor's isWakeUpSensor. It stays false when
     * there is no sensor service or no proximity sensor, and that makes the feature tip append the
     * "may not support" note.
     */
    public boolean hasWakeUpSensor = false;

    /* Section: Overrides */

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final void cancelBannerJob() {
        // Runs the base cancellation first, then updates the loading dialog with false. It then
        // posts DelayedRunnable with code 0 to run after 1000 ms.
        super.cancelBannerJob();
        updateLoadingDialog(null,false);
        postDelayed2(1000L, new DelayedRunnable(this, 0) );
    }

    @Override
    public final void onBannerReady() {
        // Calls the same loading-dialog update as cancelBannerJob, but passes true.
        updateLoadingDialog(null,true);
    }

    @Override
    public final String getScreenName() {
        // Identifier this screen reports to BaseActivity.
        return "FlipCover";
    }

    @Override
    public final ViewGroup getBannerContainer() {
        return binding.bannerContainer;
    }

    @Override
    public final AdController getBannerAdConfig() {
        // At most one entry. The self-promo ad is added only when AdHelper.shouldShowSelfPromo
        // allows it; otherwise the controller carries an empty list.
        ArrayList ads = new ArrayList<>();
        if (AdHelper.shouldShowSelfPromo(this)) {
            ads.add(AdHelper.createSlowJoggingAd(this));
        }
        AdController adInfo = new AdController();
        adInfo.items = ads;
        return adInfo;
    }

    @Override
    public final long getBannerTimeout() {
        // While either flip feature is on, the timeout becomes 1 instead of the base class value.
        // With both off, BaseActivity's value is used unchanged.
        if (AppPreferences2.featureSettings.isFlipOpenEnabled() || AppPreferences2.featureSettings.isFlipCloseEnabled()) {
            return 1;
        }
        return super.getBannerTimeout();
    }

    @Override
    public final ViewGroup getPromoContainer() {
        //같은 컨테이너 사용
        return binding.bannerContainer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent and not attached. The root is later cast to RelativeLayout, so
        // the layout's top element must be one.
        View view = getLayoutInflater().inflate(LayoutRes.act_flip_cover_settings, null, false);
        // 필수 뷰를 찾지 못하면 해당 ID로 오류 보고
        int missingId = ResourceIds.all_settings;
        // Each break jumps past the binding block to the failure report. A successful pass ends
        // with an explicit return, so the report never runs in that case.
        bindViews:
        {
            Button allSettings = (Button) ViewFinder.findChildViewById(missingId, view);
            if (allSettings == null) break bindViews;
            missingId = ResourceIds.all_settings_badge;
            View allSettingsBadge = ViewFinder.findChildViewById(missingId, view);
            if (allSettingsBadge == null) break bindViews;
            missingId = ResourceIds.all_settings_group;
            RelativeLayout allSettingsGroup = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
            if (allSettingsGroup == null) break bindViews;
            missingId = ResourceIds.feature_description_group;
            View featureDescriptionView = ViewFinder.findChildViewById(missingId, view);
            if (featureDescriptionView == null) break bindViews;
            ItemViewBinding featureDescription = ItemViewBinding.bindFeatureDescription(featureDescriptionView);
            missingId = ResourceIds.feature_tip;
            View featureTipView = ViewFinder.findChildViewById(missingId, view);
            if (featureTipView == null) break bindViews;
            FeatureTipBinding featureTip = FeatureTipBinding.bind(featureTipView);
            missingId = ResourceIds.light_sensor_group;
            View lightSensorView = ViewFinder.findChildViewById(missingId, view);
            if (lightSensorView == null) break bindViews;
            FormComponents lightSensorRow = FormComponents.bind(lightSensorView);
            missingId = ResourceIds.lock_screen_card_group;
            // Only its presence is checked; the card is not passed into ScreenBindings. The same
            // holds for the scroll view, the toolbar and the wake-up card checked below.
            if ((MaterialCardView) ViewFinder.findChildViewById(missingId, view) == null) break bindViews;
            missingId = ResourceIds.lock_screen_delay_group;
            View lockScreenDelayView = ViewFinder.findChildViewById(missingId, view);
            if (lockScreenDelayView == null) break bindViews;
            ItemViewBinding lockScreenDelayRow = ItemViewBinding.bindDelayRow(lockScreenDelayView);
            missingId = ResourceIds.lock_screen_group;
            View lockScreenView = ViewFinder.findChildViewById(missingId, view);
            if (lockScreenView == null) break bindViews;
            ItemViewBinding flipCloseRow = ItemViewBinding.bindSwitchRow(lockScreenView);
            missingId = ResourceIds.luna_group;
            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
            if (lunaGroup == null) break bindViews;
            missingId = ResourceIds.permissions_group;
            View permissionsView = ViewFinder.findChildViewById(missingId, view);
            if (permissionsView == null) break bindViews;
            InflatedBinding permissionsRow = InflatedBinding.bind(permissionsView);
            missingId = ResourceIds.phone_call_group;
            View phoneCallView = ViewFinder.findChildViewById(missingId, view);
            if (phoneCallView == null) break bindViews;
            FormComponents callRow = FormComponents.bind(phoneCallView);
            missingId = ResourceIds.phone_charging_group;
            View phoneChargingView = ViewFinder.findChildViewById(missingId, view);
            if (phoneChargingView == null) break bindViews;
            FormComponents chargingRow = FormComponents.bind(phoneChargingView);
            missingId = ResourceIds.scroll_view;
            if ((ScrollView) ViewFinder.findChildViewById(missingId, view) == null) break bindViews;
            missingId = ResourceIds.scroll_view_items;
            RelativeLayout scrollViewItems = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
            if (scrollViewItems == null) break bindViews;
            missingId = ResourceIds.stop_in_apps_group;
            View stopInAppsView = ViewFinder.findChildViewById(missingId, view);
            if (stopInAppsView == null) break bindViews;
            FormComponents stopInAppsRow = FormComponents.bind(stopInAppsView);
            missingId = ResourceIds.topAppBar;
            if ((MaterialToolbar) ViewFinder.findChildViewById(missingId, view) == null) break bindViews;
            missingId = ResourceIds.wake_up_screen_card_group;
            if ((MaterialCardView) ViewFinder.findChildViewById(missingId, view) == null) break bindViews;
            missingId = ResourceIds.wake_up_screen_delay_group;
            View wakeUpScreenDelayView = ViewFinder.findChildViewById(missingId, view);
            if (wakeUpScreenDelayView == null) break bindViews;
            ItemViewBinding wakeUpScreenDelayRow = ItemViewBinding.bindDelayRow(wakeUpScreenDelayView);
            missingId = ResourceIds.wake_up_screen_group;
            View wakeUpScreenView = ViewFinder.findChildViewById(missingId, view);
            if (wakeUpScreenView == null) break bindViews;
            ItemViewBinding flipOpenRow = ItemViewBinding.bindSwitchRow(wakeUpScreenView);

            // Cast is safe only if the inflated root is a RelativeLayout; ScreenBindings and
            // setContentView both take it as one.
            RelativeLayout root = (RelativeLayout) view;
            binding = new ScreenBindings(root, allSettings, allSettingsBadge, allSettingsGroup,
                    featureDescription, featureTip, lightSensorRow, lockScreenDelayRow, flipCloseRow,
                    lunaGroup, permissionsRow, callRow, chargingRow, scrollViewItems, stopInAppsRow,
                    wakeUpScreenDelayRow, flipOpenRow);
            // Content is set before getSupportActionBar is queried, so the toolbar from this
            // layout can be in place when the action bar is configured.
            setContentView(root);

            ActionBar actionBar = getSupportActionBar();
            // The home and up buttons are configured only when an action bar exists; without one
            // the screen has no up navigation.
            if (actionBar !=null) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            //근접 센서가 웨이크업 센서인지 확인
            SensorManager sensorManager
                    = (SensorManager)AppHelper.appContext.getSystemService(
                    Context.SENSOR_SERVICE);
            // The sensor service comes from the application context. Each null check leaves
            // hasWakeUpSensor at false instead of failing.
            if (sensorManager != null) {
                Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                if (proximitySensor!=null) {
                    hasWakeUpSensor = proximitySensor.isWakeUpSensor();
                }
            }

            // The title is left blank because the screen's text comes from the feature description
            // row.
            setTitle("");

            //'피쳐 타이틀 추가'
            ((TextView) ((ItemViewBinding) binding.featureDescription).muxerHolder).setText(StringResourceIds.lec_smart_flip_cover);
            ((MaterialCardView) ((ItemViewBinding) binding.featureDescription).codec).setStrokeWidth(0);
            ((RelativeLayout) binding.featureTip.root).setVisibility(View.VISIBLE);
            // Without a wake-up sensor, the tip combines two strings through the "%s (%s)"
            // pattern. An explanation "A" and a note "B" give "A (B)".
            if (hasWakeUpSensor) {
                ((TextView) binding.featureTip.tipText).setText(StringResourceIds.lec_smart_flip_cover_explain);
            } else {
                ((TextView) binding.featureTip.tipText).setText(
                        AppHelper.formatLocalized(
                                this,
                                "%s (%s)",
                                getString(StringResourceIds.lec_smart_flip_cover_explain),
                                getString(StringResourceIds.lec_msg_may_not_support_function)));
            }

            ((TextView) ((ItemViewBinding) binding.featureDescription).subtitle).setVisibility(View.GONE);
            ((ImageView) ((ItemViewBinding) binding.featureDescription).bufferInfo).setImageResource(DrawableIds2.ic_phone_cover_fill_24);
            ((ImageView) ((ItemViewBinding) binding.featureDescription).bufferInfo).setColorFilter(
                    ThemeColors.resolveColor(this, ListItemViewHolder.colorPrimaryAttr, 0xFF0000FF),
                    PorterDuff.Mode.SRC_IN);
            ((MySwitchButton) ((ItemViewBinding) binding.featureDescription).secondary).setVisibility(View.GONE);

            // Both rows read their toggle state and delay text from preferences. They must run
            // before refreshGroupVisibility, which only toggles visibility of rows already filled
            // here.
            refreshFlipCloseRow();
            // Fills the wake-up row and its delay row the same way refreshFlipCloseRow fills the
            // lock rows.
            refreshFlipOpenRow();

            /* Section: Light sensor */

            ((TextView) ((FormComponents) binding.lightSensorRow).title).setText(StringResourceIds.lec_using_light_sensor);
            ((ImageView) ((FormComponents) binding.lightSensorRow).icon).setImageResource(DrawableIds2.ic_light_24);
            ((MySwitchButton) ((FormComponents) binding.lightSensorRow).toggle).setChecked(
                    SettingsProvider.getInstance().prefs.sharedPreferences.getBoolean("LightSensor", true));
            ((MySwitchButton) ((FormComponents) binding.lightSensorRow).toggle).setToggleBlocked(true);
            ((MySwitchButton) ((FormComponents) binding.lightSensorRow).toggle).setOnClickListener(new FlipCoverClickListener(this, 10));
            ((RelativeLayout) ((FormComponents) binding.lightSensorRow).root).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((FormComponents) binding.lightSensorRow).root).setOnClickListener(new FlipCoverClickListener(this, 0));

            /* Section: Charging */

            //충전 중에는 실행
            ((TextView) ((FormComponents) binding.chargingRow).title).setText(StringResourceIds.lec_keep_running_during_charging);
            ((ImageView) ((FormComponents) binding.chargingRow).icon).setImageResource(DrawableIds2.ic_phone_charging_24);
            ((MySwitchButton) ((FormComponents) binding.chargingRow).toggle).setChecked(
                    SettingsProvider.getInstance().prefs.sharedPreferences.getBoolean("RunningInCharging", false));
            ((MySwitchButton) ((FormComponents) binding.chargingRow).toggle).setToggleBlocked(true);
            ((MySwitchButton) ((FormComponents) binding.chargingRow).toggle).setOnClickListener(new FlipCoverClickListener(this, 1));

            /* Section: Call */

            //전화 중에도 실행
            ((TextView) ((FormComponents) binding.callRow).title).setText(StringResourceIds.lec_keep_running_during_phone_call);
            ((ImageView) ((FormComponents) binding.callRow).icon).setImageResource(DrawableIds2.ic_call_24);
            boolean running_on_phone = SettingsProvider.getInstance().prefs.sharedPreferences.getBoolean("RunningInCall", true)
                    || PermissionHelper.isAnyMissing(phonePermissions);
            ((MySwitchButton) ((FormComponents) binding.callRow).toggle).setChecked(running_on_phone);
            ((MySwitchButton) ((FormComponents) binding.callRow).toggle).setToggleBlocked(true);
            ((MySwitchButton) ((FormComponents) binding.callRow).toggle).setOnClickListener(new FlipCoverClickListener(this, 2));

            /* Section: Stop in App */

            //앱 내에서 멈춤
            if (SettingsProvider.getInstance().isStopInAppsEnabled()) {
                // The stop-in-apps toggle is checked, and its action button shown, only when three
                // things hold: the setting is on, the accessibility service check passes, and
                // ServiceAppAccessibility.running is true. Every other combination unchecks the
                // toggle and hides the button.
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    // A static running flag on the service decides between the checked and
                    // unchecked states once the service is enabled.
                    if (ServiceAppAccessibility.running) {
                        ((MySwitchButton) ((FormComponents) binding.stopInAppsRow).toggle).setChecked(true);
                        ((MaterialButton) ((FormComponents) binding.stopInAppsRow).actionButton).setVisibility(View.VISIBLE);
                    } else {
                        ((MySwitchButton) ((FormComponents) binding.stopInAppsRow).toggle).setChecked(false);
                        ((MaterialButton) ((FormComponents) binding.stopInAppsRow).actionButton).setVisibility(View.GONE);
                    }
                } else {
                    ((MySwitchButton) ((FormComponents) binding.stopInAppsRow).toggle).setChecked(false);
                    ((MaterialButton) ((FormComponents) binding.stopInAppsRow).actionButton).setVisibility(View.GONE);
                }
            } else {
                ((MySwitchButton) ((FormComponents) binding.stopInAppsRow).toggle).setChecked(false);
                ((MaterialButton) ((FormComponents) binding.stopInAppsRow).actionButton).setVisibility(View.GONE);
            }

            ((TextView) ((FormComponents) binding.stopInAppsRow).title).setText(StringResourceIds.lec_feature_stop_in_apps);
            ((ImageView) ((FormComponents) binding.stopInAppsRow).icon).setImageResource(DrawableIds2.ic_stop_in_apps_24);
            ((MySwitchButton) ((FormComponents) binding.stopInAppsRow).toggle).setToggleBlocked(true);
            ((MySwitchButton) ((FormComponents) binding.stopInAppsRow).toggle).setOnClickListener(stopInAppsToggleListener);
            ((MaterialButton) ((FormComponents) binding.stopInAppsRow).actionButton).setOnClickListener(new FlipCoverClickListener(this, 3));

            /* Section: 권한 설정 */

            ((InflatedBinding) binding.permissionsRow).title.setText(StringResourceIds.lec_title_permission_settings);
            ((InflatedBinding) binding.permissionsRow).icon.setImageResource(DrawableIds2.ic_permission_24);
            ((InflatedBinding) binding.permissionsRow).row.setOnClickListener(new FlipCoverClickListener(this, 4));

            /* Section: 모든 설정 */

            ((Button) binding.allSettings).setOnClickListener(new FlipCoverClickListener(this, 5));

            // Reset before the first visibility pass, so the detail rows start hidden. With either
            // feature on, the all-settings group shows instead.
            featureGroupsVisible = false;

            // The first pass uses the flags just read. With flip close on and flip open off, only
            // allSettingsGroup becomes visible.
            refreshGroupVisibility();

            WeakHashMap viewMap = ReceiveContentCompat.viewMap;
            // Insets handling is attached to the root view through InsetsListener with code 22.
            WindowInsetsHelper.setWindowInsetsListener(binding.root, new InsetsListener(22));
            // Leaves before the failure report, which only the break path reaches.
            return;
        }
        // Reached only by breaking out of the binding block. The message names the resource of the
        // last id tried, and binding stays unset.
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Turns flip close off; safe to call when it is already off. In that case no toast appears,
     * but the flag is rewritten and the service state is re-evaluated.
     */
    public final void disableFlipCloseCover() {
        // The toast shows only when the toggle was still checked, so a repeated disable stays
        // silent.
        if (((MySwitchButton) ((ItemViewBinding) binding.flipCloseRow).codec).isChecked()) {
            AppHelper.showLongToast(this, getString(StringResourceIds.lec_function_turn_off,
                    getString(StringResourceIds.lec_title_flip_close_cover)));
        }
        ((MySwitchButton) ((ItemViewBinding) binding.flipCloseRow).codec).setChecked(false);
        // Writes the flag through the raw preference key, while the open variant uses
        // setFlipOpenEnabled. The flag is written before the service check that follows.
        AppPreferences2.featureSettings.prefs.putBoolean("FlipCoverCloseEnabled", false);
        // If ServiceProximitySensor still reports the feature enabled after this flag is cleared,
        // startFeature is called again. The window-state tracking starts as well when stop-in-apps
        // is on. Otherwise the service is asked to stop.
        if (ServiceProximitySensor.isFeatureEnabled()) {
            ServiceProximitySensor.startFeature(this);
            if(SettingsProvider.getInstance().isStopInAppsEnabled()) {
                AccessibilityHelper.startWindowStateChange();
            }
        } else {
            ServiceProximitySensor.requestStop(this);
        }
        // Re-run so the lock delay row hides. The option rows and allSettingsGroup also hide when
        // flip open is off too.
        refreshGroupVisibility();
    }

    /**
     * Mirror of disableFlipCloseCover for flip open: toast on transition only, flag cleared, then
     * the service is restarted or stopped and visibility refreshed.
     */
    public final void disableFlipOpenCover() {
        if (((MySwitchButton) ((ItemViewBinding) binding.flipOpenRow).codec).isChecked()) {
            AppHelper.showLongToast(this, getString(StringResourceIds.lec_function_turn_off,
                    getString(StringResourceIds.lec_title_flip_open_cover)));
        }
        ((MySwitchButton) ((ItemViewBinding) binding.flipOpenRow).codec).setChecked(false);
        // Persisted through the featureSettings setter rather than a raw key, unlike the close
        // variant.
        AppPreferences2.featureSettings.setFlipOpenEnabled(false);
        if (ServiceProximitySensor.isFeatureEnabled()) {
            ServiceProximitySensor.startFeature(this);
            if(SettingsProvider.getInstance().isStopInAppsEnabled()) {
                AccessibilityHelper.startWindowStateChange();
            }
        } else {
            ServiceProximitySensor.requestStop(this);
        }
        refreshGroupVisibility();
    }

    /**
     * When air gesture is enabled or active, the method only shows a non-cancelable conflict
     * dialog and returns with nothing changed. The positive button hands off to FlipCoverCallback
     * with code 4, the negative one to InsetsListener with code 23.
     */
    public final void enableFlipCloseCover() {
        //충돌하는 기능이 켜져 있으면 충돌 안내 대화상자 표시
        if (AppPreferences2.featureSettings.isAirGestureEnabled()
                || AppPreferences2.featureSettings.isAirGestureActive()) {
            AlertDialogBuilder functionAlertDialog = new AlertDialogBuilder();
            functionAlertDialog.setMessage(
                    getString(StringResourceIds.lec_function_conflict,
                            getString(StringResourceIds.lec_smart_flip_cover),
                            getString(StringResourceIds.lec_title_air_gesture))
            );
            functionAlertDialog.setCancelable(false);
            functionAlertDialog.setNegativeButton(android.R.string.no, new InsetsListener(23));
            functionAlertDialog.setPositiveButton(android.R.string.yes, new FlipCoverCallback(this, 4), true);
            functionAlertDialog.show(getSupportFragmentManager(), "functions conflict dialog");
            return;
        }
        // The toast and the possible interstitial happen only on the off-to-on transition, so
        // re-enabling an active feature shows neither.
        if (!((MySwitchButton) ((ItemViewBinding) binding.flipCloseRow).codec).isChecked()) {
            AppHelper.showLongToast(this, getString(StringResourceIds.lec_function_turn_on,
                    getString(StringResourceIds.lec_title_flip_close_cover)));
            ActivityMainPage.maybeShowInterstitial(this, true);
        }
        ((MySwitchButton) ((ItemViewBinding) binding.flipCloseRow).codec).setChecked(true);
        AppPreferences2.featureSettings.prefs.putBoolean("FlipCoverCloseEnabled", true);
        // Unlike the disable path, there is no stop branch here. When isFeatureEnabled is false
        // after the write, the service is left untouched.
        if (ServiceProximitySensor.isFeatureEnabled()) {
            ServiceProximitySensor.startFeature(this);
            if(SettingsProvider.getInstance().isStopInAppsEnabled()) {
                AccessibilityHelper.startWindowStateChange();
            }
        }
        refreshGroupVisibility();
        // LightSensorTips defaults to true and is cleared right after the tip shows. Both enable
        // methods share it, so whichever runs first shows the tip once.
        if (SettingsProvider.getInstance().prefs.sharedPreferences.getBoolean("LightSensorTips", true)) {
            showLightSensorTip();
            SettingsProvider.getInstance().prefs.putBoolean("LightSensorTips", false);
        }
    }

    /**
     * Same flow as enableFlipCloseCover for flip open. The conflict dialog's positive button goes
     * to FlipCoverCallback with code 5.
     */
    public final void enableFlipOpenCover() {
        //충돌하는 기능이 켜져 있으면 충돌 안내 대화상자 표시
        if (AppPreferences2.featureSettings.isAirGestureEnabled()
                || AppPreferences2.featureSettings.isAirGestureActive()) {
            AlertDialogBuilder functionAlertDialog = new AlertDialogBuilder();
            functionAlertDialog.setMessage(
                    getString(StringResourceIds.lec_function_conflict,
                            getString(StringResourceIds.lec_smart_flip_cover),
                            getString(StringResourceIds.lec_title_air_gesture))
            );
            functionAlertDialog.setCancelable(false);
            functionAlertDialog.setNegativeButton(android.R.string.no, new InsetsListener(23));
            functionAlertDialog.setPositiveButton(android.R.string.yes, new FlipCoverCallback(this, 5), true);
            functionAlertDialog.show(getSupportFragmentManager(), "functions conflict dialog");
            return;
        }
        if (!((MySwitchButton) ((ItemViewBinding) binding.flipOpenRow).codec).isChecked()) {
            AppHelper.showLongToast(this, getString(StringResourceIds.lec_function_turn_on,
                    getString(StringResourceIds.lec_title_flip_open_cover)));
            ActivityMainPage.maybeShowInterstitial(this, true);
        }
        ((MySwitchButton) ((ItemViewBinding) binding.flipOpenRow).codec).setChecked(true);
        // Written through the featureSettings setter. The close variant writes the
        // FlipCoverCloseEnabled key directly.
        AppPreferences2.featureSettings.setFlipOpenEnabled(true);
        if (ServiceProximitySensor.isFeatureEnabled()) {
            ServiceProximitySensor.startFeature(this);
            if(SettingsProvider.getInstance().isStopInAppsEnabled()) {
                AccessibilityHelper.startWindowStateChange();
            }
        }
        refreshGroupVisibility();
        if (SettingsProvider.getInstance().prefs.sharedPreferences.getBoolean("LightSensorTips", true)) {
            showLightSensorTip();
            SettingsProvider.getInstance().prefs.putBoolean("LightSensorTips", false);
        }
    }

    /**
     * Rebuilds the flip close switch row and the lock delay row from preferences and re-attaches
     * their listeners (codes 8 and 9). It can be called again to reflect changed settings.
     */
    public final void refreshFlipCloseRow() {
        //타이틀
        ((TextView) ((ItemViewBinding) binding.flipCloseRow).muxerHolder).setText(StringResourceIds.lec_title_flip_close_cover);
        ((ImageView) ((ItemViewBinding) binding.flipCloseRow).secondary).setImageResource(DrawableIds2.ic_flip_cover_lock);
        // The switch follows the stored flag, not its previous UI state.
        if (AppPreferences2.featureSettings.isFlipCloseEnabled()) {
            ((MySwitchButton) ((ItemViewBinding) binding.flipCloseRow).codec).setChecked(true);
        } else {
            ((MySwitchButton) ((ItemViewBinding) binding.flipCloseRow).codec).setChecked(false);
        }
        ((MySwitchButton) ((ItemViewBinding) binding.flipCloseRow).codec).setToggleBlocked(true);
        ((MySwitchButton) ((ItemViewBinding) binding.flipCloseRow).codec).setOnClickListener(new FlipCoverClickListener(this, 8));

        //지연 시간
        ((TextView) ((ItemViewBinding) binding.lockScreenDelayRow).secondary).setText(StringResourceIds.lec_title_flip_close_cover_delay);
        ((ImageView) ((ItemViewBinding) binding.lockScreenDelayRow).codec).setImageResource(DrawableIds2.ic_countdown_48);
        // Despite its name, the value is in milliseconds, defaulting to 2000, and is divided by
        // 1000 for display. For example, 1500 is formatted as "1.5" inside the seconds string.
        int delaySeconds = SettingsProvider.getInstance().prefs.sharedPreferences.getInt("LockDelay", 2000);
        // Zero or negative values show the feature-off label instead of a duration.
        if (delaySeconds > 0) {
            ((TextView) ((ItemViewBinding) binding.lockScreenDelayRow).bufferInfo)
                    .setText(getString(StringResourceIds.lec_second, AppHelper.formatLocalized(this,
                            "%.1f", ((float)delaySeconds)/1000.0f)));
        } else {
           ((TextView) ((ItemViewBinding) binding.lockScreenDelayRow).bufferInfo).setText(StringResourceIds.lec_feature_off);
        }

        ((TextView) ((ItemViewBinding) binding.lockScreenDelayRow).muxerHolder).setText(StringResourceIds.lec_flip_cover_lock_delay_warning);
        ((TextView) ((ItemViewBinding) binding.lockScreenDelayRow).muxerHolder).setTextColor(
                ThemeColors.resolveColor(this, AttrIds.colorError, Color.BLUE)
        );

        // The warning shows for any stored value under 2000. That includes 0, where the delay is
        // shown as off; at 2000 or more it is hidden.
        if (delaySeconds < 2000) {
            ((TextView) ((ItemViewBinding) binding.lockScreenDelayRow).muxerHolder).setVisibility(View.VISIBLE);
        } else {
            ((TextView) ((ItemViewBinding) binding.lockScreenDelayRow).muxerHolder).setVisibility(View.GONE);
        }
        ((RelativeLayout) ((ItemViewBinding) binding.lockScreenDelayRow).root).setOnClickListener(new FlipCoverClickListener(this, 9));
    }

    /**
     * Rebuilds the flip open switch row and the wake-up delay row, with listener codes 6 and 7.
     * Unlike the lock row it has no warning line.
     */
    public final void refreshFlipOpenRow() {
        //타이틀
        ((TextView) ((ItemViewBinding) binding.flipOpenRow).muxerHolder).setText(StringResourceIds.lec_title_flip_open_cover);
        ((ImageView) ((ItemViewBinding) binding.flipOpenRow).secondary).setImageResource(DrawableIds2.ic_flip_cover_wake_up);
        // The switch follows the stored flip open flag.
        if (AppPreferences2.featureSettings.isFlipOpenEnabled()) {
            ((MySwitchButton) ((ItemViewBinding) binding.flipOpenRow).codec).setChecked(true);
        } else {
            ((MySwitchButton) ((ItemViewBinding) binding.flipOpenRow).codec).setChecked(false);
        }
        ((MySwitchButton) ((ItemViewBinding) binding.flipOpenRow).codec).setToggleBlocked(true);
        ((MySwitchButton) ((ItemViewBinding) binding.flipOpenRow).codec).setOnClickListener(new FlipCoverClickListener(this, 6));

        //지연 시간
        ((TextView) ((ItemViewBinding) binding.wakeUpScreenDelayRow).secondary).setText(StringResourceIds.lec_title_flip_open_cover_delay);
        ((ImageView) ((ItemViewBinding) binding.wakeUpScreenDelayRow).codec).setImageResource(DrawableIds2.ic_countdown_48);
        // Milliseconds again, defaulting to 500, so the untouched setting reads "0.5" in the
        // seconds string.
        int delaySeconds = SettingsProvider.getInstance().prefs.sharedPreferences.getInt("WakeUpDelay", 500);
        // Zero or negative shows the feature-off label.
        if (delaySeconds > 0) {
            ((TextView) ((ItemViewBinding) binding.wakeUpScreenDelayRow).bufferInfo)
                    .setText(getString(StringResourceIds.lec_second, AppHelper.formatLocalized(this,
                            "%.1f", ((float)delaySeconds)/1000.0f)));
        } else {
            ((TextView) ((ItemViewBinding) binding.wakeUpScreenDelayRow).bufferInfo).setText(StringResourceIds.lec_feature_off);
        }

        ((RelativeLayout) ((ItemViewBinding) binding.wakeUpScreenDelayRow).root).setOnClickListener(new FlipCoverClickListener(this, 7));
    }

    /**
     * Created during construction, before onCreate runs, so it is already non-null when onCreate
     * attaches it to the stop-in-apps toggle.
     */
    public final ButtonClickAction stopInAppsToggleListener = new ButtonClickAction(this,2);

    /**
     * Starts the app picker for the stop-in-apps list; the result comes back through
     * appPickerLauncher.
     */
    public final void openAppPicker(boolean editMode) {
        // Null when the list has never been saved. In that case no selectedList extra is sent.
        Set<String> apps = SettingsProvider.getInstance().prefs.sharedPreferences.getStringSet("StopInAppsList", null);
        Intent intent = new Intent(this, ActivityAppPicker.class);
        // The picker receives type 3 together with the editMode flag from the caller.
        intent.putExtra("type", 3);
        intent.putExtra("editMode", editMode);
        if (apps!=null) {
            // The stored set is copied into an ArrayList because putStringArrayListExtra accepts
            // only that type.
            intent.putStringArrayListExtra("selectedList", new ArrayList<>(apps));
        }
        appPickerLauncher.launch(intent);
    }

    /**
     * Builds the explanation with the feature name inserted, then shows an info dialog. The
     * light-sensor string is passed as both the second and third arguments.
     */
    public final void showLightSensorTip() {
        String explanation = getString(StringResourceIds.lec_smart_flip_cover_light_sensor_explain,
                getString(StringResourceIds.lec_smart_flip_cover));
        AppHelper.showInfoDialog(this,
                getString(StringResourceIds.lec_using_light_sensor),
                getString(StringResourceIds.lec_using_light_sensor),
                explanation);
    }

    /**
     * Set to false in onCreate. While false, the detail rows stay hidden and allSettingsGroup
     * stands in for them whenever a feature is on.
     */
    public boolean featureGroupsVisible = false;
    /**
     * Shows each delay row only when its feature is on and featureGroupsVisible is true. The five
     * option rows appear only when at least one feature is on and featureGroupsVisible is true.
     * allSettingsGroup appears when at least one feature is on and featureGroupsVisible is false.
     * With both features off, every one of these is hidden.
     */
    public final void refreshGroupVisibility() {
        boolean enabled = false;
        // Enabled but collapsed still counts toward enabled, so allSettingsGroup can show.
        if (AppPreferences2.featureSettings.isFlipCloseEnabled()) {
            ((RelativeLayout) ((ItemViewBinding) binding.lockScreenDelayRow).root).setVisibility(
                    featureGroupsVisible ? View.VISIBLE : View.GONE);
            enabled = true;
        } else {
            ((RelativeLayout) ((ItemViewBinding) binding.lockScreenDelayRow).root).setVisibility(View.GONE);
        }
        // Same rule for the wake-up delay row. Either feature alone is enough to set enabled.
        if (AppPreferences2.featureSettings.isFlipOpenEnabled()) {
            ((RelativeLayout) ((ItemViewBinding) binding.wakeUpScreenDelayRow).root).setVisibility(
                    featureGroupsVisible ? View.VISIBLE : View.GONE);
            enabled = true;
        } else {
            ((RelativeLayout) ((ItemViewBinding) binding.wakeUpScreenDelayRow).root).setVisibility(View.GONE);
        }

        // Example: close on, open off, featureGroupsVisible true. The lock delay row and all five
        // option rows show, while the wake delay row and allSettingsGroup hide.
        if (enabled && featureGroupsVisible) {
            ((RelativeLayout) ((FormComponents) binding.lightSensorRow).root).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((FormComponents) binding.callRow).root).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((FormComponents) binding.stopInAppsRow).root).setVisibility(View.VISIBLE);
            ((InflatedBinding) binding.permissionsRow).row.setVisibility(View.VISIBLE);
            ((RelativeLayout) ((FormComponents) binding.chargingRow).root).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) ((FormComponents) binding.lightSensorRow).root).setVisibility(View.GONE);
            ((RelativeLayout) ((FormComponents) binding.callRow).root).setVisibility(View.GONE);
            ((RelativeLayout) ((FormComponents) binding.stopInAppsRow).root).setVisibility(View.GONE);
            ((InflatedBinding) binding.permissionsRow).row.setVisibility(View.GONE);
            ((RelativeLayout) ((FormComponents) binding.chargingRow).root).setVisibility(View.GONE);
        }
        // Visible exactly when some feature is on but the groups are collapsed, the inverse of the
        // option rows for that case.
        binding.allSettingsGroup.setVisibility(
                (enabled && !featureGroupsVisible) ?
                        View.VISIBLE : View.GONE);
    }

    /**
     * Acts only while awaitingPhonePermission is set. The first branch keeps the flag set, so
     * onResume handles it again. The second branch clears it, so onResume skips the permission
     * step.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without a pending phone permission request, only the base handling runs.
        if (awaitingPhonePermission) {
            if (PermissionHelper.isAnyMissing(phonePermissions)) {
                SettingsProvider.getInstance().prefs.putBoolean("RunningInCall", true);
                ((MySwitchButton) ((FormComponents) binding.callRow).toggle).setChecked(true);
            } else {
                //요청 기각 등 예외 처리
                awaitingPhonePermission = false;
                ((MySwitchButton) ((FormComponents) binding.callRow).toggle).setChecked(false);
                SettingsProvider.getInstance().prefs.putBoolean("RunningInCall", false);
            }
        }
    }

    /**
     * Handles at most one pending item per resume, in this order: the phone permission outcome,
     * then the wake-up check, then the lock check.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared first, so the next resume does not repeat this step.
        if (awaitingPhonePermission) {
            awaitingPhonePermission = false;
            boolean accepted = PermissionHelper.isAnyMissing(phonePermissions);
            // The toggle follows the isAnyMissing result. RunningInCall is written, as false, only
            // in the else branch.
            if (accepted) {
                ((MySwitchButton) ((FormComponents) binding.callRow).toggle).setChecked(true);
            } else {
                ((MySwitchButton) ((FormComponents) binding.callRow).toggle).setChecked(false);
                SettingsProvider.getInstance().prefs.putBoolean("RunningInCall", false);
            }
        } else if (pendingResumeWakeUpCheck) {
            // Cleared before posting, so a later resume does not queue the wake-up check twice.
            // DelayedRunnable with code 1 runs 500 ms later on the main thread.
            pendingResumeWakeUpCheck = false;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new DelayedRunnable(this, 1), 500);
        } else if (pendingResumeLockCheck) {
            // Same one-shot pattern for the lock check, posting DelayedRunnable with code 2 after
            // 500 ms on the main thread.
            pendingResumeLockCheck = false;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new DelayedRunnable(this, 2), 500);
        }
    }

}
