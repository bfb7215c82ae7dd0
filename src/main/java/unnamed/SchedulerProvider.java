package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors shared by the app's asynchronous code: a direct one that runs a task on the
 * calling thread, and a background pool.
 */
public final class SchedulerProvider {
    private static final Executor DIRECT = Runnable::run;
    private static volatile ExecutorService background;

    private SchedulerProvider() {
    }

    /** Runs each task at once on the thread that hands it in. */
    public static Executor directExecutor() {
        return DIRECT;
    }

    /** Completion callbacks are short, so they run directly where the future completes. */
    public static Executor executor() {
        return DIRECT;
    }

    /** The same direct executor, under the name some callers use. */
    public static Executor getExecutor() {
        return DIRECT;
    }

    /** A small pool of worker threads for work that must leave the calling thread. */
    public static Executor background() {
        if (background == null) {
            synchronized (SchedulerProvider.class) {
                if (background == null) {
                    background = Executors.newFixedThreadPool(2);
                }
            }
        }
        return background;
    }
}
