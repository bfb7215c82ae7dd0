/*
 * Presents the entries of an ImmutableMapBase as an immutable set. Iteration and copying both go
 * through one EntryList, built on first use and kept in cachedList. Membership is answered by
 * looking the key up in the backing map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
    public final transient Object[] entries;
    public final transient int entryCount;
    public final transient ImmutableMapBase map;

    public ImmutableEntrySet(ImmutableMapBase map, Object[] entries) {
        super(1);
        this.map = map;
        this.entries = entries;
        // size() returns this count, which is fixed at 1 whatever the entries array holds.
        this.entryCount = 1;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        ImmutableListBase list = this.cachedList;
        if (list == null) {
            list = new EntryList(this);
            this.cachedList = list;
        }
        return list.copyIntoArray(array);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A null value never matches, so for map {a=1} the entry (a,1) is found but (a,2) and
            // (a,null) are not.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase list = this.cachedList;
        if (list == null) {
            list = new EntryList(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
