// Stand-in for the AppLovin SDK (not served here): a loaded full-screen ad.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;

public class g3 implements MaxAd {
    public String getAdUnitId() {
        return "";
    }
}
