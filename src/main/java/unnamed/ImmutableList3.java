/*
 * Provides the shared behavior of an immutable random-access list built on get and size, with
 * factories that copy iterables and collections into a RegularImmutableList. Every mutating method
 * throws UnsupportedOperationException, while equality, hashing, searching and copying are all
 * computed through get(i). Sublists and reversed lists wrap this list instead of copying it, and
 * fromCollection copies any list that reports itself a partial view, so the result stands alone.
 */
package unnamed;

import j$.util.List$_CC;
import j$.util.Objects;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList3 extends AbstractImmutableCollection implements List, RandomAccess, j$.util.List {

    /**
     * Shared by the listIterator of every empty list.
     */
    public static final ReadOnlyListIterator EMPTY = new ReadOnlyListIterator(RegularImmutableList.EMPTY, 0);

    public static ImmutableList3 fromIterable(Iterable iterable) {
        // null check
        iterable.getClass();
        // Collections go through fromCollection; only plain iterables are walked here.
        if (iterable instanceof Collection) {
            return fromCollection((Collection) iterable);
        }
        Iterator iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            return RegularImmutableList.EMPTY;
        }
        Object first = iterator.next();
        // A single element skips the builder and is null-checked directly.
        if (!iterator.hasNext()) {
            Object[] elements = {first};
            ElementChecks.checkElementsNotNull(1, elements);
            return fromArray(1, elements);
        }
        // Two or more elements fill a builder that starts with room for 4. Its array is handed to
        // fromArray together with the used size, so spare slots beyond size are not part of the
        // list.
        ListBuilder builder = new ListBuilder(0);
        builder.contents = new Object[4];
        builder.size = 0;
        builder.add(first);
        while (iterator.hasNext()) {
            builder.add(iterator.next());
        }
        builder.forceCopy = true;
        Object[] contents = builder.contents;
        return fromArray(builder.size, contents);
    }

    public static ImmutableList3 fromCollection(Collection collection) {
        // Any immutable collection is cast to this list type. Only a partial view is copied into a
        // fresh array; other instances are returned as they are.
        if (collection instanceof AbstractImmutableCollection) {
            ImmutableList3 list = (ImmutableList3) collection;
            if (list.isPartialView()) {
                Object[] elements = list.toArray(AbstractImmutableCollection.EMPTY_ARRAY);
                list = fromArray(elements.length, elements);
            }
            return list;
        }
        // Other collections are snapshotted with toArray and must contain no null element.
        Object[] elements = collection.toArray();
        int length = elements.length;
        ElementChecks.checkElementsNotNull(length, elements);
        return fromArray(length, elements);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object obj) {
        if (indexOf(obj) >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index. Other lists are walked with iterators and
        // must run out exactly when this one does.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Objects.equals(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        ReadOnlyListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        while (listIterator.hasNext()) {
            if (!it.hasNext() || !Objects.equals(listIterator.next(), it.next())) {
                return false;
            }
        }
        return !it.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        int i2 = 0;
        while (i2 < size) {
            // Follows the List hash formula starting at 1. For example, element hashes 2 and 5
            // give 31 + 2 = 33, then 33 * 31 + 5 = 1028. Each element must be non-null.
            int hashCode = ((i * 31) + get(i2).hashCode());
            i2++;
            i = hashCode;
        }
        return i;
    }

    @Override
    public int indexOf(Object obj) {
        // A null argument is reported as absent without scanning; lastIndexOf does the same.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = size - 1; i >= 0; i--) {
            if (obj.equals(get(i))) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public static RegularImmutableList fromArray(int size, Object[] array) {
        RegularImmutableList regularImmutableList;
        // Size zero always yields the shared EMPTY list; otherwise the array is passed with its
        // used size to RegularImmutableList.
        if (size == 0) {
            regularImmutableList = RegularImmutableList.EMPTY;
        } else {
            regularImmutableList = new RegularImmutableList(array, size);
        }
        return regularImmutableList;
    }

    @Override
    public int copyInto(Object[] objArr) {
        // Writes the elements into the front of objArr, which must have at least size slots, and
        // returns the count written.
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    public ImmutableList3 reverse() {
        // Lists of zero or one element are their own reverse.
        if (size() <= 1) {
            return this;
        }
        return new ReversedList(this);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void replaceAll(UnaryOperator operator) {
        List$_CC.$default$replaceAll(this, operator);
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    @Override
    public ImmutableList3 subList(int fromIndex, int toIndex) {
        Preconditions2.checkPositionIndexes(fromIndex, toIndex, size());
        // After the range check, a full range returns this list and an empty range returns EMPTY.
        // For example, (2, 5) on a 10-element list wraps 3 elements starting at index 2.
        int i = toIndex - fromIndex;
        if (i == size()) {
            return this;
        }
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubImmutableList(this, fromIndex, i);
    }

    @Override
    public final ReadOnlyListIterator listIterator(int i) {
        Preconditions2.checkPositionIndex(i, size());
        // After the index check, every empty list gets the static EMPTY iterator.
        if (isEmpty()) {
            return EMPTY;
        }
        return new ReadOnlyListIterator(this, i);
    }
}
