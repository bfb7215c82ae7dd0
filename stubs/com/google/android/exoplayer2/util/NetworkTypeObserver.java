// Stand-in for ExoPlayer 2 (not served here): tells a listener the network type; a() reports the
// current type (unknown, 0) to one listener, as unnamed/ActionRunnable (kind 4) calls it.
package com.google.android.exoplayer2.util;

public class NetworkTypeObserver {
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    protected int networkType;

    public static void a(NetworkTypeObserver observer, Listener listener) {
        listener.onNetworkTypeChanged(observer.networkType);
    }
}
