/*
 * Holds a fixed array of ResolvedAction trackers and passes each elapsed-time tick to every one of
 * them in array order.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackerDispatcher {

    private static final TrackerDispatcher EMPTY = new TrackerDispatcher(new ResolvedAction[0]);

    public final ResolvedAction[] trackers;
    public final AtomicBoolean ticked = new AtomicBoolean(false);

    public TrackerDispatcher(ResolvedAction[] actions) {
        this.trackers = actions;
    }

    public void dispatchTick(long elapsed) {
        // An empty tracker array makes a tick a no-op.
        for (ResolvedAction action : trackers) {
            action.tick(elapsed);
        }
    }
}
