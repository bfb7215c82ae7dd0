/*
 * Runs a handler once upstream collection ends. A thrown exception is passed with the handler to
 * FlowErrorHandler.invokeSafely and then rethrown, while normal completion calls the handler with
 * a null cause.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchingFlow(
    val upstream: Flow<*>,
    val handler: suspend FlowCollector<Any?>.(cause: Throwable?) -> Unit
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector) // Pass original collector directly
        } catch (caught: Throwable) {
            FlowErrorHandler.invokeSafely(ExceptionWrapper(caught), handler, caught)
            throw caught
        }

        // On normal completion the handler emits through this wrapper, built with the current
        // coroutine context, instead of the raw collector.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            handler(safeCollector, null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
