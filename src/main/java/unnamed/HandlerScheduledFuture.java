/*
 * Adapts a callable that runs through an Android Handler to RunnableScheduledFuture. The
 * constructor builds a callback-based future from a ChoreographerWrapper that holds this object,
 * the handler and the callable. run takes whatever completer completerRef holds and completes that
 * future with the callable's result or exception. Cancellation, completion checks and get all go
 * to that future, while delay and ordering are measured against triggerAtMillis.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {
    /**
     * Starts empty; run claims it with getAndSet(null), so at most one run completes the future,
     * and later runs find null and do nothing.
     */
    public final AtomicReference completerRef;
    public final long triggerAtMillis;
    public final Callable callable;
    public final CompleterCallback future;

    public HandlerScheduledFuture(Handler handler, long triggerAtMillis, Callable callable) {
        AtomicReference result = new AtomicReference<>(null);
        this.completerRef = result;
        this.triggerAtMillis = triggerAtMillis;
        this.callable = callable;
        this.future = CallbackFutures.create(new ChoreographerWrapper(this, handler, callable, false));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(Object other) {
        // Orders by remaining delay so that the earliest trigger sorts first; other must implement
        // Delayed or the cast throws.
        Delayed delayed = (Delayed) other;
        TimeUnit millis = TimeUnit.MILLISECONDS;
        return Long.compare(this.getDelay(millis), delayed.getDelay(millis));
    }

    @Override
    public final Object get() {
        return this.future.delegate.get();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // Uses System.currentTimeMillis, so triggerAtMillis is a wall-clock time. A trigger 500 ms
        // ahead gives getDelay(MILLISECONDS) of 500, which turns negative once that time has
        // passed.
        long now = System.currentTimeMillis();
        return unit.convert(this.triggerAtMillis - now, TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        AtomicReference result = this.completerRef;
        CallbackCompleter completer = (CallbackCompleter) result.getAndSet(null);
        if (completer != null) {
            try {
                // Any Exception from the callable becomes the future's failure; an Error is not
                // caught and propagates out of run.
                completer.set(this.callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(timeout, unit);
    }
}
