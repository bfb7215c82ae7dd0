/*
 * Coroutine bodies for the edge panel settings screen, nine in one class, chosen by label and all
 * working on the one activity instance. Body 0 shows a preview tooltip beside the enabled trigger,
 * 1 opens a color picker seeded from the side config, 2 and 3 refresh the left and right switches,
 * 4 and 5 launch the app picker for the left or right list, 6 and 7 reload those lists from the
 * config unless the accessibility service is on, and 8 sends a toggle event to the view model.
 * Each run goes invoke, then create, then invokeSuspend.
 */
package unnamed;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.ui.ActivityAppPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EdgePanelSettingsLambda extends SuspendLambda2 implements Function2<Object, Object, Object> {
    // Selects which coroutine body this instance runs
    public final int label;
    /**
     * Activity whose binding, view model and list fields every body reads or writes.
     */
    public final ActivityEdgePanelSettings activity;

    public EdgePanelSettingsLambda(ActivityEdgePanelSettings activity, Continuation continuation, int i) {
        // Arity 2 matches the Function2 this class implements.
        super(2, continuation);
        this.label = i;
        this.activity = activity;
    }

    /**
     * Builds a fresh instance with the same label and activity, bound to the new continuation; the
     * value argument is unused, and any label above 7 maps to 8.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.label) {
            case 0:
                return new EdgePanelSettingsLambda(this.activity, continuation, 0);
            case 1:
                return new EdgePanelSettingsLambda(this.activity, continuation, 1);
            case 2:
                return new EdgePanelSettingsLambda(this.activity, continuation, 2);
            case 3:
                return new EdgePanelSettingsLambda(this.activity, continuation, 3);
            case 4:
                return new EdgePanelSettingsLambda(this.activity, continuation, 4);
            case 5:
                return new EdgePanelSettingsLambda(this.activity, continuation, 5);
            case 6:
                return new EdgePanelSettingsLambda(this.activity, continuation, 6);
            case 7:
                return new EdgePanelSettingsLambda(this.activity, continuation, 7);
            default:
                return new EdgePanelSettingsLambda(this.activity, continuation, 8);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every branch does the same thing: it makes a new instance through create and runs its
        // body with Unit as the result, so each call starts from a clean instance.
        switch (this.label) {
            case 0:
                return ((EdgePanelSettingsLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((EdgePanelSettingsLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((EdgePanelSettingsLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((EdgePanelSettingsLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((EdgePanelSettingsLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((EdgePanelSettingsLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((EdgePanelSettingsLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((EdgePanelSettingsLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EdgePanelSettingsLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // Each body first rethrows any failure carried in result before touching the UI.
                ResultHelper.throwOnFailure(result);
                // binding is lateinit, so a null binding raises the uninitialized-property error
                // instead of continuing.
                ActivityEdgePanelSettingsBinding bindings = this.activity.binding;
                if (bindings == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                View view = bindings.previewTooltipContainer;
                ImageView imageView = bindings.previewTooltipArrowLeft;
                ImageView imageView2 = bindings.previewTooltipArrowRight;
                MaterialCardView materialCardView = bindings.previewTooltipCard;
                // The side config is read from the view model's current UI state at the moment the
                // body runs, not captured earlier.
                EdgeTriggerConfig edgeTriggerConfig = this.activity.getViewModel().getUiState().getValue().getSideConfig();
                // With no config, or a trigger that is switched off, nothing below
                // runs. That includes the card click and touch-area listeners.
                if (edgeTriggerConfig != null && edgeTriggerConfig.isEnabled()) {
                    // The tooltip is made visible at zero alpha and faded to full over 300 ms.
                    view.setVisibility(0);
                    view.setAlpha(0.0f);
                    view.animate().alpha(1.0f).setDuration(300L).start();
                    String string = this.activity.getString(StringResourceIds.lec_side_menu);
                    bindings.previewTooltipText.setText(this.activity.getString(StringResourceIds.lec_msg_edge_preview_tooltip, string));
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
                    // Both the start and end alignment rules (20 and 21 in RelativeLayout) are
                    // cleared first, so switching sides never leaves the old rule in place.
                    layoutParams2.removeRule(20);
                    layoutParams2.removeRule(21);
                    EdgeSide edgeSide = this.activity.selectedSide;
                    if (edgeSide == null) {
                        // selectedSide is lateinit too; a null raises the same error before any
                        // margin or arrow changes.
                        LateinitChecks.throwUninitialized("selectedSide");
                        throw null;
                    } else if (edgeSide == EdgeSide.LEFT) {
                        layoutParams2.addRule(20);
                        layoutParams2.setMarginStart(this.activity.getResources().getDimensionPixelSize(DimenIds.margin_small));
                        layoutParams2.setMarginEnd(0);
                        imageView.setVisibility(0);
                        imageView2.setVisibility(8);
                    } else {
                        layoutParams2.addRule(21);
                        layoutParams2.setMarginEnd(this.activity.getResources().getDimensionPixelSize(DimenIds.margin_small));
                        layoutParams2.setMarginStart(0);
                        imageView.setVisibility(8);
                        imageView2.setVisibility(0);
                    }
                    // The edited params must be set back on the view for the new rules and margins
                    // to take effect.
                    view.setLayoutParams(layoutParams2);
                    // Both arrows take the card's default background color, drawn with SRC_IN so
                    // only their shape keeps it.
                    int defaultColor = materialCardView.getCardBackgroundColor().getDefaultColor();
                    imageView.setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN);
                    imageView2.setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN);
                    DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
                    // Converts dp to pixels; e.g. a y offset of 100 dp and a height of 200 dp at
                    // density 2 give 200 + 400 / 2 = 400 px, the trigger's vertical centre.
                    float applyDimension2 = TypedValue.applyDimension(1, edgeTriggerConfig.getYOffsetDp(), displayMetrics);
                    float centre = applyDimension2 + (TypedValue.applyDimension(1, edgeTriggerConfig.getHeightDp(), displayMetrics) / 2.0f);
                    // The tooltip is centred on the trigger.
                    view.post(() -> view.setY(centre - view.getHeight() / 2.0f));
                    // A tap on the card, or a touch on the settings, dismisses the tooltip.
                    ActivityEdgePanelSettings tooltipOwner = this.activity;
                    materialCardView.setOnClickListener(v -> tooltipOwner.hidePreviewTooltip());
                    // The touch listener returns false, so the scroll view still handles the touch
                    // after the tooltip is hidden.
                    bindings.scrollView.setOnTouchListener((v, event) -> {
                        tooltipOwner.hidePreviewTooltip();
                        return false;
                    });
                }
                return Unit.INSTANCE;
            case 1:
                ResultHelper.throwOnFailure(result);
                EdgeTriggerConfig edgeTriggerConfig2 = this.activity.getViewModel().getUiState().getValue().getSideConfig();
                // Falls back to a fixed color when there is no side config.
                int color = edgeTriggerConfig2 != null ? edgeTriggerConfig2.getColor() : 8947848;
                ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
                // The dialog opens on the preset palette of Material colors, allows a switch to
                // custom colors, and hides shades and the alpha slider.
                builder.setDialogType(ColorPickerDialog.TYPE_PRESETS);
                builder.setSelectedButtonText(android.R.string.ok);
                builder.setShowAlphaSlider(false);
                builder.setDialogId(100);
                // The OR with -16777216 sets the top alpha byte to full, so the picker, whose
                // alpha slider is off, always gets an opaque color.
                builder.setColor(color | -16777216);
                builder.setPresets(ColorPickerDialog.MATERIAL_COLORS);
                builder.setAllowPresets(true);
                builder.setPresetsButtonText(StringResourceIds.lec_color_palette);
                builder.setCustomButtonText(StringResourceIds.lec_custom_colors);
                builder.setAllowCustom(true);
                builder.setColorShape(1);
                builder.setShowColorShades(false);
                builder.show(this.activity);
                return Unit.INSTANCE;
            case 2:
                ResultHelper.throwOnFailure(result);
                // Bodies 2 and 3 only ask the activity to redraw one switch from its current
                // fields.
                ActivityEdgePanelSettings.updateLeftSwitch(this.activity);
                return Unit.INSTANCE;
            case 3:
                ResultHelper.throwOnFailure(result);
                ActivityEdgePanelSettings.updateRightSwitch(this.activity);
                return Unit.INSTANCE;
            case 4:
                ResultHelper.throwOnFailure(result);
                ActivityEdgePanelSettings settings = this.activity;
                // The current enabled flags are stored in hasSavedState and wasPreviewShown before
                // the app picker is opened.
                settings.hasSavedState = settings.leftEnabled;
                settings.wasPreviewShown = settings.rightEnabled;
                Set set = settings.hiddenItems;
                Intent intent = new Intent(settings, ActivityAppPicker.class);
                // hiddenItems are sent as the current selection when non-empty, otherwise
                // leftSideItems are; e.g. an empty hiddenItems and leftSideItems {a, b} send [a,
                // b]. The set is copied into a new ArrayList for the extra.
                intent.putStringArrayListExtra("selectedList", new ArrayList<>(set.isEmpty() ? settings.leftSideItems : set));
                settings.accessibilityLauncher.launch(intent);
                return Unit.INSTANCE;
            case 5:
                ResultHelper.throwOnFailure(result);
                // Same as body 4 for the right side: shownItems, else rightSideItems, launched
                // through usageAccessLauncher.
                ActivityEdgePanelSettings settings2 = this.activity;
                settings2.hasSavedState = settings2.leftEnabled;
                settings2.wasPreviewShown = settings2.rightEnabled;
                Set set2 = settings2.shownItems;
                Intent intent2 = new Intent(settings2, ActivityAppPicker.class);
                intent2.putStringArrayListExtra("selectedList", new ArrayList<>(set2.isEmpty() ? settings2.rightSideItems : set2));
                settings2.usageAccessLauncher.launch(intent2);
                return Unit.INSTANCE;
            case 6:
                ResultHelper.throwOnFailure(result);
                // With the accessibility service enabled, the switch is only refreshed and the
                // stored lists are left alone.
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    ActivityEdgePanelSettings.updateLeftSwitch(this.activity);
                    return Unit.INSTANCE;
                }
                EdgeTriggerConfig edgeTriggerConfig3 = this.activity.getViewModel().getUiState().getValue().getSideConfig();
                if (edgeTriggerConfig3 != null) {
                    Set set3 = edgeTriggerConfig3.getExcludedApps();
                    // A null excluded-apps set is read as empty.
                    if (set3 == null) {
                        set3 = Collections.emptySet();
                    }
                    this.activity.leftSideItems = set3;
                    // hiddenItems is replaced only by a non-empty list, so an empty reload keeps
                    // the previous selection.
                    if (set3.isEmpty() ^ true) {
                        this.activity.hiddenItems = this.activity.leftSideItems;
                    }
                    ActivityEdgePanelSettings settings3 = this.activity;
                    Set set4 = settings3.leftSideItems;
                    // The left switch is on only when the config flag is set and the list has
                    // items; e.g. a true flag with an empty list gives false.
                    settings3.leftEnabled = edgeTriggerConfig3.getExcludedAppsEnabled() && !set4.isEmpty();
                    ActivityEdgePanelSettings.updateLeftSwitch(this.activity);
                }
                return Unit.INSTANCE;
            case 7:
                ResultHelper.throwOnFailure(result);
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    ActivityEdgePanelSettings.updateRightSwitch(this.activity);
                    return Unit.INSTANCE;
                }
                EdgeTriggerConfig edgeTriggerConfig4 = this.activity.getViewModel().getUiState().getValue().getSideConfig();
                if (edgeTriggerConfig4 != null) {
                    // Mirror of body 6 for the right side, using autoShowApps, shownItems and
                    // rightEnabled.
                    Set set5 = edgeTriggerConfig4.getAutoShowApps();
                    if (set5 == null) {
                        set5 = Collections.emptySet();
                    }
                    this.activity.rightSideItems = set5;
                    if (set5.isEmpty() ^ true) {
                        this.activity.shownItems = this.activity.rightSideItems;
                    }
                    ActivityEdgePanelSettings settings4 = this.activity;
                    Set set6 = settings4.rightSideItems;
                    settings4.rightEnabled = edgeTriggerConfig4.getAutoShowAppsEnabled() && !set6.isEmpty();
                    ActivityEdgePanelSettings.updateRightSwitch(this.activity);
                }
                return Unit.INSTANCE;
            default:
                ResultHelper.throwOnFailure(result);
                // Label 8, and any label above it, sends a ToggleEvent with true to the view
                // model.
                this.activity.getViewModel().sendEvent(new ToggleEvent(true));
                return Unit.INSTANCE;
        }
    }
}
