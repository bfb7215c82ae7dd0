/*
 * Applies one of three actions to the held view: mode 0 takes the consumed value as a click
 * listener and calls it with the view, mode 1 removes the view from a ViewabilityTracker as a
 * friendly obstruction, and any other mode registers it.
 */
package unnamed;

import android.view.View;

import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewConsumer implements Consumer {
   public final int mode;
   public final View view;

   public ViewConsumer(View view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void accept(Object value) {
      switch (this.mode) {
         case 0: {
            View.OnClickListener listener = (View.OnClickListener)value;
            int contentViewValue = ImageAdContentView.f;
            listener.onClick(this.view);
            return;
         }
         case 1:
            ((ViewabilityTracker)value).removeFriendlyObstruction(this.view);
            return;
         default:
            ((ViewabilityTracker)value).registerFriendlyObstruction(this.view);
      }
   }
}
