package unnamed;

/**
 * A launch-time tip of the main page: its priority (1 release note, 2 rating, 3 premium; the
 * smallest enabled one is shown), what shows it, and whether it is due.
 */
public final class PrioritizedTask {
    public final int priority;
    public final Runnable task;
    public final boolean enabled;

    public PrioritizedTask(int priority, Runnable task, boolean enabled) {
        this.priority = priority;
        this.task = task;
        this.enabled = enabled;
    }
}
