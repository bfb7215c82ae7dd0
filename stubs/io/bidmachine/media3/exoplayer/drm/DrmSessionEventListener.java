// Stand-in for BidMachine's media3 copy (not served here): told when a DRM session fails;
// EventDispatcher.c delivers that to a listener (unnamed/SwitchRunnable kind 25).
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    void onDrmSessionManagerError(Exception error);

    class EventDispatcher {
        public static void c(EventDispatcher dispatcher, DrmSessionEventListener listener, Exception error) {
            listener.onDrmSessionManagerError(error);
        }
    }
}
