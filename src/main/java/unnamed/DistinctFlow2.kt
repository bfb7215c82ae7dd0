package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Flow that collects [upstream] through a FilteringCollector whose last value starts as UnsetValue.
 */
class DistinctFlow2<T>(
    private val upstream: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // A new holder for each collect, so every collector starts from UnsetValue rather than
        // null.
        val last = Ref.ObjectRef<Any?>().apply { element = (UnsetValue) }
        upstream.collect(FilteringCollector<T>(this, last, collector))
    }
}
