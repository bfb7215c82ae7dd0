/*
 * Holds a single string value, set once at construction.
 */
package unnamed;

public final class NamedValue {

    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }
}
