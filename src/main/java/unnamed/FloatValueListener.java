package unnamed;

/** Receives the number of seconds chosen in the auto-close countdown dialog. */
public interface FloatValueListener {
    void setAutoCloseIdleTime(float seconds);
}
