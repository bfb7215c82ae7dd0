/*
 * Guava Function that passes each Track to modifyTrack on a held FragmentedMp4Extractor and
 * returns the result. Kind 0 targets the ExoPlayer 2 extractor, and any other kind targets the
 * io.bidmachine.media3 copy, so the extractor and track must come from the matching library.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class TrackModifier implements com.google.common.base.Function {
    public final Object extractor;
    public final int kind;

    public TrackModifier(Object obj, int i) {
        this.kind = i;
        this.extractor = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // The extractor is stored untyped and cast per kind, so a mismatched kind fails with
        // ClassCastException when the function is applied.
        Object obj2 = this.extractor;
        switch (i) {
            case 0:
                return ((FragmentedMp4Extractor) obj2).modifyTrack((Track) obj);
            default:
                return ((io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor) obj2).modifyTrack((io.bidmachine.media3.extractor.mp4.Track) obj);
        }
    }
}
