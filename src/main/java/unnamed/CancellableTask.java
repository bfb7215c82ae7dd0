/*
 * Wraps a Runnable so it can run as a Callable and be cancelled through dispose, keeping its state
 * in the atomic reference: null at first, then the Future given to setFuture, or one of two
 * sentinel tasks. call marks the state FINISHED when the task ends, and dispose swaps in
 * INTERRUPTED and cancels any Future stored before.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableTask extends AtomicReference<Future> implements Callable, Disposable {
    /**
     * Sentinels compared by identity only; both wrap the same empty runnable with a null result.
     */
    public static final FutureTask<Void> FINISHED;
    public static final FutureTask<Void> INTERRUPTED;
    public Thread runner;
    public final Runnable task;

    static {
        Runnable task;
        FINISHED = new FutureTask<>(task = RestoreStaging.EMPTY_RUNNABLE, null);
        INTERRUPTED = new FutureTask<>(task, null);
    }

    public CancellableTask(Runnable task) {
        this.task = task;
    }

    public final void setFuture(Future future) {
        Future future2;
        do {
            future2 = get();
            if (future2 == FINISHED) {
                return;
            }
            if (future2 == INTERRUPTED) {
                // Disposed before the Future arrived, so the new Future is cancelled at once;
                // interruption is asked for only when called from a thread other than the runner,
                // so the task never interrupts itself.
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!compareAndSet(future2, future));
    }

    @Override
    public final Object call() {
        FutureTask<Void> futureTask = FINISHED;
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            return null;
        } finally {
            lazySet(futureTask);
            this.runner = null;
        }
    }

    @Override
    public final void dispose() {
        Future future = get();
        if (future == FINISHED) {
            return;
        }
        FutureTask<Void> futureTask = INTERRUPTED;
        if (future == futureTask) {
            return;
        }
        if (compareAndSet(future, futureTask)) {
            if (future != null) {
                future.cancel(this.runner != Thread.currentThread());
            }
        }
    }
}
