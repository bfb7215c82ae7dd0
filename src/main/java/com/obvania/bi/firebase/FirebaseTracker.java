/*
 * Sends app analytics to Firebase Analytics. init fetches the FirebaseAnalytics instance, records
 * device and install user properties, and then sets mInited. The other methods with a body check
 * that flag and do nothing while it is false, so calls made before init are dropped, not queued.
 * Each log method packs its arguments into a Bundle of string parameters under fixed event and
 * parameter names. logEvent and setUserProperties pass caller-chosen names straight through.
 */
package com.obvania.bi.firebase;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseTracker {
    private static final String CLASSNAME = "FirebaseTracker";

    /**
     * Event, parameter and user-property names as sent to Firebase; changing one changes the name
     * under which its data is reported.
     */
    private static final String GA_EVENT_RUN_ACTION = "bm_run_action";
    private static final String GA_EVENT_CLICK_LOCK_TODO = "bm_click_btn_lock_todo";
    private static final String GA_EVENT_CLICK_FLASHLIGHT_INSTALL_BTN = "bm_click_btn_flashlight_install";
    private static final String GA_EVENT_SCREEN_NAME = "bm_event_screen_name2";
    private static final String GA_EVENT_ADS_CLICK = "bm_ads_click";
    private static final String GA_EVENT_ADS_IMPRESSION = "bm_ads_impression";
    private static final String GA_EVENT_UNINSTALL = "bm_event_uninstall";
    private static final String GA_EVENT_EXCEPTION_LOG = "bm_event_exception_log";
    private static final String GA_EVENT_SETTING_VALUE = "bm_setting_value";

    private static final String GA_PARAM_UNINSTALL_REASON = "bm_param_uninstall_reason";
    private static final String GA_PARAM_ACTION_TYPE = "bm_param_action_type";
    private static final String GA_PARAM_TODO_COUNT = "bm_param_todo_count";
    private static final String GA_PARAM_SCREEN_NAME = "bm_param_screen_name";
    private static final String GA_PARAM_ADS_CLICK = "bm_param_ads_click";
    private static final String GA_PARAM_ADS_IMPRESSION = "bm_param_ads_impression";
    private static final String GA_PARAM_MESSAGE = "bm_param_message";
    private static final String GA_PARAM_SETTING_VALUE = "bm_param_setting_value";

    private static final String GA_USER_OS = "bm_user_os";
    private static final String GA_USER_CHANNEL = "bm_user_channel";
    private static final String GA_USER_PAYMENT = "bm_user_payment";
    private static final String GA_APP_STORE = "bm_app_store";
    private static final String GA_PKG_NAME = "bm_package_name";
    private static final String GA_FB_ICON_KEY = "bm_fb_icon_key";

    /**
     * Null until init runs; mInited guards every later use of it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    private boolean mInited = false;


    public void init(@NonNull Context context, Bundle extra){
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        mFirebaseAnalytics.setUserProperty(GA_USER_OS, String.valueOf(Build.VERSION.SDK_INT));

        // The installer package name can be null, for example when the app was installed outside a
        // store, and it is set as the property value as it is.
        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        mFirebaseAnalytics.setUserProperty(GA_APP_STORE, installerPackageName);

        // Without extra, the channel, payment, package-name and icon-key properties are not set at
        // all; with it, each missing key falls back to the shown default.
        if(extra != null){
            mFirebaseAnalytics.setUserProperty(GA_USER_CHANNEL, extra.getString("channel", "unknown_channel"));
            mFirebaseAnalytics.setUserProperty(GA_USER_PAYMENT, extra.getString("payment", "free"));

            mFirebaseAnalytics.setUserProperty(GA_PKG_NAME, extra.getString("package_name", ""));
            mFirebaseAnalytics.setUserProperty(GA_FB_ICON_KEY, extra.getString("fb_icon_key", "0"));
        }

        // Set last, so the log methods stay inactive if any call above throws.
        mInited = true;
    }

    public void logAdsClick(String idAds) {
        if (mInited) {
            Bundle bundle = new Bundle();
            bundle.putString(GA_PARAM_ADS_CLICK, idAds);
            mFirebaseAnalytics.logEvent(GA_EVENT_ADS_CLICK, bundle);
        }
    }

    public void logAdsImpression(String idAds) {
        if (mInited) {
            Bundle bundle = new Bundle();
            bundle.putString(GA_PARAM_ADS_IMPRESSION, idAds);
            mFirebaseAnalytics.logEvent(GA_EVENT_ADS_IMPRESSION, bundle);
        }
    }

    /**
     * Logs only the first tap (tapCount 1); 0, 2 or more are ignored, and the event carries no
     * parameters.
     */
    public void logClickBtn(int tapCount) {
        if (mInited && tapCount == 1) {
            final String event = GA_EVENT_CLICK_FLASHLIGHT_INSTALL_BTN;
            Bundle eventBundle = new Bundle();
            mFirebaseAnalytics.logEvent(event, eventBundle);
        }
    }

    public void logClickLockTodo(int tapCount) {
        if (mInited) {
            final String event = GA_EVENT_CLICK_LOCK_TODO;
            Bundle eventBundle = new Bundle();
            // The count is sent as text, e.g. tapCount 3 becomes "Lock_3".
            eventBundle.putString(GA_PARAM_TODO_COUNT, "Lock_" + tapCount);
            mFirebaseAnalytics.logEvent(event, eventBundle);
        }
    }

    public void logScreenStart(String screenName) {
        if (mInited) {
            Bundle eventBundle = new Bundle();

            // The first event uses the standard screen_view parameters; screen_class is the name
            // plus "_C", e.g. "Home" gives "Home_C".
            eventBundle.putString("screen_name", screenName);
            eventBundle.putString("screen_class", screenName + "_C");

            mFirebaseAnalytics.logEvent("screen_view", eventBundle);


            // A second, custom event records the same screen under bm_param_screen_name and
            // item_name, so each call logs two events.
            Bundle imp = new Bundle();
            imp.putString(GA_PARAM_SCREEN_NAME, screenName);
            imp.putString("item_name", screenName);
            mFirebaseAnalytics.logEvent(GA_EVENT_SCREEN_NAME, imp);
        }
    }

    public void logScreenEnd(String screenName) {
    }

    public void logException(String message) {
        if (mInited) {
            final String event = GA_EVENT_EXCEPTION_LOG;
            // message must not be null. Strings of 100 or more characters are cut to their first
            // 99, e.g. 150 characters become 99, while a 99-character string passes unchanged.
            if (message.length() >= 100) {
                message = message.substring(0, 99);
            }

            Bundle eventBundle = new Bundle();
            eventBundle.putString(GA_PARAM_MESSAGE, message);
            mFirebaseAnalytics.logEvent(event, eventBundle);
        }
    }

    public void logRunAction(String actionType){
        if (mInited) {
            final String event = GA_EVENT_RUN_ACTION;
            Bundle eventBundle = new Bundle();
            eventBundle.putString(GA_PARAM_ACTION_TYPE, actionType);
            mFirebaseAnalytics.logEvent(event, eventBundle);
        }
    }

    public void logUninstallReason(String reason) {
        if (mInited) {
            final String event = GA_EVENT_UNINSTALL;
            Bundle eventBundle = new Bundle();
            eventBundle.putString(GA_PARAM_UNINSTALL_REASON, reason);
            // The reason goes under both the custom parameter and page_location.
            eventBundle.putString("page_location", reason);

            mFirebaseAnalytics.logEvent(event, eventBundle);
        }
    }


    public void logSettingValue(String settingValue) {
        if (mInited) {
            final String event = GA_EVENT_SETTING_VALUE;
            Bundle eventBundle = new Bundle();
            eventBundle.putString(GA_PARAM_SETTING_VALUE, settingValue);

            mFirebaseAnalytics.logEvent(event, eventBundle);
        }
    }

    public void setUserProperties(@NonNull Map<String, String> properties){
        if (mInited) {
            // Each entry is passed on unchanged as a user property.
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                mFirebaseAnalytics.setUserProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    public void logEvent(String event, Map<String, String> parameters){
        if (mInited) {
            Bundle bundle = new Bundle();
            // A null map still logs the event, with an empty bundle.
            if(parameters != null){
                for (Map.Entry<String, String> entry : parameters.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }

            mFirebaseAnalytics.logEvent(event, bundle);
        }
    }

}
