/*
 * Handles clicks on the rows of the lock-touch-screen settings list. For codes 0 to 5, the action
 * code fixed at construction picks one row by its view tag; the click flips that row's switch,
 * writes the preference through FeatureSettings and rebinds the row through the activity. The two
 * unlock options are linked: turning one off turns the other on and rebinds it when that row is
 * found. Codes 6 to 8 hand off to activity methods, and any other code opens
 * ActivityButtonSettings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

public final class LockSettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 8 have their own case and every other value falls
     * to the default.
     */
    public final int action;
    public final ActivityLockTouchScreenSettings settings;

    public LockSettingsClickListener(ActivityLockTouchScreenSettings activityLockTouchScreenSettings, int i) {
        action = i;
        settings = activityLockTouchScreenSettings;
    }

    @Override
    public final void onClick(View view) {
        // Each row case returns quietly if its tagged row or its checkbox view is not found under
        // listView, so then no preference is written.
        int i = action;
        ActivityLockTouchScreenSettings lockTouchScreenSettings = settings;
        switch (i) {
            case 0:
                // Case 0 toggles the floating unlock button, reading the current state from
                // isUnLockFloatingBtn rather than from the switch.
                View findViewWithTag = lockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK_FLOATING_BUTTON");
                if (findViewWithTag != null) {
                    // The checkbox view is cast to MySwitchButton, so a view of another class
                    // there throws ClassCastException.
                    SwitchCompat mySwitchButton = (MySwitchButton) findViewWithTag.findViewById(ResourceIds.checkbox);
                    if (mySwitchButton != null) {
                        if (FeatureSettings.getLockTouchScreenInstance().isUnLockFloatingBtn()) {
                            mySwitchButton.setChecked(false);
                            FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("UnLockFloatingBtn", false);
                            // Turning the floating button off forces double tap on whenever the
                            // double-tap row is found, and that row is rebound to show it.
                            if (lockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK__DOUBLE_TAP") != null) {
                                View findViewWithTag2 = lockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK__DOUBLE_TAP");
                                if (findViewWithTag2 != null) {
                                    FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("UnLockDoubleTap", true);
                                    lockTouchScreenSettings.bindDoubleTapRow(findViewWithTag2);
                                }
                            }
                        } else {
                            mySwitchButton.setChecked(true);
                            FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("UnLockFloatingBtn", true);
                        }
                        lockTouchScreenSettings.bindFloatingButtonRow(findViewWithTag);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                View findViewWithTag3 = lockTouchScreenSettings.listView.findViewWithTag("VIDEO_PLAYBACK_STOP");
                if (findViewWithTag3 != null) {
                    SwitchCompat mySwitchButton2 = (MySwitchButton) findViewWithTag3.findViewById(ResourceIds.checkbox);
                    if (mySwitchButton2 != null) {
                        // The opposite of isFixVideoPlaybackStop is written, so the switch and the
                        // stored value end up equal.
                        if (FeatureSettings.getLockTouchScreenInstance().isFixVideoPlaybackStop()) {
                            mySwitchButton2.setChecked(false);
                            FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("FixVideoPlaybackStop", false);
                        } else {
                            mySwitchButton2.setChecked(true);
                            FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("FixVideoPlaybackStop", true);
                        }
                        lockTouchScreenSettings.bindVideoPlaybackRow(findViewWithTag3);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                View findViewWithTag4 = lockTouchScreenSettings.listView.findViewWithTag("KEEP_SCREEN_ON");
                if (findViewWithTag4 != null) {
                    SwitchCompat mySwitchButton3 = (MySwitchButton) findViewWithTag4.findViewById(ResourceIds.checkbox);
                    if (mySwitchButton3 != null) {
                        // Case 2 inverts the stored KeepScreenOn value, which reads as true when
                        // never saved, so a first click turns it off.
                        boolean z = !FeatureSettings.getLockTouchScreenInstance().preferences.sharedPreferences.getBoolean("KeepScreenOn", true);
                        mySwitchButton3.setChecked(z);
                        FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("KeepScreenOn", z);
                        lockTouchScreenSettings.bindKeepScreenOnRow(findViewWithTag4);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Case 3 mirrors case 0 with the roles swapped; its current state is read from
                // UnLockDoubleTap with a default of false.
                View findViewWithTag5 = lockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK__DOUBLE_TAP");
                if (findViewWithTag5 != null) {
                    SwitchCompat mySwitchButton4 = (MySwitchButton) findViewWithTag5.findViewById(ResourceIds.checkbox);
                    if (mySwitchButton4 != null) {
                        if (FeatureSettings.getLockTouchScreenInstance().preferences.sharedPreferences.getBoolean("UnLockDoubleTap", false)) {
                            mySwitchButton4.setChecked(false);
                            FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("UnLockDoubleTap", false);
                            if (lockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK_FLOATING_BUTTON") != null) {
                                View findViewWithTag6 = lockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK_FLOATING_BUTTON");
                                if (findViewWithTag6 != null) {
                                    // Turning double tap off forces the floating button on when
                                    // its row is found.
                                    FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("UnLockFloatingBtn", true);
                                    lockTouchScreenSettings.bindFloatingButtonRow(findViewWithTag6);
                                }
                            }
                        } else {
                            mySwitchButton4.setChecked(true);
                            FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("UnLockDoubleTap", true);
                        }
                        lockTouchScreenSettings.bindDoubleTapRow(findViewWithTag5);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                View findViewWithTag7 = lockTouchScreenSettings.listView.findViewWithTag("RESULT");
                if (findViewWithTag7 != null) {
                    SwitchCompat mySwitchButton5 = (MySwitchButton) findViewWithTag7.findViewById(ResourceIds.checkbox);
                    if (mySwitchButton5 != null) {
                        // Case 4 inverts ShowResult, default true, the same way case 2 handles
                        // KeepScreenOn.
                        boolean z2 = !FeatureSettings.getLockTouchScreenInstance().preferences.sharedPreferences.getBoolean("ShowResult", true);
                        mySwitchButton5.setChecked(z2);
                        FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("ShowResult", z2);
                        lockTouchScreenSettings.bindResultRow(findViewWithTag7);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                View findViewWithTag8 = lockTouchScreenSettings.listView.findViewWithTag("SYS_NOTIFICATION");
                if (findViewWithTag8 != null) {
                    SwitchCompat mySwitchButton6 = (MySwitchButton) findViewWithTag8.findViewById(ResourceIds.checkbox);
                    if (mySwitchButton6 != null) {
                        // Case 5 turns the notification panel lock off only when it is on and the
                        // accessibility check passes. Every other path tries to turn it on.
                        toggle:
                        {
                            if (FeatureSettings.getLockTouchScreenInstance().isLockNotificationPanel()) {
                                boolean running = ServiceAppAccessibility.running;
                                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                                    mySwitchButton6.setChecked(false);
                                    FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("LockNotificationPanel", false);
                                    break toggle;
                                }
                            }
                            boolean running = ServiceAppAccessibility.running;
                            // Without the accessibility service the preference is left as it is.
                            // The permission flow starts, notificationPanelPending becomes true,
                            // and the method returns before any rebind.
                            if (!AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                                AppHelper.requestAccessibilityPermissionFlow(lockTouchScreenSettings, false, lockTouchScreenSettings.getString(StringResourceIds.lec_lock_sys_notification_list), null);
                                lockTouchScreenSettings.notificationPanelPending = true;
                                return;
                            }
                            // Reached only when the service check passes, so the lock is stored as
                            // on; the switch is not set in this path.
                            FeatureSettings.getLockTouchScreenInstance().preferences.putBoolean("LockNotificationPanel", true);
                        }
                        lockTouchScreenSettings.bindNotificationPanelRow(findViewWithTag8);
                        return;
                    }
                    return;
                }
                return;
            // Cases 6 to 8 delegate fully to the activity, with no row lookup or preference write
            // here.
            case 6:
                int i2 = ActivityLockTouchScreenSettings.ZERO;
                lockTouchScreenSettings.toggleHardwareButtons(false);
                return;
            case 7:
                int i3 = ActivityLockTouchScreenSettings.ZERO;
                lockTouchScreenSettings.toggleHardwareButtons(true);
                return;
            case 8:
                int i4 = ActivityLockTouchScreenSettings.ZERO;
                lockTouchScreenSettings.toggleIncomingCallUnlock();
                return;
            default:
                int i5 = ActivityLockTouchScreenSettings.ZERO;
                // Any other action code starts ActivityButtonSettings, passing 33 as the int extra
                // named type.
                Intent intent = new Intent(lockTouchScreenSettings, ActivityButtonSettings.class);
                intent.putExtra("type", 33);
                intent.addFlags(335544320);
                lockTouchScreenSettings.startActivity(intent);
                return;
        }
    }
}
