/*
 * Wraps Guava Futures helpers under fixed signatures, adapting AsyncFunction to Guava's form by
 * method reference. getDone reads a finished future's value without losing an interrupt.
 * nonCancellationPropagating skips wrapping futures that are already done. The remaining methods
 * delegate directly.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils2 {
    public static ListenableFuture catching(ListenableFuture fallback, Class cls, AsyncFunction function, Executor executor) {
        // Guava's catchingAsync: the fallback's failure of type cls is handed to function on
        // executor.
        return Futures.catchingAsync(fallback, cls, function::apply, executor);
    }

    /**
     * Requires a completed future and returns its value or rethrows its failure, such as
     * ExecutionException. Interrupts during get are swallowed and get is retried. The thread's
     * interrupt flag is then set again before the method returns or throws, so the caller still
     * sees it.
     */
    public static Object getDone(Future future) throws ExecutionException {
        // An unfinished future fails here with IllegalStateException whose message includes the
        // future.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        boolean interrupted = false;
        while (true) {
            Object obj;
            try {
                obj = future.get();
            } catch (InterruptedException ignored) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return obj;
        }
    }

    public static ListenableFuture immediateFailedFuture(Exception exception) {
        return Futures.immediateFailedFuture(exception);
    }

    public static ListenableFuture immediateValueFuture(Object value) {
        // Guava's immediateFuture shares one instance for all null values.
        return Futures.immediateFuture(value);
    }

    /**
     * Cancelling a done future has no effect, so it is returned itself rather than wrapped.
     */
    public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
        if (future.isDone()) {
            return future;
        }
        return Futures.nonCancellationPropagating(future);
    }

    public static ListenableFuture transform(ListenableFuture input, Function function, Executor executor) {
        return Futures.transform(input, function, executor);
    }

    public static ListenableFuture transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        // Fails with NullPointerException on a null executor before Guava is called.
        executor.getClass();
        return Futures.transformAsync(input, function::apply, executor);
    }
}
