package unnamed;

import java.util.concurrent.Executor;

/**
 * Single-instance executor that posts every task to a handler of the main thread.
 */
public enum MainThreadExecutor2 implements Executor {
    INSTANCE;

    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    @Override
    public final void execute(Runnable r) {
        MAIN.post(r);
    }
}
