/*
 * Starts a prepend load in mode 0 or an append load otherwise. Under the holder's mutex it reads
 * the shared state and wraps the matching source, as a flow, in a TransformedFlow with a
 * PageEventLambda. It then hands that flow to StepHolder.startLoad outside the lock.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class ProductListUpdater(
    val repository: StepHolder,
    val resumeMode: Int) {

    suspend fun invokeSuspend() {
        val holder = repository.lockedState
        if (resumeMode == 0) {
            val transformed = holder.mutex.withLock {
                val state = holder.state
                val source = FlowBuilder.toFlow(state.prependSource)
                TransformedFlow(PageEventLambda(state, null, 1), source)
            }
            StepHolder.startLoad(repository, transformed, LoadDirection.PREPEND)
        } else {
            val transformed = holder.mutex.withLock {
                val state = holder.state
                val source = FlowBuilder.toFlow(state.appendSource)
                TransformedFlow(PageEventLambda(state, null, 0), source)
            }
            StepHolder.startLoad(repository, transformed, LoadDirection.APPEND)
        }
    }
}
