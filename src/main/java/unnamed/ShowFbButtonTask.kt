package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the floating buttons again after they were hidden (kind 2): every button shows and the
 * "buttons hidden" notification goes.
 */
class ShowFbButtonTask(
    val kind: Int,
    val continuation: Continuation<*>?,
    val mask: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val context = AppHelper.appContext ?: return Unit
        FloatingButtonState.INSTANCE.clearForceHidden()
        for (buttonId in FloatingBallController.buttonIds) {
            FloatingBallController.dispatchResult(buttonId, true, context)
        }
        ContextRegistry.postShowFloatingNotification(context, false)
        return Unit
    }
}
