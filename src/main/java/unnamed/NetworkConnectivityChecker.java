/*
 * Reports whether the device has a usable network connection, using network capabilities on API 29
 * and above and the older active-network info below that.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkConnectivityChecker {

    public final Context context;

    public NetworkConnectivityChecker(Context context) {
        this.context = context;
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= 29) {
            ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
            if (cm == null) {
                return false;
            }
            Network active = cm.getActiveNetwork();
            NetworkCapabilities caps = cm.getNetworkCapabilities(active);
            // On newer releases the network must both offer internet and be validated, so a
            // connected network that has not passed validation counts as unavailable.
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        NetworkInfo ni = manager.getActiveNetworkInfo();
        // Older releases only require the active network to be connected.
        return ni != null && ni.isConnected();
    }
}
