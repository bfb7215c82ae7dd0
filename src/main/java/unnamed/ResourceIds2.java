/*
 * Holds one Android resource id as a mutable static int.
 */
package unnamed;

public abstract class ResourceIds2 {
    public static int abc_vector_test = 2131230879;
}
