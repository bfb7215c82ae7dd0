package unnamed;

import android.view.View;

import com.obvania.qrscanner.barcodescanner.GraphicOverlay;

/**
 * Kind 1: the scanner overlay changed size, so its image-to-view transformation is recomputed
 * before the next draw.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final GraphicOverlay overlay;
    public final int kind;

    public LayoutChangeListener(GraphicOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        overlay.needsUpdate = true;
    }
}
