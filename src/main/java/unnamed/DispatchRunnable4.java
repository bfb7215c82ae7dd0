/*
 * A Runnable that delivers one DRM key event to a listener, reading the window index and media
 * period id from the stored dispatcher. The kind value chosen at construction selects the event: 0
 * means keys loaded, 1 means keys restored, and any other value means keys removed.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final DrmSessionEventListener.EventDispatcher args;
    public final DrmSessionEventListener target;

    public DispatchRunnable4(DrmSessionEventListener.EventDispatcher args, DrmSessionEventListener target, int kind) {
        this.kind = kind;
        this.args = args;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DrmSessionEventListener viewState = this.target;
        DrmSessionEventListener.EventDispatcher drmSessionListener = this.args;
        // The default branch catches every kind other than 0 and 1, so an unexpected value still
        // reports removal.
        switch (this.kind) {
            case 0:
                viewState.onDrmKeysLoaded(drmSessionListener.windowIndex, drmSessionListener.mediaPeriodId);
                return;
            case 1:
                viewState.onDrmKeysRestored(drmSessionListener.windowIndex, drmSessionListener.mediaPeriodId);
                return;
            default:
                viewState.onDrmKeysRemoved(drmSessionListener.windowIndex, drmSessionListener.mediaPeriodId);
                return;
        }
    }
}
