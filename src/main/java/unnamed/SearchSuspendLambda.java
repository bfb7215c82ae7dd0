/*
 * Filters an app option list by a trimmed, lower-cased query. invoke copies the list and query
 * into a fresh instance bound to the same view model and runs invokeSuspend on it at once.
 * invokeSuspend keeps the view model's apps in step with the list, then answers from appsCache, a
 * map from query to results. A cache hit returns the stored list and an empty query returns the
 * input list. Otherwise it narrows the list cached under the longest key the selector accepts,
 * stores the result and returns it. Before storing, the cache is cut below 32 entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

/**
 * kind 0 filters the app list by a search query for an AppPickerViewModel owner. (Kind 1, a choice
 * between two IndexedState values for a SelectionPolicy owner, is cut: nothing creates it.)
 */
public final class SearchSuspendLambda extends SuspendLambda2 implements Function3<Object, Object, Object, Object> {

    public final int kind;

    public final Object owner;

    public Object firstArg;
    public Object secondArg;

    public SearchSuspendLambda(
            Object context,
            Continuation continuation,
            int id) {
        // The arity 3 given to the superclass matches the list, query and continuation that invoke
        // receives.
        super(3, continuation);
        this.kind = id;
        this.owner = context;
    }

    @Override
    public final Object invoke(
            Object arg1,
            Object arg2,
            Object arg3
    ) {
        switch (kind) {
            case 0: {
                List<OptionItem> items = (List<OptionItem>) arg1;
                String query = (String) arg2;
                Continuation<Unit> continuation = (Continuation<Unit>) arg3;
                // Each call gets a new instance carrying its own arguments in firstArg and
                // secondArg. The shared lambda's fields are never written, so overlapping calls do
                // not overwrite each other's input.
                SearchSuspendLambda lambda = new SearchSuspendLambda((AppPickerViewModel) this.owner, continuation, 0);
                lambda.firstArg = (List) items;
                lambda.secondArg = (String) query;
                Unit unit = Unit.INSTANCE;
                // Runs the search immediately with Unit as the resume value. The filtered list
                // comes back directly, because the body reaches no suspension point.
                return lambda.invokeSuspend(unit);
            }

            // Kind 1 (the state choice for a SelectionPolicy owner, which FlowEmitter's cut mode 1
            // built) is cut: nothing creates it and IndexedState/StateValue exist nowhere.
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public final Object invokeSuspend(Object param) {
        boolean primarySupported;
        switch (kind) {
            case 0: {
                List filteredList = (List) this.firstArg;
                String query = (String) this.secondArg;
                // Rethrows if the resume value carries a failure, before any filtering work
                // starts.
                ResultHelper.throwOnFailure(param);

                AppPickerViewModel viewModel = (AppPickerViewModel) this.owner;
                LinkedHashMap mutableCache = viewModel.appsCache;

                String processedQuery =
                        StringsKt.trim((CharSequence) query).toString();

                // Lower-casing with the default locale makes both the cache key and the later
                // case-insensitive match depend on the locale. For example, "  Maps " becomes
                // "maps".
                Locale global_locale = Locale.getDefault();
                global_locale.getClass();
                String normalizedQuery = processedQuery.toLowerCase(global_locale);
                normalizedQuery.getClass();

                // This is an identity check: setApps is skipped only for the very same list
                // instance. A new list with equal contents still goes through setApps.
                if (filteredList != viewModel.apps) {
                    viewModel.setApps(filteredList);
                }

                // A cache hit, including a stored empty list, is returned as is without filtering
                // again.
                List results = (List) mutableCache.get(normalizedQuery);
                if (results == null) {
                    // An empty query after trimming returns the whole input list and is not
                    // cached.
                    if (normalizedQuery.length() == 0) {
                        return filteredList;
                    } else {
                        Set originalEntries =
                                mutableCache.entrySet();
                        originalEntries.getClass();
                        Iterable entriesIterable = (Iterable) originalEntries;
                        Sequence entries = CollectionsKt.asSequence(entriesIterable);

                        // The selector, DispatchingLambda in mode 0 with the normalized query,
                        // decides which cached entries may serve as the base for this query.
                        DispatchingLambda selector = new DispatchingLambda(
                                normalizedQuery,
                                0
                        );
                        Sequence filtered = SequencesKt.filter(entries, selector);
                        Iterator iterator = filtered.iterator();

                        // cached entry with the longest key among the matching ones
                        Object longestEntry;
                        {
                            if (!iterator.hasNext()) {
                                longestEntry = (Object) null;
                            } else {
                                Object currentMax = iterator.next();
                                if (!iterator.hasNext()) {
                                    longestEntry = currentMax;
                                } else {
                                    Map.Entry currentEntry = (Map.Entry) currentMax;
                                    int maxLen = ((String) currentEntry.getKey()).length();

                                    do {
                                        Object nextEntry = iterator.next();
                                        Map.Entry nextMapEntry = (Map.Entry) nextEntry;
                                        int nextLength = ((String) nextMapEntry.getKey()).length();
                                        // Only a strictly longer key replaces the current best, so
                                        // among keys of equal length the first in iteration order
                                        // wins.
                                        if (maxLen < nextLength) {
                                            maxLen = nextLength;
                                            currentMax = nextEntry;
                                        }
                                    } while (iterator.hasNext());

                                    longestEntry = currentMax;
                                }
                            }
                        }

                        Map.Entry longestCacheEntry = (Map.Entry) longestEntry;
                        if (longestCacheEntry != null) {
                            List baseResults = (List) longestCacheEntry.getValue();
                            // The input list is kept as the base when no entry matches or the
                            // matched entry holds null. For example, if "ma" is cached and the
                            // selector accepts it for "map", only the "ma" results are scanned.
                            if (baseResults != null) {
                                filteredList = baseResults;
                            }
                        }

                        Iterable baseCollection =
                                (Iterable) filteredList;
                        ArrayList filteredResults =
                                new ArrayList();
                        results = filteredResults;

                        for (Object item : baseCollection) {
                            OptionItem option = (OptionItem) item;
                            // Case-insensitive substring test on each label. The results keep the
                            // order of the base list.
                            if (StringsKt.contains(
                                    option.label,
                                    normalizedQuery,
                                    true
                            )) {
                                filteredResults.add(option);
                            }
                        }

                        // Eviction walks the map in iteration order and removes non-empty keys
                        // until fewer than 32 remain. With exactly 32 entries, one is dropped
                        // before the new one is added. An empty-string key is skipped and kept.
                        if (mutableCache.size() >= 32) {
                            Set entries1 =
                                    mutableCache.entrySet();
                            Iterator mapIterator = entries1.iterator();

                            while (mutableCache.size() >= 32) {
                                if (mapIterator.hasNext()) {
                                    Object mapEntry = mapIterator.next();
                                    mapEntry.getClass();
                                    Object key = ((Map.Entry) mapEntry).getKey();
                                    key.getClass();
                                    if (((CharSequence) key).length() > 0) {
                                        mapIterator.remove();
                                    }
                                } else {
                                    break;
                                }
                            }
                        }

                        // Stored under the normalized query, so repeating the same search with
                        // different case or surrounding spaces hits the cache.
                        mutableCache.put(normalizedQuery, results);
                    }
                }

                filteredList = results;
                return filteredList;
            }

            default:
                // Only kind 0 is handled; any other kind fails here, as it does in invoke.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
