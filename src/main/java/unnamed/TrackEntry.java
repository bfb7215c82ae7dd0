/*
 * Immutable record pairing a track index with its ConfigContainer format and a label string.
 */
package unnamed;

public final class TrackEntry {
    public final int index;
    public final ConfigContainer format;
    public final String label;

    public TrackEntry(int index, ConfigContainer format, String label) {
        this.index = index;
        this.format = format;
        this.label = label;
    }
}
