/*
 * Read-only map of exactly one pair, with the key at entries[0] and the value at entries[1]; its
 * size is always 1.
 */
package unnamed;

public final class SingleEntryMap extends fda {
    public final transient Object[] entries;

    public SingleEntryMap(Object[] entries) {
        super(2);
        this.entries = entries;
    }

    /**
     * A null key returns null. A null stored key, or a null value under a matching key, throws
     * NullPointerException from getClass.
     */
    @Override
    public final Object get(Object key) {
        Object value = null;
        if (key != null) {
            Object[] entries = this.entries;
            Object storedKey = entries[0];
            storedKey.getClass();
            if (storedKey.equals(key)) {
                value = entries[1];
                value.getClass();
            }
        }
        if (value == null) {
            return null;
        }
        return value;
    }

    @Override
    public final int size() {
        return 1;
    }
}
