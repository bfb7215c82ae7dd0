/*
 * Copies, once and in the map's order, the keys whose value is TRUE. Keys whose value is false or
 * null are left out, and later map changes are not seen.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The keys of a ConfigKeyMap that are switched on. */
public final class KeySetHolder {
    public final Set<String> keys = new LinkedHashSet<>();

    public KeySetHolder(ConfigKeyMap map) {
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                keys.add(entry.getKey());
            }
        }
    }

    public boolean contains(String key) {
        return keys.contains(key);
    }
}
