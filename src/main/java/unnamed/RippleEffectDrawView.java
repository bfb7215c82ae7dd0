/*
 * Overlay view that paints the shape described by a RippleEffectView: a circle or a rounded
 * rectangle, drawn in the highlight paint or the fade paint depending on usePrimaryPaint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.obvania.buttonmaster.widget.RippleEffectView;

public final class RippleEffectDrawView extends View {
   public final RippleEffectView rippleView;
   /**
    * True selects translucentHighlightPaint and false selects rippleFadePaint; the field starts
    * true.
    */
   public boolean usePrimaryPaint;

   public RippleEffectDrawView(RippleEffectView rippleView, Context context) {
      super(context);
      this.usePrimaryPaint = true;
      this.rippleView = rippleView;
      // 4 is View.INVISIBLE, so the overlay starts hidden.
      this.setVisibility(4);
   }

   public final void onDraw(Canvas canvas) {
      RippleEffectView ripple = this.rippleView;
      boolean circular = ripple.isCircle;
      boolean primary = this.usePrimaryPaint;
      float first;
      float second;
      // When ripple.isCircle is true a circle is drawn; otherwise a rounded rectangle over bounds.
      if (circular) {
         // The circle uses the ripple's center and maxRadius.
         first = (float)ripple.centerX;
         if (primary) {
            canvas.drawCircle((float)first, (float)ripple.centerY, (float)ripple.maxRadius, ripple.translucentHighlightPaint);
            return;
         }

         canvas.drawCircle((float)first, (float)ripple.centerY, (float)ripple.maxRadius, ripple.rippleFadePaint);
      } else {
         RectF bounds = ripple.bounds;
         if (primary) {
            // jitter serves as both corner radii of the rectangle.
            first = ripple.jitter;
            second = ripple.jitter;
            canvas.drawRoundRect(bounds, first, second, ripple.translucentHighlightPaint);
         } else {
            first = ripple.jitter;
            second = ripple.jitter;
            canvas.drawRoundRect(bounds, first, second, ripple.rippleFadePaint);
         }
      }
   }
}
