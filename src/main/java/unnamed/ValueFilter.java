package unnamed;

/**
 * Decides whether a value passes on.
 */
public interface ValueFilter {
    boolean test(Object value);
}
