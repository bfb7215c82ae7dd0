/*
 * A graphic for the scanner's overlay. Its one paint is configured once in the constructor and
 * reused by every draw call, which strokes the code's box in view coordinates.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;

/** Draws the chosen code's box on the scanner's overlay, mapped through the overlay's matrix. */
public final class OverlayDraw extends GraphicOverlayDrawer {
    public final Barcode barcode;
    private final Paint paint = new Paint();

    public OverlayDraw(GraphicOverlay overlay, Barcode barcode) {
        super(overlay);
        this.barcode = barcode;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp wide: at density 2.0 it is 8 pixels.
        paint.setStrokeWidth(4.0f * overlay.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect box = barcode.getBoundingBox();
        // A code without a bounding box draws nothing.
        if (box == null) {
            return;
        }
        RectF rect = new RectF(box);
        // The box is in the detected image's coordinates, and mapRect turns it into the overlay's
        // coordinates in place.
        overlay.transformationMatrix.mapRect(rect);
        canvas.drawRect(rect, paint);
    }
}
