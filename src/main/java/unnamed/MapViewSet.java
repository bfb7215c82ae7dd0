/*
 * Presents six kinds of sorted map as a Set of Map.Entry, plus an array map view for kind 0 and a
 * backing-array fallback for any other kind. Every operation switches on kind and casts source to
 * the matching type, so source must have the type its kind expects or a ClassCastException
 * follows. For kinds 1 to 6, add, contains and remove work by key lookup and value comparison
 * against the map, while iteration and size come from the map. Kind 0 and other kinds send add,
 * contains, remove and clear through AbstractSet, which relies on iterator and size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapViewSet extends AbstractSet {
   /**
    * Selects the backing type: 0 for ArrayMap2, 1 to 6 for the six sorted maps, and anything else
    * for a BackingArray. It is fixed at construction.
    */
   public final int kind;
   /**
    * The map or array that every operation reads and writes. This set holds no elements of its
    * own, so changes made through it land in the source, and changes to the source show in it.
    */
   public final Object source;

   public MapViewSet(Object source, int kind) {
      super();
      this.kind = kind;
      this.source = source;
   }

   /**
    * Puts the entry only when contains finds that the map does not already hold that key with an
    * equal value, and reports whether it put. An entry whose key is present with a different value
    * replaces that value and returns true. A non-entry element throws ClassCastException, and the
    * key must be Comparable. Kind 0 and other kinds fall to AbstractSet, whose add throws
    * UnsupportedOperationException.
    */
   @Override
   public boolean add(Object element) {
      int kind = this.kind;
      boolean added = false;
      Object source = this.source;
      switch(kind) {
         case 1: {
            Map.Entry entry = (Map.Entry) element;
            if (!contains(entry)) {
               ((SortedEntryMap) source).putEntry((Comparable) entry.getKey(), entry.getValue());
               added = true;
            }
            return added;
         }
         case 2: {
            Map.Entry entry = (Map.Entry) element;
            if (!contains(entry)) {
               ((SmallSortedMap) source).putEntry((Comparable) entry.getKey(), entry.getValue());
               added = true;
            }
            return added;
         }
         case 3: {
            Map.Entry entry = (Map.Entry) element;
            if (!contains(entry)) {
               ((SortedArrayMap) source).putEntry((Comparable) entry.getKey(), entry.getValue());
               added = true;
            }
            return added;
         }
         case 4: {
            Map.Entry entry = (Map.Entry) element;
            if (!contains(entry)) {
               ((FieldSet) source).putEntry((Comparable) entry.getKey(), entry.getValue());
               added = true;
            }
            return added;
         }
         case 5: {
            Map.Entry entry = (Map.Entry) element;
            if (!contains(entry)) {
               ((CompactSortedMap) source).putEntry((Comparable) entry.getKey(), entry.getValue());
               added = true;
            }
            return added;
         }
         case 6: {
            Map.Entry entry = (Map.Entry) element;
            if (!contains(entry)) {
               ((PackedSortedMap) source).putEntry((Comparable) entry.getKey(), entry.getValue());
               added = true;
            }
            return added;
         }
         default:
            return super.add(element);
      }
   }

   /**
    * Clears the map itself for kinds 1 to 6. Other kinds use the inherited clear, which removes
    * elements one at a time through the iterator.
    */
   @Override
   public void clear() {
      int kind = this.kind;
      Object source = this.source;
      switch(kind) {
         case 1:
            ((SortedEntryMap) source).clear();
            return;
         case 2:
            ((SmallSortedMap) source).clear();
            return;
         case 3:
            ((SortedArrayMap) source).clear();
            return;
         case 4:
            ((FieldSet) source).clear();
            return;
         case 5:
            ((CompactSortedMap) source).clear();
            return;
         case 6:
            ((PackedSortedMap) source).clear();
            return;
         default:
            super.clear();
            return;
      }
   }

   /**
    * Looks up the entry's key and compares the stored value to the entry's value, first by
    * identity and then by equals. Because only get's result is compared, an entry with a null
    * value matches whenever get returns null for its key. Example with the map {a=1}: (a,1) gives
    * true, and (a,2) gives false.
    */
   @Override
   public boolean contains(Object element) {
      int kind = this.kind;
      Object source = this.source;
      switch(kind) {
         case 1: {
            Map.Entry entry = (Map.Entry) element;
            Object stored = ((SortedEntryMap) source).get(entry.getKey());
            Object value = entry.getValue();
            return stored == value || (stored != null && stored.equals(value));
         }
         case 2: {
            Map.Entry entry = (Map.Entry) element;
            Object stored = ((SmallSortedMap) source).get(entry.getKey());
            Object value = entry.getValue();
            return stored == value || (stored != null && stored.equals(value));
         }
         case 3: {
            Map.Entry entry = (Map.Entry) element;
            Object stored = ((SortedArrayMap) source).get(entry.getKey());
            Object value = entry.getValue();
            return stored == value || (stored != null && stored.equals(value));
         }
         case 4: {
            Map.Entry entry = (Map.Entry) element;
            Object key = entry.getKey();
            Object stored = ((FieldSet) source).get(key);
            Object value = entry.getValue();
            return stored == value || (stored != null && stored.equals(value));
         }
         case 5: {
            Map.Entry entry = (Map.Entry) element;
            Object key = entry.getKey();
            Object stored = ((CompactSortedMap) source).get(key);
            Object value = entry.getValue();
            return stored == value || (stored != null && stored.equals(value));
         }
         case 6: {
            Map.Entry entry = (Map.Entry) element;
            Object key = entry.getKey();
            Object stored = ((PackedSortedMap) source).get(key);
            Object value = entry.getValue();
            return stored == value || (stored != null && stored.equals(value));
         }
         default:
            return super.contains(element);
      }
   }

   /**
    * Kinds 1 to 3 share one MapEntryIterator constructor and are told apart by a mode argument of
    * 0 to 2. Kinds 4 to 6 use type-specific constructors. Any kind outside 0 to 6 iterates this
    * set with IndexedIterator.
    */
   @Override
   public Iterator iterator() {
      int kind = this.kind;
      Object source = this.source;
      switch(kind) {
         case 0:
            return new ArrayMapIterator((ArrayMap2) source);
         case 1:
            return new MapEntryIterator((SortedEntryMap) source, 0);
         case 2:
            return new MapEntryIterator((SmallSortedMap) source, 1);
         case 3:
            return new MapEntryIterator((SortedArrayMap) source, 2);
         case 4:
            return new MapEntryIterator((FieldSet) source);
         case 5:
            return new MapEntryIterator((CompactSortedMap) source);
         case 6:
            return new MapEntryIterator((PackedSortedMap) source);
         default:
            return new IndexedIterator(this, 1);
      }
   }

   /**
    * Removes the key only when the entry's value matches the stored one, so removing (a,2) leaves
    * {a=1} untouched and returns false. Other kinds use the inherited remove, which scans the
    * iterator.
    */
   @Override
   public boolean remove(Object element) {
      int kind = this.kind;
      boolean removed = false;
      Object source = this.source;
      switch(kind) {
         case 1: {
            Map.Entry entry = (Map.Entry) element;
            if (contains(entry)) {
               ((SortedEntryMap) source).remove(entry.getKey());
               removed = true;
            }
            return removed;
         }
         case 2: {
            Map.Entry entry = (Map.Entry) element;
            if (contains(entry)) {
               ((SmallSortedMap) source).remove(entry.getKey());
               removed = true;
            }
            return removed;
         }
         case 3: {
            Map.Entry entry = (Map.Entry) element;
            if (contains(entry)) {
               ((SortedArrayMap) source).remove(entry.getKey());
               removed = true;
            }
            return removed;
         }
         case 4: {
            Map.Entry entry = (Map.Entry) element;
            if (contains(entry)) {
               ((FieldSet) source).remove(entry.getKey());
               removed = true;
            }
            return removed;
         }
         case 5: {
            Map.Entry entry = (Map.Entry) element;
            if (contains(entry)) {
               ((CompactSortedMap) source).remove(entry.getKey());
               removed = true;
            }
            return removed;
         }
         case 6: {
            Map.Entry entry = (Map.Entry) element;
            if (contains(entry)) {
               ((PackedSortedMap) source).remove(entry.getKey());
               removed = true;
            }
            return removed;
         }
         default:
            return super.remove(element);
      }
   }

   /**
    * Reads count directly for kind 0 and for the fallback, and asks the map for kinds 1 to 6. The
    * method is final, so subclasses cannot change how size is found.
    */
   @Override
   public final int size() {
      int kind = this.kind;
      Object source = this.source;
      switch(kind) {
         case 0:
            return ((ArrayMap2) source).count;
         case 1:
            return ((SortedEntryMap) source).size();
         case 2:
            return ((SmallSortedMap) source).size();
         case 3:
            return ((SortedArrayMap) source).size();
         case 4:
            return ((FieldSet) source).size();
         case 5:
            return ((CompactSortedMap) source).size();
         case 6:
            return ((PackedSortedMap) source).size();
         default:
            return ((BackingArray) source).count;
      }
   }
}
