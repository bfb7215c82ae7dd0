package unnamed;

import android.util.Log;

import java.util.ArrayList;

/**
 * A camera capture session: its lock, whether it is open, and the surfaces configured on it.
 */
public final class CameraSession {
    public final Object lock = new Object();
    public final String tag;
    public volatile boolean open;
    public Object surfaces = new ArrayList();

    public CameraSession(String tag) {
        this.tag = tag;
    }

    public boolean isOpen() {
        return open;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
