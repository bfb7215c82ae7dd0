package unnamed;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The elapsed time of a recording. While running it ticks once a second and hands the listener
 * the time as "mm:ss" (or "h:mm:ss"); a pause folds the running span into elapsedMillis.
 */
public final class RecordingTimer {
    /** Told the formatted elapsed time on each tick. */
    public interface Listener {
        void onTick(String elapsed);
    }

    public String label = "";
    public boolean paused;
    public Object listener;
    public Object timer;
    public long startMillis;
    public long elapsedMillis;

    public void start() {
        stop();
        startMillis = System.currentTimeMillis();
        Timer ticker = new Timer("RecordingTimer", true);
        timer = ticker;
        ticker.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                label = formatElapsed();
                Object target = listener;
                if (!paused && target instanceof Listener) {
                    ((Listener) target).onTick(label);
                }
            }
        }, 0L, 1000L);
    }

    /** Cancels the ticks, keeping the time counted so far. */
    public void stop() {
        Timer ticker = (Timer) timer;
        if (ticker != null) {
            ticker.cancel();
            timer = null;
            elapsedMillis += System.currentTimeMillis() - startMillis;
        }
    }

    public long getElapsedMillis() {
        return timer != null ? elapsedMillis + System.currentTimeMillis() - startMillis : elapsedMillis;
    }

    public String formatElapsed() {
        long seconds = getElapsedMillis() / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
