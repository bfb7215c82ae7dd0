package unnamed

import android.content.Context
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ResourceLoader(val context: Context) {

    private val mutex = Mutex2()

    @Volatile private var cachedValue: CachedResource? = null
    @Volatile private var closed = false

    /** Runs the lookup for [key] on the background dispatcher. */
    suspend fun fetchAsync(key: String): Any = withContext(jsonOptions.defaultDispatcher) {
        ErrorReportBlock(key)
    }

    /**
     * Loads the resource on first call; subsequent calls return the cached value directly
     * without suspending. Returns null once closed. Thread-safe: the mutex is only taken on a cache miss.
     */
    suspend fun getOrLoad(): CachedResource? {
        // Lock-free fast path once a value is cached.
        cachedValue?.let { return it }
        if (closed) return null
        return mutex.withLock {
            // Rechecked under the lock: another caller may have loaded or closed while this one
            // waited.
            if (cachedValue == null && !closed) {
                withContext(jsonOptions.defaultDispatcher) { ErrorReportBlock() }
            }
            // Null if closed or if the load stored nothing.
            cachedValue
        }
    }

    suspend fun fetchWithDelay(key: String, delay: Long): Any = withContext(jsonOptions.defaultDispatcher) {
        withDelayedAction(key, delay)
    }
}
