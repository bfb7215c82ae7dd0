/*
 * Shows the lock-screen settings list. onCreate builds an ordered list of row keys and hands it to
 * SettingsListAdapter2, then wires item clicks, a fragment result listener and a receiver for the
 * menu-update broadcast. The toggle, refresh and bind methods find rows again with
 * findViewWithTag, using the same key strings. Each bind*Row method reads the current value from
 * ScreenSettings.getLockScreenSettings(), sets the row's switch, and shows or hides the row's
 * settings button. Toggles write the new value to that store and then rebind the row. Turning on
 * return-home needs premium status and an enabled accessibility service; if the service is off,
 * toggleReturnHomeLock sets awaitingPermissionReturn and onResume turns the switch on once the
 * user comes back.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.AccessibilityHelper;
import unnamed.ActionListener;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AdFormat2;
import androidx.appcompat.app.ActionBar;
import unnamed.AlertDialogBuilder;
import unnamed.AppHelper;
import unnamed.BackupListener;
import unnamed.BroadcastQueue;
import unnamed.ClickListener;
import unnamed.DialogUtil;
import unnamed.PermissionHelper;
import unnamed.ReceiveContentCompat;
import unnamed.ResourceIds;
import unnamed.ScreenSettings;
import unnamed.SettingsItemClickListener;
import unnamed.SettingsListAdapter2;
import unnamed.StringResourceIds;
import unnamed.SwitchRunnable2;
import unnamed.SystemEventReceiver;
import unnamed.ViewActionHandler;
import unnamed.WindowInsetsHelper;

public class ActivityLockScreenSettings extends BaseActivity {
    static {
        DEFAULT_FLAGS = 0;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityLockScreenSettings.class);
        // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
        // FLAG_ACTIVITY_CLEAR_TOP (0x04000000). NEW_TASK lets a non-activity Context start this
        // screen, and CLEAR_TOP brings an existing instance forward and finishes the activities
        // above it.
        intent.setFlags(335544320);
        context.startActivity(intent);
    }
    /**
     * Set in onCreate. Its root is the content view, and its adContainer serves as both the banner
     * container and the promo container.
     */
    public BackupListener binding;
    public ListView listView;

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final void applyPremiumState(boolean isPremium) {
        // The base class handles the new state first, then the list is redrawn so visible rows
        // reflect it. adapter is null until onCreate builds it, so a call before then only reaches
        // the base class.
        super.applyPremiumState(isPremium);
        BaseAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }
    public static final int DEFAULT_FLAGS;
    /**
     * Row keys in display order. The same strings are the tags that findViewWithTag looks up, so
     * renaming one breaks the lookups.
     */
    public final ArrayList items = new ArrayList();
    public SettingsListAdapter2 adapter;
    public PermissionHelper permissionHelper3;

    /**
     * Rebinds one sound row in place instead of redrawing the list. Index 1 selects the
     * unlock-sound row and any other value selects the lock-sound row, so 0 rebinds
     * LOCK_SOUND_EFFECT. Nothing happens after onDestroy (listView is null) or when the row's view
     * is not currently in the list.
     */
    public final void refreshSoundEffect(int soundEffectIdx) {
        if (this.listView != null) {
            if (soundEffectIdx == 1) {
                View unlockSoundView = this.listView.findViewWithTag("UNLOCK_SOUND_EFFECT");
                if (unlockSoundView != null) {
                    bindUnlockSoundRow(unlockSoundView);
                    return;
                }
                return;
            }
            View lockSoundView = this.listView.findViewWithTag("LOCK_SOUND_EFFECT");
            if (lockSoundView != null) {
                bindLockSoundRow(lockSoundView);
            }
        }
    }

    /**
     * Non-premium users get the upgrade dialog, keyed by "lock_screen_return_home", and nothing is
     * stored. Turning the option off always succeeds. Turning it on requires the accessibility
     * service: if the service is enabled the value is saved and a warning dialog follows; if not,
     * the permission flow starts and onResume finishes the job.
     */
    public final void toggleReturnHomeLock() {
        if (!isPremium()) {
            DialogUtil.showUpgradeDialog(this, "lock_screen_return_home", getString(StringResourceIds.lec_return_home_when_lock));
            return;
        }
        View filedView = this.listView.findViewWithTag("RETURN_HOME_LOCK");
        if (filedView != null) {
            MySwitchButton checkbox = (MySwitchButton) filedView.findViewById(ResourceIds.checkbox);
            if (checkbox != null) {
                if (checkbox.isChecked()) {
                    checkbox.setChecked(false);
                    ScreenSettings.getLockScreenSettings().settings.putBoolean("ReturnHomeLockEnabled", false);
                    // Rebinding re-reads the stored false value and attaches a fresh row click
                    // handler.
                    bindReturnHomeRow(filedView);
                    return;
                }
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    checkbox.setChecked(true);
                    ScreenSettings.getLockScreenSettings().settings.putBoolean("ReturnHomeLockEnabled", true);
                    ActivityMainPage.maybeShowInterstitial();
                    AlertDialogBuilder dialog = new AlertDialogBuilder();
                    // Not cancelable, so the warning can only be dismissed with the OK button.
                    dialog.setCancelable(false);
                    dialog.setTitle(StringResourceIds.lec_return_home_when_lock);
                    dialog.setMessage(getString(StringResourceIds.lec_warning_delay_time_to_lock));
                    dialog.setPositiveButton(android.R.string.ok, new ActionListener(1), true);
                    dialog.show(getSupportFragmentManager(), "warning return home lock dialog");
                    return;
                }
                // The accessibility service is needed first; the switch is turned on in onResume
                AppHelper.requestAccessibilityPermissionFlow(this, false, getString(StringResourceIds.lec_return_home_when_lock), null);
                this.awaitingPermissionReturn = true;
            }
        }
    }

    /**
     * True only between starting the accessibility permission flow and the next onResume, which
     * clears it.
     */
    public boolean awaitingPermissionReturn;
    /**
     * Registered for the menu-UI-updated action in onCreate and unregistered in onDestroy.
     */
    public final SystemEventReceiver menuUpdateReceiver = new SystemEventReceiver(0);

    public final void toggleNote() {
        View filedView = this.listView.findViewWithTag("NOTE");
        if (filedView != null) {
            MySwitchButton checkbox = (MySwitchButton) filedView.findViewById(ResourceIds.checkbox);
            if (checkbox != null) {
                // The new value is the inverse of what the switch shows now. It is stored before
                // the switch changes, so the store leads and the switch follows.
                boolean showNote = checkbox.isChecked() ? false : true;
                ScreenSettings.getLockScreenSettings().settings.putBoolean("NoteEnable", showNote);
                if (this.listView != null && this.listView.findViewWithTag("NOTE") != null) {
                    checkbox.setChecked(showNote);
                }
                bindNoteRow(filedView);
            }
        }
    }

    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(this, 1);
    /**
     * The settings button is shown and clickable only while the lock sound is enabled; otherwise
     * it is hidden and its listener removed. The switch is made non-focusable because a focusable
     * child in a ListView row keeps the row from receiving item clicks.
     */
    public final void bindLockSoundRow(View view) {
        if (view == null) {
            return;
        }
        boolean enabled = ScreenSettings.getLockScreenSettings().isSoundEffectEnabled();
        View configBtnContainer = view.findViewById(ResourceIds.settings_btn);
        if (enabled) {
            configBtnContainer.setVisibility(View.VISIBLE);
            configBtnContainer.setOnClickListener(new ClickListener(this, 1));
        } else {
            configBtnContainer.setVisibility(View.GONE);
            configBtnContainer.setOnClickListener(null);
        }
        MySwitchButton switchButton = (MySwitchButton) view.findViewById(ResourceIds.checkbox);
        switchButton.setChecked(enabled);
        switchButton.setFocusable(false);
    }

    /**
     * For a non-premium user, every bind forces the stored value to false. The switch shows on
     * only when the stored value is true and the accessibility service is enabled. For example,
     * with the stored value true and the service off, the switch shows off but the stored true is
     * kept.
     */
    public final void bindReturnHomeRow(View view) {
        if (view == null) {
            return;
        }
        boolean switchOn = false;
        if (AppHelper.isPremiumUser()) {
            view.findViewById(ResourceIds.vip).setVisibility(0);
        } else {
            view.findViewById(ResourceIds.vip).setVisibility(0);
            ScreenSettings.getLockScreenSettings().settings.putBoolean("ReturnHomeLockEnabled", false);
        }
        boolean enabled = ScreenSettings.getLockScreenSettings().settings.prefs.getBoolean("ReturnHomeLockEnabled", false);
        // The switch only shows on while the accessibility service is running
        if (enabled) {
            boolean switchOn2 = AccessibilityHelper.isAccessibilityServiceEnabled(true) ? true : false;
            if (switchOn2) {
                switchOn = true;
            }
        }
        View button = view.findViewById(ResourceIds.settings_btn);
        if (button != null) {
            // 8 is View.GONE. This row uses a row click (ClickListener 4) rather than a settings
            // button.
            button.setVisibility(8);
        }
        view.setOnClickListener(new ClickListener(this, 4));
        ((MySwitchButton) view.findViewById(ResourceIds.checkbox)).setChecked(switchOn);
    }

    /**
     * Unlike the other bind methods this one has no null check, so callers must pass a row view;
     * toggleNote checks for null before calling.
     */
    public final void bindNoteRow(View view) {
        boolean enabled = ScreenSettings.getLockScreenSettings().isNoteEnabled();
        View button = view.findViewById(ResourceIds.settings_btn);
        if (button != null)
            button.setVisibility(8);
        view.setOnClickListener(new ClickListener(this, 3));
        ((MySwitchButton) view.findViewById(ResourceIds.checkbox)).setChecked(enabled);
    }

    /**
     * Same pattern as bindLockSoundRow, for the unlock sound; the settings button gets
     * ClickListener 0. Visibility 0 is View.VISIBLE and 8 is View.GONE.
     */
    public final void bindUnlockSoundRow(View view) {
        if (view == null) {
            return;
        }
        boolean enabled = ScreenSettings.getLockScreenSettings().isUnlockSoundEffectEnabled();
        View configBtnContainer = view.findViewById(ResourceIds.settings_btn);
        if (enabled) {
            configBtnContainer.setVisibility(0);
            configBtnContainer.setOnClickListener(new ClickListener(this, 0));
        } else {
            configBtnContainer.setVisibility(8);
            configBtnContainer.setOnClickListener(null);
        }
        MySwitchButton switchButton = (MySwitchButton) view.findViewById(ResourceIds.checkbox);
        switchButton.setChecked(enabled);
        switchButton.setFocusable(false);
    }

    /**
     * Same pattern for vibration, with ClickListener 2 on the settings button.
     */
    public final void bindVibrateRow(View view) {
        if (view == null) {
            return;
        }
        boolean enabled = ScreenSettings.getLockScreenSettings().isVibrateEnabled();
        View configBtnContainer = view.findViewById(ResourceIds.settings_btn);
        if (enabled) {
            configBtnContainer.setVisibility(0);
            configBtnContainer.setOnClickListener(new ClickListener(this, 2));
        } else {
            configBtnContainer.setVisibility(8);
            configBtnContainer.setOnClickListener(null);
        }
        MySwitchButton switchButton = (MySwitchButton) view.findViewById(ResourceIds.checkbox);
        switchButton.setChecked(enabled);
        switchButton.setFocusable(false);
    }

    @Override
    public final ViewGroup getBannerContainer() {
        // The banner and the promo (below) share one container.
        return (RelativeLayout) this.binding.adContainer;
    }

    @Override
    public final AdFormat2 getAdFormat() {
        return AdFormat2.NATIVE;
    }

    @Override
    public final AdController getBannerAdConfig() {
        return AdHelper.createEmptyAdList(this);
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return (RelativeLayout) this.binding.adContainer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before listView is taken from it.
        this.binding = BackupListener.inflate(getLayoutInflater());
        setContentView((RelativeLayout) this.binding.root);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.listView = (ListView) this.binding.listView;

        // The insertion order here sets the order of the rows on screen.
        java.util.Collections.addAll(items, "FINGERPRINT", "VIBRATE", "LOCK_SOUND_EFFECT", "UNLOCK_SOUND_EFFECT");
        items.add("NOTE");
        items.add("RETURN_HOME_LOCK");
        SettingsListAdapter2 adapter;
        this.adapter = (adapter = new SettingsListAdapter2(this, items));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this.itemClickListener);
        permissionHelper3 = new PermissionHelper(this);
        // Results posted under this key reach ViewActionHandler 4. With this activity as lifecycle
        // owner, results are delivered only while it is at least started, and the listener is
        // removed when it is destroyed.
        getSupportFragmentManager().setFragmentResultListener("DialogFragmentVibrateSettings", this, new ViewActionHandler(this, 4));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvania.buttonmaster.free.MenuBuilder.action.MENU_UI_UPDATED");
        // Registered on the application context's queue, not on the activity, so onDestroy must
        // unregister it.
        BroadcastQueue.getInstance(AppHelper.appContext).registerReceiver(this.menuUpdateReceiver, intentFilter);
        RelativeLayout insetHelper = (RelativeLayout) this.binding.root;
        ActionListener insetResolver = new ActionListener(0);
        WeakHashMap hashMap = ReceiveContentCompat.views;
        WindowInsetsHelper.setOnApplyWindowInsetsListener(insetHelper, insetResolver);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Any failure to unregister is ignored so the rest of teardown still runs.
            BroadcastQueue.getInstance(AppHelper.appContext).unregisterReceiver(this.menuUpdateReceiver);
        } catch (Exception e) {
        }
        ListView listView = this.listView;
        if (listView != null) {
            // Detaching the adapter and clearing listView turns refreshSoundEffect into a no-op
            // after destruction.
            listView.setAdapter(null);
            this.listView = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper gets the permission results before the base class does.
        this.permissionHelper3.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from the accessibility permission flow started in toggleReturnHomeLock
        if (this.awaitingPermissionReturn) {
            // Cleared before the check, so each permission request is handled at most once, even
            // if the service is still off.
            this.awaitingPermissionReturn = false;
            if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                View item = this.listView.findViewWithTag("RETURN_HOME_LOCK");
                SwitchCompat sw = (MySwitchButton) item.findViewById(ResourceIds.checkbox);
                if (sw != null) {
                    sw.setChecked(true);
                    ScreenSettings.getLockScreenSettings().settings.putBoolean("ReturnHomeLockEnabled", true);
                    // SwitchRunnable2 13 is posted to the list 10 ms later.
                    this.listView.postDelayed(new SwitchRunnable2(this, 13), 10);
                }
            }
        }
    }

    @Override
    public final String getScreenName() {
        return "LockScreen";
    }
}
