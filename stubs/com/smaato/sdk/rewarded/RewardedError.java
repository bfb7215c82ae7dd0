// Stand-in for the Smaato ad SDK (not served here): why a rewarded ad failed.
package com.smaato.sdk.rewarded;

public enum RewardedError {
    NO_AD_AVAILABLE,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
