// Stand-in for the Smaato ad SDK (not served here): whether the device is online, with c the
// observable value its listeners watch. Without a connectivity service here it reports online.
package com.smaato.sdk.core.network;

public class NetworkStateMonitor {
    /** An observable boolean. */
    public static class Value {
        public volatile boolean value;

        public void newValue(boolean value) {
            this.value = value;
        }
    }

    public final Value c = new Value();

    public boolean isOnline() {
        return true;
    }
}
