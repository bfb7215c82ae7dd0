package unnamed;

/**
 * Told when its owner shuts down, to release what it holds.
 */
public interface ShutdownHook {
    void shutdown();
}
