// Stand-in for the BidMachine SDK's media3 copy (not served here): told when a preload completes or fails.
package io.bidmachine.media3.exoplayer.source.preload;

import io.bidmachine.media3.exoplayer.source.MediaSource;

public interface PreloadManagerListener {
    void onCompleted(MediaSource source);

    void onError(PreloadException error);
}
