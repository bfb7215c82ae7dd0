package unnamed;

import android.view.MotionEvent;

/**
 * Gestures on a floating ball: the platform's tap, press and double-tap callbacks, the start of a
 * scroll, each move and the release, and the eight swipe directions.
 */
public interface FloatingBallGestureListener {
    boolean onDown(MotionEvent event);

    void onShowPress(MotionEvent event);

    boolean onSingleTapUp(MotionEvent event);

    boolean onSingleTapConfirmed(MotionEvent event);

    boolean onDoubleTap(MotionEvent event);

    boolean onDoubleTapEvent(MotionEvent event);

    void onLongPress(MotionEvent event);

    boolean onScrollStart(MotionEvent down, MotionEvent move);

    boolean onMove(MotionEvent event);

    void onUp(MotionEvent event);

    void onSwipeUp();

    void onSwipeDown();

    void onSwipeLeft();

    void onSwipeRight();

    void onSwipeUpLeft();

    void onSwipeUpRight();

    void onSwipeDownLeft();

    void onSwipeDownRight();
}
