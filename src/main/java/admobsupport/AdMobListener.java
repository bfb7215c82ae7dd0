/*
 * Forwards the AdMob SDK's callbacks for an inline ad to the listener held by an AdMobLunaView,
 * and checks that listener for null on each call because the slot may have none. Only the failure
 * path also acts on the view itself.
 */
package admobsupport;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.obvania.ad.admob.AdMobLunaView;

/**
 * Passes banner and native ad events on to the slot's listener. A failed load hides the slot.
 */
public final class AdMobListener extends AdListener {
    private final AdMobLunaView view;

    public AdMobListener(AdMobLunaView view) {
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Setting the parent container to GONE means it takes no layout space once a load fails. A
        // null parent is skipped.
        if (view.mParentView != null) {
            view.mParentView.setVisibility(android.view.View.GONE);
        }
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdFailed(error.toString());
        }
    }

    @Override
    public void onAdClicked() {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression() {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdImpression();
        }
    }

    @Override
    public void onAdClosed() {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdClosed();
        }
    }
}
