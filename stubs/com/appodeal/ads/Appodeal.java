// Stand-in for the Appodeal ad SDK's Appodeal entry point (not served here): no ad network is
// reached, so nothing is ever cached or loaded, show() answers that no ad was shown, and the
// banner and MREC views stay empty. Only the members the app calls.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;
    public static final int MREC = 256;
    public static final int NATIVE = 512;

    private static BannerView bannerView;
    private static MrecView mrecView;

    private Appodeal() {
    }

    /** Asks for ads of the types to be loaded; without a network none arrive. */
    public static void cache(Activity activity, int adTypes) {
    }

    /** False: no ad of these types is loaded, so none is shown. */
    public static boolean show(Activity activity, int adTypes) {
        return isLoaded(adTypes);
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    /** The app's one banner view; it stays empty. */
    public static synchronized BannerView getBannerView(Context context) {
        if (bannerView == null) {
            bannerView = new BannerView(context.getApplicationContext());
        }
        return bannerView;
    }

    /** The app's one MREC view; it stays empty. */
    public static synchronized MrecView getMrecView(Context context) {
        if (mrecView == null) {
            mrecView = new MrecView(context.getApplicationContext());
        }
        return mrecView;
    }

    /** The loaded native ads, at most count: none. */
    public static List<NativeAd> getNativeAds(int count) {
        return new ArrayList<>();
    }
}
