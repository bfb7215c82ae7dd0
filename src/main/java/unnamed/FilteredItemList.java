/*
 * Read-only random-access list backed directly by a FilterItem array. get and size read the array,
 * while contains, indexOf and lastIndexOf reject non-FilterItem arguments and otherwise defer to
 * ReadOnlyList.
 */
package unnamed;

import java.util.RandomAccess;

public final class FilteredItemList extends ReadOnlyList implements RandomAccess {

    public final FilterItem[] items;
    public final int[] indices;

    public FilteredItemList(FilterItem[] filterItemArr, int[] iArr) {
        super(0);
        this.items = filterItemArr;
        this.indices = iArr;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof FilterItem) {
            // A non-FilterItem argument is answered false here, or -1 in the index lookups below,
            // without reaching the superclass.
            return super.contains((FilterItem) obj);
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        // The index goes into items, not indices. An out-of-range index throws
        // ArrayIndexOutOfBoundsException from the array.
        return this.items[i];
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof FilterItem) {
            return super.indexOf((FilterItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof FilterItem) {
            return super.lastIndexOf((FilterItem) obj);
        }
        return -1;
    }
}
