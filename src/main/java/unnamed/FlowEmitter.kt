package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Collector that tags each value with an index and forwards it to a channel (mode 0, yielding
 * after each send).
 */
class FlowEmitter(
    private val upstream: Any,
    private val downstream: Int,
    private val emit: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Mode 0 sends a tagged item to a channel and yields so other work can run. Mode 1 (each
        // value wrapped as an IndexedState of a StateValue for a collector) was cut: nothing creates
        // it and IndexedState/StateValue are in no file; it fails like an unknown mode.
        when (emit) {
            0 -> {
                (upstream as SendChannel<Any?>).send(IndexedValue(downstream, value))
                yield()
            }
            else -> throw IllegalArgumentException("FlowEmitter: no body for mode " + emit)
        }
    }
}
