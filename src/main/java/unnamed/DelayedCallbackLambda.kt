/*
 * In mode 0, reports one DurationValue taken from the first SensorSample and then consumes the
 * closing sample if one arrives. Any other mode reports, for each Initial input event, whether
 * ResultChecks marks it as not handled.
 */
package unnamed

class DelayedCallbackLambda(
    private val mode: Int,
    private val callback: (Any) -> Unit,
) {
    suspend fun run(scope: FlowCollectorScope) {
        if (mode == 0) {
            // Report the first sample, then consume the closing sample if one arrives
            val value = SessionFetcher.awaitFirst(scope) as SensorSample
            value.consume()
            callback(DurationValue(value.duration))
            ContextSwitcher.awaitEnd(scope, InputSource.Main)?.consume()
        } else {
            // This loop has no exit of its own and ends only when the coroutine is cancelled.
            while (true) {
                val value = scope.awaitEvent(InputSource.Initial)
                callback(!ResultChecks.isHandled(value as InputEvent2))
            }
        }
    }
}
