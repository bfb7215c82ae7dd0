package unnamed;

/** When the rating request is due. */
public final class RatingConfig {
    /** An eligible action counts for 7 days. */
    public static final long ACTION_WINDOW_MS = 7L * 24 * 60 * 60 * 1000;
    /** At least 3 days pass between the first launch (or the last request) and a request. */
    public static final long REQUEST_GAP_MS = 3L * 24 * 60 * 60 * 1000;

    private RatingConfig() {
    }

    /**
     * True when the rating request may be shown now: both switches are on, the user did an
     * eligible action within the last 7 days, and the request time is at least 3 days old.
     */
    public static boolean isWithinRenewalWindow(long actionTime, long requestTime, long now,
                                                boolean tipEnabled, boolean ratingEnabled) {
        if (!tipEnabled || !ratingEnabled || actionTime <= 0L || now < actionTime || now - actionTime > ACTION_WINDOW_MS) {
            return false;
        }
        return requestTime > 0L && now - requestTime >= REQUEST_GAP_MS;
    }
}
