package unnamed;

/**
 * A completed air gesture, run 250 ms after its last step: kind 0 the gesture made while the
 * screen is on (ScreenActionTask 2, the "screen off" action), kind 1 the one made while it is off
 * (ScreenActionTask 4, the "screen on" action).
 */
public final class ProximityAction implements Runnable {
    public final ProximityLockListener listener;
    public final int kind;

    public ProximityAction(ProximityLockListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        AirGestureController controller = listener.monitor;
        (kind == 0 ? controller.lightTask : controller.unlockTask).run();
    }
}
