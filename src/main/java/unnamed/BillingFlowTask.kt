package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launches the Play billing flow for one one-time product (run on the main thread by
 * BillingRepository.launchPurchaseFlow). A failed launch is logged; the purchase result arrives
 * in the repository's PurchasesUpdatedListener.
 */
class BillingFlowTask(
    private val repository: BillingRepository,
    private val details: ProductDetails,
    private val activity: Activity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!repository.ensureConnected()) {
            Logger3.error(BillingRepository.TAG, "launchPurchaseFlow: BillingClient not ready")
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            )
            .build()
        val result = repository.billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Logger3.error(BillingRepository.TAG, "launchPurchaseFlow: ${result.responseCode} ${result.debugMessage}")
        }
    }
}
