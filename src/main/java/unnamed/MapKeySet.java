/*
 * Presents a map's keys as a read-only set. Iteration, array copying and asList go through
 * keyList, while membership asks the map, so a key counts as present when the map returns a
 * non-null value for it.
 */
package unnamed;

public final class MapKeySet extends SourceInfo {
    public final transient KeyList keyList;
    public final transient BaseImmutableMap map;

    public MapKeySet(BaseImmutableMap map, KeyList list) {
        this.map = map;
        this.keyList = list;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return this.keyList.copyIntoArray(i, objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.get(obj) != null;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final int size() {
        // size requires the map to be a RegularImmutableMap; any other map type fails the cast.
        return ((RegularImmutableMap) this.map).entryCount;
    }

    @Override
    public final ImmutableList asList() {
        return this.keyList;
    }
}
