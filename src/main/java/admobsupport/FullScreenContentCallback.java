/*
 * The load callbacks attach one instance of this class to each loaded full-screen ad and store it
 * in the view. It maps dismiss, show failure and impression onto the listener's onAdClosed,
 * onAdFailed and onAdImpression. It does nothing when no listener is set.
 */
package admobsupport;

import com.google.android.gms.ads.AdError;
import com.obvania.ad.admob.AdMobLunaView;

/**
 * Tells the slot's listener when a full-screen ad is closed or could not be shown.
 */
public final class FullScreenContentCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    private final AdMobLunaView view;

    public FullScreenContentCallback(AdMobLunaView view) {
        this.view = view;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdFailed(error.toString());
        }
    }

    @Override
    public void onAdImpression() {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdImpression();
        }
    }
}
