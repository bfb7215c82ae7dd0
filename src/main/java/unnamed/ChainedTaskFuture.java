/*
 * Runs a function on the result of an input future and makes this future follow the future that
 * the function returns. run() waits for the input without being interrupted, passes the input's
 * cancellation or failure on to this future, and applies the function. It then either cancels the
 * returned future, if this future was already cancelled, or attaches a listener to it. cancel()
 * hands its interrupt flag to run() through a one-slot queue and cancels both inner futures. The
 * get methods wait on the input, then on a latch that run() releases, then on the chained future,
 * before reading the delegate.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainedTaskFuture extends DelegatingFuture implements Runnable {
    public ApplyFunction function;

    /**
     * Volatile because run() writes it, while cancel() and get() read it and may run on other
     * threads.
     */
    public volatile ListenableFuture chainedFuture;

    public ListenableFuture inputFuture;

    public ChainedTaskFuture(ApplyFunction function,
                             ListenableFuture inputFuture) {
        this.function = function;
        // Throws NullPointerException for a null input future before any field is stored.
        inputFuture.getClass();
        this.inputFuture = inputFuture;
    }

    /**
     * Holds at most one element: the mayInterruptIfRunning flag that a successful cancel() puts
     * here, so run() can cancel a late chained future the same way.
     */
    public final LinkedBlockingQueue interruptQueue = new LinkedBlockingQueue<>(1);
    /**
     * Released once when run() ends, whatever the outcome, so get() reads chainedFuture only after
     * run() has finished setting it.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    @Override
    public final void run() {
        try {
            try {
                Object value;
                try {
                    value = FutureUtils.getUninterruptibly(this.inputFuture);
                } catch (CancellationException e) {
                    // A cancelled input cancels this future without interrupting.
                    cancel(false);
                    return;
                } catch (ExecutionException e) {
                    // The failure is unwrapped so this future fails with the input's own
                    // throwable; with no completer set, nothing is recorded.
                    Throwable cause = e.getCause();
                    FutureCompleter completer = this.completer;
                    if (completer != null) {
                        completer.setException(cause);
                    }
                    return;
                }
                final ListenableFuture chainedFuture = this.function.apply(value);
                this.chainedFuture = chainedFuture;
                // Checked after chainedFuture is published: a cancel() that ran before that write
                // could not see it, so it is cancelled here. The queue take waits for the flag
                // that cancel() puts after cancelling the delegate.
                if (this.delegate.isCancelled()) {
                    chainedFuture.cancel((Boolean) takeUninterruptibly(interruptQueue));
                    this.chainedFuture = null;
                } else {
                    chainedFuture.addListener(new PostFormRunnable(this, chainedFuture, false, 4), SchedulerProvider.executor());
                }
            } catch (UndeclaredThrowableException e) {
                // Set the cause of the exception as this future's exception
                Throwable cause = e.getCause();
                FutureCompleter completer = this.completer;
                if (completer != null) {
                    completer.setException(cause);
                }
            } catch (Exception e) {
                FutureCompleter completer = this.completer;
                if (completer != null) {
                    completer.setException(e);
                }
            } catch (Error e) {
                FutureCompleter completer = this.completer;
                if (completer != null) {
                    completer.setException(e);
                }
            }
        } finally {
            // References are dropped so later cancel() and get() calls skip the input; the latch
            // is released last, after chainedFuture has its final value.
            this.function = null;
            this.inputFuture = null;
            doneLatch.countDown();
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only a cancel that succeeds on the delegate passes the flag on and cancels the inner
        // futures.
        if (this.delegate.cancel(mayInterruptIfRunning)) {
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        // The put is retried after an interrupt, and the interrupt status is
                        // restored afterwards, so the flag always reaches run().
                        interruptQueue.put(mayInterruptIfRunning);
                        break;
                    } catch (InterruptedException ex) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            final ListenableFuture inputFuture = this.inputFuture;
            if (inputFuture != null) {
                inputFuture.cancel(mayInterruptIfRunning);
            }
            final ListenableFuture chainedFuture = this.chainedFuture;
            if (chainedFuture != null) {
                chainedFuture.cancel(mayInterruptIfRunning);
            }
            return true;
        }
        return false;
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        if (!this.delegate.isDone()) {
            // Everything is converted to nanoseconds so elapsed System.nanoTime spans can be
            // subtracted; for example, 2 seconds becomes 2,000,000,000 ns, and 500 ms spent on the
            // input leaves 1,500,000,000.
            if (timeUnit != TimeUnit.NANOSECONDS) {
                timeout = TimeUnit.NANOSECONDS.convert(timeout, timeUnit);
                timeUnit = TimeUnit.NANOSECONDS;
            }

            final ListenableFuture inputFuture = this.inputFuture;
            if (inputFuture != null) {
                long startNanos = System.nanoTime();
                inputFuture.get(timeout, timeUnit);
                long endNanos = System.nanoTime();

                // Math.max keeps a non-positive elapsed span from adding time back.
                timeout -= Math.max(0, endNanos - startNanos);
            }
            long startNanos = System.nanoTime();
            // Fails with TimeoutException if run() has not finished within the time that is left.
            boolean completed = doneLatch.await(timeout, timeUnit);
            if (!completed) {
                throw new TimeoutException();
            }
            long endNanos = System.nanoTime();
            timeout -= Math.max(0, endNanos - startNanos);

            final ListenableFuture chainedFuture = this.chainedFuture;
            if (chainedFuture != null) {
                chainedFuture.get(timeout, timeUnit);
            }
        }
        // Uses whatever time remains, which can be zero or negative by now.
        return this.delegate.get(timeout, timeUnit);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // The same three waits as the timed version, without a deadline.
        if (!this.delegate.isDone()) {
            final ListenableFuture inputFuture = this.inputFuture;
            if (inputFuture != null) {
                inputFuture.get();
            }
            doneLatch.await();

            final ListenableFuture chainedFuture = this.chainedFuture;
            if (chainedFuture != null) {
                chainedFuture.get();
            }
        }
        return this.delegate.get();
    }

    /**
     * Blocks until an element is available, retrying after each interrupt and restoring the
     * thread's interrupt status before returning.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
