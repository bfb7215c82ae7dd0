/*
 * Builds the physical-button settings screen: onCreate inflates the layout, checks that each
 * listed child view exists, and fills a binding whose two fixed volume cards and stored key-code
 * cards lead to ActivityButtonSettings. Opening that activity needs the accessibility service;
 * when the service is off, launchButtonSettings records the request in the pending fields and
 * starts a permission flow, and onResume later replays or drops it depending on whether the
 * service is now enabled. addButtonCard appends one card to the list container and chains each
 * card below the previous one. The banner and promo hooks hand the base activity containers taken
 * from the binding and from contentRootLazy.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kotlin.Pair;

import unnamed.AttrIds;
import unnamed.LayoutRes;
import unnamed.AccessibilityHelper;
import androidx.appcompat.app.ActionBar;
import unnamed.ActionListener;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AppHelper;
import unnamed.ButtonClickListener4;
import unnamed.ButtonClickListener5;
import unnamed.CardItemBinding;
import unnamed.CoroutineLauncher;
import unnamed.DetectorDialog;
import unnamed.DialogAction;
import unnamed.DimenIds;
import unnamed.DrawableIds;
import unnamed.FeatureTipBinding;
import unnamed.GestureFeedbackView;
import unnamed.InputUtils;
import unnamed.ItemDeleteListener;
import unnamed.ItemViewBinding;
import unnamed.LayoutIds;
import unnamed.LifecycleScopes;
import unnamed.Logger2;
import unnamed.Preferences;
import unnamed.SafeLazy;
import unnamed.StringResourceIds;
import unnamed.SuspendDispatchLambda;
import unnamed.SwitchFunction0;
import unnamed.ThemeColors;
import unnamed.ViewFinder;
import unnamed.ViewIds;
import unnamed.WindowInsetsHelper;
import unnamed.WindowUtils;

public final class ActivityPhysicalBtnSettings extends BaseActivity {
    public static boolean sDebugFlag;
    /**
     * Key code held for a deferred keyed launch, paired with pendingKeyCodeLaunch; onResume clears
     * both before it attempts the launch.
     */
    public Integer pendingKeyCode;
    /**
     * Set together with pendingLaunchArgs when launchButtonSettings has to wait for the
     * accessibility service; onResume consumes both.
     */
    public boolean pendingButtonLaunch;
    /**
     * When set, onResume clears it and shows the button detector dialog only if the service is
     * enabled.
     */
    public boolean pendingDetectorDialog;
    public boolean pendingKeyCodeLaunch;
    public Pair<Integer, Integer> pendingLaunchArgs;
    public ItemViewBinding binding;
    /**
     * A final field that is always true; isAccBtnSettings returns it.
     */
    public final boolean useLazyRoot = true;
    public final SafeLazy contentRootLazy;

    {
        // Created in an instance initializer, so it exists before onCreate runs; getPromoContainer
        // reads its value.
        this.contentRootLazy = new SafeLazy(new SwitchFunction0(this, 4));
    }

    /**
     * Static, and takes the activity explicitly so it can resolve strings through it; onCreate
     * calls it with 24 and 25 for the two fixed cards.
     */
    public static final String titleForKeyCode(ActivityPhysicalBtnSettings settings, int keyCode) {
        // The volume up and down keys get fixed
        // titles, and every other code falls back to the name from InputUtils.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return settings.getString(StringResourceIds.lec_title_volume_up);
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return settings.getString(StringResourceIds.lec_title_volume_down);
        }
        return InputUtils.keyCodeName(keyCode, settings);
    }

    @Override
    public final boolean isAccBtnSettings() {
        // Always true, because useLazyRoot is final and initialised to true.
        return this.useLazyRoot;
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final void cancelBannerJob() {
        super.cancelBannerJob();
        // The loading dialog is closed before the delayed action runs 1000 ms later.
        updateLoadingDialog(null, false);
        postDelayed2(1000L, new DialogAction(this, 0));
    }

    @Override
    public final void onBannerReady() {
        // The same call as in cancelBannerJob, but showing the loading dialog.
        updateLoadingDialog(null, true);
    }

    /**
     * Builds one removable card for a key code and appends it to the RelativeLayout held in
     * binding.codec; onCreate calls it once per stored key code, in stored order. If binding is
     * still null, the card is built but never attached.
     */
    public final void addButtonCard(int keyCode) {
        CardItemBinding cardViewGroup = CardItemBinding.bind(getLayoutInflater().inflate(LayoutRes.card_item_2linetext_checkbox, null, false));
        // The generated id links the card to its delete listener and is also the BELOW anchor for
        // the next card added.
        int cardId = View.generateViewId();
        cardViewGroup.root.setId(cardId);
        cardViewGroup.title.setText(InputUtils.keyCodeName(keyCode, this));
        // The tag is the key code appended to "KeyCode", for example "KeyCode66" for code 66.
        cardViewGroup.title.setTag("KeyCode" + keyCode);
        // Cards added here show only a title, and the summary takes no space.
        cardViewGroup.summary.setVisibility(View.GONE);
        cardViewGroup.icon.setImageResource(DrawableIds.ic_phone_physical_button_24);
        cardViewGroup.icon.setColorFilter(ThemeColors.resolveColor(this, AttrIds.colorPrimary, -16776961), PorterDuff.Mode.SRC_IN);
        ImageView btnDelete = cardViewGroup.actionIcon;
        // Only dynamically added cards show a delete icon, while the two volume
        // cards in onCreate do not.
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setImageResource(DrawableIds.ic_delete_24);
        btnDelete.setOnClickListener(new ItemDeleteListener(this, cardId, keyCode));
        cardViewGroup.checkbox.setVisibility(View.GONE);
        cardViewGroup.root.setOnClickListener(new ButtonClickListener5(this, keyCode, 3));
        ItemViewBinding itemViewBinding = this.binding;
        if (itemViewBinding != null) {
            ViewGroup viewGroup2 = (RelativeLayout) itemViewBinding.codec;
            int childCount = viewGroup2.getChildCount();
            // Width matches the parent and height wraps the content.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(DimenIds.margin_medium);
            // Stack the new card below the last one already in the list
            if (childCount > 0) {
                // Each card is anchored to the id of the previous
                // last child, so the list stacks in insertion order. With no children yet, the
                // card keeps its default layout params, and the bottom margin is not applied to
                // it.
                layoutParams.addRule(RelativeLayout.BELOW, viewGroup2.getChildAt(childCount - 1).getId());
                cardViewGroup.root.setLayoutParams(layoutParams);
            }
            viewGroup2.addView(cardViewGroup.root);
        }
    }

    /**
     * Clears both kinds of pending launch first, so a new request replaces any deferred one. With
     * the service enabled it starts ActivityButtonSettings at once, with "type" set to the key
     * code and the given request code. Otherwise it stores the pair for onResume.
     */
    public final void launchButtonSettings(int requestCode, int keyCode) {
        this.pendingButtonLaunch = false;
        this.pendingLaunchArgs = null;
        this.pendingKeyCodeLaunch = false;
        this.pendingKeyCode = null;
        if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
            Intent intent = new Intent(this, ActivityButtonSettings.class);
            intent.putExtra("type", keyCode);
            intent.putExtra("isWidget", false);
            startActivityForResult(intent, requestCode);
            return;
        }
        // Remember the launch so onResume can continue once the service is enabled
        this.pendingLaunchArgs = new Pair<>(Integer.valueOf(requestCode), Integer.valueOf(keyCode));
        this.pendingButtonLaunch = true;
        // The permission flow is shown with the physical-buttons title, and pendingButtonLaunch
        // stays set, so coming back to this screen runs the replay in onResume.
        AppHelper.requestAccessibilityPermissionFlow(this, false, getString(StringResourceIds.lec_title_physical_buttons), new DialogAction(this, 1));
    }

    @Override
    public final ViewGroup getBannerContainer() {
        ItemViewBinding itemViewBinding = this.binding;
        // The banner goes into the RelativeLayout held in binding.lazyFlag, so this depends on
        // onCreate having built the binding.
        return (RelativeLayout) itemViewBinding.lazyFlag;
    }

    @Override
    public final AdController getBannerAdConfig() {
        int orientation = WindowUtils.getOrientation(this);
        // Both branches currently build the same controller.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return AdHelper.createEmptyAdList(this);
        } else {
            return AdHelper.createEmptyAdList(this);
        }
    }

    @Override
    public final ViewGroup getPromoContainer() {
        // Returns the value that contentRootLazy yields, cast to ViewGroup.
        return (ViewGroup) this.contentRootLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, and then each required child is looked up in
        // turn.
        View inflate2 = getLayoutInflater().inflate(LayoutRes.act_physical_btn_settings, null, false);
        // viewId is reassigned before each lookup, so when a lookup returns null, the error at the
        // end names that view's resource.
        int viewId = ViewIds.acc_btn_tips_group;
        RelativeLayout accBtnTipsGroup = (RelativeLayout) ViewFinder.find(viewId, inflate2);
        if (accBtnTipsGroup != null) {
            viewId = ViewIds.fab_action;
            ExtendedFloatingActionButton fabAction = (ExtendedFloatingActionButton) ViewFinder.find(viewId, inflate2);
            if (fabAction != null) {
                viewId = ViewIds.feature_tip;
                View featureTipView = ViewFinder.find(viewId, inflate2);
                if (featureTipView != null) {
                    FeatureTipBinding featureTip = FeatureTipBinding.bind(featureTipView);
                    viewId = ViewIds.luna_group;
                    RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.find(viewId, inflate2);
                    if (lunaGroup != null) {
                        viewId = ViewIds.scroll_view;
                        // The scroll view, tip image and toolbar are only checked for presence;
                        // none of them is passed to the binding.
                        if ((ScrollView) ViewFinder.find(viewId, inflate2) != null) {
                            viewId = ViewIds.scroll_view_items;
                            RelativeLayout scrollViewItems = (RelativeLayout) ViewFinder.find(viewId, inflate2);
                            if (scrollViewItems != null) {
                                viewId = ViewIds.tip_image;
                                if ((ImageView) ViewFinder.find(viewId, inflate2) != null) {
                                    viewId = ViewIds.topAppBar;
                                    if ((MaterialToolbar) ViewFinder.find(viewId, inflate2) != null) {
                                        viewId = ViewIds.volume_down_group;
                                        View volumeDownView = ViewFinder.find(viewId, inflate2);
                                        if (volumeDownView != null) {
                                            CardItemBinding volumeDownGroup = CardItemBinding.bind(volumeDownView);
                                            viewId = ViewIds.volume_up_group;
                                            View volumeUpView = ViewFinder.find(viewId, inflate2);
                                            if (volumeUpView != null) {
                                                CardItemBinding volumeUpGroup = CardItemBinding.bind(volumeUpView);
                                                RelativeLayout rootLayout = (RelativeLayout) inflate2;
                                                // The binding gets the root, the tips group, the
                                                // FAB, the feature tip, the luna group, the item
                                                // container and both volume cards, in that order.
                                                this.binding = new ItemViewBinding(rootLayout, accBtnTipsGroup, fabAction, featureTip, lunaGroup, scrollViewItems, volumeDownGroup, volumeUpGroup);
                                                setContentView(rootLayout);
                                                ActionBar supportActionBar = getSupportActionBar();
                                                if (supportActionBar != null) {
                                                    supportActionBar.setHomeButtonEnabled(true);
                                                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                }
                                                // Re-reads the binding just assigned; the fields
                                                // below are cast back to their binding types.
                                                ItemViewBinding inflate = this.binding;
                                                if (inflate != null) {
                                                    FeatureTipBinding tip = (FeatureTipBinding) inflate.bufferInfo;
                                                    CardItemBinding cardItemBinding = (CardItemBinding) inflate.muxerHolder;
                                                    CardItemBinding volumeUpCard = (CardItemBinding) inflate.surface;
                                                    // The card in field surface is the volume-up card,
                                                    // so key code 24 gives its title.
                                                    volumeUpCard.title.setText(titleForKeyCode(this, 24));
                                                    // 8 is View.GONE. Summary and checkbox are hidden as
                                                    // in addButtonCard, but no delete icon is set up for
                                                    // the fixed cards.
                                                    volumeUpCard.summary.setVisibility(8);
                                                    volumeUpCard.icon.setImageResource(DrawableIds.ic_main_volume_up_fill_24);
                                                    volumeUpCard.icon.setColorFilter(ThemeColors.resolveColor(this, AttrIds.colorPrimary, -16776961), PorterDuff.Mode.SRC_IN);
                                                    volumeUpCard.checkbox.setVisibility(8);
                                                    volumeUpCard.root.setOnClickListener(new ButtonClickListener4(this, 0));

                                                    // The card in muxerHolder is the volume-down card,
                                                    // titled through key code 25.
                                                    cardItemBinding.title.setText(titleForKeyCode(this, 25));
                                                    cardItemBinding.summary.setVisibility(8);
                                                    cardItemBinding.icon.setImageResource(DrawableIds.ic_main_volume_down_fill_24);
                                                    cardItemBinding.icon.setColorFilter(ThemeColors.resolveColor(this, AttrIds.colorPrimary, -16776961), PorterDuff.Mode.SRC_IN);
                                                    cardItemBinding.checkbox.setVisibility(8);
                                                    cardItemBinding.root.setOnClickListener(new ButtonClickListener4(this, 1));

                                                    // Stored key codes are added after the fixed cards.
                                                    // An empty list leaves only the two volume cards.
                                                    for (int keyCode : Preferences.getInstance().getKeyCodes()) {
                                                        addButtonCard(keyCode);
                                                    }
                                                    ((TextView) tip.tipText).setText(StringResourceIds.lec_title_physical_buttons_explain);
                                                    ((RelativeLayout) tip.root).setVisibility(0);
                                                    ((ExtendedFloatingActionButton) inflate.secondary).setOnClickListener(new ButtonClickListener4(this, 2));
                                                }
                                                // The same coroutine launch, in this activity's
                                                // lifecycle scope, runs again on every onResume.
                                                CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(this), null, null, new SuspendDispatchLambda(this, null, 2), 3);
                                                ItemViewBinding itemViewBinding = this.binding;
                                                RelativeLayout rootView = (RelativeLayout) itemViewBinding.root;
                                                ActionListener actionListener = new ActionListener(15);
                                                WindowInsetsHelper.setInsetsListener(rootView, actionListener);
                                                // Returning here skips the error log, which is
                                                // reached only when a lookup fails.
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
        // Reached when any lookup returns null. The content view is then never set, and binding
        // stays null.
        Logger2.error("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Pair<Integer, Integer> pair;
        // Continue launches that were deferred until the accessibility service was enabled
        if (this.pendingButtonLaunch) {
            // Flag and arguments are cleared before the service check. If the user comes back
            // without enabling the service, the deferred launch is dropped, not retried.
            this.pendingButtonLaunch = false;
            pair = this.pendingLaunchArgs;
            this.pendingLaunchArgs = null;
            // Repeats the direct path of launchButtonSettings: for example, args (5, 24) start
            // ActivityButtonSettings with type 24 under request code 5.
            if (AccessibilityHelper.isAccessibilityServiceEnabled(true) && pair != null) {
                int requestCode = pair.getFirst().intValue();
                int keyCode = pair.getSecond().intValue();
                Intent intent = new Intent(this, ActivityButtonSettings.class);
                intent.putExtra("type", keyCode);
                intent.putExtra("isWidget", false);
                startActivityForResult(intent, requestCode);
            }
        }
        // A keyed launch offsets both values: key code 66 sends type 10066 and extra keyCode 66,
        // under request code 1066.
        if (this.pendingKeyCodeLaunch) {
            this.pendingKeyCodeLaunch = false;
            Integer keyCode = this.pendingKeyCode;
            this.pendingKeyCode = null;
            if (AccessibilityHelper.isAccessibilityServiceEnabled(true) && keyCode != null) {
                int requestCode = keyCode.intValue();
                Intent intent = new Intent(this, ActivityButtonSettings.class);
                intent.putExtra("type", keyCode.intValue() + 10000);
                intent.putExtra("isWidget", false);
                intent.putExtra("keyCode", requestCode);
                startActivityForResult(intent, requestCode + 1000);
            }
        }
        // The flag is cleared whether or not the dialog is shown.
        if (this.pendingDetectorDialog) {
            this.pendingDetectorDialog = false;
            if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                DetectorDialog dialog = new DetectorDialog();
                dialog.callback = new GestureFeedbackView(this);
                dialog.show(getSupportFragmentManager(), "button detector dlg");
            }
        }
        // Runs on every resume, including the first one after onCreate, so this coroutine is
        // launched twice when the activity starts.
        CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(this), null, null, new SuspendDispatchLambda(this, null, 2), 3);
    }

    @Override
    public final String getScreenName() {
        // Fixed name that this activity reports for its screen.
        return "PhysicalBtn";
    }
}
