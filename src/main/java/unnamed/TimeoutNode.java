/*
 * Keeps okio timeouts in a singly linked queue shared by every instance and guarded by one static
 * lock. enter marks a node queued and hands it, with its timeout and deadline flag, to
 * SignatureProvider.scheduleTimeout. exit resets the state, unlinks a queued node and returns true
 * only for a node marked timed out. enter may not be called again on a node before exit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TimeoutNode extends okio.Timeout {
    /**
     * Sixty seconds, also kept in nanoseconds.
     */
    public static final long IDLE_TIMEOUT_MILLIS = 60000;
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    public static final Condition condition;
    public static TimeoutNode head;
    public static final ReentrantLock lock;
    // 0 = idle, 1 = queued, 2 = timed out
    public int state;
    public TimeoutNode next;
    public long timeoutAt;

    public final void enter() {
        long j = timeoutNanos();
        boolean z = hasDeadline();
        // With no timeout and no deadline the node is never queued and stays at state 0.
        if (j == 0 && !z) {
            return;
        }
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // A second enter without exit throws rather than queue the node twice.
            if (this.state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = 1;
            SignatureProvider.scheduleTimeout(this, j, z);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final boolean exit() {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        boolean z = false;
        try {
            int previousState = this.state;
            this.state = 0;
            if (previousState == 1) {
                TimeoutNode timeoutNode = head;
                // The search starts at head and tests only each node's next, so head itself is
                // never unlinked. For head→A→B, exiting B stops at A, sets A.next to B.next and
                // clears B.next.
                while (true) {
                    if (timeoutNode == null) {
                        throw new IllegalStateException("node was not found in the queue");
                    }
                    TimeoutNode timeoutNode2 = timeoutNode.next;
                    if (timeoutNode2 != this) {
                        timeoutNode = timeoutNode2;
                    } else {
                        timeoutNode.next = this.next;
                        this.next = null;
                        return false;
                    }
                }
            } else {
                // A timed-out node reports true, and an idle one reports false.
                if (previousState == 2) {
                    z = true;
                }
                return z;
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void timedOut() {
    }

    static {
        ReentrantLock reentrantLock = new ReentrantLock();
        lock = reentrantLock;
        Condition newCondition = reentrantLock.newCondition();
        newCondition.getClass();
        condition = newCondition;
    }
}
