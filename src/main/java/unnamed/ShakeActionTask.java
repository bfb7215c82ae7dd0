package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Runs the shake action on the main thread, at most once per delay (the remote-config value
 * v1_shake_action_delay, 1000 ms by default): the shakes of one gesture run the stored item once.
 */
public final class ShakeActionTask implements Executor {
    public final long delayMillis;
    public final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastRun;

    public ShakeActionTask(long delayMillis, String name) {
        this.delayMillis = delayMillis;
        this.name = name;
    }

    @Override
    public void execute(Runnable action) {
        long now = System.currentTimeMillis();
        if (now - lastRun < delayMillis) {
            Log.d(name, "skipped: within " + delayMillis + " ms of the last run");
            return;
        }
        lastRun = now;
        handler.post(action);
    }
}
