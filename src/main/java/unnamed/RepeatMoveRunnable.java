package unnamed;

import android.os.Handler;

import com.obvania.buttonmaster.ui.MenuPositioningActivity;

/**
 * While a d-pad button of MenuPositioningActivity is held, moves the crosshair by (dx, dy) every
 * 50 ms (after the first 400 ms delay). The touch listener removes it on release.
 */
public final class RepeatMoveRunnable implements Runnable {
    public final MenuPositioningActivity activity;
    public final float dx;
    public final float dy;
    public final Handler handler;

    public RepeatMoveRunnable(MenuPositioningActivity activity, float dx, float dy, Handler handler) {
        this.activity = activity;
        this.dx = dx;
        this.dy = dy;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.setFramePosition(dx, dy);
        handler.postDelayed(this, 50L);
    }
}
