/*
 * Iterates a SingleValueSet exactly once, yielding its value. It checks the set's modification
 * count against the count captured at creation.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class SingleItemIterator implements Iterator {
   public boolean consumed;
   public final SingleValueSet owner;
   public final int expectedModCount;

   public SingleItemIterator(SingleValueSet owner) {
      this.owner = owner;
      this.expectedModCount = SingleValueSet.getModCount(owner);
   }

   public final void checkForComodification() {
      SingleValueSet set = this.owner;
      int modCount = SingleValueSet.readModCount(set);
      if (modCount != this.expectedModCount) {
         throw new ConcurrentModificationException("ModCount: " + SingleValueSet.modCountForMessage(set) + "; expected: " + this.expectedModCount);
      }
   }

   @Override
   public boolean hasNext() {
      return this.consumed ^ true;
   }

   @Override
   public Object next() {
      if (!this.consumed) {
         // The flag is set before the check, so a failed check still ends the iteration.
         this.consumed = true;
         this.checkForComodification();
         return this.owner.value;
      } else {
         CompletionDelay.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public void remove() {
      this.checkForComodification();
      // Removal clears the whole owner set, and it is allowed even before next is called.
      this.owner.clear();
   }
}
