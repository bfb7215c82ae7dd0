/*
 * Draws a bitmap onto the overlay canvas, mapped through the overlay's transformation matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.obvania.qrscanner.barcodescanner.GraphicOverlay;

public final class BitmapGraphic extends GraphicOverlayDrawer {
    public final Bitmap bitmap;

    public BitmapGraphic(GraphicOverlay overlay, Bitmap bitmap) {
        super(overlay);
        this.bitmap = bitmap;
    }

    @Override // unnamed.GraphicOverlayDrawer
    public final void draw(Canvas canvas) {
        // The matrix is read again on each draw, so changes to the overlay show up on the next
        // frame.
        Matrix transformationMatrix = overlay.transformationMatrix;
        canvas.drawBitmap(this.bitmap, transformationMatrix, null);
    }
}
