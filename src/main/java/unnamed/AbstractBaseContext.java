/*
 * Declares an abstract subtype of BaseContext that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseContext extends BaseContext {
}
