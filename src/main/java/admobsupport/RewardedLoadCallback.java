/*
 * Handles the load result for a rewarded ad. It stores the ad in mRewardedAd with a new
 * FullScreenContentCallback, then reports onAdLoaded. A failure only reports the error text.
 */
package admobsupport;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.obvania.ad.admob.AdMobLunaView;

/**
 * Keeps the loaded ad in the slot, with its full-screen callback, and tells the slot's listener.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    private final AdMobLunaView view;

    public RewardedLoadCallback(AdMobLunaView view) {
        this.view = view;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        view.mRewardedAd = ad;
        view.mFullScreenContentCallbackListener = new FullScreenContentCallback(view);
        // Attaching the callback here lets the ad's dismiss, show-failure and impression events
        // reach the slot listener without further wiring when the ad is shown.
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
