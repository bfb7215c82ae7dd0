// Stand-in for the AppLovin MAX SDK (not served here): the native ad placer; a() tells it an item
// position, as unnamed/DispatchRunnable5 (kind 8) calls it. No ad is placed; it keeps the position.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    protected int lastPosition = -1;

    public static void a(MaxAdPlacer placer, int position) {
        placer.lastPosition = position;
    }
}
