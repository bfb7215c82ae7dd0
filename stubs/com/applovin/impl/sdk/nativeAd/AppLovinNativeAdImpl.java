// Stand-in for the AppLovin ad SDK (not served here): the native ad loader step unnamed/ViewActionHandler.apply calls; no ad is ever served, so the request ends with no ad.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.m5;

public class AppLovinNativeAdImpl {
    /** Builds the native ad for a request from a loaded asset: with no ad service here, none. */
    public static Object u(Object request, m5 asset) {
        return null;
    }
}
