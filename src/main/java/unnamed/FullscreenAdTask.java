/*
 * Runnable that defers one of two static calls on MaxFullscreenAdImpl, passing the stored ad and
 * listener.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdTask implements Runnable {
    public final int mode;
    public final MaxFullscreenAdImpl ad;
    public final com.applovin.impl.g3 callback;

    public FullscreenAdTask(MaxFullscreenAdImpl maxFullscreenAdImpl, com.applovin.impl.g3 listener, int i) {
        this.mode = i;
        this.ad = maxFullscreenAdImpl;
        this.callback = listener;
    }

    @Override
    public final void run() {
        // Mode 0 calls d, and every other mode calls n.
        switch (this.mode) {
            case 0:
                MaxFullscreenAdImpl.d(this.ad, this.callback);
                return;
            default:
                MaxFullscreenAdImpl.n(this.ad, this.callback);
                return;
        }
    }
}
