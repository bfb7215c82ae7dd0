/*
 * Reports whether the device has a usable network connection. On Android 10 (API 29) and later it
 * uses the network-capabilities API, and before that the older NetworkInfo API; a null context
 * gives false.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.concurrent.locks.ReentrantLock;

public abstract class ConnectivityReceiver extends BroadcastReceiver {

    static {
        new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        new ReentrantLock();
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        Context appContext = context.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
        // On API 29 and later both capabilities must be present, so a network that is connected
        // but not yet validated, such as one behind a captive portal, counts as offline.
        if (Build.VERSION.SDK_INT >= 29) {
            ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
            if (connectivityManager2 == null) {
                return false;
            }
            Network network = connectivityManager2.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager2.getNetworkCapabilities(network);
            // 12 = internet capability, 16 = validated capability
            if (networkCapabilities == null || !networkCapabilities.hasCapability(12) || !networkCapabilities.hasCapability(16)) {
                return false;
            }
            return true;
        }
        // Below API 29 only the connected state matters, and no active network gives false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo == null || !activeNetworkInfo.isConnected() ? false : true;
    }
}
