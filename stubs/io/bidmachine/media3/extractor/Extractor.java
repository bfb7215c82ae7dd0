// Stand-in for BidMachine's copy of media3 (not served here): a media container parser.
package io.bidmachine.media3.extractor;

public interface Extractor {
}
