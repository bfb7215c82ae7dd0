/*
 * Audience Network's InterstitialAdListener for FbLunaView. Events go to the view's
 * LunaViewListener when one is set. Loading and showing are split, so the view's mIsShowCalled
 * flag decides whether a load ends in a show.
 */
package fb;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.obvania.ad.facebook.FbLunaView;

/**
 * Shows a loaded interstitial at once when show() was already asked for; other events go to the
 * slot's listener.
 */
public final class FbInterstitialAdListener implements InterstitialAdListener {
    private final FbLunaView view;

    public FbInterstitialAdListener(FbLunaView view) {
        this.view = view;
    }

    /**
     * Nothing is forwarded on display; the listener's impression comes from onLoggingImpression.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    /**
     * A dismissal becomes onAdClosed, which DefaultLunaViewListener records as STATE_CLOSED.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdClosed();
        }
    }

    /**
     * Only the listener hears of the failure; no parent view is hidden here.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdFailed(error.getErrorCode() + " " + error.getErrorMessage());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown before the listener gets onAdLoaded, so a listener reacting to the load
        // finds it already on screen. The instanceof test keeps any other Ad type from being cast.
        if (view.mIsShowCalled && ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).show();
        }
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
