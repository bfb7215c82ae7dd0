/*
 * Network callback that forwards network gain and loss in one of two ways, chosen by kind. Kind 0
 * passes the network and a flag straight to NetworkMonitor on the thread the callback runs on. Any
 * other kind ignores the network and posts a NetworkEventRunnable to the main handler, true for
 * available and false for lost.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    /**
     * Must be a NetworkMonitor when kind is 0; for other kinds it is only handed on through this
     * callback.
     */
    public final Object target;

    public NetworkStateCallback(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                NetworkMonitor.updateNetworkState((NetworkMonitor) this.target, network, true);
                return;
            default:
                // Posting moves the work to the main thread; the runnable gets this callback, the
                // availability flag and 2.
                MainThread.getMainHandler().post(new NetworkEventRunnable(this, true, 2));
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                NetworkMonitor.updateNetworkState((NetworkMonitor) this.target, network, false);
                return;
            default:
                MainThread.getMainHandler().post(new NetworkEventRunnable(this, false, 2));
                return;
        }
    }
}
