package unnamed;

/**
 * Gives the output for one track of a stream.
 */
public interface TrackOutputProvider {
    TrackOutput2 track(int id, int type);
}
