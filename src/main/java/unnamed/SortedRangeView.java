/*
 * A set view over one slice of a SortedArrayMap's shared elements array, bounded by two entries of
 * its offsets array. Index -1 covers 0 up to offsets[0] and searches with KEY_ORDER; any other
 * index covers offsets[index] up to offsets[index + 1] and searches with VALUE_ORDER. Membership
 * is a binary search, so the slice must stay sorted by that comparator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class SortedRangeView extends AbstractSet {
    public final SortedArrayMap parent;
    public final int index;

    public SortedRangeView(SortedArrayMap sortedArrayMap, int i) {
        super();

        this.parent = sortedArrayMap;
        this.index = i;
    }

    public int getStart() {
        if (this.index == -1) {
            return 0;
        }
        return parent.offsets[this.index];
    }

    public int getEnd() {
        SortedArrayMap sortedArrayMap = this.parent;
        return sortedArrayMap.offsets[this.index + 1];
    }

    @Override
    public boolean contains(Object obj) {
        int start = getStart();
        int end = getEnd();
        // The end bound passed to binarySearch is exclusive, and a negative result means the
        // element is absent.
        int binarySearch = Arrays.binarySearch(this.parent.elements, start, end, obj, this.index == -1 ? SortedArrayMap.KEY_ORDER : SortedArrayMapHelper.VALUE_ORDER);
        return binarySearch >= 0;
    }

    @Override
    public Iterator iterator() {
        return new SortedRangeIterator(this, 0);
    }

    @Override
    public int size() {
        // The end bound is exclusive, so offsets 3 and 7 give a slice of 4 elements.
        return getEnd() - getStart();
    }
}
