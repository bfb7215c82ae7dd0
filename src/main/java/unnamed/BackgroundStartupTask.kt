package unnamed

import androidx.work.WorkManager
import com.obvania.buttonmaster.ui.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Start-up work for a background dispatcher. Kind 3 schedules the daily premium state check:
 * the tagged work is looked up, and ActionRunnable kind 11 enqueues it unless one is running.
 */
class BackgroundStartupTask(
    val app: MainApplication,
    val continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                val workManager = WorkManager.getInstance(app)
                val future = workManager.getWorkInfosByTag("PREMIUM_STATE_PERIODIC_CHECK_V1")
                future.addListener(ActionRunnable(11, future, workManager), app.executorService)
            }
        }
    }
}
