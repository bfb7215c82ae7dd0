/*
 * Five distinct shared marker instances; this class adds no fields of its own.
 */
package unnamed;

public final class Singletons extends MarkerBase {
    public static final Singletons typeA = new Singletons();
    public static final Singletons typeB = new Singletons();
    public static final Singletons typeC = new Singletons();
    public static final Singletons typeD = new Singletons();
    public static final Singletons typeE = new Singletons();
}
