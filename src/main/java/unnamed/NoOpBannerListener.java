/*
 * Satisfies BannerView.EventListener with empty methods, so click, load, failure, impression and
 * expiry events reaching it are all ignored.
 */
package unnamed;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

public final class NoOpBannerListener implements BannerView.EventListener {
   public final void onAdClicked(BannerView view) {
   }

   public final void onAdFailedToLoad(BannerView view, BannerError error) {
   }

   public final void onAdImpression(BannerView view) {
   }

   public final void onAdLoaded(BannerView view) {
   }

   public final void onAdTTLExpired(BannerView view) {
   }
}
