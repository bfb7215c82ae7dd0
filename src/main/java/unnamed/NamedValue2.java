/*
 * Immutable pair of a name and the FieldValue stored under it.
 */
package unnamed;

public final class NamedValue2 {
    public final String name;
    public final FieldValue value;

    public NamedValue2(String name, FieldValue value) {
        this.name = name;
        this.value = value;
    }
}
