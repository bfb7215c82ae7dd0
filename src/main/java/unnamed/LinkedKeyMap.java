package unnamed;

/**
 * Persistent map behind MapKeySet3 (an insertion-linked set): never changed in place, put returns
 * a new map. The entries live in the root node; size counts them.
 */
public final class LinkedKeyMap {
    public static final LinkedKeyMap EMPTY = new LinkedKeyMap(EmptyStateHolder.EMPTY, 0);

    public final EmptyStateHolder root;
    public final int size;

    public LinkedKeyMap(EmptyStateHolder root, int size) {
        this.root = root;
        this.size = size;
    }

    public Object get(Object key) {
        return this.root.get(key);
    }

    public boolean containsKey(Object key) {
        return this.root.get(key) != null;
    }

    /** This map with key set to value; the same map when nothing changes. */
    public LinkedKeyMap put(Object key, Object value) {
        EmptyStateHolder newRoot = this.root.put(key, value);
        if (newRoot == this.root) {
            return this;
        }
        boolean added = newRoot.buffer.length > this.root.buffer.length;
        return new LinkedKeyMap(newRoot, added ? this.size + 1 : this.size);
    }
}
