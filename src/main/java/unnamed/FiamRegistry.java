package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The consumers of trigger sets, by key; ServiceHolder forwards to the "fiam" entry.
 */
public final class FiamRegistry {
    public final ConcurrentHashMap<String, SetConsumer> listeners = new ConcurrentHashMap<>();
}
