package unnamed;

/**
 * Where playback can seek to in a stream: whether seeking works at all, the duration (or
 * C.TIME_UNSET) and the points to seek to for a time.
 */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
