// Stand-in for the AppLovin SDK (not served here): the ad view; l() hands it a loaded ad, as
// unnamed/DispatchRunnable2 (kind 12) calls it. No ad is shown; the view keeps the ad.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.i;

public class MaxAdViewImpl {
    protected i loadedAd;

    public static void l(MaxAdViewImpl view, a.a_2 listener, i ad) {
        view.loadedAd = ad;
    }
}
