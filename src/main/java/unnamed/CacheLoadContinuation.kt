package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

/**
 * Loads a value from [store] and lets the pending loaders of a holder run against it.
 */
class CacheLoadContinuation(private val store: CacheStore) {

    /**
     * Fetches the current value, runs and clears the holder's loaders, then returns the value
     * together with its hash code and the persister's result.
     */
    suspend fun load(holder: BindingHolder): TypedHolderWithSize {

        val mutex = Mutex()
        val complete = Ref.BooleanRef()
        val result = Ref.ObjectRef<Any?>()
        result.element = store.fetch(true).value
        val internalLoadCallback = LoadCallback(mutex, complete, result, store)
        holder.loaders?.forEach { loader ->
            loader.invoke(internalLoadCallback)
        }
        // Cleared after running so a later load does not run the same loaders again.
        holder.loaders = null

        // Set under the mutex that the callback also holds, so a callback sees either the old or
        // the final value of complete, never a half-done change.
        mutex.withLock {
            complete.element = true
        }
        // A null value gives a hash code of 0.
        return TypedHolderWithSize(result.element, result.element?.hashCode() ?: 0, store.persister().persist())
    }
}
