/*
 * Collects key-value pairs into one flat array and turns them into a RegularImmutableMap. put and
 * putAll grow the buffer with CollectionBuilder.expandedCapacity before writing, so the array
 * always has at least 2*size slots. build hands the buffer, the entry count and the builder itself
 * to RegularImmutableMap.create, which may record a problem in error.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMapBuilder {
    public ThrowableHolder error;
    // Keys and values alternate
    public Object[] buffer;
    public int size;

    /**
     * The argument is an expected entry count, and each entry takes two slots, so 4 gives an
     * eight-slot array.
     */
    public ArrayMapBuilder(int i) {
        this.buffer = new Object[i * 2];
        this.size = 0;
    }

    /**
     * When z is true, an error already recorded, or one set during create, is thrown instead of
     * returning the map; with z false the map is returned either way.
     */
    public final RegularImmutableMap build(boolean z) {
        Object[] objArr = this.buffer;
        int i = this.size;
        if (z && this.error != null) {
            throw this.error.exception();
        }
        RegularImmutableMap map = RegularImmutableMap.create(i, objArr, this);
        if (z && this.error != null) {
            throw this.error.exception();
        }
        return map;
    }

    public final void put(Object obj, Object obj2) {
        // This is the number of slots needed after this entry; e.g. size 3 needs 8, so a six-slot
        // buffer is grown.
        int i = (this.size + 1) * 2;
        Object[] objArr = this.buffer;
        if (i > objArr.length) {
            this.buffer = Arrays.copyOf(objArr, CollectionBuilder.expandedCapacity(objArr.length, i));
        }
        // The check runs after any growth but before the write, so a rejected entry leaves size
        // unchanged.
        EntryChecks.checkEntryNotNull(obj, obj2);
        Object[] objArr2 = this.buffer;
        int i2 = this.size;
        int i3 = i2 * 2;
        objArr2[i3] = obj;
        objArr2[i3 + 1] = obj2;
        this.size = i2 + 1;
    }

    public final void putAll(Set set) {
        // This always holds for a Set, so the buffer grows once for all incoming entries and the
        // puts below do not resize one by one.
        if (set instanceof Collection) {
            int size = ((Collection) set).size();
            int i = (this.size + size) * 2;
            Object[] objArr = this.buffer;
            if (i > objArr.length) {
                this.buffer = Arrays.copyOf(objArr, CollectionBuilder.expandedCapacity(objArr.length, i));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) set) {
            put(entry.getKey(), entry.getValue());
        }
    }
}
