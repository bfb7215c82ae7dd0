/*
 * Exposes the pairs of a PairArrayMap as a read-only list of immutable map entries, built fresh on
 * each get from the map's packed array.
 */
package unnamed;

import java.util.AbstractMap;

public final class EntryListView extends ImmutableListBase {
    public final PairArrayMap source;

    public EntryListView(PairArrayMap indexMap) {
        super(0);
        this.source = indexMap;
    }

    @Override
    public final Object get(int index) {
        PairArrayMap src = this.source;
        IndexChecks.checkElementIndex(index, src.size);

        // keys and values are stored alternately
        Object[] array = src.keysAndValues;
        // Index 2 reads the key from slot 4 and the value from slot 5.
        int pos = index * 2;
        Object key = array[pos];
        key.getClass();
        Object value = array[pos + 1];
        value.getClass();

        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
