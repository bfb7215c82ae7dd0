/*
 * Entry-set view over a GroupedMapView. Membership and size come from its submap, while removal
 * writes through to the owning MultiValueMap's storage. remove drops the whole value collection
 * for an entry's key, clears that collection and lowers the owner's running total by its size.
 * removeAll and retainAll do the work one element at a time when the base implementation throws
 * UnsupportedOperationException.
 */
package unnamed;

import j$.util.Objects;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class EntrySetView extends BaseSet {
    public final GroupedMapView backingMap;

    public EntrySetView(GroupedMapView map) {
        super(0);
        backingMap = map;
    }

    @Override
    public final void clear() {
        backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Type errors or nulls thrown by the submap count as absent instead of propagating.
        Collection collection = (Set) backingMap.submap.entrySet();
        try {
            return collection.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new GroupedEntryIterator(backingMap);
    }

    @Override
    public final boolean remove(Object obj) {
        // Only objects the submap contains go on to the cast below; anything else returns false
        // and changes nothing.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        MultiValueMap owner = (MultiValueMap) backingMap.owner;
        Object key = entry.getKey();
        Map storage = owner.storage;
        Object removed = null;
        try {
            // If storage.remove throws, removed stays null, and the call still returns true
            // without changing totalSize.
            removed = storage.remove(key);
        } catch (ClassCastException | NullPointerException e) {
        }
        Collection collection = (Collection) removed;
        if (collection != null) {
            int size = collection.size();
            // The size is read before clearing, so a key that held 3 values lowers totalSize by 3.
            collection.clear();
            owner.totalSize -= size;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            // A null argument fails here with a NullPointerException before the base method runs.
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // The fallback removes elements one at a time and returns true if any removal
            // succeeded.
            Iterator iterator = collection.iterator();
            boolean z = false;
            while (iterator.hasNext()) {
                z |= remove(iterator.next());
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Keys of matching entries are gathered and retention runs on the key set, so a kept
            // entry keeps its whole key group.
            HashSet hashSet = new HashSet(HashCapacity.forSize(collection.size()));
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (contains(next) && (next instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) next).getKey());
                }
            }
            return backingMap.keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        // The count is the number of submap entries, not the owner's totalSize.
        return backingMap.submap.size();
    }
}
