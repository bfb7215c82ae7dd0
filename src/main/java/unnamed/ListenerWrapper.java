package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a registered observer with the executor it is called on. Once active is cleared the
 * wrapper stops delivering, even for updates already queued.
 */
public final class ListenerWrapper {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final Object observer;

    public ListenerWrapper(Executor executor, Object observer) {
        this.executor = executor;
        this.observer = observer;
    }

    public ListenerWrapper(Object observer) {
        this(Runnable::run, observer);
    }
}
