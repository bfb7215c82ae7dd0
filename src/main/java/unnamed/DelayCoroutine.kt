package unnamed

internal class DelayCoroutine(
    private val longDelay: Boolean
) {

    suspend fun run() {
        // Posts 300 when longDelay is set, otherwise 0; nothing waits here.
        EventBus.post(DelayEvent(if (longDelay) 300.toLong() else 0.toLong()))
    }
}
