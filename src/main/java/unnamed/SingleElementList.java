/*
 * Read-only container of one element sitting at a fixed index. Other positions read as null, and
 * insertion throws IllegalStateException.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementList extends IndexedContainer {
   public final ContainerElement element;
   public final int index;

   public SingleElementList(int index, ContainerElement element) {
      this.element = element;
      this.index = index;
   }

   @Override
   public final int size() {
      return 1;
   }

   @Override
   public final void add(int position, ContainerElement value) {
      throw new IllegalStateException();
   }

   @Override
   public final Object get(int position) {
      Object result;
      // Size is 1, yet get matches the stored index: with index 5, get(5) returns the element and
      // get(0) returns null.
      if (position == this.index) {
         result = this.element;
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public final Iterator iterator() {
      return new ContainerIterator(this, 2);
   }
}
