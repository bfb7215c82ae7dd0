// Stand-in for the Smaato ad SDK (not served here): a rewarded ad's listener.
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdFailedToLoad(RewardedRequestError error);

    void onAdError(RewardedInterstitialAd ad, RewardedError error);
}
