package unnamed;

/**
 * Something holding a resource that is freed by release().
 */
public interface ReleasableItem {
    void release();
}
