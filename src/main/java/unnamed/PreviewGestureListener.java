package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;

/**
 * The edge trigger's gestures (kind 0), besides the drag that EdgeTriggerPreviewView tracks itself:
 * a tap, a long press, a vertical fling past the swipe threshold (up or down), and an inward fling
 * past it (swipe triggered). A gesture that became a drag reports nothing here.
 */
public final class PreviewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final EdgeTriggerPreviewView view;
    public final int kind;

    public PreviewGestureListener(EdgeTriggerPreviewView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return run(view.onTap);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (!view.dragging) {
            run(view.onLongPress);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || view.dragging) {
            return false;
        }
        float dx = e2.getRawX() - e1.getRawX();
        float dy = e2.getRawY() - e1.getRawY();
        if (Math.abs(dy) > Math.abs(dx)) {
            if (Math.abs(dy) > view.swipeThresholdPx) {
                return run(dy < 0 ? view.onSwipeUp : view.onSwipeDown);
            }
            return false;
        }
        boolean inward = view.side == EdgeSide.LEFT ? dx > 0 : dx < 0;
        return inward && Math.abs(dx) > view.swipeThresholdPx && run(view.onSwipeTriggered);
    }

    private static boolean run(Function0 block) {
        if (block == null) {
            return false;
        }
        block.invoke();
        return true;
    }
}
