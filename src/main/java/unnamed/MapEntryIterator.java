/*
 * Iterates the entries of six small-map types chosen by kind. Each map keeps its first entries in
 * an indexed store, an entryList for kinds 0 to 2 and an entries array with a size for kinds 3 to
 * 5, and the rest in an overflowMap. position walks the indexed store first; once it passes the
 * end, entries come from an iterator over the overflowMap's entry set, created on first use.
 * canRemove ties each remove to a preceding next, and removing an indexed entry steps position
 * back so the next call returns the element that moved into its slot.
 */
package unnamed;

import j$.util.Objects;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {

    /**
     * The typed constructors set kinds 3, 4 and 5; the general one takes kind as given, and the
     * map must be of the type that kind casts to.
     */
    public final int kind;
    /**
     * Created once and then reused, so the overflow iterator keeps its place across calls; nothing
     * resets it.
     */
    public Iterator cachedIterator;
    /**
     * Index of the entry last returned from the indexed store; it starts at -1 so the first next
     * reads index 0.
     */
    public int position;
    /**
     * Set by next and cleared by remove, so a second remove without a next in between throws.
     */
    public boolean canRemove;
    public final AbstractMap map;

    public MapEntryIterator(AbstractMap map, int kind) {
        this.kind = kind;
        this.map = map;
        position = -1;
    }

    /**
     * Each typed constructor rejects a null map through requireNonNull before storing it.
     */
    public MapEntryIterator(FieldSet fieldSet) {
        kind = 3;
        Objects.requireNonNull(fieldSet);
        map = fieldSet;
        position = -1;
    }

    public MapEntryIterator(SmallMapC smallMapC) {
        kind = 4;
        Objects.requireNonNull(smallMapC);
        map = smallMapC;
        position = -1;
    }

    public MapEntryIterator(SmallMapD smallMapD) {
        kind = 5;
        Objects.requireNonNull(smallMapD);
        map = smallMapD;
        position = -1;
    }

    /**
     * Serves kinds 0 to 2; any other kind falls to the SmallMapB cast, so it must not be called
     * for kinds 3 to 5.
     */
    public Iterator getPrimaryIterator() {
        switch (kind) {
            case 0:
                if (cachedIterator == null) {
                    cachedIterator = ((SmallMapA) map).overflowMap.entrySet().iterator();
                }
                return cachedIterator;
            case 1:
                if (cachedIterator == null) {
                    cachedIterator = ((SmallSortedMap) map).overflowMap.entrySet().iterator();
                }
                return cachedIterator;
            default:
                if (cachedIterator == null) {
                    cachedIterator = ((SmallMapB) map).overflowMap.entrySet().iterator();
                }
                return cachedIterator;
        }
    }

    /**
     * Serves kinds 3 to 5; any kind other than 3 or 4 takes the SmallMapD cast.
     */
    public Iterator getSecondaryIterator() {
        switch (kind) {
            case 3:
                if (cachedIterator == null) {
                    cachedIterator = ((FieldSet) map).overflowMap.entrySet().iterator();
                }
                return cachedIterator;
            case 4:
                if (cachedIterator == null) {
                    cachedIterator = ((SmallMapC) map).overflowMap.entrySet().iterator();
                }
                return cachedIterator;
            default:
                if (cachedIterator == null) {
                    cachedIterator = ((SmallMapD) map).overflowMap.entrySet().iterator();
                }
                return cachedIterator;
        }
    }

    /**
     * More entries exist while position+1 is inside the indexed store. Past that, every kind
     * except 1 checks overflowMap.isEmpty first, so an empty overflow never creates the iterator.
     * With 3 indexed entries, position 2 and an empty overflow, the result is false.
     */
    @Override
    public final boolean hasNext() {
        boolean z = true;
        switch (kind) {
            case 0:
                int i = this.position;
                SmallMapA smallMapA = (SmallMapA) this.map;
                if (i + 1 >= smallMapA.entryList.size() && (smallMapA.overflowMap.isEmpty() || !getPrimaryIterator().hasNext())) {
                    z = false;
                }
                return z;
            case 1:
                int i2 = this.position;
                SmallSortedMap smallSortedMap = (SmallSortedMap) this.map;
                // Kind 1 does not consult overflowMap.isEmpty, so its first hasNext past the store
                // always creates the overflow iterator.
                if (i2 + 1 >= smallSortedMap.entryList.size() && !getPrimaryIterator().hasNext()) {
                    z = false;
                }
                return z;
            case 2:
                int i3 = this.position;
                SmallMapB smallMapB = (SmallMapB) this.map;
                if (i3 + 1 >= smallMapB.entryList.size() && (smallMapB.overflowMap.isEmpty() || !getPrimaryIterator().hasNext())) {
                    z = false;
                }
                return z;
            case 3:
                int i4 = this.position;
                FieldSet fieldSet = (FieldSet) this.map;
                if (i4 + 1 >= fieldSet.size && (fieldSet.overflowMap.isEmpty() || !getSecondaryIterator().hasNext())) {
                    z = false;
                }
                return z;
            case 4:
                int i5 = this.position;
                SmallMapC smallMapC = (SmallMapC) this.map;
                if (i5 + 1 >= smallMapC.size && (smallMapC.overflowMap.isEmpty() || !getSecondaryIterator().hasNext())) {
                    z = false;
                }
                return z;
            default:
                int i6 = this.position;
                SmallMapD smallMapD = (SmallMapD) this.map;
                if (i6 + 1 >= smallMapD.size && (smallMapD.overflowMap.isEmpty() || !getSecondaryIterator().hasNext())) {
                    z = false;
                }
                return z;
        }
    }

    /**
     * Does not call hasNext: it advances position and, once position reaches the store's size,
     * takes the overflow iterator's next, which throws when exhausted. position keeps growing past
     * the store, so later calls stay on the overflow side.
     */
    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                this.canRemove = true;
                this.position++;
                SmallMapA smallMapA = (SmallMapA) this.map;
                return this.position < smallMapA.entryList.size() ? (Map.Entry) smallMapA.entryList.get(this.position) : (Map.Entry) getPrimaryIterator().next();
            case 1:
                this.canRemove = true;
                this.position++;
                SmallSortedMap smallSortedMap = (SmallSortedMap) this.map;
                return this.position < smallSortedMap.entryList.size() ? (Map.Entry) smallSortedMap.entryList.get(this.position) : (Map.Entry) getPrimaryIterator().next();
            case 2:
                this.canRemove = true;
                this.position++;
                SmallMapB smallMapB = (SmallMapB) this.map;
                return this.position < smallMapB.entryList.size() ? (Map.Entry) smallMapB.entryList.get(this.position) : (Map.Entry) getPrimaryIterator().next();
            case 3:
                this.canRemove = true;
                this.position++;
                FieldSet fieldSet = (FieldSet) this.map;
                int i = this.position;
                // Kinds 3 to 5 read the entries array directly below size and cast each element to
                // its entry type.
                return i < fieldSet.size ? (FieldSetEntry) fieldSet.entries[i] : (Map.Entry) getSecondaryIterator().next();
            case 4:
                this.canRemove = true;
                this.position++;
                SmallMapC smallMapC = (SmallMapC) this.map;
                int i2 = this.position;
                return i2 < smallMapC.size ? (SmallMapCEntry) smallMapC.entries[i2] : (Map.Entry) getSecondaryIterator().next();
            default:
                this.canRemove = true;
                this.position++;
                SmallMapD smallMapD = (SmallMapD) this.map;
                int i3 = this.position;
                return i3 < smallMapD.size ? (SmallMapDEntry) smallMapD.entries[i3] : (Map.Entry) getSecondaryIterator().next();
        }
    }

    /**
     * Checks canRemove, then calls checkMutable before any change. An indexed entry is removed by
     * index and position drops by one, so removing index 1 of [a, b, c] leaves position 0 and the
     * next call returns c, now at index 1.
     */
    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                SmallMapA smallMapA = (SmallMapA) this.map;
                if (this.canRemove) {
                    this.canRemove = false;
                    int i = SmallMapA.MOD_COUNT;
                    smallMapA.checkMutable();
                    if (this.position < smallMapA.entryList.size()) {
                        smallMapA.removeArrayEntryAt(this.position);
                        this.position--;
                        return;
                    } else {
                        // Past the indexed store, removal goes to the overflow iterator and
                        // position is left unchanged.
                        getPrimaryIterator().remove();
                        return;
                    }
                } else {
                    CoroutineErrors.throwIllegalState("remove() was called before next()");
                    return;
                }
            case 1:
                SmallSortedMap smallSortedMap = (SmallSortedMap) this.map;
                if (this.canRemove) {
                    this.canRemove = false;
                    int i2 = SmallSortedMap.ZERO;
                    smallSortedMap.checkMutable();
                    if (this.position < smallSortedMap.entryList.size()) {
                        smallSortedMap.removeArrayEntryAt(this.position);
                        this.position--;
                        return;
                    } else {
                        getPrimaryIterator().remove();
                        return;
                    }
                } else {
                    CoroutineErrors.throwIllegalState("remove() was called before next()");
                    return;
                }
            case 2:
                SmallMapB smallMapB = (SmallMapB) this.map;
                if (this.canRemove) {
                    this.canRemove = false;
                    int i3 = SmallMapB.MOD_COUNT;
                    smallMapB.checkMutable();
                    if (this.position < smallMapB.entryList.size()) {
                        smallMapB.removeArrayEntryAt(this.position);
                        this.position--;
                        return;
                    } else {
                        getPrimaryIterator().remove();
                        return;
                    }
                } else {
                    CoroutineErrors.throwIllegalState("remove() was called before next()");
                    return;
                }
            case 3:
                if (this.canRemove) {
                    this.canRemove = false;
                    FieldSet fieldSet = (FieldSet) this.map;
                    fieldSet.checkMutable();
                    int i4 = this.position;
                    // Kinds 3 to 5 lower position before removing; the removal uses the saved
                    // index, so the result matches the other kinds.
                    if (i4 < fieldSet.size) {
                        this.position = i4 - 1;
                        fieldSet.removeArrayEntryAt(i4);
                        return;
                    } else {
                        getSecondaryIterator().remove();
                        return;
                    }
                } else {
                    CoroutineErrors.throwIllegalState("remove() was called before next()");
                    return;
                }
            case 4:
                if (this.canRemove) {
                    this.canRemove = false;
                    SmallMapC smallMapC = (SmallMapC) this.map;
                    int i5 = SmallMapC.MOD_COUNT;
                    smallMapC.checkMutable();
                    int i6 = this.position;
                    if (i6 < smallMapC.size) {
                        this.position = i6 - 1;
                        smallMapC.removeArrayEntryAt(i6);
                        return;
                    } else {
                        getSecondaryIterator().remove();
                        return;
                    }
                } else {
                    CoroutineErrors.throwIllegalState("remove() was called before next()");
                    return;
                }
            default:
                if (this.canRemove) {
                    this.canRemove = false;
                    SmallMapD smallMapD = (SmallMapD) this.map;
                    int i7 = SmallMapD.MOD_COUNT;
                    smallMapD.checkMutable();
                    int i8 = this.position;
                    if (i8 < smallMapD.size) {
                        this.position = i8 - 1;
                        smallMapD.removeArrayEntryAt(i8);
                        return;
                    } else {
                        getSecondaryIterator().remove();
                        return;
                    }
                } else {
                    CoroutineErrors.throwIllegalState("remove() was called before next()");
                    return;
                }
        }
    }
}
