/*
 * Registers the app as an Android voice interaction (assistant) service and fills the shared
 * AppHelper.appContext as the service starts up. isActive asks the system whether this exact
 * component is the currently selected assistant service.
 */
package com.obvania.buttonmaster.assist;

import android.content.ComponentName;
import android.content.Context;
import android.service.voice.VoiceInteractionService;

import unnamed.AppHelper;

public class ServiceAssist extends VoiceInteractionService {
    /**
     * The component is fixed to the "com.obvania.buttonmaster.free" package. It depends on
     * AppHelper.appContext, which the lifecycle methods below fill in.
     */
    public static boolean isActive() {
        ComponentName cn = new ComponentName("com.obvania.buttonmaster.free",
                                             "com.obvania.buttonmaster.assist.ServiceAssist");
        return VoiceInteractionService.isActiveService(AppHelper.appContext, cn);
    }


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        // Only the first lifecycle step that finds appContext still null fills it. The application
        // context is stored, not the service itself.
        if (AppHelper.appContext == null && this.getBaseContext() != null) {
            Context context = this.getApplicationContext();
            if (context != null) {
                AppHelper.appContext = context;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Repeats the check in case appContext was still null after attachBaseContext.
        if (AppHelper.appContext == null && this.getBaseContext() != null) {
            Context context = this.getApplicationContext();
            if (context != null) {
                AppHelper.appContext = context;
            }
        }
    }
}
