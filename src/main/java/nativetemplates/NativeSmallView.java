/*
 * Inflates one gnt_* template into this frame and keeps its four views. The ad comes in through
 * setNativeAd, and its colours through setStyles with a NativeStyles. The two calls touch separate
 * properties, so they may come in either order.
 */
package nativetemplates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obvania.buttonmaster.free.R;

/**
 * A native ad drawn with one of the gnt_* template layouts: a NativeAdView holding a headline, a
 * secondary line and a call-to-action button.
 */
public final class NativeSmallView extends FrameLayout {
    private final NativeAdView nativeAdView;
    private final TextView primaryView;
    private final TextView secondaryView;
    private final Button callToActionView;
    /**
     * The last ad passed to setNativeAd; null after a clear.
     */
    private NativeAd nativeAd;

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this frame.
     * Every templateLayout passed must contain the ids native_ad_view, primary, secondary and cta;
     * without them findViewById returns null, and later calls throw NullPointerException.
     */
    public NativeSmallView(Context context, int templateLayout) {
        super(context);
        LayoutInflater.from(context).inflate(templateLayout, this, true);
        nativeAdView = findViewById(R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        secondaryView = findViewById(R.id.secondary);
        callToActionView = findViewById(R.id.cta);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Each style is applied only when it is non-null. A second call therefore adds to the first
     * call's values rather than resetting them.
     */
    public void setStyles(NativeStyles styles) {
        if (styles.backgroundDrawable != null) {
            nativeAdView.setBackground(styles.backgroundDrawable);
        }
        if (styles.primaryBackground != null) {
            primaryView.setBackground(styles.primaryBackground);
        }
        if (styles.secondaryBackground != null) {
            secondaryView.setBackground(styles.secondaryBackground);
        }
        if (styles.callToActionBackground != null) {
            callToActionView.setBackground(styles.callToActionBackground);
        }
        if (styles.primaryTextColor != null) {
            primaryView.setTextColor(styles.primaryTextColor);
        }
        if (styles.secondaryTextColor != null) {
            secondaryView.setTextColor(styles.secondaryTextColor);
        }
        if (styles.callToActionTextColor != null) {
            callToActionView.setTextColor(styles.callToActionTextColor);
        }
    }

    /** Shows the template for ad, filled with the ad's texts and registered with its view. */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        // A null ad hides the whole ad view and returns, leaving the old texts in place but
        // unseen.
        nativeAdView.setVisibility(ad == null ? View.GONE : View.VISIBLE);
        if (ad == null) {
            return;
        }
        // The asset views are registered and filled before nativeAdView.setNativeAd(ad) at the
        // end. The Google Mobile Ads SDK expects the assets to be set before the ad is bound.
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setBodyView(secondaryView);
        nativeAdView.setCallToActionView(callToActionView);
        primaryView.setText(ad.getHeadline());
        secondaryView.setText(ad.getBody());
        callToActionView.setText(ad.getCallToAction());
        nativeAdView.setNativeAd(ad);
    }
}
