/*
 * Chooses one clock for the whole process when the class loads and shares it as CLOCK.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTimeSource {
    public static final ClockSource2 CLOCK;

    static {
        // Uses mode 1 when elapsedRealtimeNanos cannot be called
        ElapsedClock clock;
        // Mode 0 is kept only if the nanosecond call returns; any Throwable, errors included,
        // leads to mode 1.
        try {
            SystemClock.elapsedRealtimeNanos();
            clock = new ElapsedClock(0);
        } catch (Throwable unused) {
            SystemClock.elapsedRealtime();
            clock = new ElapsedClock(1);
        }
        CLOCK = clock;
    }
}
