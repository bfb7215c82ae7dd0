package unnamed;

/**
 * A place to seek to: a time in microseconds and the byte position that starts it.
 */
public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
