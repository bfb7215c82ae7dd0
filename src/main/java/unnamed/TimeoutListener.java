package unnamed;

/**
 * Receives a long-press timeout, in milliseconds, chosen in a settings dialog.
 */
public interface TimeoutListener {
    void setLongPressTimeout(long timeout);
}
