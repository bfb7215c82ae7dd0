package unnamed;

/**
 * Takes timestamped log messages.
 */
public interface EventSink2 {
    void logEvent(long timestampMs, String message);
}
