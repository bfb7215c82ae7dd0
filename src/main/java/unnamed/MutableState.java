/*
 * Read-only holder with a single untyped value. BooleanStateSetter imports the Compose type
 * instead of this one.
 */
package unnamed;

public interface MutableState {
    Object getValue();
}
