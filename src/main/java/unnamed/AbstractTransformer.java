/*
 * Abstract base with no members of its own that marks its subclasses as Listener implementations.
 */
package unnamed;

public abstract class AbstractTransformer implements Listener {
}
