package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Map that keeps up to a fixed number of entries in a sorted list and puts the rest into a
 * sorted overflow map.
 */
public final class SmallSortedMap extends AbstractMap {
    public static final int ZERO;
    /**
     * The list holds at most maxSize entries, kept sorted. Every list key is less than every
     * overflow key.
     */
    public final int maxSize;
    public List entryList;
    public Map overflowMap;
    public boolean immutable;
    public volatile MapViewSet entrySetView;

    static {
        ZERO = 0;
    }

    public SmallSortedMap(int maxArraySize) {
        this.maxSize = maxArraySize;
        // Both fields start as immutable empty placeholders. They are replaced by an ArrayList and
        // a TreeMap on the first write that needs them.
        entryList = Collections.emptyList();
        this.overflowMap = Collections.emptyMap();
    }

    /**
     * @return The index of where the key is found in the entry list if positive. Otherwise, it
     * returns {@code -(insertionPoint) - 1}, where insertionPoint is the index the key would be
     * inserted at while maintaining the sorted order of the list.
     */
    public final int binarySearchEntries(Comparable k) {
        int lower = 0;
        int upper = entryList.size() - 1;
        if (upper >= 0) {
            // Checking the last entry first makes ascending inserts cost one comparison. Example:
            // with keys [1,3,5], key 7 returns -4, which is insertion point 3.
            int last = k.compareTo(((ArrayMapEntry) entryList.get(upper)).key);
            if (last > 0) {
                return -(upper + 2);
            } else if (last == 0) {
                return upper;
            }
        }
        while (lower <= upper) {
            int mid = (lower + upper) / 2;
            int cmp = k.compareTo(((ArrayMapEntry) entryList.get(mid)).key);
            if (cmp < 0) {
                upper = mid - 1;
            } else if (cmp > 0) {
                lower = mid + 1;
            } else {
                return mid;
            }
        }
        return -(lower + 1);
    }

    /**
     * Every mutating path calls this first. Once immutable is set, any change is rejected.
     */
    public final void checkMutable() {
        if (immutable) {
            Preconditions3.rejectModification();
        }
    }

    public final Iterable getOverflowEntries() {
        return overflowMap.isEmpty() ? EmptyIterable.INSTANCE : overflowMap.entrySet();
    }

    @Override
    public void clear() {
        checkMutable();
        if (!entryList.isEmpty()) {
            entryList.clear();
        }
        if (!overflowMap.isEmpty()) {
            overflowMap.clear();
        }
    }

    @Override
    public boolean containsKey(Object key) {
        Comparable k = (Comparable) key;
        return binarySearchEntries(k) >= 0 || overflowMap.containsKey(k);
    }

    public final SortedMap getSortedOverflowMap() {
        checkMutable();
        // The placeholder is swapped only while empty, so the immutable empty map is never written
        // to.
        if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
            overflowMap = new TreeMap();
        }
        return (SortedMap) overflowMap;
    }

    /**
     * Puts the key-value pair into the entry list or the overflow map. If there is an existing
     * key equal to the put key, this method over-writes the value in the existing entry.
     */
    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int i = binarySearchEntries(key);
        if (i >= 0) {
            // Replace existing array entry.
            return ((ArrayMapEntry) entryList.get(i)).setValue(value);
        }

        checkMutable();
        if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
            entryList = new ArrayList(maxSize);
        }
        int insertionPoint = -i - 1;
        // An insertion point at or past maxSize means the key is larger than every list key, so it
        // belongs in overflow. Example: with maxSize 2 and insertion point 2, the key goes to
        // overflow.
        if (insertionPoint >= maxSize) {
            // Put value in overflow.
            return getSortedOverflowMap().put(key, value);
        }
        // Insert new Entry in array.
        if (entryList.size() == maxSize) {
            // Shift the last array entry down to overflow.
            ArrayMapEntry lastArrayMapEntry = (ArrayMapEntry) entryList.remove(maxSize - 1);
            // Evicting the largest list entry into overflow keeps the list at maxSize and
            // preserves the ordering invariant.
            getSortedOverflowMap().put(lastArrayMapEntry.key, lastArrayMapEntry.value);
        }
        entryList.add(insertionPoint, new ArrayMapEntry(this, key, value));
        return null;
    }

    @Override
    public Set entrySet() {
        // Created lazily. Concurrent callers may each build a view, and the view written last is
        // kept.
        if (entrySetView == null) {
            entrySetView = new MapViewSet(this, 2);
        }
        return entrySetView;
    }

    /**
     * Removes the entry at index and returns its value. This removal preserves the sorted order
     * by moving the first overflow entry to the end of the entry list.
     */
    public final Object removeArrayEntryAt(int index) {
        checkMutable();
        Object removed = ((ArrayMapEntry) entryList.remove(index)).value;
        // Refills the list from the smallest overflow key, so the list stays full while overflow
        // is non-empty.
        if (!overflowMap.isEmpty()) {
            Iterator iterator = getSortedOverflowMap().entrySet().iterator();
            Entry next;
            entryList.add(new ArrayMapEntry(this, (Comparable) (next = (Entry) iterator.next()).getKey(), next.getValue()));
            iterator.remove();
        }
        return removed;
    }

    @Override
    public Object get(Object k) {
        Comparable key = (Comparable) k;
        int i = binarySearchEntries(key);
        if (i >= 0) {
            return ((ArrayMapEntry) entryList.get(i)).value;
        }
        return overflowMap.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        // Keys must be SortableKey. Any other type fails with a ClassCastException.
        return putEntry((SortableKey) key, value);
    }

    @Override
    public Object remove(Object k) {
        checkMutable();
        Comparable key = (Comparable) k;
        int i = binarySearchEntries(key);
        if (i >= 0) {
            return removeArrayEntryAt(i);
        }
        // If overflowMap is an immutable empty map then early-return to avoid
        // a call to an unsupported method.
        if (overflowMap.isEmpty()) {
            return null;
        }
        return overflowMap.remove(key);
    }

    @Override
    public int size() {
        return entryList.size() + overflowMap.size();
    }
}
