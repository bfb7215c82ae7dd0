/*
 * Receives remote config update and error callbacks and forwards them to the FirebaseConfigProxy
 * held in target, unless kind is 0, in which case both callbacks do nothing. On an update, if the
 * proxy has an update listener, it chains a continuation after the manager's fetched and activated
 * cache tasks. It then stores the updated keys on the proxy and reposts the proxy's notify
 * runnable on the proxy's main handler. On an error, it logs the message when a listener is
 * present.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.obvania.base.log.LogMgr;
import com.obvania.config.firebase.FirebaseConfigProxy;

public final class ConfigListener implements ConfigCallback {
    public final int kind;
    public final Object target;

    private void handleUpdate(ConfigSnapshot configUpdate) {
    }

    @Override
    public void onUpdate(ConfigSnapshot configUpdate) {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                onUpdate2(configUpdate);
            }
        }
    }

    private void onUpdate2(ConfigSnapshot configUpdate) {
        // With no update listener on the proxy, the whole update is dropped, including the cache
        // continuation.
        if (FirebaseConfigProxy.getFirebaseConfigUpdateListener((FirebaseConfigProxy) target) != null) {
            ConfigManager manager = ConfigManager.getInstance();
            Task fetchedTask = manager.fetchedCache.get();
            Task activatedTask = manager.activatedCache.get();
            // Continue once both cache reads have completed
            Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(manager.executor, new TaskContinuation(manager, fetchedTask, activatedTask, 13));

            // Removing any pending notify runnable before posting it again leaves at most one
            // queued notification from this path, and that notification reads the most recently
            // stored keys.
            FirebaseConfigProxy.getMainHandler((FirebaseConfigProxy) target).removeCallbacks(FirebaseConfigProxy.getNotifyConfigUpdateRunnable((FirebaseConfigProxy) target));
            FirebaseConfigProxy.setUpdatedKeys((FirebaseConfigProxy) target, configUpdate.updatedKeys);
            FirebaseConfigProxy.getMainHandler((FirebaseConfigProxy) target).post(FirebaseConfigProxy.getNotifyConfigUpdateRunnable((FirebaseConfigProxy) target));
        }
    }

    public ConfigListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The original's kind 0 (error role of the realtime config stream client, ConfigHolder2) is
    // never built in the app (only FirebaseConfigProxy builds kind 1), so it was cut: every kind
    // logs the error through the proxy's update listener.
    @Override
    public void onError(FirebaseRemoteConfigException configError) {
        // Kind 0 ignores errors just as it ignores updates.
        if (kind != 0) {
            logProxyError(configError);
        }
    }

    private void logProxyError(FirebaseRemoteConfigException configError) {
        if (FirebaseConfigProxy.getFirebaseConfigUpdateListener((FirebaseConfigProxy) this.target) != null) {
            LogMgr.Instance().e(FirebaseConfigProxy.getClassName(), "ConfigUpdateListener onError " + configError.getMessage());
        }
    }
}
