/*
 * Holds one shared ZeroValue, built with 0 when the class loads.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final ZeroValue ZERO = new ZeroValue(0);
}
