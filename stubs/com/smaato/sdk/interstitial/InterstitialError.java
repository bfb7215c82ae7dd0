// Stand-in for the Smaato ad SDK (not served here): why an interstitial ad failed.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    NO_AD_AVAILABLE,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
