/*
 * Atomic integer counter that takes the offer sink role, but offer always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NoOfferCounter extends AtomicInteger implements OfferSink {
    @Override
    public final boolean offer(Object counter) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
