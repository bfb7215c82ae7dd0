package unnamed

import androidx.work.WorkManager
import com.obvania.buttonmaster.ui.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Checks the purchases again at start through the immediate premium state check work
 * (ImmediatePremiumCheck enqueues it unless one runs). Mode 1, on the first launch, asks for a
 * foreground query; mode 2 runs for premium users while online.
 */
class PaymentSync(
    val app: MainApplication,
    val continuation: Continuation<*>?,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val workManager = WorkManager.getInstance(app)
        val future = workManager.getWorkInfosByTag("PREMIUM_STATE_IMMEDIATE_CHECK_V1")
        future.addListener(ImmediatePremiumCheck(future, workManager, mode == 1), app.executorService)
    }
}
