package unnamed;

/**
 * Creates one registered component, reading what it depends on from the container.
 */
public interface ComponentCreator {
    Object runTraced(BroadcastQueue container);
}
