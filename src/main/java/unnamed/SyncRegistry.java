/*
 * Holds a shared static lock object and a static HashMap cache.
 */
package unnamed;

import java.util.HashMap;

public abstract class SyncRegistry {

    public static final Object lock = new Object();

    public static final HashMap cache = new HashMap<>();
}
