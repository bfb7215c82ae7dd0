package unnamed;

/**
 * Interface for objects that provide a value
 */
public interface ValueProvider2 {

    /**
     * Provides a value.
     * 
     * @return the provided value.
     */
    Object provide();
}
