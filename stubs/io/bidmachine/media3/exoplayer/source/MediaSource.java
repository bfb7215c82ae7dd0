// Stand-in for the BidMachine SDK's media3 copy (not served here): a source of media.
package io.bidmachine.media3.exoplayer.source;

public interface MediaSource {
}
