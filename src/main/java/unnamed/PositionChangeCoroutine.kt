package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Launched after a new position mode ("Pos") is stored for a button: the running button reloads
 * its settings (settingType 1: FloatingBallController.loadSettings reads the dock mode) and shows
 * its icon again.
 */
class PositionChangeCoroutine(
    private val buttonId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContextRegistry.notifyButtonChanged(buttonId, 1)
    }
}
