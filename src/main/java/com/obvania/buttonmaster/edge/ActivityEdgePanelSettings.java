/*
 * Shows and edits the settings of one screen-edge trigger: the side it sits on, the gestures it
 * reacts to, its length, thickness, position, opacity and colour, and when it is hidden. onCreate
 * binds every required view from one inflated layout and reads the side from the launching intent.
 * It then wires sliders, gesture rows and collapsible section headers to listener objects that
 * receive this activity. Slider values are clamped here and sent to a view model as events, and a
 * collector coroutine is launched last. onResume and onPause ask the floating-ball service,
 * through static fields and its controller, to start or stop a live preview for the selected side.
 * Static helpers compute per-gesture action ids, offset limits in dp and the highlighted
 * conflict-dialog text, and the premium state switches the VIP badges and the lunaGroup ad slot.
 */
package com.obvania.buttonmaster.edge;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.BaseActivity;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.AccessibilityHelper;
import unnamed.ActionRowBinding;
import unnamed.AdController;
import unnamed.AdFormat2;
import unnamed.AdHelper;
import unnamed.AlertDialogBuilder;
import unnamed.AppPreferences2;
import unnamed.ContextRegistry;
import unnamed.EdgeGestureViewModel;
import unnamed.EdgePanelClickListener;
import unnamed.EdgePanelResultHandler;
import unnamed.EdgePanelSettingsLambda;
import unnamed.FloatingBallLauncher;
import unnamed.InsetsListener;
import unnamed.LayoutRes;
import unnamed.PrefsStore;
import unnamed.AppHelper;
import unnamed.ResultContract;
import unnamed.ActionRowClickListener;
import unnamed.ActivityEdgePanelSettingsBinding;
import unnamed.BindingErrors;
import unnamed.BindingRunnable;
import unnamed.ChildViews;
import unnamed.ColorRowBinding;
import unnamed.CoroutineLauncher;
import unnamed.Drawables;
import unnamed.EdgePanelManager;
import unnamed.EdgeSettingsCollector;
import unnamed.EdgeSide;
import unnamed.FeatureHeaderBinding;
import unnamed.FeatureTipBinding;
import unnamed.FloatingBallLauncher;
import unnamed.Ids;
import unnamed.LateinitChecks;
import unnamed.LifecycleScopes;
import unnamed.SectionHeaderBinding;
import unnamed.SectionHeaderClickListener;
import unnamed.SectionStateGetter;
import unnamed.SectionStateSetter;
import unnamed.SelectSideEvent;
import unnamed.SetAlphaEvent;
import unnamed.SetColorEvent;
import unnamed.SetLengthEvent;
import unnamed.SetOffsetEvent;
import unnamed.SetThicknessEvent;
import unnamed.SettingsClickListener;
import unnamed.SliderListener;
import unnamed.SliderRowBinding;
import unnamed.Strings;
import unnamed.SwitchRowBinding;
import unnamed.ThemeColors;

/**
 * Implements the colour picker's listener, so a chosen trigger colour arrives in onColorSelected.
 * Most fields are public, and the listener objects built in onCreate are handed this activity
 * together with the binding.
 */
public final class ActivityEdgePanelSettings extends BaseActivity implements ColorPickerDialogListener {

    public static final int NO_RESULT = 0;
    public ActivityEdgePanelSettingsBinding binding;
    /**
     * Assigned once in onCreate from the intent. Every later read that finds it null throws
     * through LateinitChecks, so no code path may use it before that assignment.
     */
    public EdgeSide selectedSide;
    /**
     * Resolved lazily. The EdgeGestureViewModel is fetched from or created in this activity's
     * ViewModelStore on the first getViewModel call, so the same instance is returned for as long
     * as that store lives, across configuration changes included.
     */
    public final ViewModelLazy viewModel;
    /**
     * Read by updateLeftSwitch together with the accessibility-service check. Only when both are
     * true is the auto-hide-in-apps switch checked and its settings button shown.
     */
    public boolean leftEnabled;
    /**
     * Read by updateRightSwitch in the same way for the auto-show-in-apps row. The switch stays
     * unchecked whenever the accessibility service is off, whatever this holds.
     */
    public boolean rightEnabled;
    /**
     * Last known trigger offset in dp. onWidthSliderChanged clamps it against the new maximum and
     * compares against it, but does not write it back, so the code that applies offsets has to
     * keep it current.
     */
    public int currentOffset;

    /**
     * Expansion flags of the three collapsible sections. onCreate overwrites all three from the
     * edge_panel_sections preferences before setupSection reads them through the
     * SectionStateGetter objects.
     */
    public boolean gesturesSectionExpanded;
    public boolean triggerSectionExpanded;
    public boolean visibilitySectionExpanded;

    /**
     * All four begin as the same immutable empty set from the constructor. They have to be
     * replaced with new sets rather than added to, because adding to Collections.emptySet throws
     * UnsupportedOperationException.
     */
    public Set leftSideItems;
    public Set rightSideItems;
    public Set hiddenItems;
    public Set shownItems;

    public boolean hasSavedState;

    public boolean hasPendingRotationCheck;

    public String pendingAction;
    public boolean wasPreviewShown;
    public boolean needsLayoutRefresh;
    /**
     * Set elsewhere to ask for a reload on the next resume. onResume clears each flag before
     * launching its coroutine, so one request leads to a single launch.
     */
    public boolean needsTriggerRefresh;
    public boolean needsSideRefresh;

    /**
     * Each of the four result launchers is paired with an EdgePanelResultHandler told apart by its
     * second argument. They are registered in the constructor because registerForActivityResult
     * must be called before the activity reaches STARTED; a later call throws
     * IllegalStateException.
     */
    public final ActivityResultLauncher overlayPermissionLauncher;
    public final ActivityResultLauncher accessibilityLauncher;
    public final ActivityResultLauncher usageAccessLauncher;
    public final ActivityResultLauncher storageLauncher;
    /**
     * Fixed to true in the constructor and never reassigned, so isAccBtnSettings always reports
     * true.
     */
    public final boolean isOverlayFeatureEnabled;

    /**
     * Everything here runs before onCreate: the lazy view model holder, the empty item sets, the
     * default section flags and the four launchers, which must exist this early.
     */
    public ActivityEdgePanelSettings() {
        // Method references are passed instead of values. The store, factory and creation extras
        // are therefore read only when the view model is first requested, after the activity is
        // attached.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EdgeGestureViewModel.class),
                this::getViewModelStore,
                this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);

