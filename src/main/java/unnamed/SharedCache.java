/*
 * One static ConcurrentHashMap shared process-wide, with unchecked key and value types.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
