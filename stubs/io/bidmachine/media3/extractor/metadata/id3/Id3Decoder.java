// Stand-in for BidMachine's copy of the media3 ID3 decoder (not served here): the frame filter type and the filter that keeps no frame.
package io.bidmachine.media3.extractor.metadata.id3;

public final class Id3Decoder {
    private Id3Decoder() {
    }

    /** Decides from a frame's id bytes and version whether the frame is decoded. */
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** The "no frames" filter: every frame is skipped. */
    public static boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
