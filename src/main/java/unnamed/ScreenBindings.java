/*
 * Holds the view bindings of one of two settings screens, the floating buttons screen or the smart
 * flip cover screen, in final fields that one of two constructors sets once. Several fields are
 * second names for the same binding: bannerContainer is always lunaGroup, and on the flip cover
 * screen each delay and cover row is also stored under an Item name. Code that reads a field must
 * know which constructor built the object, because the other screen's fields are null.
 */
package unnamed;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.view.View;
import android.widget.ViewFlipper;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View bindings of two settings screens, one constructor each. The floating buttons screen
 * (act_multiple_floating_btns_settings): the ten button rows, the tips and the toolbar. The smart
 * flip cover screen (act_flip_cover_settings): the open and close rows with their delays, the
 * conditions (light sensor, call, charging, apps) and the permissions row. Fields of the other
 * screen stay null.
 */
public final class ScreenBindings {
    /**
     * The screen's outermost layout, which both constructors set.
     */
    public final RelativeLayout root;
    /**
     * The group that holds the banner; bannerContainer points at the same view, so either name
     * reaches it.
     */
    public final RelativeLayout lunaGroup;
    public final RelativeLayout bannerContainer;
    public final RelativeLayout scrollViewItems;

    // Floating buttons screen.
    public final RelativeLayout accBtnTipsGroup;
    /**
     * One binding per button row, button1Group to button10Group. Only the floating buttons
     * constructor sets them, so they are null on the flip cover screen.
     */
    public final ButtonItemBinding button1Group;
    public final ButtonItemBinding button2Group;
    public final ButtonItemBinding button3Group;
    public final ButtonItemBinding button4Group;
    public final ButtonItemBinding button5Group;
    public final ButtonItemBinding button6Group;
    public final ButtonItemBinding button7Group;
    public final ButtonItemBinding button8Group;
    public final ButtonItemBinding button9Group;
    public final ButtonItemBinding button10Group;
    /**
     * Set by both constructors, as are root, lunaGroup and scrollViewItems.
     */
    public final FeatureTipBinding featureTip;
    public final ViewFlipper tipViewFlipper;
    public final MaterialToolbar topAppBar;

    // Flip cover screen.
    public final Button allSettings;
    public final View allSettingsBadge;
    public final RelativeLayout allSettingsGroup;
    public final ItemViewBinding featureDescription;
    /**
     * The condition rows (light sensor, call, charging, stop in apps) are FormComponents, while
     * the delay and cover rows are ItemViewBinding.
     */
    public final FormComponents lightSensorRow;
    public final ItemViewBinding lockScreenDelayRow;
    public final ItemViewBinding lockDelayItem;
    public final ItemViewBinding flipCloseRow;
    public final ItemViewBinding flipCloseCoverItem;
    /**
     * The permissions row is an InflatedBinding, a type that none of the other rows use.
     */
    public final InflatedBinding permissionsRow;
    public final FormComponents callRow;
    public final FormComponents chargingRow;
    public final FormComponents stopInAppsRow;
    public final FormComponents stopInAppsItem;
    public final ItemViewBinding wakeUpScreenDelayRow;
    public final ItemViewBinding wakeUpDelayItem;
    public final ItemViewBinding flipOpenRow;
    public final ItemViewBinding flipOpenCoverItem;