        Set emptyItems = Collections.emptySet();
        this.leftSideItems = emptyItems;
        this.rightSideItems = emptyItems;
        this.hiddenItems = emptyItems;
        this.shownItems = emptyItems;
        // Starts expanded, the same default onCreate uses when no gestures-section state is
        // stored.
        this.gesturesSectionExpanded = true;
        this.needsLayoutRefresh = true;
        this.overlayPermissionLauncher = registerForActivityResult(
                new ResultContract(2),
                new EdgePanelResultHandler(this, 0));
        this.accessibilityLauncher = registerForActivityResult(
                new ResultContract(2),
                new EdgePanelResultHandler(this, 1));
        this.usageAccessLauncher = registerForActivityResult(
                new ResultContract(2),
                new EdgePanelResultHandler(this, 2));
        this.storageLauncher = registerForActivityResult(
                new ResultContract(2),
                new EdgePanelResultHandler(this, 3));
        this.isOverlayFeatureEnabled = true;
    }

    @Override
    public final boolean isAccBtnSettings() {
        return isOverlayFeatureEnabled;
    }

    /**
     * Setup runs in a fixed order: bind the views, set the content, pick the side and send it to
     * the view model, fill every row, restore the section states, launch the collector, install
     * insets handling, start the floating ball. A missing view stops it after the first step.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and without attaching. The root appears on screen only through
        // setContentView, after every required child has been found.
        View view = getLayoutInflater().inflate(LayoutRes.activity_edge_panel_settings, null, false);

        // Each required child is looked up by id. A missing one is reported through
        // BindingErrors.fail with its resource name, and onCreate returns at once, before the
        // binding or content view exists, so no later setup runs.
        View longPressView = ChildViews.find(Ids.action_long_press_group, view);
        if (longPressView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.action_long_press_group)));
            return;
        }
        ActionRowBinding longPressRow = ActionRowBinding.bind(longPressView);

        View swipeDownView = ChildViews.find(Ids.action_swipe_down_group, view);
        if (swipeDownView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.action_swipe_down_group)));
            return;
        }
        ActionRowBinding swipeDownRow = ActionRowBinding.bind(swipeDownView);

        View swipeInwardView = ChildViews.find(Ids.action_swipe_inward_group, view);
        if (swipeInwardView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.action_swipe_inward_group)));
            return;
        }
        ActionRowBinding swipeInwardRow = ActionRowBinding.bind(swipeInwardView);

        View swipeUpView = ChildViews.find(Ids.action_swipe_up_group, view);
        if (swipeUpView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.action_swipe_up_group)));
            return;
        }
        ActionRowBinding swipeUpRow = ActionRowBinding.bind(swipeUpView);

        View tapView = ChildViews.find(Ids.action_tap_group, view);
        if (tapView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.action_tap_group)));
            return;
        }
        ActionRowBinding tapRow = ActionRowBinding.bind(tapView);

        View autoHideInAppsView = ChildViews.find(Ids.auto_hide_in_apps_group, view);
        if (autoHideInAppsView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.auto_hide_in_apps_group)));
            return;
        }
        SwitchRowBinding autoHideInAppsRow = SwitchRowBinding.bind(autoHideInAppsView);

        View autoShowInAppsView = ChildViews.find(Ids.auto_show_in_apps_group, view);
        if (autoShowInAppsView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.auto_show_in_apps_group)));
            return;
        }
        SwitchRowBinding autoShowInAppsRow = SwitchRowBinding.bind(autoShowInAppsView);

        View featureOnOffView = ChildViews.find(Ids.feature_on_off_group, view);
        if (featureOnOffView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.feature_on_off_group)));
            return;
        }
        FeatureHeaderBinding featureOnOff = FeatureHeaderBinding.bind(featureOnOffView);

        View featureTipView = ChildViews.find(Ids.feature_tip, view);
        if (featureTipView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.feature_tip)));
            return;
        }
        // The tip row is bound only to prove it exists. Its binding is discarded, and nothing else
        // here touches it.
        FeatureTipBinding.bind(featureTipView);

        View appearanceHeaderView = ChildViews.find(Ids.header_appearance_position_settings, view);
        if (appearanceHeaderView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.header_appearance_position_settings)));
            return;
        }
        SectionHeaderBinding appearanceHeader = SectionHeaderBinding.bind(appearanceHeaderView);

        View gestureHeaderView = ChildViews.find(Ids.header_gesture_actions, view);
        if (gestureHeaderView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.header_gesture_actions)));
            return;
        }
        SectionHeaderBinding gestureHeader = SectionHeaderBinding.bind(gestureHeaderView);

        View panelHeaderView = ChildViews.find(Ids.header_panel_settings, view);
        if (panelHeaderView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.header_panel_settings)));
            return;
        }
        SectionHeaderBinding panelHeader = SectionHeaderBinding.bind(panelHeaderView);

        View hideInLandscapeView = ChildViews.find(Ids.hide_in_landscape_group, view);
        if (hideInLandscapeView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.hide_in_landscape_group)));
            return;
        }
        SwitchRowBinding hideInLandscapeRow = SwitchRowBinding.bind(hideInLandscapeView);

        View hideInPortraitView = ChildViews.find(Ids.hide_in_portrait_group, view);
        if (hideInPortraitView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.hide_in_portrait_group)));
            return;
        }
        SwitchRowBinding hideInPortraitRow = SwitchRowBinding.bind(hideInPortraitView);

        // From here on the lookups keep the plain views, cast to the concrete types the combined
        // binding expects. A view of another type in the layout fails with ClassCastException
        // rather than through the missing-view report.
        RelativeLayout lunaGroup = (RelativeLayout) ChildViews.find(Ids.luna_group, view);
        if (lunaGroup == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.luna_group)));
            return;
        }

        ImageView tooltipArrowLeft = (ImageView) ChildViews.find(Ids.preview_tooltip_arrow_left, view);
        if (tooltipArrowLeft == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.preview_tooltip_arrow_left)));
            return;
        }

        ImageView tooltipArrowRight = (ImageView) ChildViews.find(Ids.preview_tooltip_arrow_right, view);
        if (tooltipArrowRight == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.preview_tooltip_arrow_right)));
            return;
        }

        MaterialCardView tooltipCard = (MaterialCardView) ChildViews.find(Ids.preview_tooltip_card, view);
        if (tooltipCard == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.preview_tooltip_card)));
            return;
        }

        LinearLayout tooltipContainer = (LinearLayout) ChildViews.find(Ids.preview_tooltip_container, view);
        if (tooltipContainer == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.preview_tooltip_container)));
            return;
        }

        TextView tooltipText = (TextView) ChildViews.find(Ids.preview_tooltip_text, view);
        if (tooltipText == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.preview_tooltip_text)));
            return;
        }

        ScrollView scrollView = (ScrollView) ChildViews.find(Ids.scroll_view, view);
        if (scrollView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.scroll_view)));
            return;
        }

        RelativeLayout scrollViewItems = (RelativeLayout) ChildViews.find(Ids.scroll_view_items, view);
        if (scrollViewItems == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.scroll_view_items)));
            return;
        }

        LinearLayout gesturesContent = (LinearLayout) ChildViews.find(Ids.section_gestures_content, view);
        if (gesturesContent == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.section_gestures_content)));
            return;
        }

        LinearLayout triggerContent = (LinearLayout) ChildViews.find(Ids.section_trigger_content, view);
        if (triggerContent == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.section_trigger_content)));
            return;
        }

        LinearLayout visibilityContent = (LinearLayout) ChildViews.find(Ids.section_visibility_content, view);
        if (visibilityContent == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.section_visibility_content)));
            return;
        }

        View separatePosView = ChildViews.find(Ids.separate_pos_on_rotation_group, view);
        if (separatePosView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.separate_pos_on_rotation_group)));
            return;
        }
        SwitchRowBinding separatePosRow = SwitchRowBinding.bind(separatePosView);

        LinearLayout settingsContainer = (LinearLayout) ChildViews.find(Ids.settings_container, view);
        if (settingsContainer == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.settings_container)));
            return;
        }

        View sensitivityView = ChildViews.find(Ids.swipe_sensitivity_group, view);
        if (sensitivityView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.swipe_sensitivity_group)));
            return;
        }
        ActionRowBinding sensitivityRow = ActionRowBinding.bind(sensitivityView);

        MaterialToolbar toolbar = (MaterialToolbar) ChildViews.find(Ids.topAppBar, view);
        if (toolbar == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.topAppBar)));
            return;
        }

        View alphaView = ChildViews.find(Ids.trigger_alpha_group, view);
        if (alphaView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.trigger_alpha_group)));
            return;
        }
        SliderRowBinding alphaRow = SliderRowBinding.bind(alphaView);

        View colorGroupView = ChildViews.find(Ids.trigger_color_group, view);
        if (colorGroupView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.trigger_color_group)));
            return;
        }

        // Children of the trigger color row are reported against the row itself
        RelativeLayout colorBackground = (RelativeLayout) ChildViews.find(Ids.background, colorGroupView);
        if (colorBackground == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(colorGroupView.getResources().getResourceName(Ids.background)));
            return;
        }

        View colorBadge = ChildViews.find(Ids.badge, colorGroupView);
        if (colorBadge == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(colorGroupView.getResources().getResourceName(Ids.badge)));
            return;
        }

        ColorPanelView colorPanel = (ColorPanelView) ChildViews.find(Ids.color_panel, colorGroupView);
        if (colorPanel == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(colorGroupView.getResources().getResourceName(Ids.color_panel)));
            return;
        }

        RelativeLayout colorPanelGroup = (RelativeLayout) ChildViews.find(Ids.color_panel_group, colorGroupView);
        if (colorPanelGroup == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(colorGroupView.getResources().getResourceName(Ids.color_panel_group)));
            return;
        }

        ImageView colorImage = (ImageView) ChildViews.find(Ids.image, colorGroupView);
        if (colorImage == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(colorGroupView.getResources().getResourceName(Ids.image)));
            return;
        }

        TextView colorText = (TextView) ChildViews.find(Ids.text1, colorGroupView);
        if (colorText == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(colorGroupView.getResources().getResourceName(Ids.text1)));
            return;
        }

        ImageView colorVip = (ImageView) ChildViews.find(Ids.vip, colorGroupView);
        if (colorVip == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(colorGroupView.getResources().getResourceName(Ids.vip)));
            return;
        }

        // The colour row is assembled by hand from the parts found above, with the row view itself
        // as root and cast to RelativeLayout, instead of through a bind call like the other rows.
        ColorRowBinding colorRow = new ColorRowBinding((RelativeLayout) colorGroupView, colorBackground, colorBadge,
                colorPanel, colorPanelGroup, colorImage, colorText, colorVip);

        View heightView = ChildViews.find(Ids.trigger_height_group, view);
        if (heightView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.trigger_height_group)));
            return;
        }
        SliderRowBinding heightRow = SliderRowBinding.bind(heightView);

        View offsetView = ChildViews.find(Ids.trigger_offset_group, view);
        if (offsetView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.trigger_offset_group)));
            return;
        }
        SliderRowBinding offsetRow = SliderRowBinding.bind(offsetView);

        View widthView = ChildViews.find(Ids.trigger_width_group, view);
        if (widthView == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(Ids.trigger_width_group)));
            return;
        }
        SliderRowBinding widthRow = SliderRowBinding.bind(widthView);

        // The inflated root must be a RelativeLayout. It serves both as the binding's root and as
        // the activity's content view.
        RelativeLayout rootLayout = (RelativeLayout) view;
        this.binding = new ActivityEdgePanelSettingsBinding(rootLayout, longPressRow, swipeDownRow, swipeInwardRow,
                swipeUpRow, tapRow, autoHideInAppsRow, autoShowInAppsRow, featureOnOff, appearanceHeader,
                gestureHeader, panelHeader, hideInLandscapeRow, hideInPortraitRow, lunaGroup, tooltipArrowLeft,
                tooltipArrowRight, tooltipCard, tooltipContainer, tooltipText, scrollView, scrollViewItems,
                gesturesContent, triggerContent, visibilityContent, separatePosRow, settingsContainer,
                sensitivityRow, toolbar, alphaRow, colorRow, heightRow, offsetRow, widthRow);
        setContentView(rootLayout);

        // The side comes from the "extra_side" string extra, matched exactly against EdgeSide
        // constant names. A missing intent, a missing extra or an unknown name all give RIGHT. For
        // example "LEFT" gives LEFT, while "left" fails valueOf and falls back to RIGHT.
        Intent intent = this.getIntent();
        EdgeSide side = EdgeSide.RIGHT;
        if (intent != null) {
            String string = intent.getStringExtra("extra_side");
            if (string != null) {
                Object enumValue;
                try {
                    enumValue = EdgeSide.valueOf(string);
                } catch (Throwable e) {
                    enumValue = null;
                }
                EdgeSide parsed = (EdgeSide) enumValue;
                side = parsed != null ? parsed : EdgeSide.RIGHT;
            }
        }
        this.selectedSide = side;
        // The side is sent to the view model right after it is chosen, before any row is filled
        // and before the collector coroutine at the end of onCreate is launched.
        this.getViewModel().sendEvent(new SelectSideEvent(this.selectedSide));

        ActivityEdgePanelSettingsBinding binding = this.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        // The toolbar becomes the action bar with an up arrow and an empty title. Tapping the
        // arrow reaches onOptionsItemSelected as android.R.id.home and finishes the activity.
        this.setSupportActionBar(binding.topAppBar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        ActivityEdgePanelSettingsBinding binding2 = this.binding;
        if (binding2 == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }

        // badgeShow holds the hide-in-portrait row and badgeHide holds the hide-in-landscape row.
        // The remaining aliases follow their binding fields directly.
        SwitchRowBinding badgeHide = binding2.hideInLandscapeGroup;
        SwitchRowBinding badgeShow = binding2.hideInPortraitGroup;
        ActionRowBinding tapBinding = binding2.tapGroup;
        ActionRowBinding swipeInwardBinding = binding2.swipeInwardGroup;
        ColorRowBinding triggerColorRowBinding = binding2.triggerColorGroup;
        ActionRowBinding swipeDownBinding = binding2.swipeDownGroup;
        ActionRowBinding swipeUpBinding = binding2.swipeUpGroup;
        ActionRowBinding longPressBinding = binding2.longPressGroup;
        SliderRowBinding triggerPositionBinding = binding2.triggerOffsetGroup;
        FeatureHeaderBinding tvModeButtonBinding = binding2.featureOnOffGroup;
        SwitchRowBinding autoShowRow = binding2.autoShowInAppsGroup;
        SwitchRowBinding autoHideRow = binding2.autoHideInAppsGroup;

        // The header icon is tinted with the resolved theme colorPrimary in SRC_IN mode, so the
        // colour replaces the icon's pixels and only its shape remains. The title names the
        // selected side, using the right-side text only for RIGHT.
        ImageView tipsButton = tvModeButtonBinding.icon;
        View ok = tvModeButtonBinding.infoView;
        tipsButton.setImageResource(Drawables.ic_main_edge_gesture_swipe_left_fill_24);
        tipsButton.setColorFilter(ThemeColors.resolveColor(this, androidx.appcompat.R.attr.colorPrimary, -16776961), PorterDuff.Mode.SRC_IN);
        TextView appLabelView = tvModeButtonBinding.title;
        EdgeSide sideForLabel = this.selectedSide;
        if (sideForLabel == null) {
            LateinitChecks.throwUninitialized("selectedSide");
            throw null;
        }
        appLabelView.setText(this.getString(sideForLabel == EdgeSide.RIGHT
                ? Strings.lec_edge_gesture_title_right
                : Strings.lec_edge_gesture_title_left));
        // The header's info view is hidden (8 is View.GONE). Taps on the toggle area go to the
        // EdgePanelClickListener built with 13.
        ok.setVisibility(8);
        ok.setVisibility(8);
        tvModeButtonBinding.toggleArea.setOnClickListener(new EdgePanelClickListener(binding2, this, 13));

        SectionHeaderBinding actionSectionHeader = binding2.headerGestureActions;
        TextView actionSectionTitle = (TextView) actionSectionHeader.title;
        actionSectionTitle.setText(this.getString(Strings.lec_header_action));

        SectionHeaderBinding triggerSectionHeader = binding2.headerAppearancePositionSettings;
        TextView triggerSectionTitle = (TextView) triggerSectionHeader.title;
        triggerSectionTitle.setText(this.getString(Strings.lec_edge_trigger_settings));

        SectionHeaderBinding visibilitySectionHeader = binding2.headerPanelSettings;
        TextView visibilitySectionTitle = (TextView) visibilitySectionHeader.title;
        visibilitySectionTitle.setText(this.getString(Strings.lec_edge_visibility_settings));

        // Trigger length is edited through the triggerHeightGroup row. Its slider is given a
        // starting value of 100, and the range set below bounds it, in whole dp steps.
        SliderRowBinding triggerLengthBinding = binding2.triggerHeightGroup;
        TextView lengthTitle = (TextView) triggerLengthBinding.title;
        Slider lengthSlider = (Slider) triggerLengthBinding.slider;
        lengthTitle.setText(this.getString(Strings.lec_edge_trigger_length));
        lengthSlider.setValue(100.0f);

        // The length range runs from 50 dp up to the screen height in dp. The upper bound never
        // drops below 50, and it is capped at 200 for free users.
        // Example: an 800 dp tall screen gives 50..800, or 50..200 when limited.
        int screenHeightDp = this.getScreenHeightDp();
        if (screenHeightDp < 50) screenHeightDp = 50;
        if (!this.isPremium() && screenHeightDp > 200) screenHeightDp = 200;
        lengthSlider.setValueFrom(50.0f);
        lengthSlider.setValueTo((float) screenHeightDp);
        lengthSlider.setStepSize(1.0f);
        lengthSlider.setLabelBehavior(2);
        // Slider moves, the minus button and the plus button each get their own listener, built
        // with 1, 7 and 8. All three receive the binding and this activity.
        lengthSlider.addOnChangeListener(new SliderListener(binding2, this, 1));

        MaterialButton lengthDecrease = (MaterialButton) triggerLengthBinding.decreaseButton;
        lengthDecrease.setOnClickListener(new EdgePanelClickListener(binding2, this, 7));
        MaterialButton lengthIncrease = (MaterialButton) triggerLengthBinding.increaseButton;
        lengthIncrease.setOnClickListener(new EdgePanelClickListener(binding2, this, 8));

        // Thickness is edited through the triggerWidthGroup row, limited to 8..48 dp in steps of 1
        // and starting at 12. onThicknessSliderChanged later clamps into this same range.
        SliderRowBinding triggerWidthBinding = binding2.triggerWidthGroup;
        TextView widthTitle = (TextView) triggerWidthBinding.title;
        Slider widthSlider = (Slider) triggerWidthBinding.slider;
        widthTitle.setText(this.getString(Strings.lec_edge_trigger_thickness));
        widthSlider.setValue(12.0f);

        widthSlider.setValueFrom(8.0f);
        widthSlider.setValueTo(48.0f);
        widthSlider.setStepSize(1.0f);
        widthSlider.setLabelBehavior(2);
        widthSlider.addOnChangeListener(new SliderListener(binding2, this, 2));

        MaterialButton widthDecrease = (MaterialButton) triggerWidthBinding.decreaseButton;
        widthDecrease.setOnClickListener(new EdgePanelClickListener(binding2, this, 9));
        MaterialButton widthIncrease = (MaterialButton) triggerWidthBinding.increaseButton;
        widthIncrease.setOnClickListener(new EdgePanelClickListener(binding2, this, 10));

        // The position slider gets no range or value here. updateOffsetSlider sets both, because
        // its upper limit depends on the trigger length and on the screen height.
        TextView positionTitle = (TextView) triggerPositionBinding.title;
        Slider positionSlider = (Slider) triggerPositionBinding.slider;
        positionTitle.setText(this.getString(Strings.lec_edge_trigger_position));

        positionSlider.setLabelBehavior(2);
        positionSlider.setStepSize(1.0f);
        positionSlider.addOnChangeListener(new SliderListener(this, binding2));

        MaterialButton posDecrease = (MaterialButton) triggerPositionBinding.decreaseButton;
        posDecrease.setOnClickListener(new EdgePanelClickListener(binding2, this, 11));
        MaterialButton posIncrease = (MaterialButton) triggerPositionBinding.increaseButton;
        posIncrease.setOnClickListener(new EdgePanelClickListener(binding2, this, 12));

        // The separate-position row is always visible and its info button is shown. Its settings
        // button is hidden, and the VIP badge appears only for free users. The row and the info
        // button go to different listeners.
        SwitchRowBinding perSideOrientationBinding = binding2.separatePosOnRotationGroup;
        View perSideOrientationButton = (RelativeLayout) perSideOrientationBinding.root;
        View separatePosOnRotationButton = (RelativeLayout) perSideOrientationBinding.infoButton;
        perSideOrientationButton.setVisibility(View.VISIBLE);
        ImageView perSideIcon = (ImageView) perSideOrientationBinding.icon;
        perSideIcon.setImageResource(Drawables.ic_screen_rotation_24);
        TextView perSideLabel = (TextView) perSideOrientationBinding.label;
        perSideLabel.setText(Strings.lec_separate_pos_on_rotation);
        separatePosOnRotationButton.setVisibility(View.VISIBLE);
        separatePosOnRotationButton.setOnClickListener(new SettingsClickListener(this, 4));
        perSideOrientationButton.setOnClickListener(new EdgePanelClickListener(this, binding2, 14));
        MaterialButton perSideSettingsButton = (MaterialButton) perSideOrientationBinding.settingsButton;
        perSideSettingsButton.setVisibility(8);
        ImageView perSideVipIcon = (ImageView) perSideOrientationBinding.vipIcon;
        boolean isFreeUser = !this.isPremium();
        perSideVipIcon.setVisibility(isFreeUser ? View.VISIBLE : View.GONE);

        TextView triggerColorTitle = (TextView) triggerColorRowBinding.title;
        triggerColorTitle.setText(this.getString(Strings.lec_trigger_color));

        // The sensitivity row reuses the action-row layout but hides its settings button,
        // checkbox, icon and VIP badge. The row and its action button share one listener instance,
        // so a tap on either reaches the same handler.
        ActionRowBinding sensitivityBinding = binding2.swipeSensitivityGroup;
        TextView sensitivityTitle = (TextView) sensitivityBinding.actionLabel;
        View sensitivityTipsButton = sensitivityBinding.tipsButton;
        sensitivityTitle.setText(this.getString(Strings.lec_swipe_sensitivity));
        sensitivityBinding.leadImage.setImageResource(Drawables.ic_settings_slider_24);
        ((MaterialButton) sensitivityBinding.settingButton).setVisibility(8);
        ((MySwitchButton) sensitivityBinding.checkbox).setVisibility(8);
        sensitivityBinding.icon.setVisibility(8);
        sensitivityBinding.vipIcon.setVisibility(8);
        sensitivityTipsButton.setVisibility(View.VISIBLE);
        sensitivityTipsButton.setOnClickListener(new SettingsClickListener(this, 0));
        EdgePanelClickListener sensitivityDialogClick = new EdgePanelClickListener(this, binding2, 0);
        sensitivityBinding.root.setOnClickListener(sensitivityDialogClick);
        sensitivityBinding.actionButton.setOnClickListener(sensitivityDialogClick);

        ((ImageView) triggerColorRowBinding.icon).setImageResource(Drawables.ic_coloring_24);
        // The panel keeps the colour picker library's own border (ColorPanelView has no border
        // width setter).

        ImageView triggerColorVip = (ImageView) triggerColorRowBinding.vipIcon;
        // The colour row shows its VIP badge only for free users. A tap anywhere on the row goes
        // to the SettingsClickListener built with 1.
        boolean showTriggerVip = !this.isPremium();
        triggerColorVip.setVisibility(showTriggerVip ? View.VISIBLE : View.GONE);

        ((RelativeLayout) triggerColorRowBinding.root)
                .setOnClickListener(new SettingsClickListener(this, 1));

        // Opacity runs 0..100 percent in whole steps and starts at 100. Slider changes go to the
        // SliderListener built with 0, and the minus and plus buttons go to listeners 1 and 2.
        SliderRowBinding triggerOpacityBinding = binding2.triggerAlphaGroup;
        TextView opacityTitle = (TextView) triggerOpacityBinding.title;
        Slider opacitySlider = (Slider) triggerOpacityBinding.slider;
        opacityTitle.setText(this.getString(Strings.lec_edge_trigger_opacity));
        opacitySlider.setValue(100.0f);
        opacitySlider.setValueFrom(0.0f);
        opacitySlider.setValueTo(100.0f);
        opacitySlider.setStepSize(1.0f);
        opacitySlider.setLabelBehavior(2);
        opacitySlider.addOnChangeListener(new SliderListener(binding2, this, 0));

        MaterialButton opacityDecrease = (MaterialButton) triggerOpacityBinding.decreaseButton;
        opacityDecrease.setOnClickListener(new EdgePanelClickListener(binding2, this, 1));
        MaterialButton opacityIncrease = (MaterialButton) triggerOpacityBinding.increaseButton;
        opacityIncrease.setOnClickListener(new EdgePanelClickListener(binding2, this, 2));

        // The swipe-inward icon follows the side: on the right edge an inward swipe moves left, so
        // it shows the swipe-left icon, and any other side shows swipe-right.
        Button swipeInwardButton = swipeInwardBinding.actionButton;
        ImageView swipeInwardLeadImg = swipeInwardBinding.leadImage;
        TextView swipeInwardLabel = (TextView) swipeInwardBinding.actionLabel;
        ImageView swipeInwardIcon = swipeInwardBinding.icon;
        int swipeInwardTextRes = Strings.lec_action_swipe_in;
        EdgeSide sideForGesture = this.selectedSide;
        if (sideForGesture == null) {
            LateinitChecks.throwUninitialized("selectedSide");
            throw null;
        }
        int swipeInwardIconRes = sideForGesture == EdgeSide.RIGHT
                ? Drawables.ic_edge_gesture_swipe_left_24
                : Drawables.ic_edge_gesture_swipe_right_24;
        // The action-type strings passed to setupActionRow are the same keys actionIdFor
        // recognises. A key missing from its switch would get -1 there.
        this.setupActionRow(swipeInwardButton, swipeInwardLeadImg, swipeInwardLabel, swipeInwardIcon, swipeInwardTextRes, swipeInwardIconRes, "swipe_inward", null, false);

        // Tap and swipe inward pass no VIP badge, so they never show one. Long press, swipe up and
        // swipe down show theirs for free users.
        this.setupActionRow(tapBinding.actionButton, tapBinding.leadImage, (TextView) tapBinding.actionLabel, tapBinding.icon, Strings.lec_action_single_tap, Drawables.ic_main_s_click_24, "tap", null, false);

        this.setupActionRow(longPressBinding.actionButton, longPressBinding.leadImage, (TextView) longPressBinding.actionLabel, longPressBinding.icon, Strings.lec_action_long_press, Drawables.ic_touch_long_24, "long_press", longPressBinding.vipIcon, !this.isPremium());

        this.setupActionRow(swipeUpBinding.actionButton, swipeUpBinding.leadImage, (TextView) swipeUpBinding.actionLabel, swipeUpBinding.icon, Strings.lec_action_swipe_up, Drawables.ic_swipe_up_24, "swipe_up", swipeUpBinding.vipIcon, !this.isPremium());

        this.setupActionRow(swipeDownBinding.actionButton, swipeDownBinding.leadImage, (TextView) swipeDownBinding.actionLabel, swipeDownBinding.icon, Strings.lec_action_swipe_down, Drawables.ic_swipe_down_24, "swipe_down", swipeDownBinding.vipIcon, !this.isPremium());

        // The auto-hide and auto-show rows start unchecked with their settings buttons hidden.
        // updateLeftSwitch and updateRightSwitch later check the switch and show the button only
        // when the accessibility service is on and the matching flag is set.
        ImageView autoHideIcon = (ImageView) autoHideRow.icon;
        View autoHideSettings = (MaterialButton) autoHideRow.settingsButton;
        autoHideIcon.setImageResource(Drawables.ic_visibility_off_24);
        TextView autoHideLabel = (TextView) autoHideRow.label;
        autoHideLabel.setText(this.getString(Strings.lec_auto_hide_in_apps));
        MySwitchButton autoHideSwitch = (MySwitchButton) autoHideRow.switchButton;
        autoHideSwitch.setChecked(false);
        autoHideSettings.setVisibility(8);
        ImageView autoHideVip = (ImageView) autoHideRow.vipIcon;
        autoHideVip.setVisibility(this.isPremium() ? 8 : 0);
        ((RelativeLayout) autoHideRow.root).setOnClickListener(new EdgePanelClickListener(this, binding2, 3));
        autoHideSettings.setOnClickListener(new SettingsClickListener(this, 2));

        ImageView autoShowIcon = (ImageView) autoShowRow.icon;
        View autoShowSettings = (MaterialButton) autoShowRow.settingsButton;
        autoShowIcon.setImageResource(Drawables.ic_visibility_on_24);
        TextView autoShowLabel = (TextView) autoShowRow.label;
        autoShowLabel.setText(this.getString(Strings.lec_auto_show_in_apps));
        MySwitchButton autoShowSwitch = (MySwitchButton) autoShowRow.switchButton;
        autoShowSwitch.setChecked(false);
        autoShowSettings.setVisibility(8);
        ImageView autoShowVip = (ImageView) autoShowRow.vipIcon;
        autoShowVip.setVisibility(this.isPremium() ? 8 : 0);
        ((RelativeLayout) autoShowRow.root).setOnClickListener(new EdgePanelClickListener(this, binding2, 4));
        autoShowSettings.setOnClickListener(new SettingsClickListener(this, 3));

        // Neither orientation row has a settings button. Each row tap goes to its own listener, 5
        // for portrait and 6 for landscape, and both show a VIP badge for free users.
        ImageView portraitIcon = (ImageView) badgeShow.icon;
        TextView portraitLabel = (TextView) badgeShow.label;
        portraitIcon.setImageResource(Drawables.ic_portrait_24);
        portraitLabel.setText(this.getString(Strings.lec_auto_hide_in_portrait));
        ((MaterialButton) badgeShow.settingsButton).setVisibility(8);
        ((ImageView) badgeShow.vipIcon).setVisibility(this.isPremium() ? 8 : 0);
        ((RelativeLayout) badgeShow.root).setOnClickListener(new EdgePanelClickListener(this, binding2, 5));

        ImageView landscapeIcon = (ImageView) badgeHide.icon;
        TextView landscapeLabel = (TextView) badgeHide.label;
        landscapeIcon.setImageResource(Drawables.ic_landscape_24);
        landscapeLabel.setText(this.getString(Strings.lec_auto_hide_in_landscape));
        ((MaterialButton) badgeHide.settingsButton).setVisibility(8);
        ((ImageView) badgeHide.vipIcon).setVisibility(this.isPremium() ? 8 : 0);
        ((RelativeLayout) badgeHide.root).setOnClickListener(new EdgePanelClickListener(this, binding2, 6));

        // Section expansion is read from the private "edge_panel_sections" preferences. With
        // nothing stored, gestures open expanded and the trigger and visibility sections open
        // collapsed.
        SharedPreferences prefs = this.getSharedPreferences("edge_panel_sections", 0);
        this.gesturesSectionExpanded = prefs.getBoolean("section_gestures", true);
        this.triggerSectionExpanded = prefs.getBoolean("section_trigger", false);
        this.visibilitySectionExpanded = prefs.getBoolean("section_visibility", false);

        ActivityEdgePanelSettingsBinding sectionBinding1 = this.binding;
        if (sectionBinding1 == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        SectionHeaderBinding header1 = sectionBinding1.headerGestureActions;

        ActivityEdgePanelSettingsBinding sectionBinding2 = this.binding;
        if (sectionBinding2 == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        // Each section's getter and setter are built with the same index (0 gestures, 1 trigger, 2
        // visibility), so both address the same flag. They are passed with that section's
        // preference key to the header's listener.
        this.setupSection(header1, sectionBinding2.sectionGesturesContent, "section_gestures",
                new SectionStateGetter(this, 0),
                new SectionStateSetter(this, 0));

        ActivityEdgePanelSettingsBinding sectionBinding3 = this.binding;
        if (sectionBinding3 == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        SectionHeaderBinding header2 = sectionBinding3.headerAppearancePositionSettings;

        ActivityEdgePanelSettingsBinding sectionBinding4 = this.binding;
        if (sectionBinding4 == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        this.setupSection(header2, sectionBinding4.sectionTriggerContent, "section_trigger",
                new SectionStateGetter(this, 1),
                new SectionStateSetter(this, 1));

        ActivityEdgePanelSettingsBinding sectionBinding5 = this.binding;
        if (sectionBinding5 == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        SectionHeaderBinding header3 = sectionBinding5.headerPanelSettings;

        ActivityEdgePanelSettingsBinding sectionBinding6 = this.binding;
        if (sectionBinding6 == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        this.setupSection(header3, sectionBinding6.sectionVisibilityContent, "section_visibility",
                new SectionStateGetter(this, 2),
                new SectionStateSetter(this, 2));

        // Launched last, after every view is bound and the side has already been sent to the view
        // model.
        CoroutineLauncher.launch(LifecycleScopes.of(this), null, null,
                new EdgeSettingsCollector(this, null, 1), 3);

        ActivityEdgePanelSettingsBinding rootBinding = this.binding;
        if (rootBinding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        RelativeLayout root = rootBinding.root;
        // Insets for the root go to the InsetsListener built with 16. The same class built with 17
        // serves as the conflict dialog's button handler.
        InsetsListener insetsListener = new InsetsListener(16);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        // Also called from every onResume, so the floating ball is started on first open and again
        // on each return, as long as it is still allowed then.
        this.startFloatingBallIfAllowed();
    }

    /**
     * Starts the floating ball only when its preference is enabled and overlay drawing is
     * permitted. Otherwise it does nothing and does not ask for the permission.
     */
    public final void startFloatingBallIfAllowed() {
        if (AppPreferences2.isFloatingBallEnabled()
                && ContextRegistry.canDrawOverlays()) {
            ServiceFloatingBall instance = ServiceFloatingBall.instance;
            FloatingBallLauncher.startFloatingBall(this, null, false, 0, 0, true);
        }
    }

    /**
     * Each resume refreshes the enabled state, runs any pending refreshes, restarts the floating
     * ball if allowed, and then asks for the edge preview of the selected side.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The enabled state is set from the premium check on every resume and again in
        // applyPremiumState, so the value is current after coming back to this screen.
        MutableStateFlow enabledState = this.getViewModel().enabledState;
        Boolean startEnabled = AppHelper.isPremiumUser();
        enabledState.setValue(startEnabled);

        // Each flag is cleared before its coroutine is launched, so a set flag causes one launch
        // and a second resume without a new request launches nothing.
        if (needsSideRefresh) {
            needsSideRefresh = false;
            CoroutineLauncher.launch(LifecycleScopes.of(this), null, null,
                    new EdgePanelSettingsLambda(this, null, 6), 3);
        }
        if (needsTriggerRefresh) {
            needsTriggerRefresh = false;
            CoroutineLauncher.launch(LifecycleScopes.of(this), null, null,
                    new EdgePanelSettingsLambda(this, null, 7), 3);
        }

        this.startFloatingBallIfAllowed();

        // The pending fields are static and are set even when no service instance exists, so the
        // request stays recorded without one. With a running service that has a controller, the
        // preview is switched on for this side at once.
        ServiceFloatingBall instance = ServiceFloatingBall.instance;
        EdgeSide side = this.selectedSide;
        if (side == null) {
            LateinitChecks.throwUninitialized("selectedSide");
            throw null;
        }
        ServiceFloatingBall.pendingEnable = true;
        ServiceFloatingBall.pendingConfig = side;
        ServiceFloatingBall instance2 = ServiceFloatingBall.instance;
        if (instance2 != null) {
            EdgePanelManager magicManager = instance2.controller;
            if (magicManager != null) {
                magicManager.updatePreviewState(true, side, instance2.serviceScope);
            }
        }
    }

    /**
     * Reverses onResume: it clears the pending request, then switches the preview off with no
     * side, so the preview is shown only while this screen is in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ServiceFloatingBall.pendingEnable = false;
        ServiceFloatingBall.pendingConfig = null;
        ServiceFloatingBall instance = ServiceFloatingBall.instance;
        if (instance != null) {
            EdgePanelManager magicManager = instance.controller;
            if (magicManager != null) {
                magicManager.updatePreviewState(false, null, instance.serviceScope);
            }
        }
    }

    /**
     * Only the toolbar's up arrow is handled here, by finishing. Every other item goes to the base
     * class.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        item.getClass();
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills one gesture row: the lead icon and label come from resources, and the extra icon is
     * always hidden. The VIP badge is shown only for free users, and only when a badge is passed.
     * The row's click listener receives the badge, the label resource and the action key.
     */
    public final void setupActionRow(View row, ImageView leadImage, TextView label, ImageView settingsIcon, int labelRes, int iconRes,
                                     String actionType, ImageView vipIcon, boolean isFreeUser) {
        leadImage.setImageResource(iconRes);
        label.setText(this.getString(labelRes));
        settingsIcon.setVisibility(View.GONE);
        if (vipIcon != null) {
            vipIcon.setVisibility(isFreeUser ? View.VISIBLE : View.GONE);
        }
        row.setOnClickListener(new ActionRowClickListener(vipIcon, this, labelRes, actionType));
    }

    /**
     * Applies the current flag to the content (visible or gone) and to the arrow (up when
     * expanded, down when collapsed). It then hands getter, setter, key, header and content to the
     * header's click listener. The getter is called twice, so it must return the same value both
     * times. Example: a trigger section with no stored state reads false, giving gone content and
     * a down arrow.
     */
    public final void setupSection(SectionHeaderBinding header, View content, String sectionKey,
                                   Function0 getExpanded,
                                   Function1 setExpanded) {
        boolean expanded = (Boolean) getExpanded.invoke();
        content.setVisibility(expanded ? 0 : 8);
        MaterialButton arrowIcon = (MaterialButton) header.toggleButton;
        int iconRes = (Boolean) getExpanded.invoke() ? Drawables.ic_arrow_drop_up_24
                : Drawables.ic_arrow_drop_down_24;
        arrowIcon.setIconResource(iconRes);
        LinearLayout headerLayout = (LinearLayout) header.header;
        headerLayout.setOnClickListener(new SectionHeaderClickListener(getExpanded, setExpanded, this, header, sectionKey, content, 1));
    }

    /**
     * Does nothing unless the tooltip container is visible. Otherwise it fades the container out
     * over 200 ms and writes EdgePreviewTooltip as true at once, before the fade ends.
     * showPreviewTooltipIfNeeded checks that key, so a dismissed tooltip is not offered again.
     */
    public final void hidePreviewTooltip() {
        ActivityEdgePanelSettingsBinding binding = this.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        View tooltipContainer = binding.previewTooltipContainer;
        if (tooltipContainer.getVisibility() == View.VISIBLE) {
            tooltipContainer.animate()
                    .alpha(0.0f)
                    .setDuration(200L)
                    .withEndAction(new BindingRunnable(binding, 6))
                    .start();
            AppPreferences2.instance.prefs.putBoolean("EdgePreviewTooltip", true);
        }
    }

    /**
     * Any loss of window focus, such as another window coming on top, dismisses the tooltip and so
     * marks it as seen. Regaining focus does nothing.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            this.hidePreviewTooltip();
        }
    }

    // Fixed action ids per gesture and side; quick-menu ids live in the 63000 range
    public static long actionIdFor(EdgeSide side, String actionType, boolean isQuick) {
        // Each id is a base of 60000, or 63000 for the quick menu, plus the gesture's slot (tap 0,
        // long press 1, swipe up 2, swipe down 3, swipe inward 4), plus 5 for the right side. For
        // example, a right-side quick swipe up is 63000 + 2 + 5 = 63007. Any side other than LEFT,
        // null included, counts as right. A null or unknown key returns -1.
        boolean isLeft = side == EdgeSide.LEFT;
        if (actionType == null) {
            return -1L;
        }
        switch (actionType) {
            case "tap":
                if (isQuick) {
                    return (long) (isLeft ? 63000 : 63005);
                } else {
                    return (long) (isLeft ? 60000 : 60005);
                }
            case "long_press":
                if (isQuick) {
                    return (long) (isLeft ? 63001 : 63006);
                } else {
                    return (long) (isLeft ? 60001 : 60006);
                }
            case "swipe_up":
                if (isQuick) {
                    return (long) (isLeft ? 63002 : 63007);
                } else {
                    return (long) (isLeft ? 60002 : 60007);
                }
            case "swipe_down":
                if (isQuick) {
                    return (long) (isLeft ? 63003 : 63008);
                } else {
                    return (long) (isLeft ? 60003 : 60008);
                }
            case "swipe_inward":
                if (isQuick) {
                    return (long) (isLeft ? 63004 : 63009);
                } else {
                    return (long) (isLeft ? 60004 : 60009);
                }
            default:
                break;
        }
        return -1L;
    }

    @Override
    public final String getScreenName() {
        return "EdgeGesture";
    }

    /**
     * Refreshes the enabled flag and the floating ball. It then sets the nine VIP badges that
     * onCreate sets by premium state in one pass: 8 (View.GONE) for premium and 0 (View.VISIBLE)
     * otherwise. The variable deviceRotation only carries that visibility value.
     */
    @Override
    public final void applyPremiumState(boolean isPremium) {
        super.applyPremiumState(isPremium);

        MutableStateFlow enabledState = this.getViewModel().enabledState;
        Boolean startEnabled = AppHelper.isPremiumUser();
        enabledState.setValue(startEnabled);

        ServiceFloatingBall instance = ServiceFloatingBall.instance;
        FloatingBallLauncher.refreshFloatingBall();

        int deviceRotation = isPremium ? 8 : 0;
        ActivityEdgePanelSettingsBinding binding = this.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }

        ((ImageView) binding.separatePosOnRotationGroup.vipIcon).setVisibility(deviceRotation);
        ((ImageView) binding.triggerColorGroup.vipIcon).setVisibility(deviceRotation);
        binding.longPressGroup.vipIcon.setVisibility(deviceRotation);
        binding.swipeUpGroup.vipIcon.setVisibility(deviceRotation);
        binding.swipeDownGroup.vipIcon.setVisibility(deviceRotation);
        ((ImageView) binding.autoHideInAppsGroup.vipIcon).setVisibility(deviceRotation);
        ((ImageView) binding.autoShowInAppsGroup.vipIcon).setVisibility(deviceRotation);
        ((ImageView) binding.hideInPortraitGroup.vipIcon).setVisibility(deviceRotation);
        ((ImageView) binding.hideInLandscapeGroup.vipIcon).setVisibility(deviceRotation);
    }

    /**
     * Skipped after destruction or for premium users. Otherwise lunaGroup is made visible at alpha
     * 0 and faded to full opacity over 500 ms.
     */
    @Override
    public final void onLeaveAppReady() {
        if (this.destroyed || this.isPremium()) return;

        ActivityEdgePanelSettingsBinding binding = this.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }

        View adContainer = binding.lunaGroup;
        adContainer.setVisibility(View.VISIBLE);
        adContainer.setAlpha(0.0f);
        adContainer.animate()
                .alpha(1.0f)
                .setDuration(500L)
                .start();
    }

    /**
     * Uses INVISIBLE rather than GONE, so the group keeps its layout space while it is hidden.
     */
    @Override
    public final void onBannerReady() {
        ActivityEdgePanelSettingsBinding binding = this.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }

        binding.lunaGroup.setVisibility(View.INVISIBLE);
    }

    /**
     * After the base cancel, a group that is invisible or gone is set to GONE, which frees its
     * space. A group that is already visible stays shown. Nothing is touched once the activity is
     * destroyed.
     */
    @Override
    public final void cancelBannerJob() {
        super.cancelBannerJob();
        if (this.destroyed) return;

        ActivityEdgePanelSettingsBinding binding = this.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }

        if (binding.lunaGroup.getVisibility() == View.VISIBLE) return;

        binding = this.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }

        binding.lunaGroup.setVisibility(View.GONE);
    }

    /**
     * Required by the colour picker listener. Dismissing the dialog without a choice changes no
     * setting.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {}

    /**
     * Only request code 100 is handled, and the colour arrives in type. The alpha byte is masked
     * off before the view model gets the colour, and the panel shows it fully opaque. For example,
     * 0x80FF8800 is sent as 0xFF8800 (16746496) and displayed as 0xFFFF8800.
     */
    @Override
    public final void onColorSelected(int requestCode, int type) {
        if (requestCode == 100) {
            int color = type & 16777215;

            this.getViewModel().sendEvent(new SetColorEvent(color));

            ActivityEdgePanelSettingsBinding binding = this.binding;
            if (binding == null) {
                LateinitChecks.throwUninitialized("binding");
                throw null;
            }
            ((ColorPanelView) binding.triggerColorGroup.colorPanel).setColor(color | -16777216);
        }
    }

    /**
     * The lazy holder returns Object, hence the cast. The first call creates or fetches the view
     * model, and later calls return that same instance.
     */
    public final EdgeGestureViewModel getViewModel() {
        return (EdgeGestureViewModel) this.viewModel.getValue();
    }

    /**
     * The banner and the promo both use lunaGroup, so they share one slot, and the visibility
     * rules in onLeaveAppReady, onBannerReady and cancelBannerJob apply to both.
     */
    @Override
    public final ViewGroup getBannerContainer() {
        ActivityEdgePanelSettingsBinding binding = this.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        return binding.lunaGroup;
    }

    @Override
    public final ViewGroup getPromoContainer() {
        ActivityEdgePanelSettingsBinding binding = this.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        return binding.lunaGroup;
    }

    /**
     * The list holds one self-promotion entry only when AdHelper.shouldShowSelfPromo allows it.
     * Otherwise the controller is returned with an empty list.
     */
    @Override
    public final AdController getBannerAdConfig() {
        ArrayList adConfigs = new ArrayList<>();
        if (AdHelper.shouldShowSelfPromo(this)) {
            adConfigs.add(AdHelper.createSlowJoggingAd(this));
        }
        AdController adController = new AdController();
        adController.items = adConfigs;
        return adController;
    }

    @Override
    public final AdFormat2 getAdFormat() {
        return AdFormat2.NATIVE;
    }

    /**
     * Premium users get a zero timeout. Everyone else gets the base class value.
     */
    @Override
    public final long getBannerTimeout() {
        if (this.isPremium()) return 0L;
        return super.getBannerTimeout();
    }

    /**
     * Keeps the current id when both actions exist, share a custom id and the current one already
     * has a positive argLong. Example: matching custom ids with argLong 60002 return 60002. With
     * argLong 0 for a left swipe up, the result comes from the table and is also 60002.
     */
    public static final long resolveActionId(ActivityEdgePanelSettings settings, ButtonItem currentAction, ButtonItem defaultAction,
                                             EdgeSide side, String actionType, boolean isQuick) {
        if (currentAction != null && defaultAction != null) {
            if (currentAction.getCustomId() == defaultAction.getCustomId()
                    && currentAction.getArgLong() > 0L) {
                return currentAction.getArgLong();
            }
        }
        // actionIdFor returns a positive id for all five known keys, so the counter and time
        // branches below run only for a null or unknown action type.
        long fallbackId = actionIdFor(side, actionType, isQuick);
        if (fallbackId > 0L) return fallbackId;

        // The quick-menu counter is read with 63000 as its default, incremented, stored and
        // returned. The first call therefore yields 63001, and each later call yields one more
        // than the previous.
        if (isQuick) {
            PrefsStore prefs = AppPreferences2.instance.prefs;
            long newIncrement = prefs.sharedPreferences.getLong("EdgeQuickMenuIncrementKey", 63000L) + 1L;
            prefs.putLong(newIncrement, "EdgeQuickMenuIncrementKey");
            return newIncrement;
        } else {
            // Non-quick actions take a new time-based id, as new edge configs do.
            return System.currentTimeMillis();
        }
    }

    /**
     * Clamps the requested percentage into the slider's own range, moves the slider only when its
     * value differs, shows the value with a percent sign and sends it to the view model. Example:
     * 130 on the 0..100 slider becomes 100 and shows "100%". The value check keeps a call that
     * starts at the slider itself from setting the same value again.
     */
    public static final void onAlphaSliderChanged(ActivityEdgePanelSettingsBinding binding, ActivityEdgePanelSettings context, int progress) {
        int minValue = (int) ((Slider) binding.triggerAlphaGroup.slider).getValueFrom();
        SliderRowBinding bindingRef = binding.triggerAlphaGroup;
        Slider slider = (Slider) bindingRef.slider;
        int maxValue = (int) slider.getValueTo();

        int alpha = RangesKt.coerceIn(progress, minValue, maxValue);

        if (slider.getValue() != alpha) {
            slider.setValue((float) alpha);
        }
        ((TextView) bindingRef.valueText).setText(alpha + "%");
        context.getViewModel().sendEvent(new SetAlphaEvent(alpha));
    }

    /**
     * Edits trigger length through the triggerHeightGroup slider: the value is clamped into that
     * slider's range, shown in dp, and the offset range is rebuilt. Length and offset events carry
     * the current display rotation, and an offset event is sent only when clamping changed the
     * offset. Example: on an 800 dp screen a length of 200 leaves a 600 dp maximum, so an offset
     * of 700 becomes 600 and is sent, while 300 is kept and sends nothing.
     */
    public static final void onWidthSliderChanged(ActivityEdgePanelSettingsBinding binding, ActivityEdgePanelSettings context, int width) {
        int minLength = (int) ((Slider) binding.triggerHeightGroup.slider).getValueFrom();
        SliderRowBinding bindingRef = binding.triggerHeightGroup;

        Slider slider = (Slider) bindingRef.slider;
        int maxLength = (int) slider.getValueTo();

        int newLength = RangesKt.coerceIn(width, minLength, maxLength);

        if (slider.getValue() != newLength) {
            slider.setValue((float) newLength);
        }

        ((TextView) bindingRef.valueText).setText(newLength + "dp");

        int maxOffset = context.getMaxOffsetDp(newLength);
        int clampedOffset = RangesKt.coerceIn(context.currentOffset, 0, maxOffset);
        context.updateOffsetSlider(maxOffset, clampedOffset);

        context.getViewModel().sendEvent(new SetLengthEvent(context.getDisplayRotation(), newLength));

        if (clampedOffset != context.currentOffset) {
            context.getViewModel().sendEvent(new SetOffsetEvent(context.getDisplayRotation(), clampedOffset));
        }
    }

    /**
     * Follows the same clamp-and-show steps as the alpha handler, on the triggerWidthGroup slider
     * with the 8..48 range set in onCreate. Example: 60 becomes 48 and shows "48dp". The thickness
     * event carries no rotation and leaves the offset range alone.
     */
    public static final void onThicknessSliderChanged(ActivityEdgePanelSettingsBinding binding, ActivityEdgePanelSettings context, int thickness) {
        int minThickness = (int) ((Slider) binding.triggerWidthGroup.slider).getValueFrom();
        SliderRowBinding bindingRef = binding.triggerWidthGroup;

        Slider slider = (Slider) bindingRef.slider;
        int maxThickness = (int) slider.getValueTo();

        int newThickness = RangesKt.coerceIn(thickness, minThickness, maxThickness);

        if (slider.getValue() != newThickness) {
            slider.setValue((float) newThickness);
        }

        ((TextView) bindingRef.valueText).setText(newThickness + "dp");
        context.getViewModel().sendEvent(new SetThicknessEvent(newThickness));
    }

    /**
     * On API 30 and later the activity's own display is asked, with the window manager's default
     * display used when that is null. Earlier versions use only the latter. The result is one of
     * the Surface.ROTATION_ constants, which keys the length and offset events by orientation.
     */
    public final int getDisplayRotation() {
        if (Build.VERSION.SDK_INT >= 30) {
            Display display = this.getDisplay();
            return display != null ? display.getRotation() : this.getWindowManager().getDefaultDisplay().getRotation();
        } else {
            return this.getWindowManager().getDefaultDisplay().getRotation();
        }
    }

    /**
     * Converts the display height from pixels to dp and rounds. heightPixels below 1 counts as 1,
     * so a zero reading cannot give a negative value. Example: 2000 px at density 2.5 gives 800
     * dp.
     */
    public final int getScreenHeightDp() {
        float density = this.getResources().getDisplayMetrics().density;
        float heightPx = this.getResources().getDisplayMetrics().heightPixels;
        if (heightPx < 1.0f) heightPx = 1.0f;
        return MathKt.roundToInt(heightPx / density);
    }

    /**
     * Computes the room left along the edge once the trigger is placed. The screen height minus
     * the trigger length (passed in dp, scaled by density) is floored at zero and converted back
     * to dp. Example: 2000 px at density 2.5 with a 200 dp trigger gives 2000 - 500 = 1500 px, so
     * 600 dp. A trigger longer than the screen gives 0.
     */
    public final int getMaxOffsetDp(int triggerWidthDp) {
        float density = this.getResources().getDisplayMetrics().density;
        float heightPx = this.getResources().getDisplayMetrics().heightPixels;
        if (heightPx < 1.0f) heightPx = 1.0f;
        float usableHeightPx = heightPx - triggerWidthDp * density;
        if (usableHeightPx < 0.0f) usableHeightPx = 0.0f;
        return MathKt.roundToInt(usableHeightPx / density);
    }

    /**
     * Rebuilds the offset slider for a new maximum. The range never shrinks below 0..1, because a
     * Slider needs valueTo above valueFrom. The range is set before the value, and the value is
     * clamped into it first, so it always lies inside the new bounds. Example: a maximum of 500
     * with a target of 620 gives range 0..500, value 500 and the text "500dp".
     */
    public final void updateOffsetSlider(int maxOffsetDp, int targetOffsetDp) {
        ActivityEdgePanelSettingsBinding binding = this.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }

        SliderRowBinding offsetBinding = binding.triggerOffsetGroup;
        int safeMax = maxOffsetDp < 1 ? 1 : maxOffsetDp;
        int clampedOffset = RangesKt.coerceIn(targetOffsetDp, 0, safeMax);

        Slider slider = (Slider) offsetBinding.slider;
        slider.setValueFrom(0.0f);
        slider.setValueTo((float) safeMax);
        slider.setStepSize(1.0f);
        slider.setValue((float) clampedOffset);

        ((TextView) offsetBinding.valueText).setText(formatDp(clampedOffset));

        // The enabled state uses the raw maximum, not safeMax. A maximum of 0 keeps the
        // placeholder range 0..1 with value 0, but turns off the slider and both buttons and dims
        // the row to alpha 0.5.
        boolean isEnabled = maxOffsetDp > 0;
        slider.setEnabled(isEnabled);
        ((MaterialButton) offsetBinding.decreaseButton).setEnabled(isEnabled);
        ((MaterialButton) offsetBinding.increaseButton).setEnabled(isEnabled);
        LinearLayout offsetLayout = (LinearLayout) offsetBinding.root;
        offsetLayout.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    /**
     * Chooses a level from the distance in dp: 60 or less is high, 61..110 is medium, and anything
     * above is low. It then appends the percentage in brackets. For example, 80 dp and 45 give the
     * medium string followed by " (45%)". A smaller distance counts as higher sensitivity.
     */
    public static final String sensitivityLabel(ActivityEdgePanelSettings settings, int valueDp, int percent) {
        String levelText = valueDp <= 60
                ? settings.getString(Strings.lec_sensitivity_high)
                : valueDp <= 110
                ? settings.getString(Strings.lec_sensitivity_medium)
                : settings.getString(Strings.lec_sensitivity_low);

        return levelText + " (" + percent + "%)";
    }

    /**
     * Appends the unit with no locale formatting: 12 gives "12dp" and -3 gives "-3dp".
     */
    public static String formatDp(int valueDp) {
        return valueDp + "dp";
    }

    /**
     * Shows nothing once the activity is finishing or destroyed. Both sources must be non-null,
     * because their lengths are read first. When the template or either source is empty, the
     * template is shown as is, unformatted and without highlights.
     */
    public static final void showFunctionConflictDialog(ActivityEdgePanelSettings activity, String currentSource, String conflictSource) {
        if (activity.isFinishing() || activity.isDestroyed()) return;

        AlertDialogBuilder dialog = new AlertDialogBuilder();

        String messageTemplate = activity.getString(Strings.lec_function_conflict);
        String currentText = currentSource;
        String conflictText = conflictSource;

        SpannableStringBuilder spannableMessage;
        if (messageTemplate.length() == 0 || currentText.length() == 0 || conflictText.length() == 0) {
            spannableMessage = new SpannableStringBuilder(messageTemplate);
        } else {
            // The two sources fill the template's format arguments in order. A template whose
            // specifiers do not fit is kept unformatted, and the highlight pass still runs over
            // it.
            try {
                messageTemplate = String.format(messageTemplate, Arrays.copyOf(new Object[]{currentText, conflictText}, 2));
            } catch (IllegalFormatException e) {
                // fall back to the unformatted text
            }
            spannableMessage = new SpannableStringBuilder(messageTemplate);

            int accentColor = ThemeColors.resolveColor(activity, androidx.appcompat.R.attr.colorPrimary, Color.BLUE);
            float sizeProportion = 0.85f;

            // Every occurrence of each source gets the theme's primary colour and 85 percent text
            // size. Each search resumes at the end of the last match, so marks never overlap and
            // the loop ends once indexOf returns -1. The emptiness check above rules out a
            // zero-length match that would never advance. Example: with sources "A" and "B" in "A
            // uses B", positions 0 and 7 are marked.
            int searchIndex = 0;
            while (searchIndex != -1) {
                searchIndex = StringsKt.indexOf(messageTemplate, currentText, searchIndex, false);
                if (searchIndex != -1) {
                    int endIndex = searchIndex + currentText.length();
                    spannableMessage.setSpan(new ForegroundColorSpan(accentColor), searchIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableMessage.setSpan(new RelativeSizeSpan(sizeProportion), searchIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    searchIndex = endIndex;
                }
            }

            searchIndex = 0;
            while (searchIndex != -1) {
                searchIndex = StringsKt.indexOf(messageTemplate, conflictText, searchIndex, false);
                if (searchIndex != -1) {
                    int endIndex = searchIndex + conflictText.length();
                    spannableMessage.setSpan(new ForegroundColorSpan(accentColor), searchIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableMessage.setSpan(new RelativeSizeSpan(sizeProportion), searchIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    searchIndex = endIndex;
                }
            }
        }

        // Marked not cancelable, with a single positive button handled by the InsetsListener built
        // with 17. The tag names the dialog in the fragment manager.
        dialog.setMessage(spannableMessage);
        dialog.setCancelable(false);
        dialog.setPositiveButton(android.R.string.yes, new InsetsListener(17), true);
        dialog.show(activity.getSupportFragmentManager(), "edge functions conflict dialog");
    }

    /**
     * Drives the auto-hide-in-apps row. The switch is checked and its settings button shown only
     * when the accessibility service is enabled and leftEnabled is true. Otherwise the switch is
     * unchecked and the button is gone.
     */
    public static final void updateLeftSwitch(ActivityEdgePanelSettings settings) {
                boolean accessibilityEnabled = AccessibilityHelper.isAccessibilityServiceEnabled(true);
        boolean showAdvanced = accessibilityEnabled && settings.leftEnabled;

        ActivityEdgePanelSettingsBinding binding = settings.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }

        SwitchRowBinding leftBadgeBinding = binding.autoHideInAppsGroup;
        ((MySwitchButton) leftBadgeBinding.switchButton).setChecked(showAdvanced);
        ((MaterialButton) leftBadgeBinding.settingsButton).setVisibility(showAdvanced ? View.VISIBLE : View.GONE);
    }

    /**
     * Drives the auto-show-in-apps row in the same way, from the accessibility check and
     * rightEnabled. Both must be true to check the switch and show its settings button.
     */
    public static final void updateRightSwitch(ActivityEdgePanelSettings settings) {
                boolean accessibilityEnabled = AccessibilityHelper.isAccessibilityServiceEnabled(true);
        boolean showAdvanced = accessibilityEnabled && settings.rightEnabled;

        ActivityEdgePanelSettingsBinding binding = settings.binding;
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }

        SwitchRowBinding rightBadgeBinding = binding.autoShowInAppsGroup;
        ((MySwitchButton) rightBadgeBinding.switchButton).setChecked(showAdvanced);
        ((MaterialButton) rightBadgeBinding.settingsButton).setVisibility(showAdvanced ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns at once when EdgePreviewTooltip is already true, the flag that hidePreviewTooltip
     * writes. Otherwise it launches the coroutine built with index 0 in the scope LifecycleScopes
     * gives for this activity.
     */
    public static final void showPreviewTooltipIfNeeded(ActivityEdgePanelSettings settings) {
        boolean hasSeen = AppPreferences2.instance.prefs.sharedPreferences.getBoolean("EdgePreviewTooltip", false);
        if (hasSeen) return;

        CoroutineLauncher.launch(LifecycleScopes.of(settings), null, null,
                new EdgePanelSettingsLambda(settings, null, 0), 3);
    }

    /**
     * Launches the coroutine built with index 5 right away. onResume instead launches the one
     * built with index 7 when needsTriggerRefresh is set.
     */
    public static final void refreshTriggerState(ActivityEdgePanelSettings settings) {
        CoroutineLauncher.launch(LifecycleScopes.of(settings), null, null,
                new EdgePanelSettingsLambda(settings, null, 5), 3);
    }

    /**
     * Launches the coroutine built with index 4 right away. onResume instead launches the one
     * built with index 6 when needsSideRefresh is set.
     */
    public static final void refreshSideState(ActivityEdgePanelSettings settings) {
        CoroutineLauncher.launch(LifecycleScopes.of(settings), null, null,
                new EdgePanelSettingsLambda(settings, null, 4), 3);
    }
}
