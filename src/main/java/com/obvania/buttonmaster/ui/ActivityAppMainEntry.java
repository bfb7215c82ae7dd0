/*
 * Acts as a transparent launch activity: on first creation in a process it registers the app's
 * badges, on the first launch ever it writes initial preferences, and it registers a
 * LauncherHelper with the shared ServiceHolder. Navigation happens in onResume, and only when
 * pendingLaunch is set: either to the intro or to the main page. Both launch methods hide the
 * loading dialog shown in onCreate, start the next screen in a new cleared task and always finish
 * this activity, even if the start fails.
 */
package com.obvania.buttonmaster.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvania.buttonmaster.intro.ActivityAppIntro;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.BadgeRecord;
import unnamed.ConfigSource2;
import unnamed.ContextUtils;
import unnamed.FeatureSettings2;
import unnamed.LauncherHelper;
import unnamed.LayoutRes;
import unnamed.Logger3;
import unnamed.OverlayController;
import unnamed.PrefsStore;
import unnamed.ServiceHolder;
import unnamed.SettingsProvider;
import unnamed.TextStyle;
import unnamed.ValueSupplier;

public class ActivityAppMainEntry extends BaseActivity {
    /**
     * Static, so badge registration runs once per process rather than once per activity instance.
     */
    public static boolean badgesRegistered;
    public LauncherHelper launcherHelper;
    /**
     * Checked and cleared in onResume, so at most one navigation happens per time it is set.
     */
    public boolean pendingLaunch = false;
    public boolean showIntroFirst = false;

