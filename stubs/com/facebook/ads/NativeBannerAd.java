// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served here).
// Called members only. No ad service is reached: every load reports error 1001 "No fill" on the
// main thread, so the app runs as it does when no ad is available.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
