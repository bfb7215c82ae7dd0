/*
 * Read-only window from fromIndex up to, but not including, toIndex over an ImmutableList2, with
 * no elements copied. get shifts each index by the offset into the backing list. subList builds a
 * new view directly on the backing list instead of stacking views.
 */
package unnamed;

import java.util.List;

/**
 * Contiguous slice of another {@link ImmutableList2}.
 */
public final class RangeListView extends ReadOnlyList {

    public final ImmutableList2 backingList;
    /**
     * The offset of this sublist within the backing list.
     */
    public final int fromIndex;
    /**
     * The number of elements in this sublist.
     */
    public final int rangeSize;

    public RangeListView(ImmutableList2 backingList, int fromIndex, int toIndex) {
        super(0);
        this.backingList = backingList;
        this.fromIndex = fromIndex;
        // The range is checked against the backing list's size before rangeSize is derived from
        // it.
        ListRangeChecks.checkRangeIndexes(fromIndex, toIndex, backingList.size());
        rangeSize = toIndex - fromIndex;
    }

    @Override
    public int getSize() {
        return rangeSize;
    }

    @Override
    public Object get(int index) {
        ListRangeChecks.checkElementIndex(index, rangeSize);
        // For example, with fromIndex 3, get(2) reads backing index 5.
        return backingList.get(index + fromIndex);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        ListRangeChecks.checkRangeIndexes(fromIndex, toIndex, rangeSize);
        // Local indexes are shifted to backing indexes. For example, a view starting at 3 given
        // subList(1, 4) covers backing indexes 4 to 6, a size of 3.
        fromIndex += this.fromIndex;
        toIndex += this.fromIndex;
        return new RangeListView(backingList, fromIndex, toIndex);
    }
}
