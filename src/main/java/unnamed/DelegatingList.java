/*
 * Abstract list base for Kotlin callers, who see it as a mutable list. size() returns the
 * subclass's size2, and get is left to subclasses, as AbstractList requires.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class DelegatingList extends AbstractList implements List, kotlin.jvm.internal.markers.KMutableList {
    public DelegatingList() {}

    public abstract Object elementAt(int i);

    public abstract int size2();

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        return elementAt(i);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final int size() {
        return size2();
    }

    public DelegatingList(int i) {}
}
