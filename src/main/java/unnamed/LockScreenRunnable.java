package unnamed;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/** Kind 0: after the unlock animation the lock touch screen service stops. */
public final class LockScreenRunnable implements Runnable {
    public final ServiceLockTouchScreen service;
    public final int kind;

    public LockScreenRunnable(ServiceLockTouchScreen service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.stopSelf();
    }
}
