@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Variants 0 to 7 and the default each wrap the collector in a FlowCollectorWrapper with a fixed
 * mode. Variant 8 collects through FlowCollector4 instead, which can end collection early by
 * aborting.
 */
class MappedFlow(val source: Flow<*>, val variant: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> source.collect(FlowCollectorWrapper(collector, 0))
            1 -> source.collect(FlowCollectorWrapper(collector, 3))
            2 -> source.collect(FlowCollectorWrapper(collector, 5))
            3 -> source.collect(FlowCollectorWrapper(collector, 6))
            4 -> source.collect(FlowCollectorWrapper(collector, 8))
            5 -> source.collect(FlowCollectorWrapper(collector, 9))
            6 -> source.collect(FlowCollectorWrapper(collector, 10))
            7 -> source.collect(FlowCollectorWrapper(collector, 11))
            8 -> {
                // A new token per collect ties the abort to this collection. An abort owned by any
                // other token is rethrown.
                val token = Any()
                val state = ChoiceState()

                try {
                    source.collect(FlowCollector4(state, collector, token, 6))
                }
                catch (e: Throwable) {
                    // Only the abort raised for this collection is swallowed.
                    val exception = e as? AbortFlowException ?: throw e
                    if (exception.owner !== token) throw e
                }
            }
            else -> source.collect(FlowCollectorWrapper(collector, 12))
        }
    }
}
