/*
 * Worker built from a thread factory that also keeps a last timestamp, starting at 0.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class TimedExecutor extends ThreadedWorker {
    public long lastTimestamp = 0;

    public TimedExecutor(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
