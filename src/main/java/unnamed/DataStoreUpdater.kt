/*
 * Runs one of two DataStore steps as a single suspend lambda. The first secondary constructor sets
 * mode 0, which reads the data and version. The second sets mode 1, which applies a transform and
 * writes the result. The untyped fields are cast back according to mode, so they must hold what
 * the matching constructor passed.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

class DataStoreUpdater private constructor(
    val mode: Int,
    val store: DataStoreCore,
    val dataOrContext: Any?,
    val versionOrTransform: Any?
) : suspend () -> Any? {

    constructor(dataRef: Ref.ObjectRef<Any?>, store: DataStoreCore, version: IntHolder) :
        this(0, store, dataRef, version)

    constructor(store: DataStoreCore, context: CoroutineContext, transform: suspend (Any?) -> Any?) :
        this(1, store, context, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        when (mode) {
            0 -> {
                val dataRef = dataOrContext as Ref.ObjectRef<Any?>
                val version = versionOrTransform as IntHolder
                // If reading throws CorruptionException, dataRef keeps whatever the caller stored
                // there before. That value is written back over the corrupt data, and the write's
                // returned version replaces the version.
                try {
                    dataRef.element = store.readDataOrDefault()
                    version.value = store.coordinator().getVersion()
                } catch (e: CorruptionException) {
                    // rewrite the current data so the stored file is valid again
                    version.value = store.writeData(dataRef.element, true)
                }
                return Unit
            }
            else -> {
                val context = dataOrContext as CoroutineContext
                val transform = versionOrTransform as suspend (Any?) -> Any?
                val current = DataStoreCore.readState(store, true)
                val newData = withContext(context) { transform(current.value) }
                // The hash stored with the read state must still match after the transform. A
                // transform that changed the old object in place would otherwise pass the equality
                // check below unnoticed.
                check((current.value?.hashCode() ?: 0) == current.valueHash) {
                    "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
                }
                if (current.value != newData) {
                    store.writeData(newData, true)
                }
                return newData
            }
        }
    }
}
