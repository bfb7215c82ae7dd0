/*
 * Holds a constant default value of zero, set in the static initializer.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Constants3 {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new ConcurrentHashMap<>();
    }
}
