/*
 * Emits START immediately for a positive itemCount. Otherwise it waits stopDelayMillis, emits STOP
 * and waits when intervalMillis is positive, then emits STOP_AND_RESET_REPLAY_CACHE.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TimedEmitCollector(
    private val owner: RepeatingFlowSource
) {
    suspend fun collect(
        collector: FlowCollector<EmitAction>,
        itemCount: Int
    ) {
        // Read before any delay, so later changes on owner are not seen.
        val intervalMillis = owner.intervalMillis

        if (itemCount > 0) {
            collector.emit(EmitAction.START)
            return
        }

        delay(owner.stopDelayMillis)

        if (intervalMillis > 0L) {
            collector.emit(EmitAction.STOP)
            delay(intervalMillis)
        }

        collector.emit(EmitAction.STOP_AND_RESET_REPLAY_CACHE)
    }
}
