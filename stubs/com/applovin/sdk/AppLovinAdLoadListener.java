// Stand-in for the AppLovin SDK (not served here): told when an ad has loaded or failed.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
