/*
 * Set view over the keys of an OrderedHashMap. Membership, size, iteration and removal all go to
 * the map, and EMPTY wraps the map's shared empty instance. Bulk add, remove and retain first call
 * checkIsMutable on the map and then use the base class's element-by-element versions. add returns
 * true when addKey gives zero or more and false when it gives a negative result.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet extends AbstractSetBase implements Serializable {
   public static final MapBackedSet EMPTY = new MapBackedSet(OrderedHashMap.EMPTY);
   public final OrderedHashMap backingMap;

   public MapBackedSet() {
      super(0);
      this.backingMap = new OrderedHashMap();
   }

   public MapBackedSet(OrderedHashMap backingMap) {
      super(0);
      this.backingMap = backingMap;
   }

   @Override
   public final boolean add(Object element) {
      return this.backingMap.addKey(element) >= 0;
   }

   @Override
   public final boolean addAll(Collection elements) {
      this.backingMap.checkIsMutable();
      return super.addAll(elements);
   }

   @Override
   public final void clear() {
      this.backingMap.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.backingMap.containsKey(element);
   }

   @Override
   public final int getSize() {
      return this.backingMap.entryCount;
   }

   @Override
   public final boolean isEmpty() {
      return this.backingMap.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      OrderedHashMap map = this.backingMap;
      return new MapKeyIterator(map, 1);
   }

   @Override
   public final boolean remove(Object element) {
      OrderedHashMap map = this.backingMap;
      map.checkIsMutable();
      // findKey gives a negative index for an absent element. In that case nothing changes and
      // false is returned; otherwise the entry at that index is removed.
      int index = map.findKey(element);
      boolean removed = true;
      if (index < 0) {
         removed = false;
      } else {
         map.removeEntryAt(index);
      }

      return removed;
   }

   @Override
   public final boolean removeAll(Collection elements) {
      this.backingMap.checkIsMutable();
      return super.removeAll(elements);
   }

   @Override
   public final boolean retainAll(Collection elements) {
      this.backingMap.checkIsMutable();
      return super.retainAll(elements);
   }
}
