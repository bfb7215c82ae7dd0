package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Collector that tags each value with an index and forwards it either to a channel
 * (mode 0, yielding after each send) or to another collector.
 */
class FlowEmitter(
    private val upstream: Any,
    private val downstream: Int,
    private val emit: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Mode 0 sends a tagged item to a channel and yields so other work can run. Any other mode
        // requires a StateValue, or the cast throws.
        when (emit) {
            0 -> {
                (upstream as SendChannel<Any?>).send(IndexedValue(downstream, value))
                yield()
            }
            else -> (upstream as FlowCollector<Any>).emit(IndexedState(downstream, value as StateValue<*>))
        }
    }
}
