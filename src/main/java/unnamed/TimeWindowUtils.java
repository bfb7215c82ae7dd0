/*
 * Checks that a renewal request is recent while the last update is old, but only when both flags
 * are set.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

public abstract class TimeWindowUtils {

    public static final byte[] EMPTY_BYTES = new byte[0];

    private static final long ONE_DAY_MILLIS = MILLISECONDS.convert(1, DAYS);
    private static final long ONE_WEEK_MILLIS = MILLISECONDS.convert(7, DAYS);

    public static boolean isWithinRenewalWindow(
            long renewalRequestedTimeMillis,
            long lastUpdatedTimeMillis,
            long nowMillis,
            boolean tenPercentRenewal,
            boolean tenPercentEnabled) {

        if (!tenPercentRenewal || !tenPercentEnabled) {
            return false;
        }

        // Non-positive request times, a zero update time, or a request time later than now all
        // give false.
        if (renewalRequestedTimeMillis == 0
                || lastUpdatedTimeMillis == 0
                || renewalRequestedTimeMillis <= 0
                || nowMillis < renewalRequestedTimeMillis) {
            return false;
        }

        long deltaRequestedTimeMillis = nowMillis - renewalRequestedTimeMillis;
        long deltaUpdatedTimeMillis = nowMillis - lastUpdatedTimeMillis;

        // Example: a request two days ago and an update four days ago give true; an update exactly
        // three days ago gives false, since the check is strict.
        return deltaRequestedTimeMillis <= ONE_WEEK_MILLIS && deltaUpdatedTimeMillis > 3 * ONE_DAY_MILLIS;
    }

}
