/*
 * Audience Network's AdListener for FbLunaView's banner. Each callback reads the view's
 * mParentView and mLunaViewListener when it fires, not when the listener is built, and skips
 * whichever is null.
 */
package fb;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.obvania.ad.facebook.FbLunaView;

/**
 * Passes banner events on to the slot's listener; a failed load hides the slot.
 */
public final class FbBannerAdListener implements AdListener {
    private final FbLunaView view;

    public FbBannerAdListener(FbLunaView view) {
        this.view = view;
    }

    /**
     * The parent is hidden before the listener hears of the failure, so the listener already sees
     * the slot gone.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        if (view.mParentView != null) {
            view.mParentView.setVisibility(View.GONE);
        }
        if (view.mLunaViewListener != null) {
            // The error reaches the listener as the code and the message joined by a space; for
            // example, code 2000 with message "x" gives "2000 x".
            view.mLunaViewListener.onAdFailed(error.getErrorCode() + " " + error.getErrorMessage());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdLoaded();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdClicked();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onAdImpression();
        }
    }
}
