package handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvania.buttonmaster.ui.widget.DrawerFrameLayout;

/**
 * DrawerFrameLayout's frame tick (message 0): redraws the layout and, while it has particles,
 * schedules the next tick after its frame delay.
 */
public class TickHandler extends Handler {
    public final DrawerFrameLayout layout;

    public TickHandler(DrawerFrameLayout layout) {
        super(Looper.getMainLooper());
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            return;
        }
        layout.invalidate();
        if (layout.particles != null) {
            sendEmptyMessageDelayed(0, layout.frameDelay);
        }
    }
}
