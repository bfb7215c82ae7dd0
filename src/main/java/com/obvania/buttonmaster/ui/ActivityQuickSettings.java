/*
 * Builds a settings screen with a configurable custom-action card and six switch rows, and keeps
 * every switch in step with boolean flags in shared preferences. onCreate inflates the layout and
 * checks that each required child view exists, aborting through ErrorHelper with the first missing
 * ID. It then wires click handlers, fills every row from the preferences through
 * refreshSwitchStates, and registers a receiver for a state-change broadcast. onDestroy
 * unregisters that receiver. The banner overrides supply an ad list, containing the self-promo
 * entry only when AdHelper allows it, and reuse the same container for banner and promo.
 */
package com.obvania.buttonmaster.ui;

import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceFlashlightQuickTile;
import com.obvania.buttonmaster.service.ServiceLockScreenQuickTile;
import com.obvania.buttonmaster.service.ServiceMyCustomQuickTile;
import com.obvania.buttonmaster.service.ServiceQRScannerQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenRecorderQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenshotQuickTile;
import com.obvania.buttonmaster.service.ServiceVolumeQuickTile;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.AccessibilityHelper;
import unnamed.ActQuickSettingsBinding;
import androidx.appcompat.app.ActionBar;
import unnamed.ActionItemBinding;
import unnamed.ActionListener;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AppBroadcastReceiver;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.AttrIds;
import unnamed.BroadcastQueue;
import unnamed.ButtonActionStore;
import unnamed.ClickDispatcher2;
import unnamed.DrawableIds2;
import unnamed.ErrorHelper;
import unnamed.FeatureTipBinding;
import unnamed.IdRes;
import unnamed.ItemViewBinding;
import unnamed.LayoutRes;
import unnamed.ListItemViewHolder;
import unnamed.Logger3;
import unnamed.QuickSettingsCallback;
import unnamed.QuickSettingsClickHandler;
import unnamed.ReceiveContentCompat;
import unnamed.ResultContract;
import unnamed.StringResourceIds;
import unnamed.SwitchRunnable2;
import unnamed.ThemeColors;
import unnamed.ViewFinder;
import unnamed.ViewStateRegistry;

/**
 * Activity state is created in a fixed order: the receiver and result launcher at construction,
 * then binding and itemManager in onCreate. Most other members dereference binding or itemManager,
 * so they assume onCreate has finished.
 */
public class ActivityQuickSettings extends BaseActivity {
    public static final int SAVE_CASE = 0;
    public static final int DEFAULT_STATE = 0;

    /**
     * Set in onCreate only after every view is bound. refreshSwitchStates calls it, so it stays
     * null if onCreate stopped at a missing view.
     */
    public ButtonActionStore itemManager;
    /**
     * Null until every required view is found. getBannerContainer and getPromoContainer
     * dereference it without a check.
     */
    public ActQuickSettingsBinding binding;

    /**
     * Kept as a field so the exact instance registered in onCreate can be passed to
     * unregisterReceiver in onDestroy; a new instance there would not match the registration.
     */
    public final AppBroadcastReceiver screenReceiver = new AppBroadcastReceiver(this, 7);

    /**
     * AndroidX requires result launchers to be registered before the activity reaches STARTED,
     * which a field initializer guarantees.
     */
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(
            new ResultContract(2), new QuickSettingsCallback(this, 0));

    @Override
    public final String getScreenName() {
        return "QuickSettings";
    }

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final AdController getBannerAdConfig() {
        // Starts empty, so when self-promo is not allowed the config carries an empty list rather
        // than null.
        ArrayList supportedTypes = new ArrayList<>();
        if (AdHelper.shouldShowSelfPromo(this)) {
            supportedTypes.add(AdHelper.createSlowJoggingAd(this));
        }

        AdController config = new AdController();
        config.items = supportedTypes;

        return config;
    }

    @Override
    public final ViewGroup getBannerContainer() {
        // The banner and the promo both use lunaGroup, so each lands in the same RelativeLayout.
        return (RelativeLayout) binding.lunaGroup;
    }

    @Override
    public final void onBannerReady() {
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return (RelativeLayout) binding.lunaGroup;
    }

    @Override
    public final void cancelBannerJob() {
        // The base class runs first, so its cancellation finishes before the follow-up task is
        // queued.
        super.cancelBannerJob();

        // Queues SwitchRunnable2 with code 16 to run 1000 ms later through the base class's
        // postDelayed2.
        postDelayed2(1000L, new SwitchRunnable2(this, 16));
    }

