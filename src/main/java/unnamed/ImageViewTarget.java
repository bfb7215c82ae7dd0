/*
 * Receives a loaded image and uses mode to decide where it goes. Modes 0 to 2 hold an ImageView
 * and set the Bitmap on it. Mode 3, set by the second constructor, holds a FloatingBallController
 * and launches a coroutine in its scope to show the bitmap. On failure, mode 3 shows the
 * controller's unavailable icon and the other modes do nothing. Clearing a load has no effect.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewTarget extends ImageViewTargetBase {
   public final int mode;
   public final Object target;

   public ImageViewTarget(int size, ImageView view, int mode) {
      // Uses size for both width and height.
      super(size, size);
      this.mode = mode;
      this.target = view;
   }

   public ImageViewTarget(ChoiceState width, ChoiceState height, FloatingBallController controller) {
      // Width and height come from the values of the two ChoiceState objects.
      super(width.value, height.value);
      this.mode = 3;
      this.target = controller;
   }

   private final void onLoadClearedHandler(Drawable drawable) {
   }

   private final void onLoadFailedHandler(Drawable drawable) {
   }

   private final void onLoadPrepared(Drawable drawable) {
   }

   private final void onLoadStartedHandler(Drawable drawable) {
   }

   private final void onLoadResetHandler(Drawable drawable) {
   }

   @Override
   public final void onLoadCleared(Drawable drawable) {
   }

   @Override
   public final void onResourceReady(Object resource) {
      switch (this.mode) {
         case 0: {
            Bitmap bitmap = (Bitmap)resource;
            ((ImageView)this.target).setImageBitmap(bitmap);
            return;
         }
         case 1: {
            Bitmap bitmap = (Bitmap)resource;
            ((ImageView)this.target).setImageBitmap(bitmap);
            return;
         }
         case 2: {
            Bitmap bitmap = (Bitmap)resource;
            ((ImageView)this.target).setImageBitmap(bitmap);
            return;
         }
         // Reached for mode 3 and for any mode outside 0 to 2; target must be a
         // FloatingBallController here, or the cast throws ClassCastException.
         default: {
            Bitmap bitmap = (Bitmap)resource;
            FloatingBallController controller = (FloatingBallController)this.target;
            CoroutineBuilders.launch(controller.scope, null, null, new DisplayExtensions(controller, bitmap, null), 3);
            return;
         }
      }
   }

   @Override
   public void onLoadFailed(Drawable errorDrawable) {
      switch (this.mode) {
         // Mode 2 takes no action on failure, the same as modes 0 and 1.
         case 2:
            break;
         case 3:
            ((FloatingBallController)this.target).showUnavailableIcon();
            break;
         default:
            return;
      }
   }
}
