/*
 * Abstract base for a list that never changes in place. The add, set, insert, remove and filter
 * operations are abstract and each returns an ImmutableList2. Iteration always goes through
 * listIterator(0), so subclasses supply the iterator logic and indexOf.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableList2 extends ReadOnlyList {
   public abstract ImmutableList2 addElement(Object obj);

   @Override
   public final boolean contains(Object obj) {
      // Membership is decided by indexOf, so it follows whatever equality the subclass's indexOf
      // uses.
      if (indexOf(obj) != -1) {
         return true;
      }
      return false;
   }

   @Override
   public final boolean containsAll(Collection collection) {
      Iterable iterable = (Iterable) collection;
      // An empty collection is contained trivially, and true is returned without iterating.
      if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
         return true;
      }
      for (Object obj : iterable) {
         if (!contains(obj)) {
            return false;
         }
      }
      return true;
   }

   public abstract ImmutableList2 filter(Predicate2 predicate);

   @Override
   public final Iterator iterator() {
      return listIterator(0);
   }

   @Override
   public final ListIterator listIterator() {
      return listIterator(0);
   }

   public abstract ListBuilder newBuilder();

   public abstract ImmutableList2 removeAt(int i);

   public abstract ImmutableList2 setElement(int i, Object obj);

   @Override
   public final List subList(int fromIndex, int toIndex) {
      // Returns a RangeListView built on this list and the two bounds instead of copying the
      // elements.
      return new RangeListView(this, fromIndex, toIndex);
   }

   public ImmutableList2() {
      super(0);
   }

   public abstract ImmutableList2 insertAt(int i, Object obj);

   /**
    * Result is whatever the subclass's builder holds after the whole collection is added to it.
    */
   public ImmutableList2 concatAll(Collection collection) {
      ListBuilder newBuilder = newBuilder();
      newBuilder.addAll(collection);
      return newBuilder.build();
   }
}
