/*
 * Abstract base for TypedHolder implementations that adds no members of its own.
 */
package unnamed;

public abstract class AbstractTypedHolder implements TypedHolder {
}
