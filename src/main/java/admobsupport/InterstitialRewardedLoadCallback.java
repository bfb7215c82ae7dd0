/*
 * Follows the same store-then-notify path for a rewarded interstitial ad, which is held in
 * mRewardedInterstitialAd. The shared mFullScreenContentCallbackListener field is overwritten on
 * every full-screen load, so it points to the callback of whichever ad loaded last.
 */
package admobsupport;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.obvania.ad.admob.AdMobLunaView;

/**
 * Keeps the loaded ad in the slot, with its full-screen callback, and tells the slot's listener.
 */
public final class InterstitialRewardedLoadCallback extends RewardedInterstitialAdLoadCallback {
    private final AdMobLunaView view;

    public InterstitialRewardedLoadCallback(AdMobLunaView view) {
        this.view = view;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        view.mRewardedInterstitialAd = ad;
        view.mFullScreenContentCallbackListener = new FullScreenContentCallback(view);
        ad.setFullScreenContentCallback(view.mFullScreenContentCallbackListener);
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The error is passed as its toString text. The mRewardedInterstitialAd field is left as
        // it was.
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdFailed(error.toString());
        }
    }
}