    /**
     * Re-reads all flags, so it can be called repeatedly. Each switch takes its own key with a
     * default of false, so a key that was never written shows as off. The custom row's label is
     * rebuilt from the item currently returned by itemManager, which must already exist.
     */
    public final void refreshSwitchStates() {
        // Reads the flags straight from the SharedPreferences held by the singleton's store, with
        // no cached copy, so each call sees the latest saved values.
        AppPreferences2 preferences = AppPreferences2.instance;
        ((MySwitchButton) ((ActionItemBinding) binding.customActionGroup).checkbox)
                .setChecked(preferences.store.sharedPreferences.getBoolean("AppQuickSettingsEnabled", false));
        ((ActionItemBinding) binding.customActionGroup).icon.setVisibility(View.GONE);

        // Fetched again on each refresh rather than reusing the item captured in onCreate, so the
        // label follows the stored action.
        ButtonItem item = itemManager.getQuickSettings1();
        // With no action assigned, the row shows the "not set" text and skips both the tint and
        // the label-formatting branches.
        if (item.isEmptyItem()) {
            ((ActionItemBinding) binding.customActionGroup).name.setText(StringResourceIds.lec_action_not_set);
        } else {
            // Only item types 2 and 4 get the theme colorOnSurfaceVariant tint. Every other type
            // clears the filter, because the same ImageView is reused across refreshes and would
            // otherwise keep a tint from an earlier item.
            if (item.getType() == 2 || item.getType() == 4) {
                ((ActionItemBinding) binding.customActionGroup).icon.setColorFilter(ThemeColors.getAttrColor(this, AttrIds.colorOnSurfaceVariant, -16776961), PorterDuff.Mode.SRC_IN);
            } else {
                ((ActionItemBinding) binding.customActionGroup).icon.clearColorFilter();
            }

            // Custom IDs 31 and 78 show a resource label followed by the item's component class
            // name in parentheses through the pattern "%1$s (%2$s)". For example, label L and
            // value V give "L (V)". Any other ID shows the item's own label.
            if (item.getCustomId() == 31) {
                ((ActionItemBinding) binding.customActionGroup).name.setText(String.format(
                        Locale.getDefault(),
                        "%1$s (%2$s)",
                        getString(StringResourceIds.lec_open_website),
                        item.getComponentClassName()));
            } else if (item.getCustomId() == 78) {
                ((ActionItemBinding) binding.customActionGroup).name.setText(String.format(
                        Locale.getDefault(),
                        "%1$s (%2$s)",
                        getString(StringResourceIds.lec_open_file),
                        item.getComponentClassName()));
            } else {
                ((ActionItemBinding) binding.customActionGroup).name.setText(item.getLabel());
            }
        }

        ((MySwitchButton) ((ItemViewBinding) binding.flashlightGroup).switchButton)
                .setChecked(preferences.store.sharedPreferences.getBoolean("FlashlightQuickSettingsEnabled", false));
        ((MySwitchButton) ((ItemViewBinding) binding.lockScreenGroup).switchButton)
                .setChecked(preferences.store.sharedPreferences.getBoolean("LockScreenQuickSettingsEnabled", false));
        ((MySwitchButton) ((ItemViewBinding) binding.screenshotGroup).switchButton)
                .setChecked(preferences.store.sharedPreferences.getBoolean("ScreenshotQuickSettingsEnabled", false));
        ((MySwitchButton) ((ItemViewBinding) binding.screenRecorderGroup).switchButton)
                .setChecked(preferences.store.sharedPreferences.getBoolean("ScreenRecorderQuickSettingsEnabled", false));
        ((MySwitchButton) ((ItemViewBinding) binding.qrScannerGroup).switchButton)
                .setChecked(preferences.store.sharedPreferences.getBoolean("QRScannerQuickSettingsEnabled", false));
        ((MySwitchButton) ((ItemViewBinding) binding.volumeGroup).switchButton)
                .setChecked(preferences.store.sharedPreferences.getBoolean("VolumeQuickSettingsEnabled", false));
    }

