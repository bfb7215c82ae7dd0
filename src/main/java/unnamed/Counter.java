package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A count that several threads may bump at once.
 */
public final class Counter {
    private final AtomicLong count = new AtomicLong();

    public void increment() {
        count.incrementAndGet();
    }

    public long get() {
        return count.get();
    }
}
