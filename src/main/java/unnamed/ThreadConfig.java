package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread factory of the Firebase executors (ExecutorProvider): each thread is named after the
 * pool ("Firebase Lite Thread #0", ...) and runs its task through TaskRunnable kind 16, which
 * first applies this factory's thread priority and StrictMode policy.
 */
public final class ThreadConfig implements ThreadFactory {
    private static final ThreadFactory DEFAULT = Executors.defaultThreadFactory();

    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    private final AtomicLong threadCount = new AtomicLong();

    public ThreadConfig(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = DEFAULT.newThread(new TaskRunnable(16, this, runnable));
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCount.getAndIncrement()));
        return thread;
    }
}
