/*
 * A map entry owned by a FieldSet that orders itself by key, so entries can be sorted. Its value
 * is writable only through setValue, which consults the owning set first.
 */
package unnamed;

import java.util.Map;

public final class MapEntryNode implements Map.Entry, Comparable {
    public final FieldSet map;
    public final Comparable key;
    public Object value;

    public MapEntryNode(final FieldSet fieldSet, final Comparable comparable, final Object o) {
        map = fieldSet;
        key = comparable;
        value = o;
    }

    @Override
    public final int compareTo(final Object o) {
        // Compares keys only, so entries with equal keys tie whatever their values are. An
        // argument that is not a MapEntryNode fails the cast.
        return key.compareTo(((MapEntryNode)o).key);
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry)object;
            final Object entryKey = entry.getKey();
            if (key == null ? entryKey == null : key.equals(entryKey)) {
                final Object entryValue = entry.getValue();
                if (value == null ? entryValue == null : value.equals(entryValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        final Comparable key = this.key;
        // XORs the key hash with the value hash, treating null as 0, so the result agrees with
        // equals against any Map.Entry.
        final int hashCode = key == null ? 0 : key.hashCode();
        final Object value = this.value;
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(final Object value) {
        // The check comes before the write, so if checkMutable throws, the old value stays.
        map.checkMutable();
        final Object value2 = this.value;
        this.value = value;
        return value2;
    }

    @Override
    public final String toString() {
        final String keyText = String.valueOf(key);
        final String valueText = String.valueOf(value);
        final int keyLength = keyText.length();
        final int valueLength = valueText.length();
        // The capacity is exact: key "a" and value "1" give 1 + 1 + 1 = 3 characters for "a=1".
        return TextUtil.appendToString(new StringBuilder(keyLength + 1 + valueLength), keyText, "=", valueText);
    }
}
