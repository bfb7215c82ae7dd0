/*
 * A list view over an array that returns every second element, starting at the offset.
 */
package unnamed;

public final class StridedObjectList
extends DelegatingList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public StridedObjectList(Object[] objectArray, int n, int n2) {
        super(0);
        this.elements = objectArray;
        this.offset = n;
        this.length = n2;
    }

    @Override
    public final Object get(int n) {
        Indexes.checkIndex(n, this.length);
        // Index i reads elements[offset + 2*i]; with offset 1, index 2 reads element 5.
        int position = n + n + this.offset;
        Object object = this.elements[position];
        // A null element throws NullPointerException instead of being returned.
        object.getClass();
        return object;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
