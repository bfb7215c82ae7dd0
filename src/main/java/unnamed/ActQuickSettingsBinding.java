/*
 * Holds the quick settings screen's views and nested bindings in public final fields that the
 * constructor sets once. The constructor does no lookup or null check, so every value comes
 * straight from the caller.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of act_quick_settings: the header, the tip, the custom app tile's action row, the
 * six built-in tiles' switch rows, the button that opens the system panel, and the banner group.
 */
public final class ActQuickSettingsBinding {
    public final RelativeLayout root;
    public final ActionItemBinding customActionGroup;
    /**
     * featureDescriptionGroup, flashlightGroup, lockScreenGroup, qrScannerGroup,
     * screenRecorderGroup, screenshotGroup and volumeGroup are all ItemViewBinding, so a wrong
     * order among these seven arguments still compiles and binds one row's controls to another's
     * field.
     */
    public final ItemViewBinding featureDescriptionGroup;
    public final FeatureTipBinding featureTip;
    public final ItemViewBinding flashlightGroup;
    public final ItemViewBinding lockScreenGroup;
    /**
     * root, lunaGroup and scrollViewItems are all RelativeLayout and can be swapped in the same
     * silent way.
     */
    public final RelativeLayout lunaGroup;
    public final MaterialButton openQuickSettings;
    public final ItemViewBinding qrScannerGroup;
    public final ItemViewBinding screenRecorderGroup;
    public final ItemViewBinding screenshotGroup;
    public final RelativeLayout scrollViewItems;
    public final ItemViewBinding volumeGroup;

    /**
     * The parameters are taken in field order, so a new row needs its parameter, field and
     * assignment added at the same place.
     */
    public ActQuickSettingsBinding(RelativeLayout root, ActionItemBinding customActionGroup,
            ItemViewBinding featureDescriptionGroup, FeatureTipBinding featureTip, ItemViewBinding flashlightGroup,
            ItemViewBinding lockScreenGroup, RelativeLayout lunaGroup, MaterialButton openQuickSettings,
            ItemViewBinding qrScannerGroup, ItemViewBinding screenRecorderGroup, ItemViewBinding screenshotGroup,
            RelativeLayout scrollViewItems, ItemViewBinding volumeGroup) {
        this.root = root;
        this.customActionGroup = customActionGroup;
        this.featureDescriptionGroup = featureDescriptionGroup;
        this.featureTip = featureTip;
        this.flashlightGroup = flashlightGroup;
        this.lockScreenGroup = lockScreenGroup;
        this.lunaGroup = lunaGroup;
        this.openQuickSettings = openQuickSettings;
        this.qrScannerGroup = qrScannerGroup;
        this.screenRecorderGroup = screenRecorderGroup;
        this.screenshotGroup = screenshotGroup;
        this.scrollViewItems = scrollViewItems;
        this.volumeGroup = volumeGroup;
    }
}
