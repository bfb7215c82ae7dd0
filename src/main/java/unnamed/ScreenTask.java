package unnamed;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/** Kind 1: an incoming call unlocks the lock touch screen. */
public final class ScreenTask implements Runnable {
    public final ServiceLockTouchScreen service;
    public final int kind;

    public ScreenTask(ServiceLockTouchScreen service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.disableService();
    }
}
