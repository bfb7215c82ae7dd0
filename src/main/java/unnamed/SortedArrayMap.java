/*
 * Maps String keys to sorted runs of values, all kept in one flat Object array. The first part of
 * the array holds the Map.Entry objects and the rest holds the values, while offsets records where
 * each run ends. The empty constructor yields a map with no entries. The two-map constructor
 * builds the union of two maps whose entries are in ascending key order: it copies the run of a
 * key found in one map and merges the runs of a key found in both. getEntry supplies entries by
 * index to that merge, and hashCode and toString cache the results from AbstractMap.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SortedArrayMap
extends AbstractMap {
    public static final KeyComparator KEY_ORDER = new KeyComparator(9);
    /**
     * entrySet returns this one view, built with index -1, on every call.
     */
    public final SortedRangeView entryView = new SortedRangeView(this, -1);
    /**
     * Both caches fill on first use and are never cleared.
     */
    public Integer cachedHash = null;
    public String cachedString = null;
    // entries first, then their values; offsets[0] is the entry count and
    // offsets[k + 1] is where the values of entry k end
    public final Object[] elements;
    public final int[] offsets;

    public SortedArrayMap(SortedArrayMap first, SortedArrayMap second) {
        int firstSize = first.size();
        int end = second.size() + firstSize;
        // offsets[size] is the end of the last run, which is the used length of that map's
        // elements. capacity is the room both maps fill together, and the result never needs more
        // because shared keys only shrink it.
        int capacity = first.offsets[first.size()] + second.offsets[second.size()];
        int offsetCount = end + 1;
        Object[] merged = new Object[capacity];
        int[] mergedOffsets = new int[offsetCount];
        // Entry slots are reserved for every key of both maps, so values start at index end. Slots
        // that shared keys leave unused are closed up after the loop.
        mergedOffsets[0] = end;
        Map.Entry entry = first.getEntry(0);
        Map.Entry entry2 = second.getEntry(0);
        int secondIndex = 0;
        int firstIndex = 0;
        int entryIndex = 0;
        outer:
        while (entry != null || entry2 != null) {
            int nextEntryIndex = entryIndex + 1;
            if (entry != null) {
                if (entry2 != null) {
                    int keyOrder = ((String) entry.getKey()).compareTo((String) entry2.getKey());
                    if (keyOrder == 0) {
                        secondIndex++;
                        firstIndex++;
                        String key = (String) entry.getKey();
                        merged[entryIndex] = new AbstractMap.SimpleImmutableEntry<>(key, new SortedRangeView(this, entryIndex));
                        SortedRangeView range = (SortedRangeView) entry.getValue();
                        SortedRangeView range2 = (SortedRangeView) entry2.getValue();
                        int pos = 0;
                        int pos2 = 0;
                        // merge both sorted value ranges, keeping one copy of equal values
                        while (true) {
                            if (pos >= range.getEnd() - range.getStart() && pos2 >= range2.getEnd() - range2.getStart()) {
                                mergedOffsets[nextEntryIndex] = end;
                                entry = first.getEntry(firstIndex);
                                entry2 = second.getEntry(secondIndex);
                                entryIndex = nextEntryIndex;
                                continue outer;
                            }
                            int order;
                            // Once one run is used up, order is forced so that the remaining run
                            // supplies every value left.
                            if (pos == range.getEnd() - range.getStart()) {
                                order = 1;
                            } else if (pos2 == range2.getEnd() - range2.getStart()) {
                                order = -1;
                            } else {
                                // Example: runs [1, 3] and [2, 3] give 1 from the first run and 2
                                // from the second. Then a single 3 is taken from the second while
                                // both positions advance, giving [1, 2, 3].
                                order = SortedArrayMaps.VALUE_ORDER.compare(range.parent.elements[range.getStart() + pos], range2.parent.elements[range2.getStart() + pos2]);
                            }
                            Object value;
                            if (order < 0) {
                                value = range.parent.elements[range.getStart() + pos];
                                pos++;
                            } else {
                                value = range2.parent.elements[range2.getStart() + pos2];
                                pos2++;
                                if (order == 0) {
                                    pos++;
                                }
                            }
                            merged[end] = value;
                            end++;
                        }
                    }
                    // keyOrder is never 0 here, so >= 0 means the second map's key sorts first and
                    // its entry is copied whole.
                    if (keyOrder >= 0) {
                        secondIndex++;
                        end = this.appendEntry(entry2, entryIndex, end, merged, mergedOffsets);
                        entry2 = second.getEntry(secondIndex);
                    } else {
                        firstIndex++;
                        end = this.appendEntry(entry, entryIndex, end, merged, mergedOffsets);
                        entry = first.getEntry(firstIndex);
                    }
                } else {
                    firstIndex++;
                    end = this.appendEntry(entry, entryIndex, end, merged, mergedOffsets);
                    entry = first.getEntry(firstIndex);
                }
            } else {
                secondIndex++;
                end = this.appendEntry(entry2, entryIndex, end, merged, mergedOffsets);
                entry2 = second.getEntry(secondIndex);
            }
            entryIndex = nextEntryIndex;
        }
        int reserved = mergedOffsets[0];
        // Example: {a, b} merged with {b, c} reserves 4 entry slots but uses only 3. Every offset
        // drops by 1, offsets[0] becomes 3, and the values move from index 4 down to 3.
        int unusedSlots = reserved - entryIndex;
        if (unusedSlots != 0) {
            // close the gap left by entry slots that merged keys did not use
            for (int k = 0; k <= entryIndex; k++) {
                mergedOffsets[k] -= unusedSlots;
            }
            int total = mergedOffsets[entryIndex];
            int valueCount = total - entryIndex;
            Object[] compacted;
            // A new array is made only when shouldCompact holds. Otherwise the values slide down
            // inside the same array, which System.arraycopy handles for overlapping ranges.
            if (SortedArrayMap.shouldCompact(capacity, total)) {
                compacted = new Object[total];
                System.arraycopy(merged, 0, compacted, 0, entryIndex);
            } else {
                compacted = merged;
            }
            System.arraycopy(merged, reserved, compacted, entryIndex, valueCount);
            merged = compacted;
        }
        this.elements = merged;
        int usedOffsets = mergedOffsets[0] + 1;
        // The offsets array needs count + 1 slots and is trimmed under the same shouldCompact
        // rule.
        this.offsets = SortedArrayMap.shouldCompact(offsetCount, usedOffsets) ? Arrays.copyOf(mergedOffsets, usedOffsets) : mergedOffsets;
    }

    /**
     * True only above 16 slots, and only when used falls below 90% of capacity. A capacity of 20
     * with 17 used compacts (180 > 170); with 18 used it does not (180 = 180).
     */
    public static boolean shouldCompact(int capacity, int used) {
        return capacity > 16 && capacity * 9 > used * 10;
    }

    /**
     * Copies the entry's whole value run to valuePos and stores a new entry at entryIndex that is
     * bound to this map. It then records where the run ends and returns that end as the next write
     * position.
     */
    public final int appendEntry(Map.Entry entry, int entryIndex, int valuePos, Object[] target, int[] targetOffsets) {
        SortedRangeView range = (SortedRangeView) entry.getValue();
        int length = range.getEnd() - range.getStart();
        System.arraycopy(range.parent.elements, range.getStart(), target, valuePos, length);
        String key = (String) entry.getKey();
        target[entryIndex] = new AbstractMap.SimpleImmutableEntry<>(key, new SortedRangeView(this, entryIndex));
        int newEnd = valuePos + length;
        targetOffsets[entryIndex + 1] = newEnd;
        return newEnd;
    }

    /**
     * An index at or past the entry count gives null, which the merge treats as its end marker.
     */
    public final Map.Entry getEntry(int index) {
        if (index < this.offsets[0]) {
            return (Map.Entry) this.elements[index];
        }
        return null;
    }

    @Override
    public final Set entrySet() {
        return this.entryView;
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == null) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    public final String toString() {
        if (this.cachedString == null) {
            this.cachedString = super.toString();
        }
        return this.cachedString;
    }

    /**
     * Built from an empty list, so neither check throws. With zero slots shouldCompact is false,
     * and offsets {0} means no entries.
     */
    public SortedArrayMap() {
        List list = Collections.EMPTY_LIST;
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw HashCombiner.unexpectedElement(iterator);
        }
        int size = list.size();
        Object[] entries = new Object[size];
        Iterator iterator2 = list.iterator();
        if (iterator2.hasNext()) {
            throw HashCombiner.unexpectedElement(iterator2);
        }
        int[] entryOffsets = {0};
        this.elements = SortedArrayMap.shouldCompact(size, 0) ? Arrays.copyOf(entries, 0) : entries;
        this.offsets = entryOffsets;
    }
}
