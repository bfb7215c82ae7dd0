// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here).
// Called members only. No ad service is reached: every load reports "no fill" (code 3) on the
// main thread, so the app runs as it does when no ad is available.
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {
    private AdRequest() {
    }

    /** No device is registered as a test device here. */
    public boolean isTestDevice(Context context) {
        return false;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
