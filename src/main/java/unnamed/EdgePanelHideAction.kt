package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The short vibration an edge trigger gives when its config asks for it. */
class EdgePanelHideAction(
    val manager: EdgePanelManager,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        AppHelper.vibrateShort(manager.service)
        return Unit
    }
}