    /**
     * Does nothing once the activity is destroyed; otherwise it hides the loading dialog before
     * leaving.
     */
    public final void launchIntroPage() {
        if (this.destroyed) {
            return;
        }
        this.updateLoadingDialog(null, false);
        try {
            int flag = ActivityAppIntro.STABLE;
            Intent intent = new Intent(this, ActivityAppIntro.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        } catch (RuntimeException  error) {
            Logger3.warn("ActivityAppMainEntry", "launchIntroPage failed " + error.getMessage());
        } finally {
            // Finishing in finally means a failed start still closes this screen instead of
            // leaving a transparent activity behind.
            this.finish();
        }

    }

    public final void launchMainPage() {
        if (this.destroyed) {
            return;
        }

        this.updateLoadingDialog(null, false);
        Intent intent = new Intent(this, ActivityMainPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent srcintent = this.getIntent();
        // Notification-style extras are forwarded only when ActionType is non-empty; the other
        // five are copied as they are, so any that are absent arrive as null.
        if (srcintent != null && !TextUtils.isEmpty(srcintent.getStringExtra("ActionType"))) {
            intent.putExtra("ActionType", srcintent.getStringExtra("ActionType"));
            intent.putExtra("Title", srcintent.getStringExtra("Title"));
            intent.putExtra("Description", srcintent.getStringExtra("Description"));
            intent.putExtra("Image", srcintent.getStringExtra("Image"));
            intent.putExtra("Arg1", srcintent.getStringExtra("Arg1"));
            intent.putExtra("Arg2", srcintent.getStringExtra("Arg2"));
        }

        try {
            this.startActivity(intent);
            // Passing 0 for both animations turns off the transition so the jump from this
            // transparent screen is not visible.
            this.overridePendingTransition(0, 0);
        } catch (RuntimeException error) {
            Logger3.warn("ActivityAppMainEntry", "launchMainSettingsPage failed " + error.getMessage());
        } finally {
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.act_transparent);

        AtomicBoolean initialized = OverlayController.initialized;
        TextStyle.apply(this, new ValueSupplier(5), new ValueSupplier(5));

        if(!badgesRegistered){
            badgesRegistered = true;

            // Each call takes a badge name, two numbers and optionally the names of further
            // badges; every name listed here, such as BADGE_FLOATING_BUTTON, is also saved by its
            // own call below.
            BadgeRecord.saveBadge(this,"BADGE_MAIN_BASIC",14,3,
                    "BADGE_FLOATING_BUTTON","BADGE_FLOATING_BUTTON_NEW_BUTTONS","BADGE_EDGE_GESTURES","BADGE_QUICK_SETTINGS_BTN","BADGE_PHYSICAL_BUTTON");

            BadgeRecord.saveBadge(this,"BADGE_MAIN_ADVANCED",14,2);
            BadgeRecord.saveBadge(this,"BADGE_QUICK_MENU_SETTINGS", 8,2,"BADGE_MENU_POS");

            BadgeRecord.saveBadge(this,"BADGE_MENU_TIPS_1", 0,3);
            BadgeRecord.saveBadge(this,"BADGE_MENU_TIPS_2", 0,3);
            BadgeRecord.saveBadge(this,"BADGE_REQUEST_NOTIFY_PERMISSION", 0,1);
            BadgeRecord.saveBadge(this,"BADGE_QR_RC_TIPS", 0,2);
            BadgeRecord.saveBadge(this,"BADGE_FLASHLIGHT_RC_TIPS", 0,2);

            BadgeRecord.saveBadge(this,"BADGE_ACTION_GENERAL", 7,3,"BADGE_ACTION_SHOW_CUSTOM_TEXT","BADGE_ACTION_CLEAR_NOTIFICATIONS","BADGE_ACTION_DIRECT_CALL");
            BadgeRecord.saveBadge(this,"BADGE_ACTION_SHOW_CUSTOM_TEXT", 0,3);
            BadgeRecord.saveBadge(this,"BADGE_ACTION_CLEAR_NOTIFICATIONS", 0,3);
            BadgeRecord.saveBadge(this,"BADGE_ACTION_DIRECT_CALL", 0,3);
            BadgeRecord.saveBadge(this,"BADGE_ACTION_ACTIVITY_LAUNCHER", 3,3);

            BadgeRecord.saveBadge(this,"BADGE_PHYSICAL_BUTTON", 0,2);
            BadgeRecord.saveBadge(this,"BADGE_FLOATING_BUTTON", 18,3,"BADGE_ICON_PICKER");
            BadgeRecord.saveBadge(this,"BADGE_FLOATING_BUTTON_NEW_BUTTONS", 0,3);
            BadgeRecord.saveBadge(this,"BADGE_EDGE_GESTURES", 1,2);
            BadgeRecord.saveBadge(this,"BADGE_QUICK_SETTINGS_BTN", 1,2);
            BadgeRecord.saveBadge(this,"BADGE_MENU_POS", 5,2);
            BadgeRecord.saveBadge(this,"BADGE_ICON_PICKER", 12,3);
            BadgeRecord.saveBadge(this,"BADGE_ICON_DOG", 0,3);
        }

        // Shows the loading dialog that both launch methods later hide by passing false.
        this.updateLoadingDialog(null, true);
        FeatureSettings2 appPrefs = AppPreferences2.instance;
        PrefsStore prefStore = appPrefs.store;
        // prefStore and editor are the same store; reads go through preferences, writes through
        // the put methods.
        PrefsStore editor = appPrefs.store;
        // UiFirstLaunch defaults to true and is set to false inside the block, so this setup runs
        // only once per stored preferences.
        if (prefStore.preferences.getBoolean("UiFirstLaunch", true)) {
            SettingsProvider.get().store.putBoolean("Intro", true);
            // This store's putLong and putInt take the value first and the key second.
            editor.putLong(System.currentTimeMillis(), "RatingRequestLaunchTime");
            editor.putBoolean("UiFirstLaunch", false);
            Context appCxt = AppHelper.appContext;
            String version = "5.7";
            editor.putString("PreviousAppVersion", version);
            editor.putInt(328,"PreviousAppVersionCode");

            // -1 marks a missing install time, so an existing AppInstallTime is kept and only a
            // missing one is set to now.
            if(editor.preferences.getLong("AppInstallTime", -1) == -1){
                editor.putLong(System.currentTimeMillis(), "AppInstallTime");
            }

            if ( ContextUtils.isAssistEnabled(this) ) {
                PackageManager packageManager = AppHelper.appContext.getPackageManager();
                if ( packageManager != null ) {
                    try {
                        ComponentName componentName = new ComponentName("com.obvania.buttonmaster.free", "com.obvania.buttonmaster.AssistActionHandleActivity");
                        // The last argument 1 is PackageManager.DONT_KILL_APP, so enabling the
                        // component does not kill the running app; any failure is swallowed so
                        // startup goes on.
                        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 1);
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Created only once per instance, so a repeated onCreate reuses the same helper.
        if(launcherHelper == null) {
            launcherHelper = new LauncherHelper(this);
        }

        // Registered on the shared singleton each time onCreate runs.
        ServiceHolder.getInstance().addFetchListener(launcherHelper);
        ServiceHolder serviceHolder = ServiceHolder.getInstance();
        // An update is requested from the config source only while the holder's boolean flag is
        // true.
        if (((AtomicBoolean) serviceHolder.second).get()) {
            ((ConfigSource2) serviceHolder.first).update(5000L);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The flag is cleared before navigating so a later resume does not launch again.
        if(this.pendingLaunch && !this.destroyed) {
            this.pendingLaunch = false;
            if(this.showIntroFirst) {
                this.launchIntroPage();
                return;
            }
            // The intro path leaves the stored Intro flag as it is; only the main-page path sets
            // it to false before launching.
            SettingsProvider.get().store.putBoolean("Intro", false);
            this.launchMainPage();
        }
    }
}
