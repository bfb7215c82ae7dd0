/*
 * Holds typed references to the views of the permission checklist screen. Every reference is
 * passed in once through the constructor and kept in a public final field, so the set of views is
 * fixed for the binding's lifetime. The eleven permission rows are nested PermissionItemBinding
 * objects, and the tip is a nested PermissionTipBinding, each exposing its own views.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of act_function_permission_requester: the checklist of permissions a feature
 * needs (one PermissionItemBinding a permission), the tip, and the cancel and finish buttons.
 */
public final class PermissionRequesterBinding {
    public final RelativeLayout root;
    public final Button cancelButton;
    public final Button finishButton;
    public final RelativeLayout lunaGroup;
    public final LinearLayout navigationButtons;
    /**
     * The optional and required groups are separate fields holding separate bindings, so code that
     * shows, hides or updates one row leaves the other as it was.
     */
    public final PermissionItemBinding optionalAppAutoStartGroup;
    public final PermissionItemBinding optionalIgnoreBatteryOptGroup;
    public final PermissionTipBinding permissionTip;
    public final PermissionItemBinding requireBoostLockedAppGroup;
    public final PermissionItemBinding requireIgnoreBatteryOptGroup;
    public final PermissionItemBinding requireNoLimitBackgroundActivityGroup;
    public final PermissionItemBinding requireWriteSystemSettingsGroup;
    public final PermissionItemBinding requiredAddHomeButtonGroup;
    public final PermissionItemBinding requiredAppAutoStartGroup;
    public final PermissionItemBinding requiredDisplayPopupWindowGroup;
    public final PermissionItemBinding requiredFloatingOnScreenGroup;
    public final PermissionItemBinding requiredPostNotificationGroup;
    public final ScrollView scrollView;
    public final MaterialToolbar topAppBar;

    /**
     * Arguments are assigned by position, and most of them share the type PermissionItemBinding,
     * so swapping two of them still compiles but wires the wrong row to the wrong field.
     */
    public PermissionRequesterBinding(RelativeLayout root, Button cancelButton, Button finishButton,
            RelativeLayout lunaGroup, LinearLayout navigationButtons, PermissionItemBinding optionalAppAutoStartGroup,
            PermissionItemBinding optionalIgnoreBatteryOptGroup, PermissionTipBinding permissionTip,
            PermissionItemBinding requireBoostLockedAppGroup, PermissionItemBinding requireIgnoreBatteryOptGroup,
            PermissionItemBinding requireNoLimitBackgroundActivityGroup, PermissionItemBinding requireWriteSystemSettingsGroup,
            PermissionItemBinding requiredAddHomeButtonGroup, PermissionItemBinding requiredAppAutoStartGroup,
            PermissionItemBinding requiredDisplayPopupWindowGroup, PermissionItemBinding requiredFloatingOnScreenGroup,
            PermissionItemBinding requiredPostNotificationGroup, ScrollView scrollView, MaterialToolbar topAppBar) {
        // No argument is checked, so a null is stored as given and only fails when a caller later
        // uses that field.
        this.root = root;
        this.cancelButton = cancelButton;
        this.finishButton = finishButton;
        this.lunaGroup = lunaGroup;
        this.navigationButtons = navigationButtons;
        this.optionalAppAutoStartGroup = optionalAppAutoStartGroup;
        this.optionalIgnoreBatteryOptGroup = optionalIgnoreBatteryOptGroup;
        this.permissionTip = permissionTip;
        this.requireBoostLockedAppGroup = requireBoostLockedAppGroup;
        this.requireIgnoreBatteryOptGroup = requireIgnoreBatteryOptGroup;
        this.requireNoLimitBackgroundActivityGroup = requireNoLimitBackgroundActivityGroup;
        this.requireWriteSystemSettingsGroup = requireWriteSystemSettingsGroup;
        this.requiredAddHomeButtonGroup = requiredAddHomeButtonGroup;
        this.requiredAppAutoStartGroup = requiredAppAutoStartGroup;
        this.requiredDisplayPopupWindowGroup = requiredDisplayPopupWindowGroup;
        this.requiredFloatingOnScreenGroup = requiredFloatingOnScreenGroup;
        this.requiredPostNotificationGroup = requiredPostNotificationGroup;
        this.scrollView = scrollView;
        this.topAppBar = topAppBar;
    }

    /**
     * Returns the same object as the public root field, in the same way that
     * PermissionTipBinding.getRoot returns its container.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
