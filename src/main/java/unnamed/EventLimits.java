package unnamed;

/**
 * Limits for a crash-report session: how many custom exception events it keeps, and whether the
 * limit has been reached.
 */
public final class EventLimits {
    public final int maxCustomExceptionEvents;
    public boolean limitReached;

    public EventLimits(int maxCustomExceptionEvents, boolean limitReached) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.limitReached = limitReached;
    }
}
