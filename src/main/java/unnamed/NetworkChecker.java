package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.color.DynamicColors;

/**
 * Whether the device has a connected network with internet access (ConnectivityReceiver's check on
 * the application context). A screen can also watch connectivity while it lives
 * (checkWithCallback): the state is then kept current by a network callback that is removed when
 * the screen is destroyed.
 */
public final class NetworkChecker {
    /** The last state a watching screen's network callback saw; null while nobody watches. */
    public static volatile Boolean watchedState;
    /** The object that asked for the current watch, kept so the watch is not started twice. */
    public static Object watcher;

    private NetworkChecker() {
    }

    public static boolean isOnline() {
        Boolean watched = watchedState;
        if (watched != null) {
            return watched;
        }
        return ConnectivityReceiver.isNetworkConnected(AppHelper.appContext);
    }

    /** Whether the system offers dynamic colours (the theme colour chooser's dynamic colour row). */
    public static boolean isAvailable() {
        return DynamicColors.isDynamicColorAvailable();
    }

    /**
     * Watches the default network for as long as the owner lives. A second call for the same
     * requester while a watch runs does nothing.
     */
    public static void checkWithCallback(LifecycleOwner owner, Object requester) {
        if (watcher == requester && watchedState != null) {
            return;
        }
        Context context = AppHelper.appContext;
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        watchedState = isOnline();
        watcher = requester;
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                watchedState = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }

            @Override
            public void onLost(Network network) {
                watchedState = false;
            }
        };
        manager.registerDefaultNetworkCallback(callback);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                manager.unregisterNetworkCallback(callback);
                if (watcher == requester) {
                    watcher = null;
                    watchedState = null;
                }
            }
        });
    }
}
