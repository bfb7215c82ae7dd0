/*
 * Implements a set whose storage field changes form as distinct elements arrive. add moves storage
 * from one form to the next, while contains and iterator choose how to cast storage by reading
 * size alone, so size and storage must always change together. In array form the array's length
 * equals size. clear resets both fields to the empty state.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set that stores a single element directly, up to four elements in an array,
 * and switches to a {@link LinkedHashSet} beyond that.
 */
public final class CompactHashSet extends AbstractSetBase {
    public static final int INITIAL_SIZE = 0;
    /**
     * Holds null, the element itself, an Object[] or a Set, and readers pick the cast from size
     * alone.
     */
    public Object storage;
    public int size;

    public CompactHashSet(int flags) {
        super(0);
    }

    @Override
    public final boolean add(Object element) {
        int i = this.size;
        if (i == 0) {
            this.storage = element;
        } else {
            if (i == 1) {
                Object existing = this.storage;
                // A duplicate of the single element returns false and leaves size at 1.
                if (Checks.areEqual(existing, element)) {
                    return false;
                }
                this.storage = new Object[]{existing, element};
            } else if (i < 5) {
                Object stored = this.storage;
                // getClass() dereferences storage, so a null here throws NullPointerException
                // before the cast.
                stored.getClass();
                Object[] items = (Object[]) stored;
                if (ArrayCopy.contains(items, element)) {
                    return false;
                }
                // This branch handles the fifth distinct element: a, b, c and d plus e go into a
                // LinkedHashSet sized for five, and from then on size 5 selects the Set branch.
                if (this.size == 4) {
                    Object[] copy = Arrays.copyOf(items, items.length);
                    LinkedHashSet linkedHashSet = new LinkedHashSet<>(MapUtilsKt.mapCapacity(copy.length));
                    ArrayCopy.toCollection(copy, linkedHashSet);
                    linkedHashSet.add(element);
                    this.storage = linkedHashSet;
                } else {
                    // Growing by exactly one keeps items.length equal to size, e.g. [a,b] plus c
                    // gives [a,b,c] with size 3.
                    items = Arrays.copyOf(items, this.size + 1);
                    items[items.length - 1] = element;
                    this.storage = items;
                }
            } else {
                Object stored = this.storage;
                stored.getClass();
                Set set = TypeCasts.asMutableSet(stored);
                if (!set.add(element)) {
                    return false;
                }
            }
        }
        // Reached only when the element was really added, since every duplicate path returns
        // before this.
        this.size++;
        return true;
    }

    @Override
    public final void clear() {
        this.storage = null;
        this.size = 0;
    }

    @Override
    public final boolean contains(Object element) {
        if (getSize() == 0) {
            return false;
        }
        if (getSize() == 1) {
            return Checks.areEqual(this.storage, element);
        }
        int count = getSize();
        Object stored = this.storage;
        if (count < 5) {
            stored.getClass();
            return ArrayCopy.contains((Object[]) stored, element);
        }
        stored.getClass();
        return ((Set) stored).contains(element);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Iterator iterator() {
        int size = this.size;
        if (size == 0) {
            return Collections.EMPTY_SET.iterator();
        }
        Object stored = this.storage;
        if (size == 1) {
            return new SingletonIterator(stored, 1);
        }
        if (size < 5) {
            stored.getClass();
            Object[] items = (Object[]) stored;
            return new ArrayIterator(items);
        }
        stored.getClass();
        return TypeCasts.asMutableSet(stored).iterator();
    }
}
