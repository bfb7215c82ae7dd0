/*
 * Runs the settings screen for the accessibility button inside a base activity that also hosts
 * ads. The screen shows whether the button service is active, which action it runs, and a tip.
 * onCreate inflates the layout, checks that each required child view exists and builds the
 * binding. refreshViews and updateTipVisibility then fill those views from ServiceAccBtn's running
 * state and the stored button action. onResume repeats both when needsRefresh is set, and
 * userToggled lets refreshViews announce a change of state with a toast.
 */
package com.obvania.buttonmaster.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAccBtn;

import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.LayoutRes;
import unnamed.ActionItemBinding;
import androidx.appcompat.app.ActionBar;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.AdConfigStore;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AdFormat2;
import unnamed.AppHelper;
import unnamed.BackupRestoreManager;
import unnamed.ButtonActionStore;
import unnamed.ClickDispatcher2;
import unnamed.ExtractorFactoryHolder;
import unnamed.FeatureDescriptionBinding;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.ListItemViewHolder;
import unnamed.Logger2;
import unnamed.DrawableIds2;
import unnamed.StringResourceIds;
import unnamed.SwitchRunnable2;
import unnamed.ClickListener;
import unnamed.ReceiveContentCompat;
import unnamed.ResultContract;
import unnamed.ThemeColors;
import unnamed.ViewActionHandler;
import unnamed.ViewFinder;
import unnamed.WindowInsetsHelper;
import unnamed.WindowUtils;

public class ActivityAccBtnSettings extends BaseActivity {

    /**
     * When true, the next onResume redraws the views; it is cleared before redrawing, so each
     * setting causes one refresh.
     */
    public boolean needsRefresh = false;
    /**
     * Holds the views found in onCreate; it stays null until then, so refreshViews and
     * updateTipVisibility must not run earlier.
     */
    public BackupRestoreManager binding;
    /**
     * When true, refreshViews shows a toast if the switch disagrees with the service state; it is
     * cleared once the toast is shown.
     */
    public boolean userToggled = false;
    /**
     * Registered as a field, because registerForActivityResult must be called before the activity
     * is started.
     */
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(new ResultContract(2), new ViewActionHandler(this, 0));
    public static final int defaultValue = 0;

    @Override
    public final AdFormat2 getAdFormat() {
        return AdFormat2.MREC;
    }

    @Override
    public final AdController getBannerAdConfig() {
        // Both orientations build the same ad list from this activity.
        if (WindowUtils.getOrientation(this) == 2) {
            return AdHelper.buildAdList(this);
        }
        return AdHelper.buildAdList(this);
    }

    @Override
    public final long getBannerTimeout() {
        // While the accessibility button is active, 1 is returned instead of the base timeout.
        if (ServiceAccBtn.isServiceRunning() && ServiceAccBtn.running) {
            return 1;
        }
        return super.getBannerTimeout();
    }

    @Override
    public final ViewGroup getPromoContainer() {
        // The promo and banner containers are the same lunaGroup layout.
        return (RelativeLayout) binding.lunaGroup;
    }

