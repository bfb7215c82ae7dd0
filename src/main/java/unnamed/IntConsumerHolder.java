package unnamed;

/**
 * Receives an int, such as a picked index.
 */
public interface IntConsumerHolder {
    void dispatchIndex(int i);

    /** The same as dispatchIndex, under the name some callers use. */
    default void accept(int value) {
        dispatchIndex(value);
    }
}
