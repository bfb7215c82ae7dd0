/*
 * Lists the options for the fake screen-off screen and passes them to FakeScreenOffFeatureAdapter
 * as string keys. onCreate decides which keys appear from device state: a lock timeout row when
 * the device is secure and its lock delay is not known to be zero, and a biometric row when
 * canAuthenticate returns 0 or 11. The static and instance bind methods set each row's checkbox
 * from the same preferences, with the same defaults, that the screen-off activity reads.
 */
package com.obvania.buttonmaster.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.appcompat.app.ActionBar;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AppHelper;
import unnamed.AssetFileDescriptorFactory;
import unnamed.BackupListener;
import unnamed.ContextUtils;
import unnamed.FakeScreenOffFeatureAdapter;
import unnamed.FakeScreenOffPrefs;
import unnamed.InsetsListener;
import unnamed.ListItemViewHolder;
import unnamed.ClickListener;
import unnamed.ReceiveContentCompat;
import unnamed.ResultContract;
import unnamed.ScreenSettings;
import unnamed.SettingsItemClickListener;
import unnamed.SettingsNavigationListener;
import androidx.core.view.ViewCompat;

public class ActivityFakeScreenOffSettings extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    public BackupListener binding;
    public ListView listView;
    public FakeScreenOffFeatureAdapter adapter;
    public final ArrayList itemKeys = new ArrayList();
    public final ArrayList itemKeysSnapshot = new ArrayList();
    /**
     * registerForActivityResult must run before the activity is started, so it is done in the
     * field initializer.
     */
    public final ActivityResultLauncher activityLauncher = this.registerForActivityResult(new ResultContract(2), new SettingsNavigationListener(this, 0));
    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(this, 0);

    /**
     * The checkbox is made non-focusable because a focusable child in a ListView row blocks item
     * clicks, leaving row taps to itemClickListener. The bind methods below follow the same rule.
     */
    public static void bindDoubleTapItem(ListItemViewHolder holder) {
        boolean enabled = FakeScreenOffPrefs.getInstance().store.preferences.getBoolean("DoubleTapUnlockEnabled", false);
        holder.checkBox.setChecked(enabled);
        holder.checkBox.setFocusable(false);
    }

    public static void bindVolumeKeyItem(ListItemViewHolder holder) {
        boolean enabled = FakeScreenOffPrefs.getInstance().store.preferences.getBoolean("VolumeKeyUnlockEnabled", true);
        holder.checkBox.setChecked(enabled);
        holder.checkBox.setFocusable(false);
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE, so the clock action button takes no space and has no
     * listener while the clock is off.
     */
    public final void bindClockItem(ListItemViewHolder holder) {
        boolean enabled = FakeScreenOffPrefs.getInstance().store.preferences.getBoolean("ClockEnabled", true);
        if(enabled) {
            holder.actionButton.setVisibility(0);
            holder.actionButton.setOnClickListener(new ClickListener(this, 3));
        }
        else {
            holder.actionButton.setVisibility(8);
            holder.actionButton.setOnClickListener(null);
        }

        holder.checkBox.setChecked(enabled);
        holder.checkBox.setFocusable(false);
    }

    @Override
    public final AdController getBannerAdConfig() {
        return AdHelper.createEmptyAdList(this);
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return (RelativeLayout)this.binding.promoContainer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView((RelativeLayout)((this.binding = BackupListener.inflate(this.getLayoutInflater())).rootView));

        ActionBar supportActionBar = this.getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.setTitle("");
        this.listView = (ListView)this.binding.listView;

        // ON_OFF is the only key also added to the snapshot list, and the rest go into itemKeys
        // alone, in display order.
        itemKeys.add("ON_OFF");
        itemKeysSnapshot.add("ON_OFF");
        itemKeys.add("CLOCK");
        // The lock timeout item is offered on secure devices unless the delay is known to be zero
        boolean showLockScreenFeatures = false;
        Context appContext = AppHelper.appContext;
        // Without an app context, or when lock settings are restricted, the lock timeout row is
        // hidden.
        if(appContext != null && !ContextUtils.isLockSettingsRestricted(appContext)) {
            KeyguardManager keyguardManager = (KeyguardManager)AppHelper.appContext.getSystemService("keyguard");
            if(keyguardManager != null && keyguardManager.isDeviceSecure()) {
                try {
                    // A positive delay shows the row, and zero hides it. An absent setting makes
                    // getInt throw, and then the row is still shown.
                    if(Settings.Secure.getInt(AppHelper.appContext.getContentResolver(), "lock_screen_lock_after_timeout") > 0) {
                        showLockScreenFeatures = true;
                    }
                }
                catch(Exception ignored) {
                    showLockScreenFeatures = true;
                }
            }
        }

        if(showLockScreenFeatures) {
            itemKeys.add("LOCK_TIMEOUT");
        }

        itemKeys.add("STOP_ACTION_VOLUME_KEY");
        itemKeys.add("STOP_ACTION_DOUBLE_TAP_SCREEN");
        int biometricStatus = new BackupListener(new AssetFileDescriptorFactory(this)).canAuthenticate();
        // The biometric row is added only for a status of 0 or 11, and any other status leaves it
        // out.
        if(biometricStatus == 0 || biometricStatus == 11) {
            itemKeys.add("STOP_ACTION_BIOMETRIC");
        }

        boolean fingerprintSupported = ScreenSettings.getLockScreenSettings().isFingerprintSupportEnabled();
        this.adapter = new FakeScreenOffFeatureAdapter(this, this.itemKeys, this.itemKeysSnapshot, fingerprintSupported);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this.itemClickListener);

        RelativeLayout root = (RelativeLayout) this.binding.rootView;
        InsetsListener insetsListener = new InsetsListener(18);
        WeakHashMap tags = ReceiveContentCompat.tagMap;
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(this.listView != null) {
            // The adapter is detached so the list no longer holds it once the activity is
            // destroyed.
            this.listView.setAdapter(null);
            this.listView = null;
        }
    }

    @Override
    public final String getScreenName() {
        return "FakeScreenOffSettings";
    }

}
