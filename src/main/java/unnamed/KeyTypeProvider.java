/*
 * Supplies two functions, one for keys and one for types.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface KeyTypeProvider {
    public Function1 getKey();
    public Function1 getType();
}
