/*
 * Live Collection view of an ArrayMap2's keys: lookups, iteration and removals act directly on the
 * map, so changes show on both sides, while add and addAll throw UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView implements Collection {
   public final ArrayMap2 map;

   public KeySetView(ArrayMap2 map) {
      this.map = map;
   }

   @Override
   public final boolean add(Object obj) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   /**
    * Clears the whole backing map, values included.
    */
   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object obj) {
      boolean found;
      if (this.map.indexOfKey(obj) >= 0) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      // Stops at the first element that is not a key; an empty argument returns true.
      for (Object element : elements) {
         if (!this.contains(element)) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new ArrayMapIterator(this.map, 1);
   }

   @Override
   public final boolean remove(Object obj) {
      ArrayMapBase map = this.map;
      int index = map.indexOfKey(obj);
      if (index >= 0) {
         map.removeAt(index);
         return true;
      }
      return false;
   }

   @Override
   public final boolean removeAll(Collection elements) {
      ArrayMapBase map = this.map;
      // removeAt shifts later keys down one slot, so i and max both step back and the same slot is
      // tested again. With keys a,b,c and b to remove: at i=1 b goes, max drops from 3 to 2, i
      // goes back to 0 and then to 1, where it finds c.
      int size = map.size;
      boolean modified = false;
      int i = 0;
      int max = size;
      while (i < max) {
         if (elements.contains(map.keyAt(i))) {
            map.removeAt(i);
            --max;
            --i;
            modified = true;
         }
         i++;
      }
      return modified;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      // Same shifting walk as removeAll, but it keeps only keys the argument contains; an empty
      // argument empties the map.
      ArrayMapBase map = this.map;
      int size = map.size;
      boolean modified = false;

      int i = 0;
      int max = size;

      while (i < max) {
         if (!elements.contains(map.keyAt(i))) {
            map.removeAt(i);
            --max;
            --i;
            modified = true;
         }
         i++;
      }

      return modified;
   }

   @Override
   public final int size() {
      return this.map.size;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      ArrayMapBase map = this.map;
      int size = map.size;
      Object result = array;
      // A too-short array is replaced by a new one of the same component type and exact size; a
      // longer one gets null just after the last key, per the Collection.toArray contract.
      if (array.length < size) {
         Class componentType = array.getClass().getComponentType();
         result = Array.newInstance(componentType, size);
      }

      for (int i = 0; i < size; ++i) {
         ((Object[]) result)[i] = map.keyAt(i);
      }

      if (((Object[]) result).length > size) {
         ((Object[]) result)[size] = null;
      }

      return (Object[]) result;
   }

   @Override
   public final Object[] toArray() {
      ArrayMapBase map = this.map;
      int size = map.size;
      Object[] result = new Object[size];

      for (int i = 0; i < size; ++i) {
         result[i] = map.keyAt(i);
      }

      return result;
   }
}
