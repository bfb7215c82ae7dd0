package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The reward-premium store (SessionManager2.repository): the app's default SharedPreferences, opened once
 * off the main thread on first use.
 */
class ResourceLoader(val context: Context) {

    private val mutex = Mutex()

    @Volatile private var cachedValue: SharedPreferences? = null
    @Volatile private var closed = false

    /** Runs the lookup for [key] on the background dispatcher. */
    suspend fun fetchAsync(key: String): Any = withContext(Dispatchers.IO) {
        getOrLoad()?.all?.get(key) ?: Unit
    }

    /**
     * Loads the resource on first call; subsequent calls return the cached value directly
     * without suspending. Returns null once closed. Thread-safe: the mutex is only taken on a cache miss.
     */
    suspend fun getOrLoad(): SharedPreferences? {
        // Lock-free fast path once a value is cached.
        cachedValue?.let { return it }
        if (closed) return null
        return mutex.withLock {
            // Rechecked under the lock: another caller may have loaded or closed while this one
            // waited.
            if (cachedValue == null && !closed) {
                withContext(Dispatchers.IO) { cachedValue = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE) }
            }
            // Null if closed or if the load stored nothing.
            cachedValue
        }
    }

    suspend fun fetchWithDelay(key: String, delay: Long): Any = withContext(Dispatchers.IO) {
        saveLongPreference(this@ResourceLoader, key, delay)
    }
}
