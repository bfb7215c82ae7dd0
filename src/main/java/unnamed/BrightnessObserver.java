package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * By constructor: (handler) watches the auto-rotate system setting: the open menu lays itself out
 * again when it changes. (AirGestureController) watches the screen brightness: the air gestures
 * read it again for their light check (ScreenActionTask 7).
 */
public final class BrightnessObserver extends ContentObserver {
    public final Handler handler;
    public final AirGestureController controller;

    public BrightnessObserver(Handler handler) {
        super(handler);
        this.handler = handler;
        this.controller = null;
    }

    public BrightnessObserver(AirGestureController controller) {
        super(controller.handler);
        this.handler = controller.handler;
        this.controller = controller;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (controller != null) {
            if (handler != null) {
                handler.post(new ScreenActionTask(controller, 7));
            }
            return;
        }
        handler.removeMessages(6);
        handler.sendEmptyMessageDelayed(6, 300L);
    }
}
