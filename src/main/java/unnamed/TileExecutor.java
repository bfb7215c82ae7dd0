package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor for the answer to a tile add request (StatusBarManager.requestAddTileService): the
 * answer is handled on the main thread. kind names the tile that asked (3 flashlight, 4 lock
 * screen, 5 custom, 6 QR scanner,
 * 7 screen recorder, 8 screenshot, 9 volume).
 */
public final class TileExecutor implements Executor {
    public final int kind;

    public TileExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
