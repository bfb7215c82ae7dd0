/*
 * Base for read-only lists in which each index-based mutator throws UnsupportedOperationException.
 * equals, hashCode, indexOf and lastIndexOf are built only on size, iteration and listIterator.
 * Iterators, list iterators and sub-lists are separate objects constructed around this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    public static final ReadOnlyListCompanion Companion = new ReadOnlyListCompanion();
    private static final int maxArraySize = 0x7FFFFFF7;

    public ReadOnlyList() {
    }

    public ReadOnlyList(int i) {
    }

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Any List, not only a read-only one, is equal if it has the same size and pairwise equal
     * elements in order; Intrinsics.areEqual treats two nulls as equal. Sizes are compared first,
     * so the parallel walk never runs past the end of the other list.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        Collection collection = (Collection) other;
        if (this.size() == collection.size()) {
            Iterator otherIterator = collection.iterator();
            Iterator iterator = this.iterator();
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
            } while (Intrinsics.areEqual(iterator.next(), otherIterator.next()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        Iterator iterator = this.iterator();
        int result = 1;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            result = result * 31 + (element != null ? element.hashCode() : 0);
        }
        return result;
    }

    @Override
    public int indexOf(Object element) {
        Iterator iterator = this.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(iterator.next(), element)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new Iterator2(this, 0);
    }

    @Override
    public int lastIndexOf(Object element) {
        ListIterator iterator = this.listIterator(this.size());
        while (iterator.hasPrevious()) {
            if (Intrinsics.areEqual(iterator.previous(), element)) {
                return iterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
