/*
 * Tracks how many callers currently hold a block on an owner, with a closed flag that makes
 * tryBlock refuse new blocks. tryBlock and unblock2 both lock on the instance, so the closed check
 * and the increment happen as one step; each successful tryBlock is expected to be matched by
 * exactly one unblock2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts outstanding blocks; new blocks are refused once closed.
 */
public final class BlockCounter {

    public final BlockOwner scope;

    public final AtomicInteger blockCount;

    public final AtomicBoolean closed;

    public BlockCounter(BlockOwner owner) {
        this.scope = owner;
        this.blockCount = new AtomicInteger(0);
        this.closed = new AtomicBoolean(false);
    }

    public final boolean tryBlock() {
        synchronized (this) {
            // Once closed is set, no new block is counted; nothing in this class sets the flag, so
            // holders of the public field change it directly.
            if (closed.get()) return false;

            blockCount.incrementAndGet();
            return true;
        }
    }

    public final void unblock2() {
        synchronized (this) {
            blockCount.decrementAndGet();
            // The counter has already been decremented when this throws, so an unbalanced call
            // leaves it negative.
            if (blockCount.get() < 0)
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
        }
    }
}
