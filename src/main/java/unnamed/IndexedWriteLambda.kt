package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One write of the settings reset (AdHelper.resetSettingsToDefaults), for the floating button with
 * the given id: its icon goes back to full size (scale 100) and full opacity (alpha 255), as the
 * lock-touch-screen button's icon does just before, and the item is stored again.
 */
class IndexedWriteLambda(
    val buttonId: Int,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val context = AppHelper.appContext ?: return Unit
        val settings = AppSettingsHub.getSettingsById(buttonId, context) ?: return Unit
        val buttonItem = settings.getButtonItem()
        val buttonIcon = buttonItem.getOrCreateIcon(true)
        buttonIcon.scale = 100.0f
        buttonIcon.alpha = 255
        settings.saveButtonItem(buttonItem)
        return Unit
    }
}
