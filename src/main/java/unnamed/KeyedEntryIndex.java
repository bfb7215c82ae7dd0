/*
 * Builds name-keyed lookup maps over a ClassModel's methods, fields and record components. Methods
 * pass through keyFunction, while fields and record components pass through filter. Methods are
 * grouped into lists because several can share a name; fields and record components keep one entry
 * per name, with a later one replacing an earlier one. The three maps are filled once in the
 * constructor and keep source order as LinkedHashMaps, while getSourceKeys and getEntryKeys rescan
 * the source on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class KeyedEntryIndex implements MemberIndex {
    public final ClassModel source;
    public final Function1 filter;
    public final DispatchFunction keyFunction;
    public final LinkedHashMap collectionsByKey;
    public final LinkedHashMap entriesByKey;
    public final LinkedHashMap filteredByKey;

    public KeyedEntryIndex(ClassModel classModel, Function1 function1) {
        classModel.getClass();
        this.source = classModel;
        this.filter = function1;
        // keyFunction must be assigned before the method scan below, which uses it as the
        // filtering predicate.
        this.keyFunction = new DispatchFunction(this, 7);
        IterableSequence iterableSequence = new IterableSequence((Iterable) this.source.getMethods(), 1);
        FilteringSequence filteringSequence = new FilteringSequence(iterableSequence, true, this.keyFunction);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        SequenceIterator sequenceIterator = new SequenceIterator(filteringSequence);
        // Group by name, keeping every entry that shares it
        while (sequenceIterator.hasNext()) {
            Object next = sequenceIterator.next();
            Object name = ((ScopeHolder) next).getName();
            // The first method with a given name creates its list, and later ones append to it;
            // e.g. two overloads named get end up in one two-element list.
            Object obj = linkedHashMap.get(name);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(name, obj);
            }
            ((List) obj).add(next);
        }
        this.collectionsByKey = linkedHashMap;
        IterableSequence iterableSequence2 = new IterableSequence((Iterable) this.source.getFields(), 1);
        FilteringSequence filteringSequence2 = new FilteringSequence(iterableSequence2, true, this.filter);
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        SequenceIterator sequenceIterator2 = new SequenceIterator(filteringSequence2);
        while (sequenceIterator2.hasNext()) {
            Object next2 = sequenceIterator2.next();
            Object name2 = ((FieldModel) next2).getName();
            // A later field with the same name overwrites an earlier one in this map.
            linkedHashMap2.put(name2, next2);
        }
        this.entriesByKey = linkedHashMap2;
        ArrayList<?> recordComponents = this.source.getRecordComponents();
        Function1 function12 = this.filter;
        ArrayList arrayList = new ArrayList();
        for (Object next3 : recordComponents) {
            // The cast unboxes the result, so filter must return a non-null Boolean for every
            // record component.
            if ((Boolean) function12.invoke(next3)) {
                arrayList.add(next3);
            }
        }
        // The initial capacity comes from mapCapacity of the filtered count and is raised to at
        // least 16 when that is smaller.
        int i = MapUtilsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        if (i < 16) {
            i = 16;
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(i);
        for (Object next4 : arrayList) {
            Object name3 = ((RecordComponentModel) next4).getName();
            linkedHashMap3.put(name3, next4);
        }
        this.filteredByKey = linkedHashMap3;
    }

    @Override
    public final Set getSourceKeys() {
        // This is rebuilt on each call with the same keyFunction, so it gives the keys of
        // collectionsByKey only if the source and keyFunction answer as they did at construction.
        IterableSequence iterableSequence = new IterableSequence((Iterable) this.source.getMethods(), 1);
        FilteringSequence filteringSequence = new FilteringSequence(iterableSequence, true, this.keyFunction);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        SequenceIterator sequenceIterator = new SequenceIterator(filteringSequence);
        while (sequenceIterator.hasNext()) {
            Object next = sequenceIterator.next();
            linkedHashSet.add(((ScopeHolder) next).getName());
        }
        return linkedHashSet;
    }

    @Override
    public final FieldModel getEntryByKey(Collector collector) {
        collector.getClass();
        // The Collector itself is the lookup key, so it finds a field only if it equals a stored
        // name; otherwise the result is null.
        return (FieldModel) entriesByKey.get(collector);
    }

    @Override
    public final Set getFilteredKeys() {
        // This is the live key view of filteredByKey, not a copy made at this point.
        return filteredByKey.keySet();
    }


    @Override
    public final Collection getCollectionsByKey(Collector  collector) {
        collector.getClass();
        // An unknown name gives the shared EmptyLists.INSTANCE rather than null, so callers can
        // iterate the result directly.
        List list = (List) collectionsByKey.get(collector);
        if (list != null) {
            return (Collection) list;
        }
        return EmptyLists.INSTANCE;
    }


    @Override
    public final Set getEntryKeys() {
        // Same rescan as getSourceKeys, applied to fields through filter.
        IterableSequence iterableSequence = new IterableSequence((Iterable) this.source.getFields(), 1);
        FilteringSequence filteringSequence = new FilteringSequence(iterableSequence, true, this.filter);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        SequenceIterator sequenceIterator = new SequenceIterator(filteringSequence);
        while (sequenceIterator.hasNext()) {
            Object next = sequenceIterator.next();
            linkedHashSet.add(((FieldModel) next).getName());
        }
        return linkedHashSet;
    }

    @Override
    public final RecordComponentModel getFilteredByKey(Collector  collector) {
        collector.getClass();
        // Returns null when no filtered record component has this name.
        return (RecordComponentModel) filteredByKey.get(collector);
    }
}