    /** The floating buttons screen. */
    public ScreenBindings(RelativeLayout root, RelativeLayout accBtnTipsGroup, ButtonItemBinding button10Group,
            ButtonItemBinding button1Group, ButtonItemBinding button2Group, ButtonItemBinding button3Group,
            ButtonItemBinding button4Group, ButtonItemBinding button5Group, ButtonItemBinding button6Group,
            ButtonItemBinding button7Group, ButtonItemBinding button8Group, ButtonItemBinding button9Group,
            FeatureTipBinding featureTip, RelativeLayout lunaGroup, RelativeLayout scrollViewItems,
            ViewFlipper tipViewFlipper, MaterialToolbar topAppBar) {
        // The parameters list button10Group before button1Group. A caller that passes the rows in
        // numeric order would put row 1 into button10Group and shift each later row down by one
        // slot.
        this.root = root;
        this.accBtnTipsGroup = accBtnTipsGroup;
        this.button1Group = button1Group;
        this.button2Group = button2Group;
        this.button3Group = button3Group;
        this.button4Group = button4Group;
        this.button5Group = button5Group;
        this.button6Group = button6Group;
        this.button7Group = button7Group;
        this.button8Group = button8Group;
        this.button9Group = button9Group;
        this.button10Group = button10Group;
        this.featureTip = featureTip;
        this.lunaGroup = lunaGroup;
        // bannerContainer is a second name for lunaGroup, not a separate view.
        this.bannerContainer = lunaGroup;
        this.scrollViewItems = scrollViewItems;
        this.tipViewFlipper = tipViewFlipper;
        this.topAppBar = topAppBar;
        // Every flip cover field is set to null here, because Java requires each final field to be
        // assigned in every constructor.
        this.allSettings = null;
        this.allSettingsBadge = null;
        this.allSettingsGroup = null;
        this.featureDescription = null;
        this.lightSensorRow = null;
        this.lockScreenDelayRow = null;
        this.lockDelayItem = null;
        this.flipCloseRow = null;
        this.flipCloseCoverItem = null;
        this.permissionsRow = null;
        this.callRow = null;
        this.chargingRow = null;
        this.stopInAppsRow = null;
        this.stopInAppsItem = null;
        this.wakeUpScreenDelayRow = null;
        this.wakeUpDelayItem = null;
        this.flipOpenRow = null;
        this.flipOpenCoverItem = null;
    }

    /** The smart flip cover screen. */
    public ScreenBindings(RelativeLayout root, Button allSettings, View allSettingsBadge, RelativeLayout allSettingsGroup,
            ItemViewBinding featureDescription, FeatureTipBinding featureTip, FormComponents lightSensorRow,
            ItemViewBinding lockScreenDelayRow, ItemViewBinding flipCloseRow, RelativeLayout lunaGroup,
            InflatedBinding permissionsRow, FormComponents callRow, FormComponents chargingRow,
            RelativeLayout scrollViewItems, FormComponents stopInAppsRow, ItemViewBinding wakeUpScreenDelayRow,
            ItemViewBinding flipOpenRow) {
        // This constructor takes one binding per delay or cover row and stores it under two names.
        this.root = root;
        this.allSettings = allSettings;
        this.allSettingsBadge = allSettingsBadge;
        this.allSettingsGroup = allSettingsGroup;
        this.featureDescription = featureDescription;
        this.featureTip = featureTip;
        this.lightSensorRow = lightSensorRow;
        this.lockScreenDelayRow = lockScreenDelayRow;
        // lockDelayItem, flipCloseCoverItem, stopInAppsItem, wakeUpDelayItem and flipOpenCoverItem
        // each hold the same object as the row set just before them, so a change made through
        // either name shows through both.
        this.lockDelayItem = lockScreenDelayRow;
        this.flipCloseRow = flipCloseRow;
        this.flipCloseCoverItem = flipCloseRow;
        this.lunaGroup = lunaGroup;
        this.bannerContainer = lunaGroup;
        this.permissionsRow = permissionsRow;
        this.callRow = callRow;
        this.chargingRow = chargingRow;
        this.scrollViewItems = scrollViewItems;
        this.stopInAppsRow = stopInAppsRow;
        this.stopInAppsItem = stopInAppsRow;
        this.wakeUpScreenDelayRow = wakeUpScreenDelayRow;
        this.wakeUpDelayItem = wakeUpScreenDelayRow;
        this.flipOpenRow = flipOpenRow;
        this.flipOpenCoverItem = flipOpenRow;
        // The button rows, the tips group, the tip flipper and the toolbar stay null on this
        // screen.
        this.accBtnTipsGroup = null;
        this.button1Group = null;
        this.button2Group = null;
        this.button3Group = null;
        this.button4Group = null;
        this.button5Group = null;
        this.button6Group = null;
        this.button7Group = null;
        this.button8Group = null;
        this.button9Group = null;
        this.button10Group = null;
        this.tipViewFlipper = null;
        this.topAppBar = null;
    }
}
