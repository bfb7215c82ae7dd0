package unnamed;

/**
 * Maps a seek time in microseconds to the timestamp a binary-search seek looks for in the stream.
 */
public interface TimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
