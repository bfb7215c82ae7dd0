/*
 * Declares an abstract subtype of AbstractHolder that adds no members.
 */
package unnamed;

public abstract class AbstractNavigationTarget extends AbstractHolder {
}
