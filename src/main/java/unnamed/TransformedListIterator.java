/*
 * Read-only list iterator that maps each element through the source list's function. Moves and
 * indices pass straight to the wrapped iterator, while add and set throw
 * UnsupportedOperationException.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.NullableFunction;

import java.util.AbstractList;
import java.util.ListIterator;

public final class TransformedListIterator extends IteratorWrapper implements ListIterator {

    public final int mode;

    public final AbstractList source;

    public TransformedListIterator(AbstractList abstractList, ListIterator iterator, int mode) {
        super(iterator, 0);
        this.mode = mode;
        this.source = abstractList;
    }

    @Override
    public final Object transform(Object obj) {
        // mode decides how the source is cast: 0 reads the function from a TransformingList and
        // any other value from a TransformingListView. A source of the other kind throws
        // ClassCastException on the first transformed element.
        switch (this.mode){
            case 0:
                return ((NullableFunction) ((TransformingList) this.source).function).apply(obj);
            default:
                return ((NullableFunction) ((TransformingListView) this.source).function).apply(obj);

        }
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        // Indices come unchanged from the wrapped iterator, since each element maps to exactly one
        // result.
        return ((ListIterator) this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        // Backward steps are mapped through the function as well.
        return transform(((ListIterator) this.iterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
