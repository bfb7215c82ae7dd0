// Stand-in for ExoPlayer 2 (not served here): told when a media source's format changes;
// EventDispatcher.e delivers that to a listener (unnamed/DispatchRunnable2 kind 17).
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    void onDownstreamFormatChanged(MediaLoadData data);

    class EventDispatcher {
        public static void e(EventDispatcher dispatcher, MediaSourceEventListener listener, MediaLoadData data) {
            listener.onDownstreamFormatChanged(data);
        }
    }
}
