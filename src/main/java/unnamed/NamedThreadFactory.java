package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Names threads per kind: 0 uses an AtomicLong source, any other value a SynchronizationContext.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final Object source;
    public final int kind;

    public NamedThreadFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                // Each name gets the next counter value, so the first two threads end in 0 and 1.
                // The runnable is wrapped so that it runs at background priority.
                Thread newThread = Executors.defaultThreadFactory().newThread(() -> {
                    // Background priority first, then the task.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    runnable.run();
                });
                newThread.setName("awaitEvenIfOnMainThread task continuation executor" + ((AtomicLong) obj).getAndIncrement());
                return newThread;
            default:
                SynchronizationContext sz = (SynchronizationContext) obj;
                AtomicInteger counter = (AtomicInteger) sz.counter;
                Thread thread = new Thread(runnable, CommonHelpers.concatInt(counter.getAndIncrement(), "Google consent worker #"));
                // Only the most recently created thread is kept, weakly, so this reference does
                // not keep it alive.
                sz.threadRef = new WeakReference<>(thread);
                return thread;
        }
    }
}
