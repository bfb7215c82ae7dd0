// Stand-in for the BidMachine SDK's media3 copy (not served here): a failed preload.
package io.bidmachine.media3.exoplayer.source.preload;

public class PreloadException extends Exception {
    public PreloadException(String message) {
        super(message);
    }
}
