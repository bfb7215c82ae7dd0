/*
 * Builds a settings screen for a touch-screen lock feature as a ListView whose rows are identified
 * by string keys. onCreate assembles the keys, adding the hardware-buttons row only when the
 * device reports at least one physical key and the notification-panel row only on Android 12 (S)
 * or later. The bind methods read current values from the lock-touch-screen FeatureSettings
 * instance and set each row's switch, settings button and click listener; rows are found again
 * with findViewWithTag using their key. Toggles that need a runtime permission or the
 * accessibility service set a pending flag before leaving, and onRequestPermissionsResult or
 * onResume check that flag, test the grant again and finish the toggle.
 */
package com.obvania.buttonmaster.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.ReceiveContentCompat;
import unnamed.AccessibilityHelper;
import androidx.appcompat.app.ActionBar;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AppHelper;
import unnamed.BackupListener;
import unnamed.DurationResIds;
import unnamed.FeatureSettings;
import unnamed.HardwareButtonsDialogFragment;
import unnamed.LockSettingsClickListener;
import unnamed.PermissionHelper;
import unnamed.SettingsItemClickListener;
import unnamed.SettingsListAdapter2;
import unnamed.StringResourceIds;
import unnamed.ViewIds;
import unnamed.WindowInsetsHelper;
import unnamed.ActionListener;

