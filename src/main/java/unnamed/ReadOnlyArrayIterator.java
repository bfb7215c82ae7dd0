/*
 * Base for iterators over the first size slots of an array. reset points the iterator at new
 * elements, a length and a start index, and hasNext compares index with size. remove is
 * unsupported.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyArrayIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   public int size;
   public int index;
   public Object[] buffer = EmptyStateHolder.EMPTY.buffer;

   public final void reset(Object[] elements, int length, int index) {
      this.buffer = elements;
      this.size = length;
      this.index = index;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
