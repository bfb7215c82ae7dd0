/*
 * A broadcast receiver whose kind selects the reaction. Kind 1 handles location-provider changes
 * and any kind other than 0, 1 and 2 handles connectivity changes; both refresh the foreground
 * service while the service setting is on. Kind 2 refreshes it on floating-ball enable and disable
 * notices, and kind 0 compares the action with a menu-UI update action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.obvania.buttonmaster.ui.MainApplication;

public final class SystemEventReceiver extends BroadcastReceiver {

    public final int kind;


    public SystemEventReceiver(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 1:
                // A null intent throws NullPointerException here, whereas kinds 0 and 2 return
                // quietly on null.
                intent.getClass();
                FeatureSettings2 featureSettings2 = AppPreferences2.settings;
                // Nothing happens unless the service setting is on and the action is
                // PROVIDERS_CHANGED.
                if (featureSettings2.isServiceEnabled()) {
                    if ("android.location.PROVIDERS_CHANGED".equals(intent.getAction())) {
                        if (featureSettings2.isServiceEnabled()) {
                            // Skipped on the Sharp Aquos R2 running Android 10
                            if (Build.VERSION.SDK_INT == 29 && context != null && !TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.equalsIgnoreCase("Sharp") && "Aquos R2".equalsIgnoreCase(Build.MODEL)) {
                                return;
                            }
                            // The application-wide context is passed rather than the context the
                            // receiver was given.
                            AppHelper.updateForegroundService(AppHelper.appContext, true, false, true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (intent != null) {
                    String action = intent.getAction();
                    // The actions are compared ignoring case. The enable notice always passes
                    // true, while the disable notice passes whatever isServiceEnabled reports at
                    // that moment.
                    if ("com.obvania.buttonmaster.free.FloatingBallHelper.action.NOTIFY_FB_SERVICE_ENABLED".equalsIgnoreCase(action)) {
                        AppHelper.updateForegroundService(AppHelper.appContext, true, false, false);
                        return;
                    } else if ("com.obvania.buttonmaster.free.FloatingBallHelper.action.NOTIFY_FB_SERVICE_DISABLED".equalsIgnoreCase(action)) {
                        AppHelper.updateForegroundService(AppHelper.appContext, AppPreferences2.settings.isServiceEnabled(), false, false);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 0:
                // Kind 0 returns at once on a null intent or an empty action.
                if (intent != null) {
                    String action2 = intent.getAction();
                    if (!TextUtils.isEmpty(action2)) {
                        action2.equalsIgnoreCase("com.obvania.buttonmaster.free.MenuBuilder.action.MENU_UI_UPDATED");
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind other than 0, 1 and 2 lands here.
                intent.getClass();
                FeatureSettings2 featureSettings22 = AppPreferences2.settings;
                if (featureSettings22.isServiceEnabled()) {
                    if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                        if (featureSettings22.isServiceEnabled()) {
                            // Only this branch catches exceptions from updateForegroundService,
                            // logging the message under the MainApplication tag instead of letting
                            // it leave onReceive.
                            try {
                                AppHelper.updateForegroundService(AppHelper.appContext, true, false, true);
                                return;
                            } catch (Exception e) {
                                String className = "MainApplication"; // MainApplication.CLASSNAME (a private const)
                                DialogFactory.logError("onReceive exception CONNECTIVITY_ACTION", e.getMessage(), className);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
