/*
 * Content frame that gives its host the first chance at key events and closes the host's panel
 * when a touch starts outside its bounds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {

    public final DialogHost host;

    public DialogContentLayout(DialogHost host, ThemedContext context) {
        super(context);
        this.host = host;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Short-circuit: the frame's own key dispatch runs only when the host returns false.
        return this.host.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture is checked.
        if (event.getAction() == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A 5-pixel margin is allowed: with width 300, a down at x 305 stays inside and x 306
            // closes the panel.
            int padding = 5;

            // A touch outside the content closes the panel.
            if (x < -padding || y < -padding || x > this.getWidth() + padding || y > this.getHeight() + padding) {
                host.closePanel(host.getPanelState(0), true);
                // Returning true consumes the gesture, so the children never receive it.
                return true;
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // The drawable is resolved through DrawableFactory with this view's context.
        this.setBackgroundDrawable(DrawableFactory.getDrawable(resid, this.getContext()));
    }
}
