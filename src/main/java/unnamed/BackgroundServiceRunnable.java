package unnamed;

import com.obvania.buttonmaster.service.ServiceBackground;

/**
 * The lock screen steps of ServiceBackground: kind 0 is a lock request (the throttled
 * LOCK_SCREEN action: sound, delay or lock now), kind 1 the delayed lock, kind 2 the end of the
 * lock sound effect, after which the pending lock runs.
 */
public final class BackgroundServiceRunnable implements Runnable {
    public final ServiceBackground service;
    public final int kind;

    public BackgroundServiceRunnable(ServiceBackground service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            service.handlePress();
        } else {
            service.lockDevice();
        }
    }
}
