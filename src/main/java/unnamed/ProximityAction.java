package unnamed;

/**
 * A completed air gesture, run 250 ms after its last step: kind 0 the screen-off gesture, made
 * while the screen is off (ScreenActionTask 2, its "screen off" action), kind 1 the screen-on
 * gesture, made while it is on (ScreenActionTask 4, its "screen on" action).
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
