/*
 * Hosts child views but draws and lays them out only on its own terms. Measuring always reports 0
 * by 0, layout and layout requests do nothing, and the child count reads as 0 except while
 * children are being drawn. dispatchDraw draws children only when at least one of them is layered.
 * drawChildWithLayer lets outside code draw a single child through a wrapped canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

public class DeferredDrawGroup extends ViewGroup {

    public boolean drawingChildren = false;

    public DeferredDrawGroup(Context context) {
        super(context);
        setClipChildren(false);
        setTag(ViewIds.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // Children are only drawn when at least one of them is layered.
        int count = super.getChildCount();
        boolean hasComposableChild = false;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each child is cast to LayerChild, so a child of any other view type makes drawing
            // throw ClassCastException.
            if (((LayerChild) child).isLayered) {
                hasComposableChild = true;
                break;
            }
        }
        if (!hasComposableChild) {
            return;
        }

        // While this flag is set, getChildCount returns the real count so that super.dispatchDraw
        // iterates the children; the finally block clears it even if drawing throws.
        drawingChildren = true;
        try {
            super.dispatchDraw(canvas);
        } finally {
            drawingChildren = false;
        }
    }

    @Override
    public int getChildCount() {
        // Outside of drawing the group reports no children, which hides them from code that walks
        // the hierarchy by count.
        return drawingChildren ? super.getChildCount() : 0;
    }

    @Override
    public final void onLayout(boolean alsoChanged, int nonZeroNumber, int flag, int sequence, int sequenceB) {

    }

    /**
     * Layout requests are ignored.
     */
    @Override
    public void requestLayout() {
    }

    @Override
    public final void onMeasure(int usage1, int usage2) {
        // The group always measures as 0 by 0, whatever the parent offers.
        setMeasuredDimension(0, 0);
    }

    public void drawChildWithLayer(Canvas2 canvas, LayerChild child, long drawingTime) {
        // The wrapped canvas is unwrapped to a platform Canvas before the normal child draw runs.
        super.drawChild(CanvasCompat.unwrap(canvas), child, drawingTime);
    }


}
