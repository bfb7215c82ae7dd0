package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * AppHelper.refreshBackgroundServices' floating-button step, launched on an IO scope while no
 * start or stop is under way: when the services may start now ([canStart]), the floating buttons
 * are started, or told to reload, through ContextRegistry.syncFloatingButtons (which checks the
 * feature and the overlay permission itself). [reason] names the caller in the log.
 */
class ServiceRefreshTask(
    private val context: Context,
    private val reason: String?,
    private val canStart: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger3.d("ContextRegistry", "refresh floating buttons: $reason, canStart=$canStart")
        if (!canStart) {
            return
        }
        ContextRegistry.starting = true
        try {
            ContextRegistry.syncFloatingButtons(context)
        } finally {
            ContextRegistry.starting = false
        }
    }
}
