/*
 * Builds a primitive from a ub4 key and names both classes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveKeyManager {
    Class getKeyClass();
    Class getPrimitiveClass();
    Object getPrimitive(ub4 key) throws GeneralSecurityException;
}
