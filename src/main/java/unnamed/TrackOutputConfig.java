package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/**
 * A track within a track group.
 */
public abstract class TrackOutputConfig {

    /**
     * The track format.
     */
    public final Format format;

    public final int index;

    /**
     * The track group holding the track.
     */
    public final TrackGroup trackGroup;

    /**
     * The index of the track within the track group.
     */
    public final int trackIndex;

    public TrackOutputConfig(int index, TrackGroup trackGroup, int trackIndex) {
        this.index = index;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // The format is read from the group at construction. trackIndex must be a valid index into
        // the group's formats, or construction throws.
        format = trackGroup.getFormat(trackIndex);
    }

    /**
     * Returns whether this track is compatible with another track.
     *
     * @param otherTrackConfig The other track to test.
     */
    public abstract boolean isCompatibleWith(TrackOutputConfig otherTrackConfig);

    /**
     * Returns the priority of this track.
     */
    public abstract int getPriority();
}
