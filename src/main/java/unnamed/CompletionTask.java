package unnamed;

/**
 * Run once when a source completes.
 */
public interface CompletionTask {
    void run();
}
