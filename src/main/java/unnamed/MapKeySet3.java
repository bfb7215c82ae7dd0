/*
 * Read-only view of the keys of a LinkedKeyMap whose entries chain keys through
 * StoredEntry.second. Membership and size delegate to the map, and iteration walks the chain from
 * start until it reaches the MessageHandler.INSTANCE marker.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet3 extends kotlin.collections.AbstractSet {
    /**
     * Both ends are the marker, so the iterator of EMPTY reports no elements at once.
     */
    public static final MapKeySet3 EMPTY =
            new MapKeySet3(MessageHandler.INSTANCE, MessageHandler.INSTANCE, LinkedKeyMap.EMPTY);

    /**
     * First key of the chain, or the marker when the chain is empty.
     */
    public final Object start;
    public final Object end;
    public final LinkedKeyMap map;

    public MapKeySet3(Object start, Object end, LinkedKeyMap map) {
        this.start = start;
        this.end = end;
        this.map = map;
    }

    @Override
    public final boolean contains(Object target) {
        return map.containsKey(target);
    }

    @Override
    public final int getSize() {
        return map.size;
    }

    @Override
    public final Iterator iterator() {
        // Follows each entry's next link (StoredEntry.second) from start until MessageHandler.INSTANCE.
        return new Iterator() {
            Object next = start;

            @Override
            public boolean hasNext() {
                return next != MessageHandler.INSTANCE;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                Object key = next;
                // The cast and the field read need every key reachable in the chain to be mapped
                // to a StoredEntry in map.
                next = ((StoredEntry) map.get(key)).second;
                return key;
            }
        };
    }
}
