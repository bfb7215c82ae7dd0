// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here).
// Called members only. No ad service is reached: no full-screen ad is ever loaded.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame a native ad is drawn in; it holds the template's views. */
public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
