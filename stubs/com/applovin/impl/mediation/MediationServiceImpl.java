// Stand-in for the AppLovin SDK (not served here): the mediation service's ad listener b, whose
// step a() unnamed/ActionRunnable (kind 0) calls when an ad is shown. No ad is shown here; the
// listener only keeps the last ad it was told.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;

public class MediationServiceImpl {
    public static class b {
        protected MaxAd lastAd;

        public static void a(b listener, MaxAd ad) {
            listener.lastAd = ad;
        }
    }
}
