/*
 * Builds a TimedTracker from a maximum duration, a clock, a target and a dispatcher, and keeps the
 * same clock beside it in store.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimedTrackerHolder {
    public final TimeSource store;
    public final TimedTracker tracker;

    public TimedTrackerHolder(long maxDurationMs, TimeSource clock, TrackedTarget target, CoroutineDispatcher coroutineContext) {
        this.store = clock;
        this.tracker = new TimedTracker(maxDurationMs, clock, target, coroutineContext);
    }
}
