package unnamed;

/**
 * Where an extractor puts what it finds: one track output per track, the end of the track list,
 * and the seek map.
 */
public interface MediaSource2 {
    TrackOutput2 track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
