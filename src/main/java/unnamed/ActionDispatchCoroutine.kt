/*
 * Emits the value to the context's event sink when one is set: kind 0 as success, 1 unwrapped, any
 * other as failure.
 */
package unnamed

internal suspend fun actionDispatchCoroutine(context: PickerContext, value: ValueWrapper, kind: Int) {
        val sink = context.eventSink
        if (sink != null) {
            when (kind) {
                0 -> sink.emit(SuccessEvent(value))
                1 -> sink.emit(value)
                else -> sink.emit(FailureEvent(value))
            }
        }
}
