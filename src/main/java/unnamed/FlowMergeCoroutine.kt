package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

// Collects one flow of the group; the last collector to finish closes the channel
suspend fun collectFlowAt(flows: Array<Flow<*>>, index: Int, remaining: AtomicInteger, channel: SendChannel<Any?>) {
    try {
        flows[index].collect(FlowEmitter(channel, index, 0))
    } finally {
        // The finally block also counts collections that failed or were cancelled, so the channel
        // still closes.
        if (remaining.decrementAndGet() == 0) {
            channel.close(null)
        }
    }
}