    @Override
    public final void onCreate(Bundle inState) {
        // The base onCreate must run before any view inflation or action-bar access below.
        super.onCreate(inState);

        // Inflated with no parent and attachToRoot false, so the root is returned detached. It is
        // cast to RelativeLayout and handed to setContentView later.
        View view = getLayoutInflater().inflate(LayoutRes.act_quick_settings, null, false);

        // Bind every required child view; stop at the first one that is missing
        int id;
        // Each lookup writes its resource ID to id before the null check, so a break leaves id
        // naming the missing view. The success path returns at the end of the block, so the error
        // call after it runs only through a break.
        missingId:
        {
            id = IdRes.custom_action_group;
            View customActionView = ViewFinder.findChildViewById(id, view);
            if (customActionView == null) {
                break missingId;
            }
            // A child binding is created only after its view is known to be non-null.
            ActionItemBinding customAction = ActionItemBinding.bind(customActionView);
            id = IdRes.custom_action_main_group;
            // The main_group cards are checked for presence only and are not stored in the
            // binding.
            if ((MaterialCardView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.feature_description_group;
            View featureDescriptionView = ViewFinder.findChildViewById(id, view);
            if (featureDescriptionView == null) {
                break missingId;
            }
            ItemViewBinding featureDescription = ItemViewBinding.bindFeatureDescription(featureDescriptionView);
            id = IdRes.feature_tip;
            View featureTipView = ViewFinder.findChildViewById(id, view);
            if (featureTipView == null) {
                break missingId;
            }
            FeatureTipBinding featureTip = FeatureTipBinding.bind(featureTipView);
            id = IdRes.flashlight_group;
            View flashlightView = ViewFinder.findChildViewById(id, view);
            if (flashlightView == null) {
                break missingId;
            }
            ItemViewBinding flashlight = ItemViewBinding.bind(flashlightView);
            id = IdRes.flashlight_main_group;
            if ((MaterialCardView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.lock_screen_group;
            View lockScreenView = ViewFinder.findChildViewById(id, view);
            if (lockScreenView == null) {
                break missingId;
            }
            ItemViewBinding lockScreen = ItemViewBinding.bind(lockScreenView);
            id = IdRes.lock_screen_main_group;
            if ((MaterialCardView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.luna_group;
            // This RelativeLayout becomes the container that both banner methods return.
            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(id, view);
            if (lunaGroup == null) {
                break missingId;
            }
            id = IdRes.open_quick_settings;
            MaterialButton openQuickSettings = (MaterialButton) ViewFinder.findChildViewById(id, view);
            if (openQuickSettings == null) {
                break missingId;
            }
            id = IdRes.qr_scanner_group;
            View qrScannerView = ViewFinder.findChildViewById(id, view);
            if (qrScannerView == null) {
                break missingId;
            }
            ItemViewBinding qrScanner = ItemViewBinding.bind(qrScannerView);
            id = IdRes.qr_scanner_main_group;
            if ((MaterialCardView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.screen_recorder_group;
            View screenRecorderView = ViewFinder.findChildViewById(id, view);
            if (screenRecorderView == null) {
                break missingId;
            }
            ItemViewBinding screenRecorder = ItemViewBinding.bind(screenRecorderView);
            id = IdRes.screen_recorder_main_group;
            if ((MaterialCardView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.screenshot_group;
            View screenshotView = ViewFinder.findChildViewById(id, view);
            if (screenshotView == null) {
                break missingId;
            }
            ItemViewBinding screenshot = ItemViewBinding.bind(screenshotView);
            id = IdRes.screenshot_main_group;
            if ((MaterialCardView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            // The ScrollView itself is only checked; the binding keeps its inner RelativeLayout,
            // scrollViewItems.
            id = IdRes.scroll_view;
            if ((ScrollView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.scroll_view_items;
            RelativeLayout scrollViewItems = (RelativeLayout) ViewFinder.findChildViewById(id, view);
            if (scrollViewItems == null) {
                break missingId;
            }
            id = IdRes.topAppBar;
            // The toolbar is verified but not stored. The action bar is reached later through
            // getSupportActionBar.
            if ((MaterialToolbar) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.volume_group;
            View volumeView = ViewFinder.findChildViewById(id, view);
            if (volumeView == null) {
                break missingId;
            }
            ItemViewBinding volume = ItemViewBinding.bind(volumeView);
            id = IdRes.volume_main_group;
            if ((MaterialCardView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }

            // Assumes the layout's root element is a RelativeLayout; any other root type throws
            // ClassCastException here.
            RelativeLayout rootLayout = (RelativeLayout) view;
            // Arguments are positional, so their order must match the ActQuickSettingsBinding
            // constructor exactly.
            binding = new ActQuickSettingsBinding(rootLayout, customAction, featureDescription, featureTip,
                    flashlight, lockScreen, lunaGroup, openQuickSettings, qrScanner, screenRecorder,
                    screenshot, scrollViewItems, volume);
            setContentView(rootLayout);

            // Null when the theme provides no action bar, in which case showing it and enabling
            // the up arrow are skipped.
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.show();
                bar.setDisplayHomeAsUpEnabled(true);
            }

            // Must be created before getQuickSettings1 and refreshSwitchStates run further down;
            // moving it later would make those calls dereference null.
            itemManager = new ButtonActionStore(this);

            // The title is blanked so that the heading comes from the feature description card set
            // up next.
            setTitle("");

            ((MaterialCardView) ((ItemViewBinding) binding.featureDescriptionGroup).codec).setStrokeWidth(0);
            ((TextView) ((ItemViewBinding) binding.featureDescriptionGroup).muxerHolder).setText(StringResourceIds.lec_title_quick_settings);

            ((TextView) ((ItemViewBinding) binding.featureDescriptionGroup).surface).setVisibility(View.GONE);
            ((ImageView) ((ItemViewBinding) binding.featureDescriptionGroup).bufferInfo).setImageResource(DrawableIds2.ic_main_quick_settings_fill_24);
            ((ImageView) ((ItemViewBinding) binding.featureDescriptionGroup).bufferInfo).setColorFilter(ThemeColors.getAttrColor(this, ListItemViewHolder.colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);

            ((MySwitchButton) ((ItemViewBinding) binding.featureDescriptionGroup).secondary).setVisibility(View.GONE);

            ((TextView) ((FeatureTipBinding) binding.featureTip).tipText).setText(StringResourceIds.lec_quick_settings_tip);
            ((RelativeLayout) ((FeatureTipBinding) binding.featureTip).root).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((FeatureTipBinding) binding.featureTip).root).setVisibility(View.VISIBLE);
            ((ImageView) ((FeatureTipBinding) binding.featureTip).tipIcon).setImageResource(DrawableIds2.quick_settings_tips);

            // The extra button is set up only when the accessibility check passes with argument
            // true; otherwise its layout state is left untouched and no listener is attached.
            if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {

                binding.openQuickSettings.setVisibility(View.VISIBLE);
                binding.openQuickSettings.setText(StringResourceIds.lec_show_system_quick_settings_list);
                binding.openQuickSettings.setIconResource(DrawableIds2.ic_quick_settings_24);

                // Code 1 sends this button's clicks to QuickSettingsClickHandler. Each switch
                // below gets its own distinct code from 0 to 7, so the handler can tell the rows
                // apart.
                binding.openQuickSettings.setOnClickListener(new QuickSettingsClickHandler(this, 1));
            }

            // The ClickDispatcher2 on the action button keeps this ButtonItem reference from
            // creation time. Each row below gets its icon and title, a visible switch with
            // toggling blocked, and a QuickSettingsClickHandler with its own code.
            ButtonItem item = itemManager.getQuickSettings1();

            ((ActionItemBinding) binding.customActionGroup).leadImage.setImageResource(DrawableIds2.ic_app_icon_24);
            ((TextView) ((ActionItemBinding) binding.customActionGroup).actionLabel).setText(StringResourceIds.lec_app_name);
            ((MySwitchButton) ((ActionItemBinding) binding.customActionGroup).checkbox).setVisibility(View.VISIBLE);
            ((MySwitchButton) ((ActionItemBinding) binding.customActionGroup).checkbox).setToggleBlocked(true);

            ((MySwitchButton) ((ActionItemBinding) binding.customActionGroup).checkbox).setOnClickListener(new QuickSettingsClickHandler(this, 7));
            ((ActionItemBinding) binding.customActionGroup).actionButton.setOnClickListener(new ClickDispatcher2(5, this, item));

            ((ImageView) ((ItemViewBinding) binding.flashlightGroup).icon).setImageResource(DrawableIds2.ic_flashlight_quick_settings_24);
            ((TextView) ((ItemViewBinding) binding.flashlightGroup).title).setText(StringResourceIds.lec_flashlight);
            ((MySwitchButton) ((ItemViewBinding) binding.flashlightGroup).switchButton).setVisibility(View.VISIBLE);
            ((MySwitchButton) ((ItemViewBinding) binding.flashlightGroup).switchButton).setToggleBlocked(true);
            ((MySwitchButton) ((ItemViewBinding) binding.flashlightGroup).switchButton).setOnClickListener(new QuickSettingsClickHandler(this, 4));

            ((ImageView) ((ItemViewBinding) binding.lockScreenGroup).icon).setImageResource(DrawableIds2.ic_lock_24);
            ((TextView) ((ItemViewBinding) binding.lockScreenGroup).title).setText(StringResourceIds.lec_lock_screen);
            ((MySwitchButton) ((ItemViewBinding) binding.lockScreenGroup).switchButton).setVisibility(View.VISIBLE);
            ((MySwitchButton) ((ItemViewBinding) binding.lockScreenGroup).switchButton).setToggleBlocked(true);
            ((MySwitchButton) ((ItemViewBinding) binding.lockScreenGroup).switchButton).setOnClickListener(new QuickSettingsClickHandler(this, 6));

            ((ImageView) ((ItemViewBinding) binding.screenshotGroup).icon).setImageResource(DrawableIds2.ic_screenshot_24);
            ((TextView) ((ItemViewBinding) binding.screenshotGroup).title).setText(StringResourceIds.lec_title_screenshot);
            ((MySwitchButton) ((ItemViewBinding) binding.screenshotGroup).switchButton).setVisibility(View.VISIBLE);
            ((MySwitchButton) ((ItemViewBinding) binding.screenshotGroup).switchButton).setToggleBlocked(true);
            ((MySwitchButton) ((ItemViewBinding) binding.screenshotGroup).switchButton).setOnClickListener(new QuickSettingsClickHandler(this, 2));

            ((ImageView) ((ItemViewBinding) binding.screenRecorderGroup).icon).setImageResource(DrawableIds2.ic_record_screen_24);
            ((TextView) ((ItemViewBinding) binding.screenRecorderGroup).title).setText(StringResourceIds.lec_title_record_screen);
            ((MySwitchButton) ((ItemViewBinding) binding.screenRecorderGroup).switchButton).setVisibility(View.VISIBLE);
            ((MySwitchButton) ((ItemViewBinding) binding.screenRecorderGroup).switchButton).setToggleBlocked(true);
            ((MySwitchButton) ((ItemViewBinding) binding.screenRecorderGroup).switchButton).setOnClickListener(new QuickSettingsClickHandler(this, 3));

            ((ImageView) ((ItemViewBinding) binding.qrScannerGroup).icon).setImageResource(DrawableIds2.ic_bs_qr_code_scanner_24);
            ((TextView) ((ItemViewBinding) binding.qrScannerGroup).title).setText(StringResourceIds.lec_qr_code_scanner);
            ((MySwitchButton) ((ItemViewBinding) binding.qrScannerGroup).switchButton).setVisibility(View.VISIBLE);
            ((MySwitchButton) ((ItemViewBinding) binding.qrScannerGroup).switchButton).setToggleBlocked(true);
            ((MySwitchButton) ((ItemViewBinding) binding.qrScannerGroup).switchButton).setOnClickListener(new QuickSettingsClickHandler(this, 0));

            ((ImageView) ((ItemViewBinding) binding.volumeGroup).icon).setImageResource(DrawableIds2.ic_system_volume_up_24);
            ((TextView) ((ItemViewBinding) binding.volumeGroup).title).setText(StringResourceIds.lec_phone_volume);
            ((MySwitchButton) ((ItemViewBinding) binding.volumeGroup).switchButton).setVisibility(View.VISIBLE);
            ((MySwitchButton) ((ItemViewBinding) binding.volumeGroup).switchButton).setToggleBlocked(true);
            ((MySwitchButton) ((ItemViewBinding) binding.volumeGroup).switchButton).setOnClickListener(new QuickSettingsClickHandler(this, 5));

            // Runs after every row is configured, so the switches and the custom label show the
            // saved state on first display.
            refreshSwitchStates();

            final IntentFilter screenFilter = new IntentFilter();
            // Only broadcasts carrying this exact action string reach screenReceiver.
            screenFilter.addAction("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");

            // Registered on the application-context BroadcastQueue instance. onDestroy unregisters
            // on the same instance and wraps that call in a try/catch.
            BroadcastQueue.getInstance(AppHelper.appContext).registerReceiver(screenReceiver, screenFilter);

            RelativeLayout root = binding.root;
            ActionListener listener = new ActionListener(19);
            WeakHashMap viewMap = ViewStateRegistry.viewMap;

            // Installs the ActionListener with code 19 as the window-insets listener on the root
            // layout.
            ReceiveContentCompat.setInsetsListener(root, listener);
            return;
        }
        // Reached only through a break. getResourceName turns the failing ID into its full
        // resource name for the message.
        ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // The base onDestroy runs before the receiver is removed.
        super.onDestroy();

        try{
            // If onCreate stopped at a missing view, the receiver was never registered, yet this
            // call still runs.
            BroadcastQueue.getInstance(AppHelper.appContext).unregisterReceiver(screenReceiver);
        }catch (Exception e){
            // Any exception is logged under the class's simple name and swallowed, so onDestroy
            // still completes.
            Logger3.error(ActivityQuickSettings.class.getSimpleName(), e.getMessage());
        }
    }
}
