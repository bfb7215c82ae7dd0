// Stand-in for BidMachine's copy of media3 (not served here): subtitle parsing, named by its factory type.
package io.bidmachine.media3.extractor.text;

public interface SubtitleParser {
    interface Factory {
    }
}