    @Override
    public final ViewGroup getBannerContainer() {
        return (RelativeLayout) binding.lunaGroup;
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final void cancelBannerJob() {
        super.cancelBannerJob();
        // Calls updateLoadingDialog with false, the opposite of onBannerReady, then runs a
        // SwitchRunnable2 bound to this activity after 1000 ms.
        updateLoadingDialog(null, false);
        postDelayed2(1000L, new SwitchRunnable2(this, 0));
    }

    @Override
    public final void onBannerReady() {
        updateLoadingDialog(null, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(LayoutRes.act_acc_btn_settings, null, false);
        // viewId is updated before each lookup, so when a view is missing, the message at the end
        // names that exact id.
        int viewId = ViewIds.acc_btn_tips_group;
        RelativeLayout accBtnTipsGroup = (RelativeLayout) ViewFinder.findChildView(viewId, rootView);
        if (accBtnTipsGroup != null) {
            viewId = ViewIds.action_type_group;
            View actionTypeGroupView = ViewFinder.findChildView(viewId, rootView);
            if (actionTypeGroupView != null) {
                ActionItemBinding actionTypeGroup = ActionItemBinding.bind(actionTypeGroupView);
                viewId = ViewIds.feature_description_group;
                View featureDescGroupView = ViewFinder.findChildView(viewId, rootView);
                if (featureDescGroupView != null) {
                    FeatureDescriptionBinding featureDescriptionGroup = FeatureDescriptionBinding.bind(featureDescGroupView);
                    viewId = ViewIds.feature_tip;
                    View featureTipView = ViewFinder.findChildView(viewId, rootView);
                    if (featureTipView != null) {
                        AdConfigStore featureTip = AdConfigStore.bindTip(featureTipView);
                        viewId = ViewIds.luna_group;
                        RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildView(viewId, rootView);
                        if (lunaGroup != null) {
                            viewId = ViewIds.scroll_view;
                            ScrollView scrollView = (ScrollView) ViewFinder.findChildView(viewId, rootView);
                            if (scrollView != null) {
                                viewId = ViewIds.scroll_view_items;
                                RelativeLayout scrollViewItems = (RelativeLayout) ViewFinder.findChildView(viewId, rootView);
                                if (scrollViewItems != null) {
                                    // tip_image, scroll_view and topAppBar are only checked for
                                    // presence; the binding does not keep them.
                                    viewId = ViewIds.tip_image;
                                    ImageView tipImage = (ImageView) ViewFinder.findChildView(viewId, rootView);
                                    if (tipImage != null) {
                                        viewId = ViewIds.topAppBar;
                                        MaterialToolbar topAppBar = (MaterialToolbar) ViewFinder.findChildView(viewId, rootView);
                                        if (topAppBar != null) {
                                            binding = new BackupRestoreManager((RelativeLayout) rootView, accBtnTipsGroup, actionTypeGroup, featureDescriptionGroup, featureTip, lunaGroup, scrollViewItems);
                                            setContentView((RelativeLayout) binding.root);
                                            ActionBar actionBar = getSupportActionBar();
                                            if (actionBar != null) {
                                                actionBar.setDisplayShowTitleEnabled(false);
                                                actionBar.setHomeButtonEnabled(true);
                                            }
                                            // Runs only after binding is assigned, since both
                                            // methods dereference it.
                                            refreshViews();
                                            updateTipVisibility();
                                            RelativeLayout root = (RelativeLayout) binding.root;
                                            ExtractorFactoryHolder listener = new ExtractorFactoryHolder(22);
                                            WeakHashMap weakHashMap = ReceiveContentCompat.tagMap;
                                            WindowInsetsHelper.setWindowInsetsListener(root, listener);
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
        // Reached only when a lookup returned null; binding stays null and the content view is
        // never set.
        Logger2.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the flag before redrawing means a later resume does not redraw again unless it
        // is set anew.
        if (needsRefresh) {
            needsRefresh = false;
            refreshViews();
            updateTipVisibility();
        }
    }

    public final void refreshViews() {
        setTitle("");
        // Active needs both isServiceRunning() and the running flag; a running service with the
        // flag false counts as inactive.
        boolean active = ServiceAccBtn.isServiceRunning() && ServiceAccBtn.running;
        ((FeatureDescriptionBinding) binding.featureDescriptionGroup).title.setText(StringResourceIds.lec_title_accessibility_button);
        ((FeatureDescriptionBinding) binding.featureDescriptionGroup).subtitle.setVisibility(8);
        ((FeatureDescriptionBinding) binding.featureDescriptionGroup).icon.setImageResource(DrawableIds2.ic_main_acc_btn_fill_24);
        ((FeatureDescriptionBinding) binding.featureDescriptionGroup).icon.setColorFilter(ThemeColors.resolveThemeColor(this, ListItemViewHolder.colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        // The switch still holds the previous state here, so comparing before setChecked detects a
        // change: switch unchecked, service now active and userToggled true gives the turn-on
        // toast.
        if (((FeatureDescriptionBinding) binding.featureDescriptionGroup).enableSwitch.isChecked() != active && userToggled) {
            userToggled = false;
            if (active) {
                AppHelper.showLongToast(this, getString(StringResourceIds.lec_function_turn_on, getString(StringResourceIds.lec_title_accessibility_button)));
                // The interstitial is requested only when the button turns on.
                ActivityMainPage.maybeShowInterstitial();
            } else {
                AppHelper.showLongToast(this, getString(StringResourceIds.lec_function_turn_off, getString(StringResourceIds.lec_title_accessibility_button)));
            }
        }
        ((FeatureDescriptionBinding) binding.featureDescriptionGroup).enableSwitch.setChecked(active);
        ((FeatureDescriptionBinding) binding.featureDescriptionGroup).root.setOnClickListener(new ClickListener(this, 0));
        ((TextView) ((AdConfigStore) binding.featureTip).fourth).setText(StringResourceIds.lec_accessibility_button_tip);
        ((RelativeLayout) ((AdConfigStore) binding.featureTip).getRoot()).setVisibility(0);
        // The action is read from the store on every refresh, so changes made elsewhere appear on
        // the next redraw.
        ButtonActionStore store = new ButtonActionStore(this);
        ButtonItem item = store.getAccButton();
        ((TextView) ((ActionItemBinding) binding.actionTypeGroup).actionLabel).setText(StringResourceIds.lec_execute_action);
        ((ActionItemBinding) binding.actionTypeGroup).icon.setImageResource(DrawableIds2.ic_execute_24);
        ((ActionItemBinding) binding.actionTypeGroup).checkbox.setVisibility(8);
        // An empty item shows "not set"; custom ids 31 and 78 show the website or file label
        // followed by the component class name in parentheses; any other item shows its own label.
        if (item.isEmptyItem()) {
            ((ActionItemBinding) binding.actionTypeGroup).name.setText(StringResourceIds.lec_action_not_set);
        } else if (item.getCustomId() == 31) {
            ((ActionItemBinding) binding.actionTypeGroup).name.setText(String.format(Locale.getDefault(), "%1$s (%2$s)", getString(StringResourceIds.lec_open_website), item.getComponentClassName()));
        } else if (item.getCustomId() == 78) {
            ((ActionItemBinding) binding.actionTypeGroup).name.setText(String.format(Locale.getDefault(), "%1$s (%2$s)", getString(StringResourceIds.lec_open_file), item.getComponentClassName()));
        } else {
            ((ActionItemBinding) binding.actionTypeGroup).name.setText(item.getLabel());
        }
        ((ActionItemBinding) binding.actionTypeGroup).actionButton.setOnClickListener(new ClickDispatcher2(0, this, item));
    }

    public final void updateTipVisibility() {
        boolean active = ServiceAccBtn.isServiceRunning() && ServiceAccBtn.running;
        // Controls the action group: visible (0) while the button is active and gone (8)
        // otherwise, so the action row can only be reached while the button is on.
        if (active) {
            ((ActionItemBinding) binding.actionTypeGroup).root.setVisibility(0);
        } else {
            ((ActionItemBinding) binding.actionTypeGroup).root.setVisibility(8);
        }
    }

    @Override
    public final String getScreenName() {
        // Fixed name reported for this screen.
        return "AccBtn";
    }

}
