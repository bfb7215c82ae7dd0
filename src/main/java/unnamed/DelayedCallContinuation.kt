/*
 * Notifies the optional listener, waits 250 milliseconds without blocking, then tells the target's
 * state to animate hidden.
 */
package unnamed

import kotlinx.coroutines.delay

internal class DelayedCallContinuation(
    private val listener: ListenerSource?,
    private val target: RetryTarget,
    private val variant: Int
) {
        suspend fun run() {
            this.listener?.notifyListeners()
            delay(250L)
            this.target.state.animateToHidden()
        }

}
