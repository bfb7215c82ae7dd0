/*
 * Acknowledges a purchase token through the billing client, making one call and, while the
 * response code stays retryable, up to three more after waits of 2, 4 and 8 seconds. It needs
 * ensureConnected to succeed first, and success, failure and exceptions are only logged, so the
 * caller gets nothing back.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.delay

/**
 * Acknowledges a purchase with retry and exponential backoff.
 *
 * @param purchaseToken The purchase token to acknowledge.
 */
internal suspend fun BillingRepository.acknowledgePurchaseJob(purchaseToken: String) {
    // Without a connection no acknowledgement is attempted.
    if (!ensureConnected()) {
        Logger3.error(BillingRepository.TAG, "acknowledgePurchase: BillingClient not ready")
        return
    }

    val MAX_RETRIES = 3
    var retryCount = 0
    // Stays at -1 until the first call reports a code.
    var lastResponseCode = -1

    try {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        var billingResult = getBillingClient().acknowledgePurchase(params)
        lastResponseCode = billingResult.responseCode

        while (true) {
            if (billingResult.responseCode == BillingResponseCode.OK) {
                Logger3.info(BillingRepository.TAG, "acknowledgePurchase: OK (attempt ${retryCount + 1})")
                return
            }

            // Non-retryable codes stop at once; the prefix increment counts the retry before the
            // check, so the fourth failed call makes retryCount 4 and ends the loop, giving four
            // calls at most.
            if (!isRetryableResponseCode(billingResult.responseCode) || ++retryCount > MAX_RETRIES) {
                Logger3.error(
                    BillingRepository.TAG,
                    "acknowledgePurchase: Failed - ${billingResult.responseCode}: ${billingResult.debugMessage}"
                )
                return
            }

            // Doubles per retry: retryCount 1, 2 and 3 give 2000, 4000 and 8000 ms.
            val delayMs = (1 shl retryCount) * 1000L
            Logger3.warn(
                BillingRepository.TAG,
                "acknowledgePurchase: Retryable error (${billingResult.responseCode}), " +
                    "retry $retryCount/$MAX_RETRIES in ${delayMs}ms"
            )
            delay(delayMs)

            if (retryCount <= MAX_RETRIES) {
                val retryParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build()
                billingResult = getBillingClient().acknowledgePurchase(retryParams)
                lastResponseCode = billingResult.responseCode
            } else {
                break
            }
        }
    } catch (e: Exception) {
        // This also catches the cancellation thrown by delay, so a cancelled job is logged here
        // like any other failure.
        LogHelper.errorWithMessage("acknowledgePurchase: Exception - ", e.message, BillingRepository.TAG)
        return
    }
    Logger3.error(
        BillingRepository.TAG,
        "acknowledgePurchase: All $MAX_RETRIES retries exhausted. lastCode=$lastResponseCode"
    )
}
