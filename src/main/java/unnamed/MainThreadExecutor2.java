package unnamed;

import java.util.concurrent.Executor;

/**
 * Single-instance executor that posts every task to the handler held by MainThreadHolder.
 */
public enum MainThreadExecutor2 implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable r) {
        ((MainHandler) MainThreadHolder.getInstance().value).post(r);
    }
}
