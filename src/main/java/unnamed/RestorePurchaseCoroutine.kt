package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Billing start-up work, launched in BillingRepository's scope. Kind 2 (the repository's init)
 * connects to Play billing; kind 3 (a successful setup, started by BillingSetupListener while it
 * holds queryRunning) restores the products and purchases and then clears queryRunning.
 */
class RestorePurchaseCoroutine(
    private val repository: BillingRepository,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) {
            repository.connect(retryCount = 3, nextAttemptTime = 1000L)
            return
        }
        try {
            repository.updatePremiumData(forceRefresh = true, includePurchases = true)
        } finally {
            repository.queryRunning.set(false)
        }
    }
}
