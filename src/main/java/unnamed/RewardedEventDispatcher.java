/*
 * Forwards a rewarded ad to one listener callback chosen by kind: 0 closed, 1 companion click, 2
 * started, 3 loaded, 4 companion impression, 5 click and 6 expiry; any other kind reports a
 * reward.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

public final class RewardedEventDispatcher implements Consumer {
   public final int kind;
   public final EventListener listener;

   public RewardedEventDispatcher(EventListener listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   public final void accept(Object value) {
      int kind = this.kind;
      EventListener listener = this.listener;
      // Values that aren't a RewardedInterstitialAd fail here with ClassCastException.
      RewardedInterstitialAd ad = (RewardedInterstitialAd)value;
      switch (kind) {
         case 0:
            listener.onAdClosed(ad);
            return;
         case 1:
            listener.onCompanionAdClicked(ad);
            return;
         case 2:
            listener.onAdStarted(ad);
            return;
         case 3:
            listener.onAdLoaded(ad);
            return;
         case 4:
            listener.onCompanionAdImpressed(ad);
            return;
         case 5:
            listener.onAdClicked(ad);
            return;
         case 6:
            listener.onAdTTLExpired(ad);
            return;
         default:
            listener.onAdReward(ad);
      }
   }
}
