package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/** Watches the auto-rotate system setting: the open menu lays itself out again when it changes. */
public final class BrightnessObserver extends ContentObserver {
    public final Handler handler;

    public BrightnessObserver(Handler handler) {
        super(handler);
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        handler.removeMessages(6);
        handler.sendEmptyMessageDelayed(6, 300L);
    }
}
