/*
 * Builds BillingRepository's list of premium products from Google Play, with prices, offer tokens
 * and, optionally, purchase state. invoke starts the detail queries for both product types
 * concurrently in the caller's scope and queries purchases in the meantime. It then fills the list
 * from the awaited details and marks the purchased entries. queryDetails and queryPurchases turn
 * the billing client's callbacks into suspending calls that give an empty list on a non-OK
 * response. The details it finds are also written to the repository's fields, and later non-forced
 * queries return those instead of asking Play.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The product query of BillingRepository (refreshProducts, updatePremiumData): the subscriptions
 * (premium_month, premium_year) and the one-time products (lifetime, lifetime sale, sponsor coffee,
 * instant coffee) are queried in parallel and kept in the repository's details fields. With
 * includePurchases the user's purchases are queried too and handed to processPurchases; a product
 * counts as purchased only for a purchase in the PURCHASED state whose signature verifies.
 * Without forceRefresh, product details already loaded are reused.
 */
class ProductQueryTask(
    private val repository: BillingRepository,
    private val forceRefresh: Boolean,
    private val includePurchases: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> List<PremiumProduct> {

    override suspend fun invoke(scope: CoroutineScope): List<PremiumProduct> {
        // Both detail queries run at once, and the purchase queries below go ahead while they are
        // pending.
        val subs = scope.async { queryDetails(BillingClient.ProductType.SUBS, listOf(MONTH_ID, YEAR_ID)) }
        val inapp = scope.async {
            queryDetails(BillingClient.ProductType.INAPP, listOf(LIFETIME_ID, LIFETIME_SALE_ID, COFFEE_ID, INSTANT_ID))
        }
        val purchases: List<Purchase> = if (includePurchases) {
            // Subscriptions are queried before one-time purchases, one after the other.
            val all = queryPurchases(BillingClient.ProductType.SUBS) + queryPurchases(BillingClient.ProductType.INAPP)
            // processPurchases gets every returned purchase, pending or unverified ones included.
            // Only the filtered list below marks products as purchased.
            repository.processPurchases(all)
            all.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && BillingRepository.verifyPurchaseSignature(it) }
        } else emptyList()

        val list = mutableListOf<PremiumProduct>()
        for (details in subs.await()) {
            when (details.productId) {
                MONTH_ID -> {
                    repository.productDetailsMonthly = details
                    // The callback keeps the offer token that processSubscriptionProduct hands it,
                    // for the monthly plan here and for the yearly plan below.
                    repository.processSubscriptionProduct(details, PremiumKind.PremiumMonthly, "", list) { _, token -> repository.monthlyOfferToken = token }
                }
                YEAR_ID -> {
                    repository.yearlyDetails = details
                    repository.processSubscriptionProduct(details, PremiumKind.PremiumYearly, "", list) { _, token -> repository.yearlyOfferToken = token }
                }
            }
        }
        for (details in inapp.await()) {
            // Ids outside the four known ones are skipped through continue.
            val kind = when (details.productId) {
                LIFETIME_ID -> PremiumKind.PremiumLifetime.also { repository.lifetimeDetails = details }
                LIFETIME_SALE_ID -> PremiumKind.PremiumLifetimeSale
                COFFEE_ID -> PremiumKind.LatteCoffee.also { repository.lifetimeSaleDetails = details }
                INSTANT_ID -> PremiumKind.InstantCoffee.also { repository.sponsorDetails = details }
                else -> continue
            }
            // A product without one-time offer details has no price and is left out of the list.
            val price = details.oneTimePurchaseOfferDetails?.formattedPrice ?: continue
            list.add(PremiumProduct(productType = details.productId, name = kind, price = price))
        }
        // For example, a verified PURCHASED lifetime purchase that lists the lifetime id turns
        // that entry into isPurchased true, with the purchase's time and auto-renew flag. Entries
        // without a matching purchase stay as built.
        return list.map { product ->
            val purchase = purchases.firstOrNull { product.productType in it.products }
            if (purchase == null) product
            else product.copy(isPurchased = true, isAutoRenewing = purchase.isAutoRenewing, purchaseTime = purchase.purchaseTime)
        }
    }

    private suspend fun queryDetails(type: String, ids: List<String>): List<ProductDetails> {
        val cached = listOfNotNull(
            repository.productDetailsMonthly, repository.yearlyDetails, repository.lifetimeDetails,
            repository.lifetimeSaleDetails, repository.sponsorDetails
        ).filter { it.productId in ids }
        // Any cached details with a matching id are returned as they are, even if there are fewer
        // of them than ids, and Play is not asked. forceRefresh skips this.
        if (!forceRefresh && cached.isNotEmpty()) return cached
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(ids.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            })
            .build()
        return suspendCancellableCoroutine { cont ->
            repository.billingClient.queryProductDetailsAsync(params) { result, list ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    Logger3.warn(BillingRepository.TAG, "queryProductDetails($type): ${result.responseCode} ${result.debugMessage}")
                }
                // The continuation is resumed only while it is still active, so a cancelled caller
                // is never resumed. A failed query gives an empty list, so its products drop out
                // of the result.
                if (cont.isActive) cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
            }
        }
    }

    private suspend fun queryPurchases(type: String): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        return suspendCancellableCoroutine { cont ->
            repository.billingClient.queryPurchasesAsync(params) { result, list ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    Logger3.warn(BillingRepository.TAG, "queryPurchases($type): ${result.responseCode} ${result.debugMessage}")
                }
                // A failed purchase query gives no purchases, so nothing of that type is marked as
                // purchased.
                if (cont.isActive) cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
            }
        }
    }

    private companion object {
        const val MONTH_ID = "premium_month"
        const val YEAR_ID = "premium_year"
        const val LIFETIME_ID = "com.obvania.buttonmaster.free.premium_lifetime2"
        const val LIFETIME_SALE_ID = "premium_lifetime_sale2"
        const val COFFEE_ID = "com.obvania.buttonmaster.free.sponsor_coffee"
        const val INSTANT_ID = "instant_coffee"
    }
}
