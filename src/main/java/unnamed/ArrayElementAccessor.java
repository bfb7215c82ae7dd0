/*
 * Reads position i of an IndexedEntries source as a key, a new IndexedEntry or a value, depending
 * on kind.
 */
package unnamed;

public final class ArrayElementAccessor extends ArrayAccessorBase {
    public final int kind;
    public final IndexedEntries source;

    public ArrayElementAccessor(IndexedEntries entries, int i) {
        super(entries);
        this.kind = i;
        this.source = entries;
    }

    @Override
    public final Object elementAt(int i) {
        int kind = this.kind;
        IndexedEntries entries = this.source;
        // Kind 0 reads keyArray, kind 1 builds an IndexedEntry without reading either array, and
        // other kinds read valueArray; i is not range-checked here.
        switch (kind) {
            case 0:
                return entries.keyArray()[i];
            case 1:
                return new IndexedEntry(entries, i);
            default:
                return entries.valueArray()[i];
        }
    }
}
