/*
 * Restores an animated view to its resting state, while begin and finish are empty callbacks.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewResetAnimator implements ViewAnimationCallback {
   public final float translationInset;

   public ViewResetAnimator(float translationInset) {
      this.translationInset = translationInset;
   }

   @Override
   public final void resetView(View view) {
      ReceiveContentCompat.animate(view).setListener(null);
      view.setTranslationX(0.0F);
      view.setTranslationY(0.0F);
      // Elevation returns to the translationInset given to the constructor, not to zero.
      ViewCompat.setElevation(view, this.translationInset);
      view.setAlpha(1.0F);
      view.setRotation(0.0F);
      view.setScaleX(1.0F);
      view.setScaleY(1.0F);
      // When the view sits in a RecyclerView, that parent is asked to redraw on the next animation
      // frame.
      if (view.getParent() instanceof RecyclerView) {
         view = (View)view.getParent();
         ((RecyclerView)view).postInvalidateOnAnimation();
      }
   }

   @Override
   public final void begin() {
   }

   @Override
   public final void finish() {
   }
}
