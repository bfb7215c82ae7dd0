// Stand-in for the Appodeal SDK's ready-made news-feed native ad layout (not served here).
package com.appodeal.ads.nativead;

import android.content.Context;

public class NativeAdViewNewsFeed extends NativeAdView {
    public NativeAdViewNewsFeed(Context context) {
        super(context);
    }
}
