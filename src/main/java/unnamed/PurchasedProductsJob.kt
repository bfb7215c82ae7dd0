/*
 * Runs a Room connection block and queries purchased products under a ten-second timeout.
 * getPurchasedProductList hands result to purchaseListCoroutine to fill, and it still returns that
 * list after a timeout or an Exception, logging instead of throwing.
 */
package unnamed

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal suspend fun <T, R> RoomConnectionSource.useConnectionBlock(
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (T) -> R
): R {
    // Passes the flags through to BlockExecutor and casts the untyped result of useConnection to R
    // without a check.
    val connectionBlock = BlockExecutor(this, null, block, inTransaction, isReadOnly)
    return this.useConnection<Any>(isReadOnly, connectionBlock) as R
}

internal suspend fun BillingRepository.getPurchasedProductList(
    queryInApp: Boolean,
    querySubs: Boolean
): List<Purchase> {
    val result = ArrayList<Purchase>()

    if (!ensureConnected()) {
        Logger3.error(BillingRepository.TAG, "getPurchasedProductList: BillingClient not ready")
        return result
    }

    try {
        val timeout = 10000L
        withTimeout<Unit>(timeout) {
            purchaseListCoroutine(this@getPurchasedProductList, queryInApp, querySubs, result)
        }
    } catch (e: TimeoutCancellationException) {
        Logger3.error(BillingRepository.TAG, "getPurchasedProductList: Timed out. Not updating premium state.")
    } catch (e: Exception) {
        Logger3.error(
            BillingRepository.TAG,
            "Error in getPurchasedProductList: ${e.message}. Not updating premium state."
        )
    }

    return result
}
