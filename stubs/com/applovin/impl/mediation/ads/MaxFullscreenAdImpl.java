// Stand-in for the AppLovin SDK (not served here): the full-screen ad; its listener b records a
// loaded ad (b()) or a load failure (a()), as unnamed/DispatchRunnable2 (kinds 13, 14) calls it.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.g3;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static class b {
        protected MaxAd loadedAd;
        protected MaxError lastError;

        public static void b(b listener, g3 ad, MaxAd maxAd) {
            listener.loadedAd = maxAd;
        }

        public static void a(b listener, String adUnitId, MaxError error) {
            listener.lastError = error;
        }
    }
}
