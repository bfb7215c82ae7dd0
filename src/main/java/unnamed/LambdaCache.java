/*
 * Keeps a keyed cache of entries, each holding an index, a content type and a lambda built on
 * first use. Repeated requests with the same key, index and content type get the same
 * ComposableLambdaImpl back. lookup answers content-type queries from this cache first and falls
 * back to the registry from registrySupplier.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LambdaCache {
    public final ComposerContext composerContext;
    public final LazyValueSupplier registrySupplier;
    public final LruCache2 cache;

    public LambdaCache(ComposerContext composerContext, LazyValueSupplier lazyValueSupplier) {
        this.composerContext = composerContext;
        this.registrySupplier = lazyValueSupplier;
        long[] groups = MapDefaults.emptyGroup;
        this.cache = new LruCache2();
    }

    /**
     * Reuses the cached entry only when key, index and content type all match; any mismatch
     * replaces it with a fresh entry under the same key. Example: key A cached at index 3 and
     * asked for at index 4 gets a new entry and a new lambda.
     */
    public final Function2 getOrCreateComposable(int index, Object key, Object contentType) {
        LruCache2 lruCache2 = this.cache;
        CacheEntry cacheEntry = (CacheEntry) lruCache2.get(key);
        if (cacheEntry != null && cacheEntry.index == index && Intrinsics.areEqual(cacheEntry.contentType, contentType)) {
            ComposableLambdaImpl content = cacheEntry.content;
            // The lambda is built once per entry, on the first request, and stored back in the
            // entry.
            if (content == null) {
                ComposableBlock block = new ComposableBlock(16, cacheEntry.owner, cacheEntry);
                return cacheEntry.content = new ComposableLambdaImpl(1403994769, block, true);
            }
            return content;
        }
        CacheEntry newEntry = new CacheEntry(this, index, key, contentType);
        lruCache2.set(key, newEntry);
        ComposableLambdaImpl content = newEntry.content;
        if (content == null) {
            ComposableBlock block = new ComposableBlock(16, this, newEntry);
            return newEntry.content = new ComposableLambdaImpl(1403994769, block, true);
        }
        return content;
    }

    /**
     * Null keys, and keys found in neither the cache nor the registry, give null; the registry is
     * fetched only on a cache miss.
     */
    public final Object lookup(Object key) {
        if (key != null) {
            CacheEntry cacheEntry = (CacheEntry) this.cache.get(key);
            if (cacheEntry != null) {
                return cacheEntry.contentType;
            }
            ComposableRegistry composableRegistry = (ComposableRegistry) this.registrySupplier.invoke();
            int index = composableRegistry.indexOf(key);
            if (index != -1) {
                return composableRegistry.contentTypeAt(index);
            }
        }
        return null;
    }
}
