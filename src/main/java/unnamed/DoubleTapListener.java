/*
 * A double tap turns the lock service off through disableService and is consumed; the kind is
 * stored but never checked.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/** Kind 1: a double tap on the lock touch screen unlocks it (setting "UnLockDoubleTap"). */
public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final ServiceLockTouchScreen service;
    public final int kind;

    public DoubleTapListener(ServiceLockTouchScreen service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Single taps and the events inside a double tap return false and are left unhandled.
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        service.disableService();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
