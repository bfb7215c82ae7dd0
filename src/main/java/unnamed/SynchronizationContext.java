package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks one at a time, in the order given, on one worker thread. counter numbers the worker
 * threads; threadRef holds the latest one weakly.
 */
public final class SynchronizationContext implements java.util.concurrent.Executor {
    public final Object counter = new AtomicInteger(1);
    public WeakReference<Thread> threadRef;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new NamedThreadFactory(this, 1));

    @Override
    public void execute(Runnable command) {
        worker.execute(command);
    }
}
