/*
 * Base for read-only collections: every mutating single-element and bulk operation throws
 * UnsupportedOperationException, while subclasses supply size, iteration, copyIntoArray and,
 * optionally, a backing array. toArray sizes or allocates the target, then either copies a range
 * of the backing array directly or lets copyIntoArray fill it. The java.util stream and
 * spliterator methods obtain their j$ library counterparts and convert them with the wrapper
 * classes.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable, Collection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Each java.util view is built by the matching j$ method and then converted.
     */
    @Override
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(this.spliterator_2());
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(this.stream_2());
    }

    @Override
    public Stream parallelStream() {
        return Stream$Wrapper.convert(this.parallelStream_2());
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final boolean retainAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isPartialView();

    /**
     * Null means there is no backing array; a subclass that returns one must also override
     * internalArrayStart and internalArrayEnd, which otherwise throw.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // getClass() acts as a null check on the target array.
        array.getClass();
        int size = this.size();
        int length = array.length;
        // A target that is too small is replaced; with a backing array, its range from start up to
        // end is copied straight into a new array of the target's runtime type and copyIntoArray
        // is skipped.
        if (length < size) {
            Object[] internal = this.internalArray();

            if (internal != null) {
                return Arrays.copyOfRange(internal, this.internalArrayStart(), this.internalArrayEnd(), array.getClass());
            }

            // Shrinking to length 0 and then growing to size yields a fresh array of the same
            // component type with every slot null; for example, a length-3 target and size 5 give
            // a new length-5 array.
            if (length != 0) {
                array = Arrays.copyOf(array, 0);
            }

            array = Arrays.copyOf(array, size);
        } else if (length > size) {
            // When the target is larger, the slot just after the last element is set to null; for
            // example, length 5 and size 3 set index 3.
            array[size] = null;
        }

        // Filling is left to the subclass, and its int result is ignored here.
        this.copyIntoArray(array);
        return array;
    }

    @Override
    public final Object[] toArray() {
        // Passing the shared empty array forces the allocation path for any non-empty collection;
        // for an empty one no branch allocates, so EMPTY_ARRAY itself is returned.
        return this.toArray(EMPTY_ARRAY);
    }

    @Override
    public Object[] toArray(IntFunction function) {
        return Collection$_CC.$default$toArray(this, function);
    }

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    public abstract ReadOnlyIterator unmodifiableIterator();

    @Override
    public final j$.util.Spliterator spliterator_2() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    public abstract int copyIntoArray(Object[] array);
}
