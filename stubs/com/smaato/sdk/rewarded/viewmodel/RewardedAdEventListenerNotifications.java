// Stand-in for the Smaato ad SDK (not served here): the rewarded ad's notifications; e maps SDK
// error types to load errors and c is the ad the notifications are about.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.rewarded.RewardedInterstitialAd;

import java.util.HashMap;

public class RewardedAdEventListenerNotifications {
    public static final HashMap e = new HashMap();

    public RewardedInterstitialAd c;
}
