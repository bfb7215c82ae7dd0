/*
 * Queries the billing client for four fixed one-time (INAPP) product ids and turns their offers
 * into ProductItem entries for a product list. The class keeps no state of its own: it needs
 * repository.ensureConnected() to succeed, sends a single queryProductDetails request through
 * repository.getBillingClient(), and matches the returned ProductDetails by id. As it builds each
 * item it also stores the matched details on repository fields. At most one lifetime entry is
 * produced, and the sale id wins over the regular id. Not connecting, a non-OK response, a thrown
 * exception and no usable offers all give the caller an empty list.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

class OnTimePurchaseDetailsFetcher(private val repository: BillingRepository) {

    /**
     * Suspends because queryProductDetails is the suspending billing extension. Items come out in
     * a fixed order: lifetime, then the sponsor coffee id, then the instant coffee id, each only
     * when its details and one-time offer exist.
     */
    suspend fun getOnTimePurchaseProductDetails2(): List<ProductItem> {
        // A false result means no query is sent at all.
        if (!repository.ensureConnected()) {
            Log2.warn(
                BillingRepository.TAG,
                "getOnTimePurchaseProductDetails2: BillingClient not ready",
            )
            return emptyList()
        }

        // Everything from building the request to filtering sits in this try, so any Exception
        // becomes an empty list.
        return try {
            val productList =
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("com.obvania.buttonmaster.free.premium_lifetime2")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("premium_lifetime_sale2")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("com.obvania.buttonmaster.free.sponsor_coffee")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("instant_coffee")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                )

            // All four ids go in one request, so a single failure loses every product.
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            val result = repository.getBillingClient().queryProductDetails(params)

            // Any code other than OK treats the whole query as failed, and no partial list is
            // built.
            if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log2.warn(
                    BillingRepository.TAG,
                    "getOnTimePurchaseProductDetails2: Query failed - ${result.billingResult.debugMessage}",
                )
                return emptyList()
            }

            // A null list is treated as empty, so every find below returns null and the result is
            // an empty list.
            val details = result.productDetailsList ?: emptyList()

            // Find the ProductDetails for each queried product id
            val lifetimeDetails =
                details.find {
                    // find keeps the first match for the id, and returned details whose ids were
                    // not asked for are ignored.
                    it.productId == "com.obvania.buttonmaster.free.premium_lifetime2"
                }

            val lifetimeSaleDetails =
                details.find {
                    it.productId == "premium_lifetime_sale2"
                }
            val monthlyCancelSubDetails =
                details.find {
                    it.productId == "com.obvania.buttonmaster.free.sponsor_coffee"
                }
            val sponsorDetails =
                details.find {
                    it.productId == "instant_coffee"
                }

            // Process each product and add to list only if an offer is available
            val productItems = mutableListOf<ProductItem>()

            // Lifetime product: the sale offer wins, the regular price becomes the old price
            lifetimeSaleDetails?.oneTimePurchaseOfferDetails?.let { offer ->
                repository.lifetimeDetails = lifetimeSaleDetails
                val price = offer.formattedPrice
                // The regular lifetime price becomes the old price only beside a sale offer. For
                // example, a sale at "$4.99" and a regular offer at "$9.99" give price "$4.99" and
                // oldPrice "$9.99". If the regular id is missing, oldPrice stays null.
                val oldPrice = lifetimeDetails?.oneTimePurchaseOfferDetails?.formattedPrice
                productItems.add(
                    ProductItem(
                        productId = lifetimeSaleDetails.productId,
                        productType = LifetimeProductType,
                        price = price,
                        oldPrice = oldPrice,
                        period = null,
                        isSelected = false,
                    )
                )
            } ?: lifetimeDetails?.oneTimePurchaseOfferDetails?.let { offer ->
                repository.lifetimeDetails = lifetimeDetails
                // Fallback branch: the lambda above returns the non-null Boolean from add, so this
                // runs only when the sale details or their one-time offer are missing. The regular
                // price is then shown with no old price.
                val price = offer.formattedPrice
                productItems.add(
                    ProductItem(
                        productId = lifetimeDetails.productId,
                        productType = LifetimeProductType,
                        price = price,
                        oldPrice = null,
                        period = null,
                        isSelected = false,
                    )
                )
            }
            // Sponsor coffee product
            monthlyCancelSubDetails
                ?.oneTimePurchaseOfferDetails
                ?.let { offer ->
                    repository.lifetimeSaleDetails = monthlyCancelSubDetails
                    val price = offer.formattedPrice
                    // Like every item here, it starts unselected with a null period.
                    productItems.add(
                        ProductItem(
                            productId = monthlyCancelSubDetails.productId,
                            productType = MonthlyCancelPlan,
                            price = price,
                            oldPrice = null,
                            period = null,
                            isSelected = false,
                        )
                    )
                }

            // Instant coffee product
            sponsorDetails?.oneTimePurchaseOfferDetails?.let { offer ->
                repository.sponsorDetails = sponsorDetails
                // The details for "instant_coffee" are held under the name sponsorDetails and
                // stored on repository.sponsorDetails.
                val price = offer.formattedPrice
                productItems.add(
                    ProductItem(
                        productId = sponsorDetails.productId,
                        productType = InstantCoffeeProductType,
                        price = price,
                        oldPrice = null,
                        period = null,
                        isSelected = false,
                    )
                )
            }

            // Filter out products without price (null or empty)
            productItems.filter { !it.price.isNullOrEmpty() }
        } catch (e: Exception) {
            // Only the exception message is logged, not the stack trace.
            AppLog.logError(
                "getOnTimePurchaseProductDetails2: Exception - ",
                e.message,
                BillingRepository.TAG,
            )
            // Failure therefore looks the same to callers as having no products on offer.
            emptyList()
        }
    }
}
