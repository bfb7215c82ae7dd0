/*
 * Runs as a suspend lambda that first has the repository confirm its billing client is connected,
 * then calls acknowledge in a loop. The loop stops on OK, on a code the repository does not treat
 * as retryable, or when retries run out. acknowledge turns the client's callback into a suspending
 * call so that the loop can read each result in turn.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Acknowledges one premium purchase for BillingRepository.acknowledgePurchase (as
 * AcknowledgePurchaseJob does): retryable response codes are tried again up to three times,
 * after 2, 4 and 8 seconds; failures are logged, never thrown.
 */
class AcknowledgePurchaseTask(
    private val repository: BillingRepository,
    private val purchaseToken: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns before any acknowledge call when the client is not connected, so the retry loop
        // never covers a connection failure.
        if (!repository.ensureConnected()) {
            Logger3.error(BillingRepository.TAG, "acknowledgePurchase: BillingClient not ready")
            return
        }
        // Counts the retryable failures so far; the attempt number logged on success is this plus
        // one.
        var retryCount = 0
        try {
            while (true) {
                val result = acknowledge()
                if (result.responseCode == BillingResponseCode.OK) {
                    Logger3.info(BillingRepository.TAG, "acknowledgePurchase: OK (attempt ${retryCount + 1})")
                    return
                }
                // ++retryCount runs only for retryable codes, because || stops at a non-retryable
                // one; the fourth retryable failure raises it to 4, which is above 3, so there are
                // at most four calls.
                if (!repository.isRetryableResponseCode(result.responseCode) || ++retryCount > 3) {
                    Logger3.error(BillingRepository.TAG, "acknowledgePurchase: Failed - ${result.responseCode}: ${result.debugMessage}")
                    return
                }
                // For retryCount 1, 2 and 3, 1 shl retryCount times 1000 gives 2000, 4000 and 8000
                // ms.
                delay((1 shl retryCount) * 1000L)
            }
        } catch (e: Exception) {
            Logger3.error(BillingRepository.TAG, "acknowledgePurchase: Exception - ${e.message}")
        }
    }

    private suspend fun acknowledge(): BillingResult = suspendCancellableCoroutine { cont ->
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // The isActive check drops a result that arrives after the coroutine was cancelled,
        // instead of resuming it.
        repository.billingClient.acknowledgePurchase(params) { result -> if (cont.isActive) cont.resume(result) }
    }
}
