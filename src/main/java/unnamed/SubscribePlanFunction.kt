/*
 * Starts a Google Play Billing purchase flow for one offer of a product. It first suspends on
 * owner.ensureConnected. If that yields true, it builds ProductDetailsParams from the offer token
 * and product details, wraps them in BillingFlowParams and launches the flow on the activity. A
 * client that is not ready, a non-OK response code and an exception from the launch are each
 * logged under BillingRepository.TAG, not thrown, and the body returns Unit.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubscribePlanFunction(val owner: BillingRepository, val offerToken: String, val productDetails: ProductDetails, val activity: Activity, continuation: Continuation<*>?) : SuspendLambda2(2, continuation), Function2<CoroutineScope, Continuation<*>?, Any?> {
    var label: Int = 0

    public override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return SubscribePlanFunction(owner, offerToken, productDetails, activity, completion)
    }

    public override fun invoke(scope: CoroutineScope, completion: Continuation<*>?): Any? {
        return (create(scope, completion) as SubscribePlanFunction).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var connected = result
        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(connected)
                label = 1
                connected = owner.ensureConnected(this)
                if (connected === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultHelper.throwOnFailure(connected)
            else -> {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The direct and resumed paths meet here. The cast assumes ensureConnected yields a
        // Boolean.
        val ready = connected as Boolean

        if (ready) {
            val params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setOfferToken(offerToken)
                .setProductDetails(productDetails)
                .build()

            val params1 = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(CollectionUtils.listOf(params))
                .build()

            try {
                val result = owner.getBillingClient().launchBillingFlow(activity, params1)

                // 0 is the billing library's OK response code. Any other code is logged with the
                // debug message and otherwise ignored.
                if (result.getResponseCode() != 0) {
                    Logger3.logError(BillingRepository.TAG, "subscribePlan: Launch billing flow failed: ${result.getDebugMessage()}")
                }
            }
            catch (e: Exception) {
                // Exceptions from getting the client or launching the flow are logged with their
                // message instead of being propagated.
                DialogFactory.logWithPrefix("subscribePlan: Exception: ", e.message, BillingRepository.TAG)
            }
        }
        else {
            Logger3.logError(BillingRepository.TAG, "subscribePlan: BillingClient not ready")
        }

        return Unit
    }
}
