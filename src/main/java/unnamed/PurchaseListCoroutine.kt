/*
 * Loads the user's owned subscriptions and in-app purchases, adds a PurchaseRecord for each known
 * product to the caller's list, then acknowledges or consumes them. It reports the resulting
 * premium flags through the manager. The two queries run one after the other, and the method stops
 * without reporting if either fails. Each purchase has its signature checked before its state is
 * read.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

/**
 * outputList belongs to the caller and is only appended to, never cleared, so repeated runs with
 * the same list add up records.
 */
class PurchaseListCoroutine(
    private val manager: BillingPurchaseManager,
    private val forceRefresh: Boolean,
    private val notifyEnabled: Boolean,
    private val outputList: MutableList<PurchaseRecord>,
) {
    suspend fun invoke() {
        val subsParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        // queryPurchasesAsync suspends until its result arrives, so the in-app query below starts
        // only after this one finishes.
        val subsResult = manager.getBillingClient().queryPurchasesAsync(subsParams)

        val inAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        val inAppResult = manager.getBillingClient().queryPurchasesAsync(inAppParams)

        // Only the OK response code counts as success; every other code is treated as a failed
        // query.
        val subsSuccess = subsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK
        val inAppSuccess = inAppResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK

        // Both queries must succeed before the premium state is reported
        if (!subsSuccess || !inAppSuccess) {
            if (!subsSuccess) {
                Log2.warn(
                    BillingPurchaseManager.TAG,
                    "getPurchasedProductList: Subscription query failed with code ${subsResult.billingResult.responseCode}"
                )
            }
            if (!inAppSuccess) {
                Log2.warn(
                    BillingPurchaseManager.TAG,
                    "getPurchasedProductList: In-app query failed with code ${inAppResult.billingResult.responseCode}"
                )
            }
            // Returning here leaves outputList as it was and skips emitPremiumState, so callers
            // get no state update at all rather than a downgrade.
            return
        }

        // These flags start false, so empty purchase lists report no premium access and no invalid
        // entries.
        var hasActiveSubs = false
        var containsAutoRenew = false
        var invalidSubs = false
        var hasLifetimePurchase = false
        var invalidInApp = false

        for (purchase in subsResult.purchasesList) {
            // A failed signature marks subscriptions invalid, but the loop goes on, so a later
            // valid purchase still counts.
            if (!manager.verifyPurchaseSignature(purchase)) {
                invalidSubs = true
                Log2.warn(
                    BillingPurchaseManager.TAG,
                    "⚠️ Invalid subscription signature, skipping"
                )

                AnalyticsUtil.logEventAlways("bm_iap_fraud_detected", mapOf(
                    "product_id" to purchase.products.joinToString(),
                    "order_id" to (purchase.orderId ?: "unknown"),
                    "downgrade_reason" to "invalid_signature",
                    "source" to "getPurchasedProductList_subscription",
                ))

                continue
            }

            // Pending or unspecified purchases are skipped after the signature check and add no
            // record and no flag.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                continue
            }

            for (productId in purchase.products) {
                if (productId == "premium_month" ||
                    productId == "premium_year"
                ) {
                    val autoRenewing = purchase.isAutoRenewing
                    val purchaseTime = purchase.purchaseTime
                    // Subscriptions are stored with quantity 0; one purchase that holds both plan
                    // IDs gives two records.
                    val record = PurchaseRecord(productId, 0, purchaseTime, autoRenewing)
                    outputList.add(record)

                    hasActiveSubs = true
                    containsAutoRenew = purchase.isAutoRenewing

                    // Acknowledgement is requested only for purchases not yet acknowledged, and
                    // this method does not wait for it.
                    if (!purchase.isAcknowledged) {
                        manager.acknowledgePurchase(purchase.purchaseToken)
                    }
                }
            }
        }

        for (purchase in inAppResult.purchasesList) {
            if (!manager.verifyPurchaseSignature(purchase)) {
                invalidInApp = true
                Log2.warn(
                    BillingPurchaseManager.TAG,
                    "⚠️ Invalid in-app purchase signature, skipping"
                )

                AnalyticsUtil.logEventAlways("bm_iap_fraud_detected", mapOf(
                    "product_id" to purchase.products.joinToString(),
                    "order_id" to (purchase.orderId ?: "unknown"),
                    "downgrade_reason" to "invalid_signature",
                    "source" to "getPurchasedProductList_inapp",
                ))

                continue
            }

            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                continue
            }

            for (productId in purchase.products) {
                // Lifetime unlocks are non-consumable: they are recorded with quantity 0 and
                // autoRenewing false, then acknowledged like subscriptions.
                if (productId == "com.obvania.buttonmaster.free.premium_lifetime2" ||
                    productId == "premium_lifetime_sale2"
                ) {
                    val purchaseTime = purchase.purchaseTime
                    val record = PurchaseRecord(productId, 0, purchaseTime, false)
                    outputList.add(record)
                    hasLifetimePurchase = true

                    if (!purchase.isAcknowledged) {
                        manager.acknowledgePurchase(purchase.purchaseToken)
                    }
                } else if (productId == "com.obvania.buttonmaster.free.sponsor_coffee" ||
                    productId == "instant_coffee"
                ) {
                    // Coffee products are consumables
                    val quantity = purchase.quantity
                    val purchaseTime = purchase.purchaseTime
                    // Unlike the other products, this record keeps the purchase quantity, for
                    // example 3 for three coffees bought at once.
                    val record = PurchaseRecord(productId, quantity, purchaseTime, false)
                    outputList.add(record)

                    val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    val listener = ConsumeCallback(productId, manager, purchase)
                    // consumeAsync returns at once and ConsumeCallback handles the outcome, so
                    // emitPremiumState may run before consumption ends; coffee sets no premium
                    // flag.
                    manager.getBillingClient().consumeAsync(consumeParams, listener)
                }
            }
        }

        // Reached only after both lists are scanned, so the flags cover every verified purchase
        // from both queries.
        manager.emitPremiumState(
            hasActiveSubscription = hasActiveSubs,
            hasAutoRenewing = containsAutoRenew,
            hasLifetime = hasLifetimePurchase,
            hasInvalidSubscription = invalidSubs,
            hasInvalidInApp = invalidInApp,
            forceRefresh = forceRefresh,
            isNotify = notifyEnabled
        )
    }
}
