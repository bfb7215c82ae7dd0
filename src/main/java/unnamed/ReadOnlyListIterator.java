/*
 * Two-way cursor over an ImmutableList3. Its index sits between elements, from 0 up to the size
 * captured at construction. next reads and then advances, previous steps back and then reads, and
 * add or set throw.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends IteratorBase implements ListIterator {
   public final int size;
   public int index;
   public final ImmutableList3 list;

   public final Object getItem(int index) {
      return this.list.get(index);
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final Object next() {
      int current = this.index;
      Object ret = null;
      // Bounds use the size cached at construction, not the list's current size.
      if (current < this.size) {
         ret = this.getItem(this.index++);
      } else {
         CompletionDelay.throwNoSuchElement();
      }

      return ret;
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      Object ret = null;
      if (this.hasPrevious()) {
         // The pre-decrement means that calling previous right after next returns the same element
         // again.
         ret = this.getItem(--this.index);
      } else {
         CompletionDelay.throwNoSuchElement();
      }

      return ret;
   }

   @Override
   public final int previousIndex() {
      // At the start this is -1: index 0 gives previousIndex -1 and hasPrevious false.
      return this.index - 1;
   }

   public ReadOnlyListIterator(ImmutableList3 list, int index) {
      super(2);
      int size = list.size();
      Preconditions2.checkIndex(index, size);
      this.size = size;
      this.index = index;
      this.list = list;
   }

   @Override
   public final void add(Object obj) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void set(Object obj) {
      throw new UnsupportedOperationException();
   }
}
