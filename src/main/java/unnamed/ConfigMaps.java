/*
 * Builds a four-entry on/off key map kept in argument order.
 */
package unnamed;

/** Builds ConfigKeyMaps from key and value pairs. */
public final class ConfigMaps {
    private ConfigMaps() {
    }

    public static ConfigKeyMap of(String k1, Boolean v1, String k2, Boolean v2, String k3, Boolean v3, String k4, Boolean v4) {
        ConfigKeyMap map = new ConfigKeyMap();
        // A repeated key keeps its first position but takes the later value.
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        return map;
    }
}
