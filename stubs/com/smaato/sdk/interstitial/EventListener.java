// Stand-in for the Smaato ad SDK (not served here): an interstitial ad's listener.
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdError(InterstitialAd ad, InterstitialError error);
}
