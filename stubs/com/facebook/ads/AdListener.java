// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served here).
// Called members only. No ad service is reached: every load reports error 1001 "No fill" on the
// main thread, so the app runs as it does when no ad is available.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
