/*
 * Base for drawable items tied to one GraphicOverlay, fixed at construction; subclasses supply the
 * drawing in draw(Canvas).
 */
package unnamed;

import android.graphics.Canvas;

import com.obvania.qrscanner.barcodescanner.GraphicOverlay;

public abstract class GraphicOverlayDrawer {
    public final GraphicOverlay overlay;

    public GraphicOverlayDrawer(GraphicOverlay overlay) {
        this.overlay = overlay;
    }

    public abstract void draw(Canvas canvas);
}
