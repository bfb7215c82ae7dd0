/*
 * Tracks activity lifecycle events for the whole app. A start/stop counter goes up on each start
 * and down on each stop. currentScreen holds the resumed activity's screen name and is blanked on
 * pause. Create, destroy and save-state events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obvania.buttonmaster.ui.BaseActivity;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Changes only in onActivityStarted and onActivityStopped, with no lower bound enforced.
     */
    public int startedActivityCount;

    /**
     * Null until the first resume, then a screen name or "unknown" while resumed, and cleared on
     * each pause.
     */
    public String currentScreen;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        currentScreen = "";
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        // Activities that do not extend BaseActivity are recorded as "unknown" rather than left
        // blank.
        currentScreen = baseActivity != null ? baseActivity.getScreenName() : "unknown";
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        startedActivityCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivityCount--;
    }
}
