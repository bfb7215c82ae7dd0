/*
 * A single static, raw-typed HashMap shared across the process, with no synchronization of its
 * own.
 */
package unnamed;

import java.util.HashMap;

public abstract class MapRegistry
{
    public static final HashMap registry = new HashMap<>();
}
