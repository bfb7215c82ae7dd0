// Stand-in for the Smaato ad SDK (not served here): why a rewarded ad failed to load.
package com.smaato.sdk.rewarded;

public class RewardedRequestError {
    public final String reason;

    public RewardedRequestError(String reason) {
        this.reason = reason;
    }
}
