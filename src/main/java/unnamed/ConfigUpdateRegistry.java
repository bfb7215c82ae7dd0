package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The listeners for config updates. Callers change listeners while holding this object's lock.
 * Updates are delivered only after startUpdates().
 */
public final class ConfigUpdateRegistry {
    public final Set<ConfigCallback> listeners = new LinkedHashSet<>();
    private boolean started;

    public synchronized void startUpdates() {
        started = true;
    }

    public void notifyUpdate(ConfigSnapshot snapshot) {
        List<ConfigCallback> targets;
        synchronized (this) {
            if (!started) {
                return;
            }
            targets = new ArrayList<>(listeners);
        }
        for (ConfigCallback callback : targets) {
            callback.onUpdate(snapshot);
        }
    }
}
