package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler on the main looper and the main-thread check (MainThreadHelper's
 * getMainHandler/isMainThread on their own, so callers off the Compose screens, such as
 * FutureRunnable, do not depend on MainThreadHelper's composables).
 */
public final class MainHandlerHolder {
    public static final Object lock = new Object();
    public static volatile Handler mainHandler;
    private static Thread mainThread;

    private MainHandlerHolder() {
    }

    public static boolean isMainThread(Thread thread) {
        // The main looper's thread is cached on first use. Later calls compare by identity.
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        return thread == mainThread;
    }

    public static Handler getMainHandler() {
        // Double-checked locking. volatile makes threads that skip the lock see a fully
        // constructed Handler, and the second check stops a second Handler being created.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
