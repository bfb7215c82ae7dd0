/*
 * Wraps a source flow and a suspend transform, and collect chooses a strategy by mode. Mode 0
 * first runs transform against a CheckedCollector around the downstream collector and releases it
 * in finally even if transform throws. It then forwards the source unchanged, so transform's
 * emissions come first. Mode 1 routes the source through a SwitchCollector with a fresh BooleanRef
 * per collection, and the other modes route it through a SubFlowCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class TransformingFlow : Flow<Any?> {
    val mode: Int

    val transform: suspend (Any?) -> Any?

    val source: Flow<Any?>

    constructor(source: Flow<Any?>, transform: suspend (Any?) -> Any?, mode: Int) {
        this.mode = mode
        this.source = source
        this.transform = transform
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.mode) {
            0 -> {
                val safeCollector = CheckedCollector(collector, coroutineContext)
                try {
                    this.transform(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                this.source.collect(collector)
            }

            1 -> {
                val ref = Ref.BooleanRef()
                this.source.collect(SwitchCollector(ref, collector, this.transform, 5))
            }

            2 -> {
                val subCollector = SubFlowCollector(this.transform, collector)
                try {
                    this.source.collect(subCollector)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this collection's own subCollector ends it quietly,
                    // after checking that the coroutine is still active; aborts from other
                    // collectors propagate.
                    if (e.owner !== subCollector) {
                        throw e
                    }
                    ContextChecks.checkActive(coroutineContext)
                }
            }

            else -> this.source.collect(SubFlowCollector(collector, this.transform))
        }
    }

    /**
     * The secondary constructor always uses mode 0.
     */
    constructor(transform: suspend (Any?) -> Any?, source: Flow<Any?>) {
        this.mode = 0
        this.transform = transform
        this.source = source
    }
}
