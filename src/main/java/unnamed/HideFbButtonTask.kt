package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Hides all floating buttons until the user shows them again: the state is kept, every button
 * hides (after a second when delayed, so the screen that asked can close first) and the "buttons
 * hidden" notification offers to show them.
 */
class HideFbButtonTask(
    val delayed: Boolean,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val context = AppHelper.appContext ?: return Unit
        if (delayed) {
            delay(1000L)
        }
        FloatingButtonState.INSTANCE.setForceHidden()
        for (buttonId in FloatingBallController.buttonIds) {
            FloatingBallController.dispatchResult(buttonId, false, context)
        }
        ContextRegistry.postShowFloatingNotification(context, true)
        return Unit
    }
}
