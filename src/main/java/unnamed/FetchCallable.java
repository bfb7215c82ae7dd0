package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Applies fetch settings to the config manager, then runs a first fetch. A failed fetch is only
 * logged: the stored and default values stay in use.
 */
public final class FetchCallable implements Callable<Boolean> {
    public final ConfigManager manager;
    public final FetchRequest request;

    public FetchCallable(ConfigManager manager, FetchRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public Boolean call() {
        manager.fetchTimeoutSeconds = request.fetchTimeoutSeconds;
        try {
            return manager.fetchAndActivate();
        } catch (Exception e) {
            Log.w("FirebaseRemoteConfig", "Initial fetch failed: " + e.getMessage());
            return false;
        }
    }
}
