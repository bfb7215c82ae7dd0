/*
 * Sends each touch on the view to ActivityFakeScreenOff's double-tap detector when one is set, and
 * consumes the touch either way.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;

/** Kind 1: touches on the fake screen-off screen go to its double-tap detector. */
public final class RootTouchListener implements View.OnTouchListener {
    public final ActivityFakeScreenOff activity;
    public final int kind;

    public RootTouchListener(ActivityFakeScreenOff activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (activity.doubleTapDetector != null) {
            activity.doubleTapDetector.onTouchEvent(event);
        }
        // Returning true claims every touch, even while the detector is still null.
        return true;
    }
}
