/*
 * Pairs a key with a factory function. Equality and hash come from the key alone, so two instances
 * with equal keys and different factories count as one entry in a hash set or map.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class KeyedValue {
    public final Object key;
    public final Function0 factory;

    public KeyedValue(Object key, Function0 factory) {
        this.key = key;
        this.factory = factory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyedValue.class != obj.getClass()) {
            return false;
        }
        // A null key makes equals and hashCode throw NullPointerException.
        return this.key.equals(((KeyedValue) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
