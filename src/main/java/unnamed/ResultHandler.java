package unnamed;

/**
 * Takes each value (or error) a source hands on.
 */
public interface ResultHandler {
    void accept(Object value);
}
