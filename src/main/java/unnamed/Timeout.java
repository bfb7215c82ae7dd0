/*
 * Holds an optional timeout and an optional absolute deadline, both in nanoseconds. The setters
 * can be chained because they return this. timeout takes milliseconds and rejects negative values.
 * throwIfReached checks the thread's interrupt flag first and then compares the deadline with
 * System.nanoTime.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    public static final NoTimeout NONE = new NoTimeout();
    public boolean hasDeadline;
    public long timeoutNanos;
    public long deadlineNanos;

    public Timeout timeout(long timeout) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Gives the sign of timeout as -1, 0 or 1. Only -1 is rejected, so 0 is accepted. Example:
        // 1500 ms is stored as 1,500,000,000 ns.
        int i = (timeout > 0 ? 1 : (timeout == 0 ? 0 : -1));
        if(!(i >= 0)) {
            String info = DialogFactory.joinValue(timeout, "timeout < 0: ");
            CoroutineErrors.failArgument(info);
            // If failArgument returns normally, the caller gets null instead of this, and
            // timeoutNanos is left as it was.
            return null;
        }
        this.timeoutNanos = timeUnit.toNanos(timeout);
        return this;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    public long deadlineNanoTime() {
        // Callers should check hasDeadline first. Without a deadline, failState is called, and 0
        // comes back only if failState does not throw.
        if(!hasDeadline) {
            CoroutineErrors.failState("No deadline");
            return 0L;
        }
        return deadlineNanos;
    }

    /**
     * Takes an absolute System.nanoTime value, not a duration, because throwIfReached compares it
     * directly with nanoTime.
     */
    public Timeout deadlineNanoTime(long deadlineNanos) {
        this.hasDeadline = true;
        this.deadlineNanos = deadlineNanos;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    /**
     * deadlineNanos keeps its value; only the flag decides whether throwIfReached looks at it.
     */
    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        } else if (hasDeadline && deadlineNanos - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

}
