// Stand-in for ExoPlayer 2 (not served here): told when a DRM session fails; EventDispatcher.e
// delivers that to a listener (unnamed/SwitchRunnable kind 27).
package com.google.android.exoplayer2.drm;

public interface DrmSessionEventListener {
    void onDrmSessionManagerError(Exception error);

    class EventDispatcher {
        public static void e(EventDispatcher dispatcher, DrmSessionEventListener listener, Exception error) {
            listener.onDrmSessionManagerError(error);
        }
    }
}
