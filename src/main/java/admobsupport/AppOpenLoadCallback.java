/*
 * Receives the result of an app open ad load. On success it stores the ad and a new
 * FullScreenContentCallback in the view's shared fields before reporting, so the ad can be shown
 * later. On failure it only reports the error text.
 */
package admobsupport;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obvania.ad.admob.AdMobLunaView;

/**
 * Keeps the loaded ad in the slot, with its full-screen callback, and tells the slot's listener.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    private final AdMobLunaView view;

    public AppOpenLoadCallback(AdMobLunaView view) {
        this.view = view;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        view.mAppOpenAd = ad;
        // Each load creates its own callback instance, which replaces whatever an earlier
        // full-screen load left in this field.
        view.mFullScreenContentCallbackListener = new FullScreenContentCallback(view);
        ad.setFullScreenContentCallback(view.mFullScreenContentCallbackListener);
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdFailed(error.toString());
        }
    }
}
