package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** For each emitted set, runs [transform] through [DatabaseCalls.runSuspending] and forwards the result. */
class TransformingFlowCollector(
    val collector: FlowCollector<Any?>,
    val query: RoomConnectionSource,
    val distinct: Boolean,
    val transform: Function1<Any?, Any?>
) : FlowCollector<Set<*>> {
    /**
     * The emitted set is not used; every emission runs the transform again.
     */
    override suspend fun emit(value: Set<*>) {
        collector.emit(DatabaseCalls.runSuspending(query, true, distinct, transform))
    }
}
