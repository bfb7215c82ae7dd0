package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * With this installed, saturated or shut-down executors skip tasks without throwing.
 */
public final class DiscardRejectionHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        // Intentionally empty: rejected tasks are dropped silently.
    }

}
