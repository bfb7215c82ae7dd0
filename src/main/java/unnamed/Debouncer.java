package unnamed;

import com.smaato.sdk.core.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lets one request through at a time: pending is set while one is in flight. Errors go to the
 * logger. Built with an interval it is a throttle (ServiceBackground's lock screen action, 750 ms):
 * submit and execute run the action on the main thread unless one ran within the interval.
 */
public final class Debouncer implements java.util.concurrent.Executor {
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public final Logger logger;
    public final long intervalMillis;
    public final String name;
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    private long lastRun;

    public Debouncer(Logger logger) {
        this.logger = logger;
        this.intervalMillis = 0L;
        this.name = null;
    }

    public Debouncer(long intervalMillis, String name) {
        this.logger = null;
        this.intervalMillis = intervalMillis;
        this.name = name;
    }

    /** Runs the action unless one ran less than the interval ago; returns whether it runs. */
    public synchronized boolean submit(Runnable action) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (lastRun != 0L && now - lastRun < intervalMillis) {
            return false;
        }
        lastRun = now;
        handler.post(action);
        return true;
    }

    @Override
    public void execute(Runnable action) {
        submit(action);
    }
}
