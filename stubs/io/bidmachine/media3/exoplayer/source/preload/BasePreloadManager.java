// Stand-in for the BidMachine SDK's media3 copy (not served here): the preload manager's listener calls: f tells a completed source, e a failure; d is
// the manager's own failure step.
package io.bidmachine.media3.exoplayer.source.preload;

import io.bidmachine.media3.exoplayer.source.MediaSource;

public class BasePreloadManager {
    public static void f(MediaSource source, PreloadManagerListener listener) {
        listener.onCompleted(source);
    }

    public static void e(PreloadException error, PreloadManagerListener listener) {
        listener.onError(error);
    }

    /** The manager's own step for a failed preload of a source; nothing is preloaded here. */
    public static void d(BasePreloadManager manager, PreloadException error, MediaSource source) {
    }
}
