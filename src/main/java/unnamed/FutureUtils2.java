package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils2 {
    public static CatchingFuture catching(ListenableFuture fallback, Class cls, AsyncFunction function, Executor executor) {
        CatchingFuture output = new CatchingFuture(fallback, cls, function);
        // Registers output as the listener of fallback, running on executor through a wrapper that
        // is also given output.
        fallback.addListener(output, ExecutorWrappers.rejectionPropagating(executor, output));
        return output;
    }

    /**
     * Only valid for a future that is already done, and checkState fails otherwise. Interrupts
     * during get are swallowed and retried, and the interrupt flag is restored before returning or
     * rethrowing.
     */
    public static Object getDone(Future future) throws ExecutionException {
        StateChecks.checkState(future, "Future was expected to be done: %s", future.isDone());
        boolean interrupted = false;
        while (true) {
            Object obj;
            try {
                obj = future.get();
            } catch (InterruptedException ignored) {
                interrupted = true;
                // The future is done, so get returns without blocking and the loop ends on the
                // next pass.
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

    public static FailedFuture immediateFailedFuture(Exception exception) {
        FailedFuture future = new FailedFuture();
        future.setException(exception);
        return future;
    }

    public static ImmediateValueFuture immediateValueFuture(Object value) {
        // All null values share the single NULL_FUTURE instance.
        if (value == null) {
            return ImmediateValueFuture.NULL_FUTURE;
        }
        return new ImmediateValueFuture(value);
    }

    public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
        // A future that is already done is returned unchanged; only a pending future gets a
        // wrapper.
        if (future.isDone()) {
            return future;
        }
        NonCancellationPropagatingFuture output = new NonCancellationPropagatingFuture();
        output.delegate = future;
        // The listener runs in whichever thread completes future.
        future.addListener(output, SameThreadExecutor.INSTANCE);
        return output;
    }

    public static TransformFuture transform(ListenableFuture input, SettingsStore function, Executor executor) {
        TransformFuture output = new TransformFuture(input, function);
        input.addListener(output, ExecutorWrappers.rejectionPropagating(executor, output));
        return output;
    }

    public static AsyncTransformFuture transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        // Fails with NullPointerException on a null executor before any listener is added.
        executor.getClass();
        AsyncTransformFuture output = new AsyncTransformFuture(input, function);
        input.addListener(output, ExecutorWrappers.rejectionPropagating(executor, output));
        return output;
    }
}
