// Stand-in for the myTarget ad SDK (not served here): an interstitial ad; a() takes the loaded banner. No ad is shown here.
package com.my.target.ads;

import com.my.target.i9;
import com.my.target.s;

public class BaseInterstitialAd {
    // The banner last handed in, kept until the ad would be shown.
    protected i9 banner;

    public void a(i9 banner, s section) {
        this.banner = banner;
    }
}
