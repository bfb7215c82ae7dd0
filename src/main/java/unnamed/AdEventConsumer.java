/*
 * Turns one Consumer callback into a call to one of eight EventListener methods, picked by an
 * integer fixed when the consumer is built.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;

public final class AdEventConsumer implements Consumer {
   public final int eventType;
   public final EventListener listener;

   public AdEventConsumer(EventListener eventListener, int type) {
      this.eventType = type;
      this.listener = eventListener;
   }

   @Override
   public final void accept(Object obj) {
      int i = this.eventType;
      EventListener eventListener = this.listener;
      // The accepted object must be an InterstitialAd, or the cast throws ClassCastException.
      InterstitialAd interstitialAd = (InterstitialAd) obj;
      // Types 0 to 6 map to their own events. Any other value, such as 7 or -1, calls
      // onCompanionAdClicked.
      switch (i) {
         case 0 -> eventListener.onAdLoaded(interstitialAd);
         case 1 -> eventListener.onAdOpened(interstitialAd);
         case 2 -> eventListener.onAdImpression(interstitialAd);
         case 3 -> eventListener.onAdTTLExpired(interstitialAd);
         case 4 -> eventListener.onAdClosed(interstitialAd);
         case 5 -> eventListener.onCompanionAdImpressed(interstitialAd);
         case 6 -> eventListener.onAdClicked(interstitialAd);
         default -> eventListener.onCompanionAdClicked(interstitialAd);
      }
   }
}
