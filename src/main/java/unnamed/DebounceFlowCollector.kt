/*
 * Debounces a flow using a timeout computed for each value. A producer coroutine forwards upstream
 * values into a channel. A loop then makes one select per pass: it always waits to receive the
 * next value and, when a value is pending, also waits on a timeout that emits it. lastValue is the
 * only state carried between passes, and it is handed to both clause handlers. The loop treats
 * null as nothing pending, FlowMarkers.NULL as a real null value, and FlowMarkers.DONE as the end
 * of collection.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref.ObjectRef

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DebounceFlowCollector(
    val selector: (Any?) -> Long,
    val upstream: Flow<Any?>,
) {

    suspend fun collect(scope: CoroutineScope, collector: FlowCollector<Any?>) {
        // upstream 값을 채널로 넘겨주는 producer 를 시작
        val forwarder = UpstreamForwarder(upstream, null, 0)
        val buffer = ChannelFactory.create(0, 4, OverflowPolicy.SUSPEND)
        val context = ContextUtils.newContext(scope, EmptyContext.instance)
        val producer = ProducerJob(context, buffer)
        producer.start(StartMode.DEFAULT, producer, forwarder)
        val values: MessageChannel = producer
        val lastValue = ObjectRef<Any?>()
        while (true) {
            var pending = lastValue.element
            if (pending === FlowMarkers.DONE) {
                return
            }
            val timeout = TimeoutHolder()
            if (pending != null) {
                val nullMarker = FlowMarkers.NULL
                if (pending === nullMarker) {
                    pending = null
                }
                // selector sees the unwrapped value, so a null upstream item reaches it as null
                // rather than as the marker.
                timeout.millis = selector(pending)
                val millis = timeout.millis
                if (millis < 0L) {
                    throw IllegalArgumentException("Debounce timeout should not be negative")
                }
                // A zero timeout emits the value at once and clears lastValue. No timeout clause
                // is then registered below, and the loop simply waits for the next value.
                if (millis == 0L) {
                    var value = lastValue.element
                    if (value === nullMarker) {
                        value = null
                    }
                    collector.emit(value)
                    lastValue.element = null
                }
            }
            // 대기 중인 값이 있으면 타임아웃 절을, 그리고 항상 채널 수신 절을 등록
            val session = SelectSession(coroutineContext)
            // With nothing pending, only the receive clause is registered, so the pass blocks
            // until upstream sends a value or closes.
            if (lastValue.element != null) {
                val onTimeout = PendingValueEmitter(collector, lastValue, null, 2)
                session.register(
                    ClauseRegistration(
                        session,
                        TimeoutClause(timeout.millis),
                        TimeoutRegistrar.instance,
                        NoOpResultProcessor.instance,
                        SelectMarkers.NO_PARAM,
                        onTimeout,
                        null
                    ),
                    false
                )
            }
            val receiveClause = values.receiveCatchingClause()
            val onReceive = ReceiveHandler(lastValue, collector, null, 6)
            session.register(
                ClauseRegistration(
                    session,
                    receiveClause.clauseObject as QueueChannel,
                    ReceiveRegistrar.instance,
                    ReceiveResultProcessor.instance,
                    null,
                    onReceive,
                    receiveClause.cancellationHandler as Function3<*, *, *, *>
                ),
                false
            )
            // Exactly one clause wins each pass. Its handler runs, and the next pass re-reads
            // lastValue to decide what to do.
            if (session.isReady()) session.completeFast() else session.awaitSelection()
        }
    }
}
