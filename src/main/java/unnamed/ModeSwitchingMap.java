/*
 * Map view whose behavior is chosen at construction. Mode 1 owns a fresh HashMap and forwards
 * every call unchanged. In mode 0, containsKey and get answer false and null for a null key
 * without asking the delegate, and size and isEmpty discount a null-key entry. entrySet and keySet
 * are passed through ViewUtils.transform, and equals, hashCode and containsValue use the standard
 * helpers. getTruePercentage casts the backing map to HashMap and reads its values as
 * TrackedValue.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ModeSwitchingMap extends ForwardingMap {
    // 0: wraps a given map and hides its null key; 1: backed by its own HashMap
    public final int mode;
    public final Map delegateMap;

    public ModeSwitchingMap() {
        this.mode = 1;
        this.delegateMap = new HashMap();
    }

    public ModeSwitchingMap(Map map) {
        this.mode = 0;
        this.delegateMap = map;
    }

    @Override
    public boolean containsKey(Object obj) {
        switch (this.mode) {
            case 0:
                return obj != null && super.containsKey(obj);
            default:
                return super.containsKey(obj);
        }
    }

    @Override
    public boolean containsValue(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 routes through the standard helper instead of the delegate's own method;
                // equals and hashCode do the same.
                return super.standardContainsValue(obj);
            default:
                return super.containsValue(obj);
        }
    }

    @Override
    public final Map delegate() {
        switch (this.mode) {
            case 0:
                return this.delegateMap;
            default:
                return (HashMap) this.delegateMap;
        }
    }

    @Override
    public Set entrySet() {
        switch (this.mode) {
            case 0:
                return ViewUtils.transform(super.entrySet(), new ViewTransform(0));
            default:
                return super.entrySet();
        }
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.mode) {
            case 0:
                // Null never equals this map in mode 0.
                return obj != null && super.standardEquals(obj);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public Object get(Object obj) {
        switch (this.mode) {
            case 0:
                // A null key never reaches the delegate. For other keys the value is cast to List,
                // so a non-List value throws ClassCastException.
                return obj == null ? null : (List) super.get(obj);
            default:
                return super.get(obj);
        }
    }

    public double getTruePercentage() {
        HashMap hashMap = (HashMap) this.delegateMap;
        // An empty map gives 0 instead of dividing by zero.
        if (hashMap.isEmpty()) {
            return 0.0d;
        }
        int i = 0;
        int size = 0;
        for (TrackedValue trackedValue : (Collection<TrackedValue>) hashMap.values()) {
            size++;
            if (trackedValue.isTrue()) {
                i++;
            }
        }
        // Share of values whose isTrue holds, as a percentage; the cast applies before the
        // division, so 3 true out of 4 gives 75.0, not 0.
        return (double) i / size * 100.0d;
    }

    @Override
    public int hashCode() {
        switch (this.mode) {
            case 0:
                return super.standardHashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.mode) {
            case 0:
                // Also empty when the only entry is under the null key; e.g. {null=x} counts as
                // empty.
                return super.isEmpty() || (super.size() == 1 && super.containsKey(null));
            default:
                return super.isEmpty();
        }
    }

    @Override
    public Set keySet() {
        switch (this.mode) {
            case 0:
                return ViewUtils.transform(super.keySet(), new ViewTransform(1));
            default:
                return super.keySet();
        }
    }

    @Override
    public int size() {
        switch (this.mode) {
            case 0:
                // Subtracts the null-key entry when present; e.g. {null=a, k=b} reports size 1.
                return super.size() - (super.containsKey(null) ? 1 : 0);
            default:
                return super.size();
        }
    }
}
