/*
 * Flattens a NestedMap into one NestedEntry per value, pairing each key from entryMap with every
 * element its NestedValue iterator yields.
 */
package unnamed;

import j$.util.Objects;

import java.util.Map;

public final class NestedEntryIterator extends BaseIterator {

    public final BaseIterator entries;
    public Object currentKey;
    public BaseIterator valueIterator;

    public NestedEntryIterator(final NestedMap nestedMap) {
        super(0);
        entries = nestedMap.entryMap.entrySet().iterator();
        currentKey = null;
        valueIterator = EmptyIterators.EMPTY;
    }

    @Override
    public final boolean hasNext() {
        return valueIterator.hasNext() || entries.hasNext();
    }

    @Override
    public final Object next() {
        // When the current value iterator is used up, next moves to the following key; the empty
        // starting iterator makes the first call load the first key.
        if (!valueIterator.hasNext()) {
            Map.Entry<Object, NestedValue> nextEntry = (Map.Entry) entries.next();
            currentKey = nextEntry.getKey();
            valueIterator = ((NestedValue) nextEntry.getValue()).iterator();
        }
        Object requireNonNull = Objects.requireNonNull(currentKey);
        return new NestedEntry(requireNonNull, valueIterator.next());
    }
}
