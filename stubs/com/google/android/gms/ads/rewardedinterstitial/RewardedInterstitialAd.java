// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here).
// Called members only. No ad service is reached: no full-screen ad is ever loaded.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedInterstitialAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
