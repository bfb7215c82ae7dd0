package unnamed;

import android.os.Handler;

/**
 * Holds the handler whose thread receives the camera session's raw callbacks.
 */
public final class CaptureHandlerHolder {
    public final Handler handler;

    public CaptureHandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
