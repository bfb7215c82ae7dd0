package unnamed;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A thread pool executor that allows the size of the pool to be changed at runtime.
 */
public final class ResizableExecutor implements Executor {

    public static final PriorityThreadFactory THREAD_FACTORY = new PriorityThreadFactory(0);

    /**
     * Guards replacement of the executor field. execute holds it, so a task is never submitted
     * while the pool is being swapped.
     */
    public final Object lock = new Object();

    public ThreadPoolExecutor executor;

    public ResizableExecutor() {
        var poolExecutor = new ThreadPoolExecutor(
                1,
                1,
                0,
                TimeUnit.MILLISECONDS,
                // LinkedBlockingQueue is considered to be unbounded, but it isn't.
                // It allows a maximum number of items of Integer.MAX_VALUE.
                // This means guaranteed non-blocking behavior on enqueue.
                new LinkedBlockingQueue<>(),
                THREAD_FACTORY
        );
        poolExecutor.setRejectedExecutionHandler(new RejectionHandler());

        executor = poolExecutor;
    }

    /**
     * Changes the size of the thread pool.
     */
    public final void resize(PoolState currentState) {
        ThreadPoolExecutor currentExecutor;
        synchronized (lock) {
            // A pool that has been shut down cannot be restarted, so a new one is created with the
            // same settings.
            if (executor.isShutdown()) {
                var poolExecutor = new ThreadPoolExecutor(
                        1,
                        1,
                        0,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(),
                        THREAD_FACTORY
                );
                poolExecutor.setRejectedExecutionHandler(new RejectionHandler());

                executor = poolExecutor;
            }
            currentExecutor = executor;
        }

        // Duplicates count once and the size is never below 1. For example, [a, a, b] gives 2 and
        // an empty list gives 1.
        var size = Math.max(
                1,
                new LinkedHashSet<>(currentState.items).size()
        );
        // These calls run outside the lock, on the executor captured above.
        currentExecutor.setCorePoolSize(Math.min(size, currentExecutor.getCorePoolSize()));
        currentExecutor.setMaximumPoolSize(size);
        currentExecutor.setCorePoolSize(size);
    }

    @Override
    public final void execute(Runnable command) {
        synchronized (lock) {
            executor.execute(command);
        }
    }
}
