/*
 * Waits for the menu editor activity to be destroyed, then reports the seven values captured at
 * construction through EdgePanelManager.openMenu. Every other lifecycle callback only checks its
 * activity argument for null. The object must be registered with the same application it holds,
 * since it unregisters itself from that one.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

public final class MenuEditorLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final long duration;
    public final boolean isEnabled;
    public final boolean isPremium;
    public final int launchCount;
    public final int maxCount;
    public final EdgePanelManager reporter;
    public final String screenName;
    public final long startTime;

    /**
     * Values are only read when the editor is destroyed, and the fields are final, so the report
     * carries what was passed at registration.
     */
    public MenuEditorLifecycleCallbacks(EdgePanelManager reporter, long startTime, String screenName, int launchCount, int maxCount, boolean isPremium, long duration, boolean isEnabled, Application application) {
        this.reporter = reporter;
        this.startTime = startTime;
        this.screenName = screenName;
        this.launchCount = launchCount;
        this.maxCount = maxCount;
        this.isPremium = isPremium;
        this.duration = duration;
        this.isEnabled = isEnabled;
        this.application = application;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Calling getClass makes a null activity throw NullPointerException; the other callbacks
        // use the same check.
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        activity.getClass();
        if (activity instanceof ActivityMenuEditor) {
            this.reporter.openMenu(this.startTime, this.screenName, this.launchCount, this.maxCount, this.isPremium, this.duration, this.isEnabled);
            // Unregistering right after the report means later destroyed activities no longer
            // reach this object.
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        if (bundle != null) {
            return;
        }
        // A null bundle is rejected by throwing null, which the JVM raises as a
        // NullPointerException.
        throw null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
