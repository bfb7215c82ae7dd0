/*
 * Handles the load result for an interstitial ad. The ad goes into mInterstitialView and gets a
 * new FullScreenContentCallback before the listener hears onAdLoaded. A failed load stores
 * nothing, so the field keeps whatever it held before.
 */
package admobsupport;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obvania.ad.admob.AdMobLunaView;

/**
 * Keeps the loaded ad in the slot, with its full-screen callback, and tells the slot's listener.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    private final AdMobLunaView view;

    public InterstitialLoadListener(AdMobLunaView view) {
        this.view = view;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        view.mInterstitialView = ad;
        view.mFullScreenContentCallbackListener = new FullScreenContentCallback(view);
        // The callback is attached before the listener is told, so a show started from onAdLoaded
        // already has it in place.
        ad.setFullScreenContentCallback(view.mFullScreenContentCallbackListener);
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdFailed(error.toString());
        }
    }
}
