/*
 * Adapts a BannerView.EventListener to a Consumer: the event type fixed at construction picks
 * which listener callback gets the BannerView passed to accept.
 */
package unnamed;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public final class BannerEventConsumer implements Consumer {
   /**
    * Selects the callback; only 0, 1 and 2 have their own branch.
    */
   public final int eventType;
   public final BannerView.EventListener listener;

   public BannerEventConsumer(BannerView.EventListener listener, int eventType) {
      this.eventType = eventType;
      this.listener = listener;
   }

   @Override
   public final void accept(Object object) {
      // The cast throws ClassCastException if accept gets anything other than a BannerView.
      BannerView bannerView = (BannerView)object;
      BannerView.EventListener eventLIstener = this.listener;
      // 0 reports TTL expiry, 1 an impression and 2 a click; any other value, including negatives,
      // is reported as a load.
      switch (this.eventType) {
         case 0:
            eventLIstener.onAdTTLExpired(bannerView);
            return;
         case 1:
            eventLIstener.onAdImpression(bannerView);
            return;
         case 2:
            eventLIstener.onAdClicked(bannerView);
            return;
         default:
            eventLIstener.onAdLoaded(bannerView);
            return;
      }
   }
}
