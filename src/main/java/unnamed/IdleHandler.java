package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The floating menu's timer messages on the main looper: 5 closes the menu after it sat idle
 * (auto close idle time), 6 lays it out again after the auto-rotate setting changed.
 */
public final class IdleHandler extends Handler {
    public final FloatingMenu menu;

    public IdleHandler(FloatingMenu menu) {
        super(Looper.getMainLooper());
        this.menu = menu;
    }

    @Override
    public void handleMessage(Message msg) {
        if (menu.context == null) {
            return;
        }
        if (msg.what == 5) {
            if (!menu.animateHide(true)) {
                menu.close(true);
            }
        } else if (msg.what == 6) {
            menu.updateLayout(menu.context.getResources().getConfiguration().orientation);
        }
    }
}
