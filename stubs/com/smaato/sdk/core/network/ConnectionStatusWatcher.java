// Stand-in for the Smaato ad SDK (not served here): watches connectivity; Callback is told of changes.
package com.smaato.sdk.core.network;

public class ConnectionStatusWatcher {
    public interface Callback {
        void onConnectionStateChanged();
    }
}
