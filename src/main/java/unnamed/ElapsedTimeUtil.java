package unnamed;

import android.os.SystemClock;

/**
 * Utility class for calculating elapsed time.
 */
public abstract class ElapsedTimeUtil {
    public final static int ZERO;
    /**
     *  Constant that can be used to convert nanoseconds to milliseconds.
     */
    public final static double NANOS_TO_MILLIS;

    static {
        ZERO = 0;
        // Equals 1e-6.
        NANOS_TO_MILLIS = 1 / Math.pow(10, 6);
    }

    public static double elapsedMillisSince(long startTimestampNano) {
        long currentTimestampNano  = SystemClock.elapsedRealtimeNanos();
        // The start value must come from elapsedRealtimeNanos as well. Example: 2,500,000 ns
        // elapsed gives 2.5 ms.
        return (currentTimestampNano - startTimestampNano) * NANOS_TO_MILLIS;
    }
}
