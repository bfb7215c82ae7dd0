package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The drag of a side menu out of an edge: kind 0 follows the finger (distance past the swipe
 * threshold), kind 1 settles it open or closed from the release velocity and distance.
 */
public final class DragCallback implements Function2<Float, Float, Unit> {
    public final EdgePanelManager manager;
    public final int kind;

    public DragCallback(EdgePanelManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Float first, Float second) {
        EdgeSlideMenuView handle = manager.getSideHandleView();
        if (handle != null) {
            if (kind == 0) {
                handle.dragTo(first);
            } else {
                handle.settleDrag(first, second);
            }
        }
        return Unit.INSTANCE;
    }
}
