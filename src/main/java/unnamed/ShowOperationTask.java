/*
 * Runnable that reports a Unity Ads show error when run: it holds a show operation state, an error
 * and a message, and kind picks which static handler receives all three.
 */
package unnamed;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowOperationTask implements Runnable {
   public final UnityAds.UnityAdsShowError error;

   public final ShowOperationState state;
   public final int kind;
   public final String message;

   public ShowOperationTask(ShowOperationState state, UnityAds.UnityAdsShowError error, String message, int kind) {
      this.error = error;
      this.state = state;
      this.message = message;
      this.kind = kind;
   }

   @Override
   public final void run() {
      // Only kind 0 goes to ShowModuleDecoratorTimeout.a; every other value, negatives included,
      // goes to ShowOperationState.c.
      switch (this.kind) {
         case 0:
            ShowOperationState state = this.state;
            UnityAds.UnityAdsShowError error = this.error;
            String message = this.message;
            ShowModuleDecoratorTimeout.a(state, error, message);
            break;
         default:
            String text = this.message;
            ShowOperationState.c(this.state, this.error, text);
            break;
      }
   }
}
