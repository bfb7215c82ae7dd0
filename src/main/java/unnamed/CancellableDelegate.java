/*
 * Wraps an EventSink and forwards each dispatched event until cancel is called, after which events
 * are dropped. The AtomicBoolean makes the switch visible across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableDelegate implements EventSink {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final EventSink delegate;

    public CancellableDelegate(EventSink eventSink) {
        this.delegate = eventSink;
    }

    @Override // unnamed.EventSink
    public final void dispatch(RegistryObserver event) {
        if (this.cancelled.get()) {
            return;
        }
        this.delegate.dispatch(event);
    }

    public final void cancel() {
        this.cancelled.set(true);
    }
}
