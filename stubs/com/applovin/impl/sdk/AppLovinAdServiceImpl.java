// Stand-in for the AppLovin SDK (not served here): the ad service's two delivery steps that
// unnamed/SwitchRunnable (kinds 5, 6) calls: f() hands a loaded ad to its listener, b() a failure.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdServiceImpl {
    public static void f(AppLovinAdServiceImpl service, AppLovinAd ad, AppLovinAdLoadListener listener) {
        listener.adReceived(ad);
    }

    public static void b(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(error.code);
    }
}
