/*
 * Key view over an immutable map. Membership is answered by a lookup in the map, iteration and
 * array copying go to a separate key list, and size is read from the map's size field. The map and
 * the list must hold the same keys, or these answers disagree.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet2 extends ImmutableListBase {
    public final transient ImmutableMapBase map;
    public final transient StridedObjectList keyList;

    public MapKeySet2(ImmutableMapBase immutableMapBase, StridedObjectList stridedObjectList) {
        super(0);
        this.map = immutableMapBase;
        this.keyList = stridedObjectList;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return this.keyList.copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // Only a non-null lookup result counts as present; the key list is not consulted.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
