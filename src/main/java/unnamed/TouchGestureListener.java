package unnamed;

import android.view.MotionEvent;

/**
 * The touch gestures a tap gesture detector reports (ActivityFakeScreenOff's double-tap unlock hands
 * it its WrapperAdapter): taps, double taps, long presses, drags and the end of a touch.
 */
public interface TouchGestureListener {
    boolean onDown(MotionEvent event);

    void onShowPress(MotionEvent event);

    boolean onSingleTapUp(MotionEvent event);

    boolean onSingleTapConfirmed(MotionEvent event);

    boolean onDoubleTap(MotionEvent event);

    boolean onDoubleTapEvent(MotionEvent event);

    void onLongPress(MotionEvent event);

    boolean onDragged(MotionEvent down, MotionEvent move);

    boolean onTouchUp(MotionEvent event);

    void onTouchCancelled(MotionEvent event);
}
