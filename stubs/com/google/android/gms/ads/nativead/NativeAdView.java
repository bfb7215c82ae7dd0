// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here).
// Called members only. No ad service is reached: no full-screen ad is ever loaded.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The frame a native ad is drawn in; it holds the template's views. */
public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The views an ad's clicks and impressions are told from; no ad reaches them here.
    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setNativeAd(NativeAd ad) {
    }
}
