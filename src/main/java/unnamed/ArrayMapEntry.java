/*
 * A mutable map entry with a Comparable key. It sorts by key alone, but equals and hashCode follow
 * the Map.Entry contract, so it matches any entry with an equal key and value. setValue asks the
 * owning SmallSortedMap to checkMutable before replacing the value.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntry implements Comparable, Map.Entry {
    public final SmallSortedMap owner;
    public final Comparable key;
    public Object value;

    public ArrayMapEntry(SmallSortedMap smallSortedMap, Comparable comparable, Object obj) {
        this.owner = smallSortedMap;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Only keys are compared. An argument that is not an ArrayMapEntry throws
        // ClassCastException, and a null key here throws NullPointerException.
        return this.key.compareTo(((ArrayMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        Object key = entry.getKey();
        // A null key matches only a null key; otherwise the key's own equals decides.
        if (comparable == null ? key != null : !comparable.equals(key)) {
            return false;
        }
        Object obj2 = this.value;
        Object value = entry.getValue();
        return obj2 != null ? obj2.equals(value) : value == null;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int i;
        Comparable comparable = this.key;
        int i2 = 0;
        if (comparable == null) {
            i = 0;
        } else {
            i = comparable.hashCode();
        }
        Object obj = this.value;
        if (obj != null) {
            i2 = obj.hashCode();
        }
        // XOR of the key and value hashes, with null counting as 0, is the Map.Entry formula, so
        // equal entries hash alike across map types.
        return i ^ i2;
    }

    @Override
    public final Object setValue(Object obj) {
        // The check runs before the write, so an owner that refuses the change leaves the old
        // value in place.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // The capacity is key length plus value length plus one for "="; e.g. "a" and "10" give 4.
        StringBuilder sb = new StringBuilder(valueOf2.length() + valueOf.length() + 1);
        return HashCombiner.appendStrings(sb, valueOf, "=", valueOf2);
    }
}
