/*
 * Exposes a slice of an int array as a fixed-size List of Integers whose reads and set calls go
 * straight to the shared array. Contains, indexOf, lastIndexOf, equals and hashCode scan that
 * slice directly without boxing the stored values. Stream, spliterator and bulk default methods go
 * through the j$ helpers, and the java.util versions convert the j$ streams and spliterator
 * through the wrapper classes. Sublists reuse the same array with shifted bounds, so a write
 * through any view shows in all of them.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.List;
import j$.util.List$_CC;
import j$.util.Spliterator;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.RandomAccess;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

// a lightweight, live-linked view on top of an array
public final class IntArrayView extends AbstractList implements RandomAccess, Serializable, List {

	/**
	 * Backing array, kept by reference rather than copied, so set writes into it.
	 */
	public final int[] array;
	/**
	 * start is inclusive and end exclusive, so size is end minus start; start 2 and end 5 give
	 * three elements at array indexes 2, 3 and 4.
	 */
	public final int   start;
	public final int   end;

	public IntArrayView(final int[] array, final int start, final int end) {
		this.array = array;
		this.start = start;
		this.end = end;
	}

	@Override
	public final boolean contains(final Object o) {
		// Any non-Integer argument, null included, is never found; a -1 from
		// IntArraySearch.indexOf means absent.
		return o instanceof Integer && IntArraySearch.indexOf(array, (Integer) o, start, end) != -1;
	}

	@Override
	public final boolean equals(final Object o) {
		// Identity check
		if (o == this) {
			return true;
		}

		// Two views are compared element by element across their own offsets; any other object
		// falls back to AbstractList's iterator comparison.
		if (o instanceof IntArrayView) {
			final IntArrayView other = (IntArrayView) o;

			// Size check
			final int size = size();
			if (other.size() != size) {
				return false;
			}

			// Compare each element
			for (int i = 0; i < size; ++i) {
				if (array[start + i] != other.array[other.start + i]) {
					return false;
				}
			}
			return true;
		}

		// Fallback to standard list equals
		return super.equals(o);
	}

	@Override
	public void forEach(final Consumer consumer) {
		Iterable$_CC.$default$forEach(this, consumer);
	}

	@Override
	public final Object get(final int index) {
		Preconditions4.checkElementIndex(index, size());
		return array[start + index];
	}

	@Override
	public final int hashCode() {
		int h = 1;
		for (int i = start; i < end; ++i) {
			// Uses the same 31-based formula as List.hashCode, so a view hashes like any List of
			// equal Integers; [1, 2] gives 31*(31*1+1)+2 = 994.
			h = 31 * h + array[i];
		}
		return h;
	}

	@Override
	public final int indexOf(final Object o) {
		if (!(o instanceof Integer)) {
			return -1;
		}
		final int val = (Integer) o;
		final int idx = IntArraySearch.indexOf(array, val, start, end);
		// Converts the absolute array index back to a view-relative one; with start 3, a match at
		// array index 5 returns 2.
		return idx >= 0 ? idx - start : -1;
	}

	@Override
	public final boolean isEmpty() {
		// Assumes a non-empty range; subList returns EMPTY_LIST instead of building an empty view.
		return false;
	}

	@Override
	public final int lastIndexOf(final Object o) {
		if (!(o instanceof Integer)) {
			return -1;
		}
		final int val = (Integer) o;
		// Scans backward from the last element, so the highest matching position is returned.
		for (int idx = end - 1; idx >= start; --idx) {
			if (array[idx] == val) {
				return idx - start;
			}
		}
		return -1;
	}

	@Override
	public Stream parallelStream() {
		// Delegates to the j$ variant and converts the result to a java.util Stream.
		return Stream$Wrapper.convert(parallelStream_2());
	}

	@Override
	public boolean removeIf(final Predicate predicate) {
		return Collection$_CC.$default$removeIf(this, predicate);
	}

	@Override
	public void replaceAll(final UnaryOperator operator) {
		List$_CC.$default$replaceAll(this, operator);
	}

	@Override
	public final Object set(final int index, final Object element) {
		// The cast throws ClassCastException for a non-Integer before the bounds check, and
		// getClass throws NullPointerException on null before the array is written.
		final Integer value = (Integer) element;
		Preconditions4.checkElementIndex(index, size());
		final int idx = start + index;
		final int old = array[idx];
		value.getClass();
		array[idx] = value;
		return old;
	}

	@Override
	public final int size() {
		return end - start;
	}

	@Override
	public void sort(final Comparator comparator) {
		List$_CC.$default$sort(this, comparator);
	}

	@Override
	public final Spliterator spliterator_2() {
		// Builds the spliterator over exactly the view's range, adding no extra characteristics.
		return Spliterators.spliterator(array, start, end, 0);
	}

	@Override
	public Stream stream() {
		return Stream$Wrapper.convert(stream_2());
	}

	/**
	 * Does not produce a sublist of a sublist, it keeps a reference to top
	 * array.
	 */
	@Override
	public final java.util.List subList(final int fromIndex, final int toIndex) {
		// Bounds are checked against this view's size and then offset by start; subList(1, 3) on a
		// view starting at 4 covers array indexes 5 and 6.
		Preconditions4.checkPositionIndexes(fromIndex, toIndex, size());

		return fromIndex == toIndex
			? Collections.EMPTY_LIST
			: new IntArrayView(array, start + fromIndex, start + toIndex);
	}

	@Override
	public Object[] toArray(final IntFunction function) {
		return Collection$_CC.$default$toArray(this, function);
	}

	@Override
	public final String toString() {
		// Capacity assumes about five characters per element; array[start] is read before the
		// loop, so the view must hold at least one element.
		final StringBuilder sb = new StringBuilder(size() * 5);
		sb.append('[').append(array[start]);
		for (int idx = start + 1; idx < end; ++idx) {
			sb.append(", ").append(array[idx]);
		}
		return sb.append(']').toString();
	}

	@Override
	public j$.util.stream.Stream parallelStream_2() {
		return Collection$_CC.$default$parallelStream(this);
	}

	@Override
	public j$.util.stream.Stream stream_2() {
		return Collection$_CC.$default$stream(this);
	}

	@Override
	public java.util.Spliterator spliterator() {
		return Spliterator$Wrapper.convert(spliterator_2());
	}
}
