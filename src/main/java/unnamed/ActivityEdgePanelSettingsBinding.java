/*
 * Collects the views of the edge panel settings screen, already found and wrapped by the caller,
 * into one object the activity reads from. Rows reuse small per-row bindings: ActionRowBinding for
 * the action rows, which looks up its views by id inside each row, and the switch, slider, colour,
 * header and section bindings for the other rows. The constructor only stores what it is given and
 * does no lookups or checks.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/** The views of ActivityEdgePanelSettings (layout activity_edge_panel_settings), bound in its onCreate. */
public final class ActivityEdgePanelSettingsBinding {
    public final RelativeLayout root;
    /**
     * Each action row has its own ActionRowBinding, whose lookups run in that row's subtree, so
     * the rows can reuse the same inner ids.
     */
    public final ActionRowBinding longPressGroup;
    public final ActionRowBinding swipeDownGroup;
    public final ActionRowBinding swipeInwardGroup;
    public final ActionRowBinding swipeUpGroup;
    public final ActionRowBinding tapGroup;
    /**
     * Five switch rows share SwitchRowBinding: autoHideInApps, autoShowInApps, hideInLandscape,
     * hideInPortrait and separatePosOnRotation.
     */
    public final SwitchRowBinding autoHideInAppsGroup;
    public final SwitchRowBinding autoShowInAppsGroup;
    public final FeatureHeaderBinding featureOnOffGroup;
    public final SectionHeaderBinding headerAppearancePositionSettings;
    public final SectionHeaderBinding headerGestureActions;
    public final SectionHeaderBinding headerPanelSettings;
    public final SwitchRowBinding hideInLandscapeGroup;
    public final SwitchRowBinding hideInPortraitGroup;
    public final RelativeLayout lunaGroup;
    public final ImageView previewTooltipArrowLeft;
    public final ImageView previewTooltipArrowRight;
    public final MaterialCardView previewTooltipCard;
    public final LinearLayout previewTooltipContainer;
    public final TextView previewTooltipText;
    public final ScrollView scrollView;
    public final RelativeLayout scrollViewItems;
    public final LinearLayout sectionGesturesContent;
    public final LinearLayout sectionTriggerContent;
    public final LinearLayout sectionVisibilityContent;
    public final SwitchRowBinding separatePosOnRotationGroup;
    public final LinearLayout settingsContainer;
    /**
     * Shares the gesture row binding type, so it exposes the same nine view fields; any view its
     * layout lacks is null.
     */
    public final ActionRowBinding swipeSensitivityGroup;
    public final MaterialToolbar topAppBar;
    /**
     * The four slider rows share SliderRowBinding, and only the field names tell them apart.
     */
    public final SliderRowBinding triggerAlphaGroup;
    public final ColorRowBinding triggerColorGroup;
    public final SliderRowBinding triggerHeightGroup;
    public final SliderRowBinding triggerOffsetGroup;
    public final SliderRowBinding triggerWidthGroup;

    /**
     * Arguments are stored in order under the same names; because many share a type, swapping two
     * of one type, such as two SliderRowBinding rows, still compiles and binds the wrong row.
     * References are stored as given, and nulls are kept.
     */
    public ActivityEdgePanelSettingsBinding(
            RelativeLayout root,
            ActionRowBinding longPressGroup,
            ActionRowBinding swipeDownGroup,
            ActionRowBinding swipeInwardGroup,
            ActionRowBinding swipeUpGroup,
            ActionRowBinding tapGroup,
            SwitchRowBinding autoHideInAppsGroup,
            SwitchRowBinding autoShowInAppsGroup,
            FeatureHeaderBinding featureOnOffGroup,
            SectionHeaderBinding headerAppearancePositionSettings,
            SectionHeaderBinding headerGestureActions,
            SectionHeaderBinding headerPanelSettings,
            SwitchRowBinding hideInLandscapeGroup,
            SwitchRowBinding hideInPortraitGroup,
            RelativeLayout lunaGroup,
            ImageView previewTooltipArrowLeft,
            ImageView previewTooltipArrowRight,
            MaterialCardView previewTooltipCard,
            LinearLayout previewTooltipContainer,
            TextView previewTooltipText,
            ScrollView scrollView,
            RelativeLayout scrollViewItems,
            LinearLayout sectionGesturesContent,
            LinearLayout sectionTriggerContent,
            LinearLayout sectionVisibilityContent,
            SwitchRowBinding separatePosOnRotationGroup,
            LinearLayout settingsContainer,
            ActionRowBinding swipeSensitivityGroup,
            MaterialToolbar topAppBar,
            SliderRowBinding triggerAlphaGroup,
            ColorRowBinding triggerColorGroup,
            SliderRowBinding triggerHeightGroup,
            SliderRowBinding triggerOffsetGroup,
            SliderRowBinding triggerWidthGroup) {
        this.root = root;
        this.longPressGroup = longPressGroup;
        this.swipeDownGroup = swipeDownGroup;
        this.swipeInwardGroup = swipeInwardGroup;
        this.swipeUpGroup = swipeUpGroup;
        this.tapGroup = tapGroup;
        this.autoHideInAppsGroup = autoHideInAppsGroup;
        this.autoShowInAppsGroup = autoShowInAppsGroup;
        this.featureOnOffGroup = featureOnOffGroup;
        this.headerAppearancePositionSettings = headerAppearancePositionSettings;
        this.headerGestureActions = headerGestureActions;
        this.headerPanelSettings = headerPanelSettings;
        this.hideInLandscapeGroup = hideInLandscapeGroup;
        this.hideInPortraitGroup = hideInPortraitGroup;
        this.lunaGroup = lunaGroup;
        this.previewTooltipArrowLeft = previewTooltipArrowLeft;
        this.previewTooltipArrowRight = previewTooltipArrowRight;
        this.previewTooltipCard = previewTooltipCard;
        this.previewTooltipContainer = previewTooltipContainer;
        this.previewTooltipText = previewTooltipText;
        this.scrollView = scrollView;
        this.scrollViewItems = scrollViewItems;
        this.sectionGesturesContent = sectionGesturesContent;
        this.sectionTriggerContent = sectionTriggerContent;
        this.sectionVisibilityContent = sectionVisibilityContent;
        this.separatePosOnRotationGroup = separatePosOnRotationGroup;
        this.settingsContainer = settingsContainer;
        this.swipeSensitivityGroup = swipeSensitivityGroup;
        this.topAppBar = topAppBar;
        this.triggerAlphaGroup = triggerAlphaGroup;
        this.triggerColorGroup = triggerColorGroup;
        this.triggerHeightGroup = triggerHeightGroup;
        this.triggerOffsetGroup = triggerOffsetGroup;
        this.triggerWidthGroup = triggerWidthGroup;
    }
}
