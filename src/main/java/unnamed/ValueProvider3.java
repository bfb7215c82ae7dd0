/*
 * Contract for a value with its default, plus an implementer-defined equality between enum keys.
 */
package unnamed;

public interface ValueProvider3 {
    boolean isEqual(Enum key1, Enum key2);

    Object getValue();

    Object getDefault();
}
