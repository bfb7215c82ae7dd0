package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs task continuations at once on the thread that completes the task.
 */
public enum ConfigTaskExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
