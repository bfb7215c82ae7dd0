package unnamed;

/**
 * A boolean with the elapsed-realtime at which it was read, so a cached value and its age are
 * always replaced together.
 */
public final class TimedFlag {
    public final boolean value;
    public final long timestamp;

    public TimedFlag(boolean value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
