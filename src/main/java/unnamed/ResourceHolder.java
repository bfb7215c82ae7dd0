package unnamed;

/**
 * Creates a shared resource on first use and closes it when its last user lets go.
 */
public interface ResourceHolder {
    Object createExecutor();

    void shutdownExecutor(Object resource);
}
