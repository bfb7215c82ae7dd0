/*
 * Forwards gesture callbacks to the SwipeListener held by a SwipeGestureDetector and turns flings
 * into swipe calls. onDown stamps downTime. While long press is enabled, onFling uses that time to
 * ignore flings that end 300 ms or more after the press. A fling is classified by its dominant
 * axis, or by its angle when any diagonal is enabled. With a listener, onFlingFinished decides the
 * return value.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureForwarder implements GestureDetector.OnGestureListener {
    /**
     * Wall-clock time in milliseconds of the last onDown; 0 until the first press.
     */
    public long downTime;
    public final SwipeGestureDetector host;

    public GestureForwarder(SwipeGestureDetector host)
    {
        this.host = host;
        downTime = 0;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent)
    {
        // onFling's lifespan check depends on this; the value is wall-clock time, not the event's
        // own time.
        downTime = System.currentTimeMillis();
        SwipeListener deviceEventSink = host.listener;
        if (deviceEventSink != null) {
            return deviceEventSink.onDown(motionEvent);
        }
        // With no listener, the down is still reported as handled.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY)
    {
        boolean consumed;
        SwipeGestureDetector host = this.host;
        SwipeListener deviceEventSink = host.listener;
        // A null first event returns false at once and skips even onFlingFinished.
        if (motionEvent == null) {
            return false;
        }
        try {
            float deltaY = motionEvent2.getY() - motionEvent.getY();
            float deltaX = motionEvent2.getX() - motionEvent.getX();
            // For example, a press at 1000 ms and a fling at 1250 ms give 250, which is under the
            // 300 ms limit.
            long lifespan = System.currentTimeMillis() - downTime;
            if (!host.suspended && deviceEventSink != null && (!host.detector.isLongpressEnabled() || lifespan < 300))
            {
                consumed = false;
                // With no diagonal enabled, only the four axis swipes are possible, and the larger
                // of |dx| and |dy| picks the axis.
                if (!host.diagonalOneEnabled && !host.diagonalTwoEnabled && !host.diagonalThreeEnabled && !host.diagonalFourEnabled)
                {
                    // Example: dx = -120 and dy = 30 pick the horizontal axis; if 120 exceeds
                    // minDistance and |velocityX| exceeds minVelocity, onSwipeLeft is called.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        if (Math.abs(deltaX) > host.minDistance && Math.abs(velocityX) > host.minVelocity) {
                            if (deltaX > 0.0f) {
                                deviceEventSink.onSwipeRight();
                            } else {
                                deviceEventSink.onSwipeLeft();
                            }
                            consumed = true;
                        }
                    } else if (Math.abs(deltaY) > host.minDistance && Math.abs(velocityY) > host.minVelocity) {
                        if (deltaY > 0.0f) {
                            deviceEventSink.onSwipeDown();
                        } else {
                            deviceEventSink.onSwipeUp();
                        }
                        consumed = true;
                    }
                }
                else if (Math.abs(deltaX) > Math.abs(deltaY) ? (Math.abs(deltaX) > host.minDistance && Math.abs(velocityX) > host.minVelocity) : (Math.abs(deltaY) > host.minDistance && Math.abs(velocityY) > host.minVelocity))
                {
                    // atan2 takes dx before dy, so 0 means straight down and 90 means right.
                    // Adding 180 shifts the range: dx = 0, dy = 50 gives 180; dx = 0, dy = -50
                    // gives 360; dx = 50, dy = 0 gives 270; dx = -50, dy = 0 gives 90. The int
                    // cast truncates toward zero.
                    int angle = (int) (Math.atan2(deltaX, deltaY) * 180.0d / 3.141592653589793d);
                    int offsetAngle = angle + 180;
                    // Enabled diagonals are checked before the four axes, in order one to four; an
                    // angle that matches none of the checks dispatches nothing.
                    if (host.diagonalOneEnabled && SwipeGestureDetector.isDiagonalOne(offsetAngle)) {
                        deviceEventSink.onDiagonalOne();
                    } else if (host.diagonalTwoEnabled && SwipeGestureDetector.isDiagonalTwo(offsetAngle)) {
                        deviceEventSink.onDiagonalTwo();
                    } else if (host.diagonalThreeEnabled && SwipeGestureDetector.isDiagonalThree(offsetAngle)) {
                        deviceEventSink.onDiagonalThree();
                    } else if (host.diagonalFourEnabled && SwipeGestureDetector.isDiagonalFour(offsetAngle)) {
                        deviceEventSink.onDiagonalFour();
                    } else if (SwipeGestureDetector.isUp(offsetAngle)) {
                        deviceEventSink.onSwipeUp();
                    } else if (SwipeGestureDetector.isRight(offsetAngle)) {
                        deviceEventSink.onSwipeRight();
                    } else if (SwipeGestureDetector.isDown(offsetAngle)) {
                        deviceEventSink.onSwipeDown();
                    } else if (SwipeGestureDetector.isLeft(offsetAngle)) {
                        deviceEventSink.onSwipeLeft();
                    }
                }
            }
            else
            {
                consumed = false;
            }
        } catch (Exception ex) {
            // Any exception during classification is logged and counted as not consumed, and
            // onFlingFinished still runs after it.
            LogUtils.logError(ex, new StringBuilder("onFling "), "z16");
            consumed = false;
        }
        // Without a listener, consumed is always false here, because every dispatch path requires
        // one.
        if (deviceEventSink != null) {
            return deviceEventSink.onFlingFinished(motionEvent, motionEvent2);
        }
        return consumed;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent)
    {
        SwipeListener deviceEventSink = host.listener;
        if (deviceEventSink != null) {
            deviceEventSink.onLongPress(motionEvent);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY)
    {
        SwipeListener deviceEventSink = host.listener;
        if (deviceEventSink != null) {
            // Only the current event is forwarded; the first event and the scroll distances are
            // dropped.
            return deviceEventSink.onScrollEvent(motionEvent2);
        }
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent)
    {
        SwipeListener deviceEventSink = host.listener;
        if (deviceEventSink != null) {
            deviceEventSink.onShowPress(motionEvent);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent)
    {
        SwipeGestureDetector host = this.host;
        SwipeListener deviceEventSink = host.listener;
        if (deviceEventSink != null) {
            boolean uptime = deviceEventSink.onSingleTapUp(motionEvent);
            // When the host is not waiting for a double tap, the tap is also reported as
            // confirmed, and that answer is returned instead.
            if (!host.waitForDoubleTap) {
                return deviceEventSink.onSingleTapConfirmed(motionEvent);
            }
            return uptime;
        }
        return false;
    }
}
