// Stand-in for the Appodeal SDK's NativeAdView (not served here): the layout a native ad is drawn
// in, with the views that show its parts.
package com.appodeal.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

public class NativeAdView extends FrameLayout {
    private View iconView;
    private View titleView;
    private View descriptionView;
    private View callToActionView;
    private View adAttributionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public View getIconView() { return iconView; }
    public void setIconView(View view) { iconView = view; }
    public View getTitleView() { return titleView; }
    public void setTitleView(View view) { titleView = view; }
    public View getDescriptionView() { return descriptionView; }
    public void setDescriptionView(View view) { descriptionView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getAdAttributionView() { return adAttributionView; }
    public void setAdAttributionView(View view) { adAttributionView = view; }

    /** Binds the ad to this view. */
    public void registerView(NativeAd ad) {
        this.nativeAd = ad;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