public class ActivityLockTouchScreenSettings extends BaseActivity {
	public BackupListener binding;
	public ListView listView;
	/**
	 * One listener instance serves every row of the list.
	 */
	public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(this, 2);
	/**
	 * Set when toggleIncomingCallUnlock asks for READ_PHONE_STATE, so that
	 * onRequestPermissionsResult knows to retry the toggle; it is cleared there whatever the
	 * outcome.
	 */
	public boolean permissionPending = false;
	public PermissionHelper permissionHelper4;
	/**
	 * Row keys in display order; the adapter is built from this list, so its order is the
	 * on-screen order.
	 */
	public final ArrayList<String> itemKeys = new ArrayList<>();
	/**
	 * Set when the accessibility rationale is shown from toggleHardwareButtons; onResume clears it
	 * and reopens the hardware-buttons flow if the service is now enabled.
	 */
	public boolean accessibilityPending;
	public boolean notificationPanelPending;
	public static final int ZERO = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = BackupListener.inflate(getLayoutInflater());
		setContentView((RelativeLayout) binding.root);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
		    // Action Bar Settings
		    actionBar.setHomeButtonEnabled(true);
		    actionBar.setDisplayHomeAsUpEnabled(true);
		}
		listView = (ListView) binding.list;

		// ---------- Creating List ----------
		java.util.Collections.addAll(itemKeys, "LIST_ITEM_UNLOCK_FLOATING_BUTTON", "LIST_ITEM_UNLOCK__DOUBLE_TAP",
				"AUTO_UNLOCK_INCOMING_CALL", "COUNTDOWN");

		// The hardware-buttons row is skipped only when none of volume up, volume down, camera,
		// menu, home, back or app switch exists; any single one of them is enough to add it.
		ViewConfiguration config = ViewConfiguration.get(AppHelper.appContext);
        boolean hasPermanentMenuKey = config.hasPermanentMenuKey();
        if (!KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_VOLUME_UP)
            && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_VOLUME_DOWN)
            && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_CAMERA)
            && !hasPermanentMenuKey
            && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
            && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_APP_SWITCH)) {
            // No hardware buttons, so the hardware-buttons row is not shown.
        } else {
            itemKeys.add("BK_HARDWARE_BUTTONS");
        }

		itemKeys.add("RESULT");
		// On API levels below 31 there is no SYS_NOTIFICATION row, so its lookup in onResume finds
		// nothing. Example: an API 30 phone with volume keys gets nine rows, the four fixed keys,
		// BK_HARDWARE_BUTTONS, RESULT, KEEP_SCREEN_ON, VIDEO_PLAYBACK_STOP and LONG_PRESS_TIMEOUT.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) itemKeys.add("SYS_NOTIFICATION");
		itemKeys.add("KEEP_SCREEN_ON");
		itemKeys.add("VIDEO_PLAYBACK_STOP");
		itemKeys.add("LONG_PRESS_TIMEOUT");
		listView.setAdapter(new SettingsListAdapter2(this, itemKeys));
		listView.setOnItemClickListener(itemClickListener);

		// Both toggleIncomingCallUnlock and onRequestPermissionsResult null-check this helper
		// before using it.
		permissionHelper4 = new PermissionHelper(this);
		RelativeLayout root = (RelativeLayout) binding.root;
		ActionListener insetsHandler = new ActionListener(3);
		WeakHashMap views = ReceiveContentCompat.views;
		WindowInsetsHelper.setInsetsListener(root, insetsHandler);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// onResume checks listView for null before looking up rows, since it is cleared here.
		if (listView != null) {
			listView.setAdapter(null);
			listView = null;
		}
	}

	/**
	 * Shows the stored timeout in seconds with one decimal, and appends the system-default note
	 * when it equals the platform value. Example: 500 ms stored with a 500 ms default gives "0.5"
	 * in lec_second followed by the default text in parentheses; 800 ms gives only the "0.8"
	 * seconds text.
	 */
	public final void bindLongPressTimeoutRow(View view) {
		TextView text = view.findViewById(ViewIds.text2);
		long timeout = FeatureSettings.getLockTouchScreenInstance().getLongPressTimeout();
		String quantityString;
		if (timeout == ViewConfiguration.getLongPressTimeout()) {
			String timeoutStr = AppHelper.formatLocalized(this, "%.1f", (float)timeout / 1000);
			quantityString = AppHelper.formatLocalized(this,
				"%1$s (%2$s)",
				getString(StringResourceIds.lec_second, timeoutStr),
				getString(StringResourceIds.lec_use_system_default));
		} else {
			String timeoutStr = AppHelper.formatLocalized(this, "%.1f", (float)timeout / 1000);
			quantityString =  getString(StringResourceIds.lec_second, timeoutStr);
		}
		text.setText(quantityString);
	}

	/**
	 * A positive count selects the plural form for that number and also fills it in, so 5 passes 5
	 * twice; zero or a negative value shows the feature-off text instead.
	 */
	public final void bindDurationRow(View view) {
		TextView text = view.findViewById(ViewIds.text2);
		int duration = FeatureSettings.getLockTouchScreenInstance().getCountdownSeconds();
		int message;
		if (duration > 0) {
			message = DurationResIds.duration_seconds;
			text.setText(getResources().getQuantityString(message, duration, duration));
		} else {
			message = StringResourceIds.lec_feature_off;
			text.setText(message);
		}
	}

	/**
	 * With excludeCheckSwitch true and the switch on, it turns the feature off, saves false and
	 * rebinds the row. In every other case, including true with the switch already off, it opens
	 * the settings dialog if the accessibility service is enabled, or else shows the rationale. It
	 * does nothing if the row or its switch is not in the list.
	 */
	public final void toggleHardwareButtons(boolean excludeCheckSwitch) {
		View hardwareButtonsRow = listView.findViewWithTag("BK_HARDWARE_BUTTONS");
		if (hardwareButtonsRow != null) {
			MySwitchButton checkbox = hardwareButtonsRow.findViewById(ViewIds.checkbox);
			if (checkbox != null) {
				if (excludeCheckSwitch && checkbox.isChecked()) {
					checkbox.setChecked(false);
					FeatureSettings.getLockTouchScreenInstance().store.putBoolean("LockHardwareButtons", false);
					bindHardwareButtonsRow(hardwareButtonsRow);
				} else {
					if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
						boolean checked = checkbox.isChecked();
						FragmentManager supportFragmentManager = getSupportFragmentManager();
						if (supportFragmentManager == null) return;
						HardwareButtonsDialogFragment editVolumeAction = new HardwareButtonsDialogFragment();
						Bundle args = new Bundle();
						// The dialog receives the switch's current state, so an already enabled
						// feature opens in edit mode.
						args.putBoolean("editMode", checked);
						editVolumeAction.setArguments(args);
						editVolumeAction.show(supportFragmentManager, "DialogFragmentLockHardwareButtonsSettings");
					} else {
						AppHelper.showAccessibilityRationale(this,
							false,
							7,
							getResources().getString(StringResourceIds.lec_lock_touch_screen),
							ServiceAppAccessibility.class.getName(),
							getResources().getString(StringResourceIds.lec_lock_hardware_button),
							null);
						// onResume uses this flag to come back here with false once the user
						// returns from enabling the service.
						accessibilityPending = true;
					}
				}
			}
		}
	}

	/**
	 * The switch shows on only when both the stored flag and the accessibility service are on, so
	 * a stored true with the service disabled is shown as off, and the settings button is hidden.
	 */
	public final void bindHardwareButtonsRow(View row) {
		if (row == null) return;
		SharedPreferences prefs = FeatureSettings.getLockTouchScreenInstance().store.preferences;
		boolean enabled = prefs.getBoolean("LockHardwareButtons", false) && AccessibilityHelper.isAccessibilityServiceEnabled(true);

		final View settings = row.findViewById(ViewIds.settings_btn);
		if (settings != null) {
			settings.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}

		row.setOnClickListener(new LockSettingsClickListener(this, 6));

		MySwitchButton checkbox = row.findViewById(ViewIds.checkbox);
		checkbox.setChecked(enabled);
		checkbox.setFocusable(true);
		checkbox.setToggleBlocked(true);
		checkbox.setOnClickListener(new LockSettingsClickListener(this, 7));
	}

	/**
	 * The switch mirrors the stored notification-panel setting; this row never shows a settings
	 * button.
	 */
	public final void bindNotificationPanelRow(View row) {
		if (row == null) return;
		boolean panelState = FeatureSettings.getLockTouchScreenInstance().isLockNotificationPanel();

		final View settings = row.findViewById(ViewIds.settings_btn);
		if (settings != null) settings.setVisibility(View.GONE);
		row.setOnClickListener(new LockSettingsClickListener(this, 5));

		MySwitchButton checkbox = row.findViewById(ViewIds.checkbox);
		checkbox.setChecked(panelState);
	}

	/**
	 * ShowResult defaults to true when nothing is stored; onResume calls this again, so a value
	 * changed while the screen was away is shown.
	 */
	public final void bindResultRow(View row) {
		if (row == null) return;
		SharedPreferences prefs = FeatureSettings.getLockTouchScreenInstance().store.preferences;
		boolean checked = prefs.getBoolean("ShowResult", true);

		final View settings = row.findViewById(ViewIds.settings_btn);
		if (settings != null) settings.setVisibility(View.GONE);
		row.setOnClickListener(new LockSettingsClickListener(this, 4));

		MySwitchButton checkbox = row.findViewById(ViewIds.checkbox);
		checkbox.setChecked(checked);
	}

	/**
	 * KeepScreenOn defaults to true when nothing is stored.
	 */
	public final void bindKeepScreenOnRow(View row) {
		if (row == null) return;
		SharedPreferences prefs = FeatureSettings.getLockTouchScreenInstance().store.preferences;
		boolean checked = prefs.getBoolean("KeepScreenOn", true);

		final View settings = row.findViewById(ViewIds.settings_btn);
		if (settings != null) settings.setVisibility(View.GONE);
		row.setOnClickListener(new LockSettingsClickListener(this, 2));

		MySwitchButton checkbox = row.findViewById(ViewIds.checkbox);
		checkbox.setChecked(checked);
	}

	/**
	 * UnLockDoubleTap defaults to false when nothing is stored.
	 */
	public final void bindDoubleTapRow(View row) {
		if (row == null) return;
		SharedPreferences prefs = FeatureSettings.getLockTouchScreenInstance().store.preferences;
		boolean checked = prefs.getBoolean("UnLockDoubleTap", false);

		final View settings = row.findViewById(ViewIds.settings_btn);
		if (settings != null) settings.setVisibility(View.GONE);
		row.setOnClickListener(new LockSettingsClickListener(this, 3));

		MySwitchButton checkbox = row.findViewById(ViewIds.checkbox);
		checkbox.setChecked(checked);
	}

	/**
	 * The settings button is visible, and gets its own click listener, only while the floating
	 * unlock button is enabled.
	 */
	public final void bindFloatingButtonRow(View row) {
		if (row == null) return;

		boolean enabled = FeatureSettings.getLockTouchScreenInstance().isUnLockFloatingBtn();

		final View settings = row.findViewById(ViewIds.settings_btn);
		if (settings != null) {
			if (enabled) {
				settings.setVisibility(View.VISIBLE);
				settings.setOnClickListener(new LockSettingsClickListener(this, 9));
			} else {
				settings.setVisibility(View.GONE);
			}
		}
		row.setOnClickListener(new LockSettingsClickListener(this, 0));

		MySwitchButton checkbox = row.findViewById(ViewIds.checkbox);
		checkbox.setChecked(enabled);
	}

	public final void bindVideoPlaybackRow(View row) {
		if (row == null) return;
		boolean enabled = FeatureSettings.getLockTouchScreenInstance().isFixVideoPlaybackStop();
		final View settings = row.findViewById(ViewIds.settings_btn);
		if (settings != null) settings.setVisibility(View.GONE);
		row.setOnClickListener(new LockSettingsClickListener(this, 1));

		MySwitchButton checkbox = row.findViewById(ViewIds.checkbox);
		checkbox.setChecked(enabled);
	}

	/**
	 * A stored true is shown as off while READ_PHONE_STATE is denied; the stored value itself is
	 * left unchanged.
	 */
	public final void bindIncomingCallRow(View row) {
		if (row == null) return;

		boolean enabled = FeatureSettings.getLockTouchScreenInstance().isIncomingCall();
		if (enabled) {
			if (PermissionHelper.isAnyDenied(new String[]{"android.permission.READ_PHONE_STATE"})) {
				enabled = false;
			}
		}
		final View settings = row.findViewById(ViewIds.settings_btn);
		if (settings != null) settings.setVisibility(View.GONE);
		row.setOnClickListener(new LockSettingsClickListener(this, 8));
		MySwitchButton checkbox = row.findViewById(ViewIds.checkbox);
		checkbox.setChecked(enabled);
	}

	/**
	 * If the feature is on, it turns it off and saves false. If it is off and the phone-state
	 * permission is missing, it requests the permission, sets permissionPending and returns
	 * without saving. Otherwise it saves true. Either saved change ends with a rebind, which reads
	 * the setting back.
	 */
	public final void toggleIncomingCallUnlock() {
		View row = listView.findViewWithTag("AUTO_UNLOCK_INCOMING_CALL");
		if (row == null) return;
		MySwitchButton checkbox = row.findViewById(ViewIds.checkbox);
		if (checkbox == null) return;

		if (FeatureSettings.getLockTouchScreenInstance().isIncomingCall()) {
			checkbox.setChecked(false);
			FeatureSettings.getLockTouchScreenInstance().store.putBoolean("IncomingCall", false);
		} else {
			if (PermissionHelper.isAnyDenied(new String[]{"android.permission.READ_PHONE_STATE"})) {
				String[] permissions = {"android.permission.READ_PHONE_STATE"};
				if (permissionHelper4 != null) permissionHelper4.request(false, permissions);
				permissionPending = true;
				return;
			}
			FeatureSettings.getLockTouchScreenInstance().store.putBoolean("IncomingCall", true);
		}

		bindIncomingCallRow(row);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The helper sees the result first; the retry below then checks the permission directly
		// instead of reading grantResults.
		if (permissionHelper4 != null) permissionHelper4.handleResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (permissionPending) {
			View item = listView.findViewWithTag("AUTO_UNLOCK_INCOMING_CALL");
			if (item != null && !PermissionHelper.isAnyDenied(new String[]{"android.permission.READ_PHONE_STATE"})) {
				// This second call now finds the permission granted and saves IncomingCall true.
				// If the user refused, nothing is saved and the flag is still cleared below.
				toggleIncomingCallUnlock();
			}
			permissionPending = false;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (listView != null) {
			View item = listView.findViewWithTag("RESULT");
			if (item != null) {
				bindResultRow(item);
			}
		}

		// The accessibility case takes priority: when both flags are set, only this one is handled
		// now and notificationPanelPending stays set until a later resume.
		if (accessibilityPending) {
			accessibilityPending = false;
			if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
				// Passing false sends the call to the dialog path, because the service is now
				// enabled.
				toggleHardwareButtons(false);
			}
		} else if (notificationPanelPending) {
			if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
				// The setting is saved before the row is rebound, so the switch reads the new
				// value.
				FeatureSettings.getLockTouchScreenInstance().store.putBoolean("LockNotificationPanel", true);
				View item = listView.findViewWithTag("SYS_NOTIFICATION");
				if (item != null) {
					bindNotificationPanelRow(item);
				}
			}
			notificationPanelPending = false;
		}
	}

	@Override
	public final String getScreenName() {
		// Fixed name this screen reports as its identity.
		return "LockTouchScreenSettings";
	}

	@Override
	public final boolean isEdgePanelSettings() {
		// Both flags are fixed to true for this screen.
		return true;
	}

	@Override
	public final boolean isAccBtnSettings() {
		return true;
	}


	@Override
	public final ViewGroup getPromoContainer() {
		// The promo area is the container view taken from the inflated layout binding.
		return (RelativeLayout) binding.promoContainer;
	}

	@Override
	public final AdController getBannerAdConfig() {
		// The banner ad configuration comes from AdHelper.createEmptyAdList for this activity.
		return AdHelper.createEmptyAdList(this);
	}
}
