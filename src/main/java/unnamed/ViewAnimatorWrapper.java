/*
 * Drives a view's property animator through a weak reference, so holding this wrapper doesn't keep
 * the view alive, and every call does nothing once the view is collected. The setters configure
 * the view's own animator returned by animate(), and startAnimation starts it.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
   /**
    * Weak, so the view can be garbage collected while this wrapper is still referenced.
    */
   public final WeakReference viewRef;

   public ViewAnimatorWrapper(View view) {
      this.viewRef = new WeakReference(view);
   }

   public final void cancelAnimation() {
      View view = (View)this.viewRef.get();
      if (view != null) {
         view.animate().cancel();
      }
   }

   public final void setAlpha(float alpha) {
      View view = (View)this.viewRef.get();
      if (view != null) {
         view.animate().alpha(alpha);
      }
   }

   public final void setAnimationListener(ViewAnimationListener listener) {
      View view = (View)this.viewRef.get();
      if (view != null) {
         // A non-null listener is bridged to the view's animator; null clears any previous
         // listener.
         if (listener != null) {
            view.animate().setListener(new AnimatorListenerBridge(2, listener, view));
         } else {
            view.animate().setListener(null);
         }

      }
   }

   public final void setDuration(long duration) {
      View view = (View)this.viewRef.get();
      if (view != null) {
         view.animate().setDuration(duration);
      }
   }

   public final void setTranslationX(float translation) {
      View view = (View)this.viewRef.get();
      if (view != null) {
         view.animate().translationX(translation);
      }
   }

   public final void setTranslationY(float translation) {
      View view = (View)this.viewRef.get();
      if (view != null) {
         view.animate().translationY(translation);
      }
   }

   public final void startAnimation() {
      View view = (View)this.viewRef.get();
      if (view != null) {
         view.animate().start();
      }
   }
}
