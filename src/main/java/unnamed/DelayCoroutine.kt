package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal class DelayCoroutine(
    private val longDelay: Boolean
) {

    suspend fun run() {
        // Waits 300 ms when longDelay is set, otherwise not at all, then hides the buttons until shown again.
        delay(if (longDelay) 300.toLong() else 0.toLong())
        coroutineScope { HideFbButtonTask(false, null).invoke(this) }
    }
}
