package unnamed;

import java.util.Objects;

/**
 * A node of a persistent map: its entries as key, value pairs in one array, never changed in
 * place; every change returns a new node. EMPTY holds no entries.
 */
public final class EmptyStateHolder {
    public static final EmptyStateHolder EMPTY = new EmptyStateHolder(new Object[0]);

    public final Object[] buffer;

    public EmptyStateHolder(Object[] buffer) {
        this.buffer = buffer;
    }

    public Object get(Object key) {
        for (int i = 0; i < buffer.length; i += 2) {
            if (Objects.equals(buffer[i], key)) {
                return buffer[i + 1];
            }
        }
        return null;
    }

    /** A node with key set to value; the same node when nothing changes. */
    public EmptyStateHolder put(Object key, Object value) {
        for (int i = 0; i < buffer.length; i += 2) {
            if (Objects.equals(buffer[i], key)) {
                if (buffer[i + 1] == value) {
                    return this;
                }
                Object[] copy = buffer.clone();
                copy[i + 1] = value;
                return new EmptyStateHolder(copy);
            }
        }
        Object[] grown = new Object[buffer.length + 2];
        System.arraycopy(buffer, 0, grown, 0, buffer.length);
        grown[buffer.length] = key;
        grown[buffer.length + 1] = value;
        return new EmptyStateHolder(grown);
    }

    /**
     * A node without key: the same node when the key is absent, null when nothing is left. hash
     * and shift locate the node in a trie; this flat node keeps all its entries together.
     */
    public EmptyStateHolder removeNode(int hash, int shift, Object key) {
        for (int i = 0; i < buffer.length; i += 2) {
            if (Objects.equals(buffer[i], key)) {
                if (buffer.length == 2) {
                    return null;
                }
                Object[] shrunk = new Object[buffer.length - 2];
                System.arraycopy(buffer, 0, shrunk, 0, i);
                System.arraycopy(buffer, i + 2, shrunk, i, buffer.length - i - 2);
                return new EmptyStateHolder(shrunk);
            }
        }
        return this;
    }
}
