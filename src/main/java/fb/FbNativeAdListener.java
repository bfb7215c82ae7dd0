/*
 * Audience Network's NativeAdListener for FbLunaView's native banner. A load is drawn only for the
 * view's current mNativeBannerAd and a live context. The view is then rendered, stored and added
 * to the app before the listener is told, and a failure hides the parent first.
 */
package fb;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;
import com.obvania.ad.facebook.FbLunaView;

/**
 * Draws a loaded native banner into the slot; other events go to the slot's listener.
 */
public final class FbNativeAdListener implements NativeAdListener {
    private final FbLunaView view;

    public FbNativeAdListener(FbLunaView view) {
        this.view = view;
    }

    /**
     * Media download is ignored; all drawing happens in onAdLoaded.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The slot is hidden before onAdFailed, so no empty space stays in the layout.
        if (view.mParentView != null) {
            view.mParentView.setVisibility(View.GONE);
        }
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdFailed(error.getErrorCode() + " " + error.getErrorMessage());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // An ad that arrives after destroy, or for an older request, is not shown.
        if (view.mNativeBannerAd == null || view.mNativeBannerAd != ad || view.mContext == null) {
            return;
        }
        // The rendered view is kept in mNativeAdView before addNativeAdViewToApp inserts it, so
        // the view holds a reference to what it shows.
        view.mNativeAdView = NativeBannerAdView.render(view.mContext, view.mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
        view.addNativeAdViewToApp(view.mNativeAdView);
        // The listener hears of the load only after the view is in place, and not at all for the
        // skipped cases above.
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdLoaded();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdClicked();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdImpression();
        }
    }
}
