// Stand-in for the Smaato ad SDK (not served here): a rewarded ad.
package com.smaato.sdk.rewarded;

public class RewardedInterstitialAd {
}
