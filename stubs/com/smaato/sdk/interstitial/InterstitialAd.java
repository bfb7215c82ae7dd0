// Stand-in for the Smaato ad SDK (not served here): an interstitial ad.
package com.smaato.sdk.interstitial;

public class InterstitialAd {
}
