package unnamed

import com.obvania.buttonmaster.service.ServiceNotificationListener
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The notification listener's badge counts. Kind 0 runs for the service's life: for each signal
 * on the service's event channel it recounts the shown notifications per package into
 * ServiceNotificationListener.notificationMap (menus read it for their badges). Kind 1 is the
 * signal a post or a removal sends; the channel is conflated, so a burst costs one recount.
 */
class NotificationSyncTask(
    private val service: ServiceNotificationListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 0) {
            service.eventChannel.trySend(Unit)
            return
        }
        for (signal in service.eventChannel) {
            recount()
        }
    }

    private fun recount() {
        val counts = HashMap<String, Int>()
        val active = try {
            service.activeNotifications
        } catch (e: RuntimeException) {
            // The listener is not connected (yet, or any more).
            null
        } ?: return
        for (sbn in active) {
            if (!ServiceNotificationListener.isSuppressed(service, sbn)) {
                counts[sbn.packageName] = (counts[sbn.packageName] ?: 0) + 1
            }
        }
        val map = ServiceNotificationListener.notificationMap
        map.keys.retainAll(counts.keys)
        map.putAll(counts)
    }
}
