/*
 * Holds the keys that changed in one config update, for listeners.
 */
package unnamed;

import java.util.Set;

public final class ConfigSnapshot {
    public final Set<String> updatedKeys;

    public ConfigSnapshot(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}
