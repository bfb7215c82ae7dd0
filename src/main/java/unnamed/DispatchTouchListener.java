/*
 * Keeps the last raw touch point in the activity's drag start fields and, on each move, passes
 * only the step since the previous event to setFramePosition. The touched view shows as pressed
 * from the first touch until the finger lifts or the gesture is cancelled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obvania.buttonmaster.ui.MenuPositioningActivity;

/**
 * Drags the crosshair of MenuPositioningActivity (kind 4): the finger's movement since the last
 * event moves the crosshair container, which stays inside the screen.
 */
public final class DispatchTouchListener implements View.OnTouchListener {
    public final MenuPositioningActivity activity;
    public final int kind;

    public DispatchTouchListener(MenuPositioningActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MenuPositioningActivity activity = this.activity;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                activity.setDragStartX(event.getRawX());
                activity.setDragStartY(event.getRawY());
                return true;
            case MotionEvent.ACTION_MOVE: {
                // The step is measured in raw screen coordinates against the point stored at the
                // last event: from a stored x of 100 to a raw x of 130 gives dx 30.
                float dx = event.getRawX() - activity.getDragStartX();
                float dy = event.getRawY() - activity.getDragStartY();
                // The stored point moves along with every event, so moves from 100 to 110 to 125
                // pass 10 and then 15, not a running total.
                activity.setDragStartX(event.getRawX());
                activity.setDragStartY(event.getRawY());
                activity.setFramePosition(dx, dy);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                return true;
            // Other actions, such as a second finger going down, return false and are not
            // consumed.
            default:
                return false;
        }
    }
}
