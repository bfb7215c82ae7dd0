/*
 * Builds a MessagingSubscriber when called, first getting a PreferenceStore backed by the
 * "com.google.android.gms.appid" shared preferences. The first call creates and initializes the
 * store, and later calls reuse it until it is collected. The constructor sets the fields once, and
 * call passes them on unchanged. The registrar, messaging and installations values are grouped
 * into one CallContext.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class AppInstanceIdTask implements Callable {
    public final Context context;
    public final AppContextHolder registrar;
    public final FirebaseMessaging messaging;
    public final ScheduledThreadPoolExecutor executor;
    public final InstallationsProvider installations;
    public final MessagingConfig config;

    public AppInstanceIdTask(Context context, ScheduledThreadPoolExecutor executor, MessagingConfig config, AppContextHolder registrar, FirebaseMessaging messaging, InstallationsProvider installations)
    {
        this.context = context;
        this.executor = executor;
        this.config = config;
        this.registrar = registrar;
        this.messaging = messaging;
        this.installations = installations;
    }

    @Override
    public final Object call()
    {
        PreferenceStore store;
        // The store is shared process-wide and kept only weakly.
        synchronized (PreferenceStore.class) {
            // Locking on the class stops two tasks from each building a store when the cache is
            // empty or has been cleared.
            Reference cached = PreferenceStore.cachedInstance;
            if (cached != null) {
                store = (PreferenceStore) cached.get();
            } else {
                store = null;
            }
            // A null here means that no store was cached yet, or that the cached one was garbage
            // collected.
            if (store == null) {
                SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new PreferenceStore(preferences, executor);
                // initialize runs before the reference is published inside the lock, so a caller
                // that takes the lock never gets an uninitialized store.
                store.initialize();
                PreferenceStore.cachedInstance = new WeakReference<>(store);
            }
        }
        // A new subscriber is made on every call, even when the store is reused.
        return new MessagingSubscriber(config, store, new CallContext(registrar, messaging, installations), context, executor);
    }
}
