/*
 * Keeps view models in a map and clears them together: clearAll calls clear on each in insertion
 * order, then empties the map.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class ClearableRegistry {
    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final void clearAll() {
        for (BaseViewModel entry : (Collection<BaseViewModel>) this.entries.values()) {
            entry.clear();
        }
        this.entries.clear();
    }
}
