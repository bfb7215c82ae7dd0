package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Play Billing client of the premium screen (J41): connects with retries, queries the premium
 * products (two subscriptions, the lifetime purchase and two coffee purchases) and the user's
 * purchases, verifies each purchase's signature, acknowledges premium purchases, consumes coffee
 * purchases and publishes the product list on eventFlow.
 *
 * With the served billing library and no Play Store account the setup or the queries fail, so
 * the product list is empty and nothing counts as purchased (the billing answers unpaid). A
 * purchase is only taken when its signature verifies.
 *
 * Rebuilt in one class: the original split its suspend steps over generated task classes
 * (SyncTask, ProductQueryTask, RestorePurchaseCoroutine, BillingFlowTask,
 * AcknowledgePurchaseTask, PurchaseContinuation, RetryLoop); here they are plain suspend functions.
 */
class BillingRepository(
    // The owner (the original passed its DeviceIdentityProvider); not read here.
    private val ownerCallback: Any?,
    @JvmField val offerRepository: PurchaseQueryHost,
    @JvmField val purchaseRepository: BillingSource,
    private val appContext: Context,
    private val dispatcher: CoroutineDispatcher,
    @JvmField val scope: CoroutineScope
) {

    /** Nothing is read from disk until the first preference access. */
    private val preferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    private val onUpdate = PurchasesUpdatedListener { result, purchases ->
        onPurchasesUpdated(result, purchases)
    }

    /** Built on first access, after onUpdate is initialized. */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(appContext)
            .setListener(onUpdate)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    private val premiumMutex = Mutex()

    // Serializes product refreshes
    private val purchaseMutex = Mutex()

    @JvmField
    val connected = MutableStateFlow(false)
    @JvmField
    val connecting = AtomicBoolean(false)
    @JvmField
    val queryRunning = AtomicBoolean(false)
    /** Set while one batch of updated purchases is processed; batches arriving meanwhile are dropped. */
    @JvmField
    val reconnecting = AtomicBoolean(false)

    @JvmField
    val premiumFlow = MutableSharedFlow<List<PremiumProduct>>(replay = 1, extraBufferCapacity = 1)

    /**
     * The first collector starts the connection; the flow is shared with replay 1, so a late
     * collector receives the latest product list.
     */
    val eventFlow: SharedFlow<List<PremiumProduct>> = premiumFlow
        .onStart { connect(3, 1000L) }
        .shareIn(scope, SharingStarted.WhileSubscribed(5000L), 1)

    /** The offer id of a promoted subscription offer; blank selects the base offers. */
    @Volatile
    var activeOfferId: String = ""

    @JvmField var monthlyDetails: ProductDetails? = null
    @JvmField var monthlyOfferToken: String? = null
    @JvmField var yearlyDetails: ProductDetails? = null
    @JvmField var yearlyOfferToken: String? = null
    @JvmField var lifetimeDetails: ProductDetails? = null
    /** The latte coffee product (sponsor_coffee); PlanPurchaseCoroutine's purchaseCoffeePlan reads it. */
    @JvmField var lifetimeSaleDetails: ProductDetails? = null
    /** The instant coffee product; purchaseInstantCoffeePlan reads it. */
    @JvmField var sponsorDetails: ProductDetails? = null

    fun connectToBilling(retryCount: Int, nextAttemptTime: Long) = connect(retryCount, nextAttemptTime)

    fun connect(retryCount: Int, nextAttemptTime: Long) {
        // An existing ready connection returns before the connecting flag is touched.
        if (connected.value && billingClient.isReady) {
            Logger3.debug(TAG, "connectToBillingSafe: Already connected")
            return
        }
        // Only the caller that flips connecting from false to true starts a connection.
        if (!connecting.compareAndSet(false, true)) {
            Logger3.debug(TAG, "connectToBillingSafe: Already connected or connecting")
            return
        }
        // A non-positive retryCount stops any further attempt.
        if (retryCount <= 0) {
            Logger3.error(TAG, "connectToBillingInternal: Max retry attempts reached")
            connecting.set(false)
            premiumFlow.tryEmit(emptyList())
            return
        }
        try {
            val listener = BillingSetupListener()
            listener.owner = this
            listener.nextAttemptTime = nextAttemptTime
            listener.retryCount = retryCount
            billingClient.startConnection(listener)
        } catch (e: SecurityException) {
            // SecurityException on work profile devices: billing unavailable, the app goes on.
            Logger3.error(TAG, "SecurityException connecting to billing (likely Work Profile): ${e.message}")
            connecting.set(false)
            connected.value = false
            premiumFlow.tryEmit(emptyList())
        }
    }

    /** BillingSetupListener: the connection was lost; the product details are dropped and a reconnect is tried. */
    fun onServiceDisconnected(nextAttemptTime: Long, retryCount: Int) {
        connected.value = false
        monthlyDetails = null
        monthlyOfferToken = null
        yearlyDetails = null
        yearlyOfferToken = null
        lifetimeDetails = null
        lifetimeSaleDetails = null
        sponsorDetails = null
        Logger3.info(TAG, "onBillingServiceDisconnected: Will attempt to reconnect")
        scope.launch { retryConnection(nextAttemptTime, retryCount) }
    }

    /** BillingSetupListener: setup ended; on success the purchases are restored once. */
    fun onSetupFinished(responseCode: Int, debugMessage: String, nextAttemptTime: Long, retryCount: Int) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            connected.value = true
            connecting.set(false)
            Logger3.info(TAG, "BillingClient connected successfully")
            if (!queryRunning.compareAndSet(false, true)) {
                Logger3.debug(TAG, "onBillingSetupFinished: fetch already in progress, skipping")
                return
            }
            scope.launch {
                try {
                    updatePremiumData(forceRefresh = true, includePurchases = true)
                } finally {
                    queryRunning.set(false)
                }
            }
            return
        }
        connected.value = false
        Logger3.info(TAG, "BillingClient setup failed: $responseCode - $debugMessage")
        if (isRetryableResponseCode(responseCode)) {
            scope.launch { retryConnection(nextAttemptTime, retryCount) }
            return
        }
        connecting.set(false)
        premiumFlow.tryEmit(emptyList())
    }

    /** Waits nextAttemptTime, then connects again with one attempt less and a doubled wait. */
    private suspend fun retryConnection(nextAttemptTime: Long, retryCount: Int) {
        connecting.set(false)
        delay(nextAttemptTime)
        connect(retryCount - 1, nextAttemptTime * 2)
    }

    // Retryable response codes
    fun isRetryableResponseCode(responseCode: Int): Boolean {
        return responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ||
            responseCode == BillingClient.BillingResponseCode.ERROR ||
            responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT ||
            responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ||
            responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR
    }

    // Connects if needed and waits up to 10 seconds for the BillingClient to become ready.
    suspend fun ensureConnected(): Boolean {
        if (connected.value && billingClient.isReady) return true
        val maxWait = 10000
        try {
            if (!connecting.get()) {
                connect(retryCount = 3, nextAttemptTime = 1000L)
            } else {
                Logger3.debug(TAG, "ensureConnected: Already connecting, waiting...")
            }
            var waited = 0
            // Polls every 100 ms, stops early once connecting is cleared (setup ended either way).
            while (!connected.value && waited < maxWait && connecting.get()) {
                delay(100)
                waited += 100
            }
            // Both the flag and isReady must hold; the flag alone can be stale after a disconnect.
            if (connected.value && billingClient.isReady) return true
            Logger3.error(TAG, "BillingClient failed to connect ${connected.value} ${billingClient.isReady}")
            return false
        } catch (e: Exception) {
            DialogFactory.logError("ensureConnected: Connection failed - ", e.message, TAG)
            return false
        }
    }

    /** Starts the billing flow for details (with offerToken for a subscription) on the main thread. */
    suspend fun launchPurchase(activity: Activity, details: ProductDetails, offerToken: String? = null) {
        if (!ensureConnected()) {
            Logger3.error(TAG, "launchPurchase: BillingClient not ready")
            return
        }
        withContext(Dispatchers.Main.immediate) {
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
            val token = offerToken ?: details.subscriptionOfferDetails?.firstOrNull()?.offerToken
            if (token != null) productParams.setOfferToken(token)
            val params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams.build()))
                .build()
            val result = billingClient.launchBillingFlow(activity, params)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Logger3.warn(TAG, "launchBillingFlow: ${result.responseCode} ${result.debugMessage}")
            }
        }
    }

    suspend fun subscribePlan(offerToken: String, productDetails: ProductDetails, activity: Activity) =
        launchPurchase(activity, productDetails, offerToken)

    suspend fun acknowledgePurchase(purchaseToken: String) {
        withContext(dispatcher) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            val result = suspendCancellableCoroutine<BillingResult> { cont ->
                billingClient.acknowledgePurchase(params) { r -> if (cont.isActive) cont.resume(r) }
            }
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Logger3.warn(TAG, "acknowledgePurchase failed: ${result.responseCode} ${result.debugMessage}")
            }
        }
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        Logger3.debug(TAG, "PurchasesUpdatedListener: code=${result.responseCode}")
        when {
            result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED ->
                Logger3.error(TAG, "PurchasesUpdatedListener: User cancelled")
            result.responseCode != BillingClient.BillingResponseCode.OK ->
                Logger3.error(TAG, "PurchasesUpdatedListener: Error ${result.responseCode} - ${result.debugMessage}")
            purchases == null -> Logger3.error(TAG, "PurchasesUpdatedListener: purchases is null")
            // Only one batch is processed at a time; callbacks arriving meanwhile are dropped.
            !reconnecting.compareAndSet(false, true) ->
                Logger3.warn(TAG, "PurchasesUpdatedListener: Already processing, skipping duplicate")
            else -> scope.launch {
                try {
                    processPurchases(purchases)
                    updatePremiumData(forceRefresh = true, includePurchases = true)
                } finally {
                    reconnecting.set(false)
                }
            }
        }
    }

    suspend fun processPurchases(purchases: List<Purchase>) {
        // Both acknowledge and consume go through billingClient, so nothing is processed without a
        // ready client.
        if (!billingClient.isReady) {
            Logger3.error(TAG, "processPurchases: BillingClient not ready")
            return
        }
        for (purchase in purchases) {
            if (!verifyPurchaseSignature(purchase)) {
                Logger3.error(TAG, "Skipping purchase due to invalid signature")
                AnalyticsUtil.logEvent(
                    "bm_iap_fraud_detected", mapOf(
                        "product_id" to purchase.products.joinToString(),
                        "order_id" to (purchase.orderId ?: "unknown"),
                        "downgrade_reason" to "invalid_signature",
                        "source" to "processPurchases"
                    )
                )
                continue
            }
            // Pending and unspecified purchases are neither acknowledged nor consumed.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue

            // Both subscriptions and both lifetime ids are acknowledged, never consumed.
            val isMonthlyOrYearly = purchase.products.any {
                it == MONTH_ID || it == YEAR_ID || it == LIFETIME_ID || it == LIFETIME_SALE_ID
            }
            val isCoffee = purchase.products.any { it == LATTE_ID || it == INSTANT_ID }

            if (isMonthlyOrYearly && !purchase.isAcknowledged) {
                acknowledgePurchase(purchase.purchaseToken)
                AnalyticsUtil.logEvent(
                    "bm_iap_purchase_success", mapOf(
                        "product_id" to purchase.products.joinToString(),
                        "source" to ResolvedAction.purchaseSource,
                        "order_id" to (purchase.orderId ?: "unknown")
                    )
                )
                continue
            }
            // Consuming makes a coffee product purchasable again; consumption also acknowledges it.
            if (isCoffee) {
                val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.consumeAsync(
                    consumeParams,
                    ActionDispatcher(purchase, this@BillingRepository, ResolvedAction.purchaseSource, 14)
                )
            }
        }
    }

    /**
     * Picks the selected offer (activeOfferId), priced with the base offer, or else the base offer
     * (offerId null or blank), and adds it to the list when it has a price.
     */
    private fun processSubscriptionProduct(
        product: ProductDetails,
        kind: PremiumKind,
        activeOfferId: String,
        detailsList: MutableList<PremiumProduct>,
        offerTokenSetter: (PremiumProduct, String) -> Unit
    ) {
        val offerDetailsList = product.subscriptionOfferDetails
        if (offerDetailsList.isNullOrEmpty()) {
            Logger3.warn(TAG, "processSubscriptionProduct: No subscription offer details for ${product.productId}")
            return
        }
        var selectedOffer: PremiumProduct? = null
        var nonSpecificOffer: PremiumProduct? = null
        offerDetailsList.forEach { offer ->
            val pricingPhases = offer.pricingPhases.pricingPhaseList
            if (pricingPhases.isNotEmpty()) {
                val isSelected = activeOfferId.equals(offer.offerId, ignoreCase = true)
                // The price comes from the first pricing phase only.
                val details = PremiumProduct(
                    productType = product.productId,
                    name = kind,
                    price = pricingPhases[0].formattedPrice,
                    search = isSelected,
                    token = offer.offerToken
                )
                if (isSelected) {
                    selectedOffer = details
                } else if (offer.offerId.isNullOrBlank()) {
                    nonSpecificOffer = details
                }
            }
        }
        // The selected offer takes the non-specific offer's price
        val bestDetails = (selectedOffer?.copy(price = nonSpecificOffer?.price) ?: nonSpecificOffer)
            ?.takeIf { it.price?.isNotEmpty() == true }
            ?.also { offerTokenSetter(it, it.token ?: "") }
        bestDetails?.let { detailsList.add(it) }
    }

    private suspend fun queryDetails(type: String, ids: List<String>): List<ProductDetails> {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(ids.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            })
            .build()
        return suspendCancellableCoroutine { cont ->
            billingClient.queryProductDetailsAsync(params) { result, list ->
                if (!cont.isActive) return@queryProductDetailsAsync
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    cont.resume(list)
                } else {
                    Logger3.warn(TAG, "queryProductDetails($type): ${result.responseCode} ${result.debugMessage}")
                    cont.resume(emptyList())
                }
            }
        }
    }

    private suspend fun queryPurchases(type: String): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        return suspendCancellableCoroutine { cont ->
            billingClient.queryPurchasesAsync(params) { result, list ->
                if (!cont.isActive) return@queryPurchasesAsync
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    cont.resume(list)
                } else {
                    Logger3.warn(TAG, "queryPurchases($type): ${result.responseCode} ${result.debugMessage}")
                    cont.resume(emptyList())
                }
            }
        }
    }

    /** Subscription / one-time purchase presence from one purchase query. */
    data class PurchaseCheck(val hasSubscription: Boolean, val hasOneTime: Boolean)

    private suspend fun queryPurchasesOrNull(type: String): List<Purchase>? {
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        return suspendCancellableCoroutine { cont ->
            billingClient.queryPurchasesAsync(params) { result, list ->
                if (!cont.isActive) return@queryPurchasesAsync
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else null)
            }
        }
    }

    /**
     * For the premium state check (PremiumVersionWorker): whether a verified, purchased
     * subscription and a verified lifetime purchase exist; null when billing is unavailable or a
     * query failed (the caller then applies its grace period).
     */
    suspend fun queryPurchaseState(): PurchaseCheck? {
        if (!ensureConnected()) return null
        val subs = queryPurchasesOrNull(BillingClient.ProductType.SUBS) ?: return null
        val inapp = queryPurchasesOrNull(BillingClient.ProductType.INAPP) ?: return null
        fun List<Purchase>.has(ids: Set<String>) = any { p ->
            p.purchaseState == Purchase.PurchaseState.PURCHASED && p.products.any { it in ids } && verifyPurchaseSignature(p)
        }
        return PurchaseCheck(
            hasSubscription = subs.has(setOf(MONTH_ID, YEAR_ID)),
            hasOneTime = inapp.has(setOf(LIFETIME_ID, LIFETIME_SALE_ID))
        )
    }

    /**
     * Queries both product families (in parallel) and, with includePurchases, the user's purchases;
     * a product counts as purchased only for a verified purchase in the PURCHASED state.
     */
    private suspend fun queryProducts(includePurchases: Boolean): List<PremiumProduct> = coroutineScope {
        val subs = async { queryDetails(BillingClient.ProductType.SUBS, listOf(MONTH_ID, YEAR_ID)) }
        val inapp = async {
            queryDetails(BillingClient.ProductType.INAPP, listOf(LIFETIME_ID, LIFETIME_SALE_ID, LATTE_ID, INSTANT_ID))
        }
        val purchases: List<Purchase> = if (includePurchases) {
            val p = queryPurchases(BillingClient.ProductType.SUBS) + queryPurchases(BillingClient.ProductType.INAPP)
            processPurchases(p)
            p.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && verifyPurchaseSignature(it) }
        } else emptyList()

        val list = mutableListOf<PremiumProduct>()
        for (details in subs.await()) {
            when (details.productId) {
                MONTH_ID -> {
                    monthlyDetails = details
                    processSubscriptionProduct(details, PremiumKind.PremiumMonthly, activeOfferId, list) { _, t -> monthlyOfferToken = t }
                }
                YEAR_ID -> {
                    yearlyDetails = details
                    processSubscriptionProduct(details, PremiumKind.PremiumYearly, activeOfferId, list) { _, t -> yearlyOfferToken = t }
                }
            }
        }
        for (details in inapp.await()) {
            val kind = when (details.productId) {
                LIFETIME_ID -> PremiumKind.PremiumLifetime.also { lifetimeDetails = details }
                LIFETIME_SALE_ID -> PremiumKind.PremiumLifetimeSale
                LATTE_ID -> PremiumKind.LatteCoffee.also { lifetimeSaleDetails = details }
                INSTANT_ID -> PremiumKind.InstantCoffee.also { sponsorDetails = details }
                else -> continue
            }
            val price = details.oneTimePurchaseOfferDetails?.formattedPrice ?: continue
            list.add(PremiumProduct(productType = details.productId, name = kind, price = price))
        }
        list.map { product ->
            val purchase = purchases.firstOrNull { product.productType in it.products }
            if (purchase == null) product
            else product.copy(isPurchased = true, isAutoRenewing = purchase.isAutoRenewing, purchaseTime = purchase.purchaseTime)
        }
    }

    suspend fun refreshProducts(forceRefresh: Boolean) {
        // A refresh already running serves this call too: wait for it and return.
        if (!purchaseMutex.tryLock()) {
            purchaseMutex.lock()
            purchaseMutex.unlock()
            return
        }
        try {
            if (!ensureConnected()) {
                premiumFlow.emit(emptyList())
                return
            }
            premiumFlow.emit(queryProducts(includePurchases = false))
        } finally {
            purchaseMutex.unlock()
        }
    }

    suspend fun updatePremiumData(forceRefresh: Boolean, includePurchases: Boolean) {
        if (!ensureConnected()) {
            Logger3.error(TAG, "updatePremiumData: BillingClient not ready")
            return
        }
        try {
            var products: List<PremiumProduct> = premiumMutex.withLock { queryProducts(includePurchases) }
            // A flag value of 1 records an earlier verified purchase of that kind.
            val subscriptionGuard = purchaseRepository.getSubscriptionFlag() == 1 &&
                products.none { it.isPurchased && (it.name == PremiumKind.PremiumMonthly || it.name == PremiumKind.PremiumYearly) }
            val lifetimeGuard = offerRepository.getLifetimeFlag() == 1 &&
                products.none { it.isPurchased && it.name == PremiumKind.PremiumLifetime }
            if (subscriptionGuard || lifetimeGuard) {
                // The stored flag says purchased but this query shows no purchase of that kind:
                // the last emitted list (replay = 1) is the only source of the previous state.
                val cached = premiumFlow.replayCache.firstOrNull()
                if (cached == null) {
                    Logger3.warn(TAG, "updatePremiumDataSuspend: anti-piracy guard active but no cache, skipping emit")
                    return
                }
                Logger3.warn(TAG, "updatePremiumDataSuspend: anti-piracy guard active, restoring purchased state from cache")
                products = products.map { product ->
                    val cachedProduct = cached.firstOrNull { it.productType == product.productType }
                    val guarded =
                        (subscriptionGuard && (product.name == PremiumKind.PremiumMonthly || product.name == PremiumKind.PremiumYearly)) ||
                            (lifetimeGuard && product.name == PremiumKind.PremiumLifetime)
                    // Only turns a product back to purchased, never the reverse.
                    if (guarded && cachedProduct != null && cachedProduct.isPurchased && !product.isPurchased) {
                        product.copy(
                            isPurchased = cachedProduct.isPurchased,
                            isAutoRenewing = cachedProduct.isAutoRenewing,
                            purchaseTime = cachedProduct.purchaseTime
                        )
                    } else {
                        product
                    }
                }
            }
            premiumFlow.emit(products)
        } catch (e: Exception) {
            DialogFactory.logError("Error in updatePremiumData: ", e.message, TAG)
        }
    }

    // Grace period: returns true if purchase should be considered active (transient failure tolerance)
    // Uses persisted SharedPreferences (survives process recreation)
    fun graceGetPurchasesPeriod(type: PurchaseType, now: Long): Boolean {
        val key = type.prefKey
        // Keys are per type, as "<prefKey>_grace_start" and "<prefKey>_grace_count".
        val graceStart = preferences.getLong("${key}_grace_start", 0L)
        val count = preferences.getInt("${key}_grace_count", 0)

        // A start of 0 means no window is open for this type.
        return if (graceStart <= 0L) {
            preferences
                .edit()
                .putLong("${key}_grace_start", now)
                .putInt("${key}_grace_count", 1)
                .apply()
            true
        } else {
            val elapsed = now - graceStart
            if (elapsed <= 86400000L && count < 3) {
                preferences.edit().putInt("${key}_grace_count", count + 1).apply()
                true
            } else {
                false
            }
        }
    }

    // Grace period: clear on verified positive detection
    fun graceClearPeriod(type: PurchaseType) {
        val key = type.prefKey
        preferences
            .edit()
            .remove("${key}_grace_start")
            .remove("${key}_grace_count")
            .apply()
    }

    // Consecutive clean-miss counter (persistent across process death)
    // After too many clean misses in a row the purchase is treated as gone.
    fun graceIncrementCleanMiss(type: PurchaseType): Boolean {
        val key = type.prefKey
        val current = preferences.getInt("${key}_clean_miss_count", 0)
        val newCount = current + 1
        preferences.edit().putInt("${key}_clean_miss_count", newCount).apply()
        // The first 9 consecutive misses return true; the 10th and later return false until
        // graceClearCleanMiss removes the counter.
        return newCount < 10 // true = still in grace, false = exceeded clean miss limit
    }

    // Clear clean-miss counter when a successful purchase is verified
    fun graceClearCleanMiss(type: PurchaseType) {
        val key = type.prefKey
        preferences.edit().remove("${key}_clean_miss_count").apply()
    }

    companion object {
        @JvmField
        val TAG: String = "BillingRepository"
        private const val PREFERENCES_FILE_NAME = "billing_grace_state"

        const val MONTH_ID = "premium_month"
        const val YEAR_ID = "premium_year"
        const val LIFETIME_ID = "com.obvania.buttonmaster.free.premium_lifetime2"
        const val LIFETIME_SALE_ID = "premium_lifetime_sale2"
        const val LATTE_ID = "com.obvania.buttonmaster.free.sponsor_coffee"
        const val INSTANT_ID = "instant_coffee"

        @JvmStatic
        fun openSubscriptionManagement(activity: Activity, details: ProductDetails) {
            val url = "https://play.google.com/store/account/subscriptions?sku=${details.productId}" +
                "&package=${activity.packageName}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK opens the store page in its own task rather than on top of this activity's
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }

        /**
         * The signature is the Base64 of an SHA1withRSA signature over originalJson, checked
         * against the X.509-encoded RSA public key. Any exception, such as bad Base64 or an
         * unusable key, yields false, so processPurchases skips the purchase.
         */
        @JvmStatic
        fun verifyPurchaseSignature(purchase: Purchase): Boolean {
            return try {
                val originalJson = purchase.originalJson
                val signature = purchase.signature
                val keyBytes = Base64.decode("YOUR_BASE64_ENCODED_PUBLIC_KEY", Base64.DEFAULT)
                val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
                val verifier = Signature.getInstance("SHA1withRSA")
                verifier.initVerify(publicKey)
                verifier.update(originalJson.toByteArray(kotlin.text.Charsets.UTF_8))
                val verified = verifier.verify(Base64.decode(signature, Base64.DEFAULT))
                if (!verified) {
                    Logger3.error(TAG, "⚠️ Purchase signature verification FAILED!")
                }
                verified
            } catch (e: Exception) {
                DialogFactory.logError("Error verifying purchase signature: ", e.message, TAG)
                false
            }
        }
    }
}
