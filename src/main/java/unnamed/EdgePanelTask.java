package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A main-thread step of the edge panel, chosen by kind: 0 places the edge views again, 1 ends a
 * temporary hide (the 6 s after HIDE_ICON or a type 8 action), 2 runs when the side menu has
 * closed, 3 and 4 apply a hide or show request to the views.
 */
public final class EdgePanelTask implements Runnable, Function0<Unit> {
    public final EdgePanelManager manager;
    public final int kind;

    public EdgePanelTask(EdgePanelManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                manager.refreshViewPositions();
                break;
            case 1:
                manager.getSuppressed().set(false);
                manager.scheduleVisibilityUpdate();
                break;
            case 2:
                // The handle stays attached but hidden; the edge views show again.
                manager.scheduleVisibilityUpdate();
                break;
            default:
                // Suppression was set or cleared by the caller; the views follow it.
                manager.updateVisibility();
                break;
        }
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
