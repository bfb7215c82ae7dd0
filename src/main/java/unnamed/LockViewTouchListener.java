/*
 * Feeds every touch on the lock touch screen view to the service's gesture detector, if one is
 * set, without consuming the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/** Kind 5: touches on the lock touch screen go to its double-tap detector. */
public final class LockViewTouchListener implements View.OnTouchListener {
    public final ServiceLockTouchScreen service;
    public final int kind;

    public LockViewTouchListener(ServiceLockTouchScreen service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (service.gestureDetector != null) {
            service.gestureDetector.onTouchEvent(event);
        }
        // Returning false lets the view handle the event as well, so its own click listener still
        // fires.
        return false;
    }
}
