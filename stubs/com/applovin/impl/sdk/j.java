// Stand-in for the AppLovin SDK (not served here): an SDK task; b() hands its listener a result
// code, as unnamed/DispatchRunnable5 (kind 18) calls it.
package com.applovin.impl.sdk;

public class j {
    public static class a {
        protected int lastCode;
    }

    public static void b(a listener, int code) {
        listener.lastCode = code;
    }
}
