/*
 * Accumulates non-null elements and builds a list shaped by the count: a shared empty list for
 * zero, a SingletonList for one, and an array-backed SourceInfo otherwise.
 */
package unnamed;

import j$.util.Objects;

public class ImmutableListBuilder extends CollectionBuilder {
    public ImmutableListBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public CollectionBuilder add(Object obj) {
        return addObject(obj);
    }

    public ImmutableListBuilder addObject(Object obj) {
        // Null elements are rejected here with NullPointerException.
        Objects.requireNonNull(obj);
        addElement(obj);
        return this;
    }

    public ImmutableListBuilder addAll(Iterable elements) {
        elements.getClass();
        addElements(elements);
        return this;
    }

    public SourceInfo build() {
        int count = this.size;
        if (count == 0) {
            return ArrayBackedList.EMPTY;
        }
        Object[] items = this.contents;
        if (count != 1) {
            SourceInfo list = SourceInfo.fromArray(count, items);
            // The returned list was made from this builder's own contents array, so size is synced
            // to it and forceCopy is set.
            this.size = list.size();
            this.forceCopy = true;
            return list;
        }
        Object next = items[0];
        Objects.requireNonNull(next);
        return new SingletonList(next);
    }
}
