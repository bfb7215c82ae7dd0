package unnamed

/**
 * One purchasable premium product as BillingRepository publishes it (eventFlow): the store's
 * product id (productType), its kind (name), the formatted price, whether it is the selected offer
 * (search), the offer token for the billing flow, and the purchase state from the last purchase
 * query.
 */
data class PremiumProduct(
    val productType: String,
    val name: PremiumKind,
    val price: String?,
    val search: Boolean = false,
    val token: String? = null,
    val isPurchased: Boolean = false,
    val isAutoRenewing: Boolean = false,
    val purchaseTime: Long = 0L
)

/** The kinds of premium product the store offers. */
enum class PremiumKind {
    PremiumMonthly,
    PremiumYearly,
    PremiumLifetime,
    PremiumLifetimeSale,
    LatteCoffee,
    InstantCoffee
}

/** Purchase families with their own grace-period counters (keys "<prefKey>_grace_start", ...). */
enum class PurchaseType(val prefKey: String) {
    SUB("premium_sub"),
    ONETIME("premium_onetime")
}
