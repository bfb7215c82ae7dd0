/*
 * Wraps a Play Billing client: it connects with retries, turns product queries into PremiumProduct
 * lists, checks purchase signatures, and acknowledges or consumes purchases. Product lists go out
 * through premiumFlow, which eventFlow merges with a one-shot initial sync and replays to late
 * collectors. connect and ensureConnected coordinate through the shared connected and connecting
 * flags, and updatePremiumData calls ensureConnected before querying. Two mutexes keep
 * premium-state writes and product refreshes from overlapping. Grace and clean-miss counters are
 * kept in SharedPreferences so they survive process restarts.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import unnamed.PremiumKind.*

class BillingRepository(
    // The first commit types this DeviceIdentityProvider (its one-time premium store, built nowhere); it is never
    // read here, so any value (or null) does.
    private val ownerCallback: Any?,
    val offerRepository: PurchaseQueryHost,
    val purchaseRepository: BillingSource,
    private val appContext: Context,
    private val dispatcher: CoroutineDispatcher,
    @JvmField val scope: CoroutineScope
) : PremiumRepository {

    // Opened lazily, so constructing the repository does not touch SharedPreferences until a grace
    // method first reads it.
    private val preferencesLazy: Lazy<SharedPreferences> = lazy {
        appContext.getSharedPreferences(Utility.PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }
    internal val preferences: SharedPreferences get() = preferencesLazy.value
    // The client is built on first access of billingClient, with onUpdate as its purchase listener
    // and pending purchases enabled.
    private val billingClientLazy: Lazy<BillingClient> = lazy {
        BillingClient.newBuilder(appContext)
            .setListener(onUpdate)
            .enablePendingPurchases()
            .build()
    }
    val billingClient: BillingClient get() = billingClientLazy.value

    // Held by emitPremiumState for the whole context switch, so two premium-state updates never
    // run at the same time.
    private val premiumMutex = Mutex()

    // Serializes product refreshes
    private val purchaseMutex = Mutex()

    // A StateFlow rather than a plain flag, so it can be observed; ensureConnected also polls it
    // while it waits.
    @JvmField val connected = MutableStateFlow(false)
    // Claimed with compareAndSet in connect, so only one startConnection call can be started at a
    // time; ensureConnected waits while it stays true.
    @JvmField val connecting = AtomicBoolean(false)
    @JvmField val reconnecting = AtomicBoolean(false)
    @JvmField val queryRunning = AtomicBoolean(false)
    private val onUpdate = TaskDispatcher(this, 8)

    // replay = 1 keeps the last emitted list, which updatePremiumData reads back through
    // replayCache when it needs to restore purchased state.
    @JvmField val premiumFlow = MutableSharedFlow<List<PremiumProduct>>(replay = 1)

    // Starts eagerly in scope and replays one value, so a collector gets either the one-shot
    // SyncTask result or the latest premiumFlow emission, whichever came last.
    val eventFlow: SharedFlow<List<PremiumProduct>> = merge(
        flow { emit(coroutineScope { SyncTask(this@BillingRepository).runParallel(this) } as List<PremiumProduct>) }, premiumFlow
    ).shareIn(scope, SharingStarted.Eagerly, 1)

    init {
        // Launched at construction, so the restore coroutine starts as soon as the repository
        // exists.
        scope.launch(block = RestorePurchaseCoroutine(this@BillingRepository, null, 2))
    }

    // Cached product details and offer tokens, assigned by code outside this class; this class
    // itself never reads them.
    @JvmField var productDetailsMonthly: ProductDetails? = null
    @JvmField var monthlyOfferToken: String? = null
    @JvmField var yearlyDetails: ProductDetails? = null
    @JvmField var yearlyOfferToken: String? = null
    @JvmField var lifetimeDetails: ProductDetails? = null
    @JvmField var lifetimeSaleDetails: ProductDetails? = null
    @JvmField var sponsorDetails: ProductDetails? = null

    // Returns early without starting anything when the client is already ready or another attempt
    // holds the connecting flag.
    fun connect(retryCount: Int, nextAttemptTime: Long) {
        if (connected.value && billingClient.isReady) {
            Logger3.debug(TAG, "connectToBillingSafe: Already connected")
            return
        }

        if (!connecting.compareAndSet(false, true)) {
            Logger3.debug(TAG, "connectToBillingSafe: Already connected or connecting")
            return
        }

        // This check runs after connecting has been claimed, so a call with retryCount 0 or less
        // returns with the flag still set to true.
        if (retryCount <= 0) {
            Logger3.error(TAG, "connectToBillingInternal: Max retry attempts reached")
            return
        }

        // The listener gets the remaining retry count and the next delay, so the setup callback
        // can decide whether to retry.
        try {
            val listener = BillingSetupListener()
            listener.owner = this
            listener.nextAttemptTime = nextAttemptTime
            listener.retryCount = retryCount
            billingClient.startConnection(listener)
        } catch (e: SecurityException) {
            // SecurityException on work profile devices
            Logger3.error(
                TAG,
                "SecurityException connecting to billing (likely Work Profile): ${e.message}"
            )
            // Mark as disconnected but allow app to continue
            connecting.set(false)
            // Both flags are reset before the empty list is sent, so a later connect call can try
            // again.
            connected.value = false
            // Publish an empty product list (billing unavailable)
            premiumFlow.tryEmit(emptyList())
        }
    }

    // Retryable response codes
    fun isRetryableResponseCode(responseCode: Int): Boolean {
        // Returns true only for these five codes; any other response, including a successful one,
        // is not retried.
        return responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ||
            responseCode == BillingClient.BillingResponseCode.ERROR ||
            responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT ||
            responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ||
            responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR
    }

    // Connects if needed and waits up to 10 seconds for the BillingClient to become ready.
    internal suspend fun ensureConnected(): Boolean {
        // Fast path: when already connected, neither a connection attempt nor a wait is made.
        if (connected.value && billingClient.isReady) return true
        // Polling runs in 100 ms steps, so the 10000 ms limit allows at most 100 checks before
        // giving up.
        val maxWait = 10000
        if (!this@BillingRepository.connecting.get()) {
            try {
                // Three attempts, passing 1000 ms as the next attempt time to the setup listener.
                connect(retryCount = 3, nextAttemptTime = 1000L)
                var waited = 0
                // The loop also stops as soon as connecting turns false, which means the attempt
                // has finished; in that case the ready check below decides the result without
                // using the rest of the wait.
                while (!connected.value && waited < maxWait &&
                    this@BillingRepository.connecting.get()
                ) {
                    delay(100)
                    waited += 100
                }
                if (connected.value && billingClient.isReady) {
                    return true
                } else {
                    Logger3.error(
                        TAG,
                        "BillingClient failed to connect ${connected.value} ${billingClient.isReady}"
                    )
                    return false
                }
            } catch (e: Exception) {
                DialogFactory.logError(
                    "ensureConnected: Connection failed - ",
                    e.message,
                    TAG
                )
                return false
            }
        }
        // Another caller is already connecting, so this call waits the same way without starting a
        // second attempt.
        Logger3.debug(TAG, "ensureConnected: Already connecting, waiting...")
        var waited = 0
        while (!connected.value && waited < maxWait &&
            this@BillingRepository.connecting.get()
        ) {
            delay(100)
            waited += 100
        }
        if (connected.value && billingClient.isReady) {
            return true
        } else {
            Logger3.error(TAG, "BillingClient not ready after waiting")
            return false
        }
    }

    private suspend fun launchPurchaseFlow(activity: Activity, details: ProductDetails) {
        // Runs the billing flow task on the main dispatcher; the immediate variant skips an extra
        // dispatch when the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate, BillingFlowTask(this, details, activity, null))
    }

    suspend fun acknowledgePurchase(purchaseToken: String) {
        // Runs the acknowledge task on the injected dispatcher and suspends until that task
        // completes.
        withContext(dispatcher, AcknowledgePurchaseTask(this, purchaseToken, null))
    }

    suspend fun processPurchases(purchases: List<Purchase>) {
        // Returns without handling any purchase when the client is not ready; nothing is retried
        // here.
        if (!billingClient.isReady) {
            Logger3.error(TAG, "processPurchases: BillingClient not ready")
            return
        }
        for (purchase in purchases) {
            // Signature verification
            if (!verifyPurchaseSignature(purchase)) {
                Logger3.error(
                    TAG,
                    "⚠️ Skipping purchase due to invalid signature"
                )
                // Report the rejected purchase
                AnalyticsUtil.logEvent(
                    "bm_iap_fraud_detected", mapOf(
                        "product_id" to
                            purchase.products.joinToString(),
                        "order_id" to
                            (purchase.orderId
                                ?: "unknown"),
                        "downgrade_reason" to
                            "invalid_signature",
                        "source" to "processPurchases"
                    )
                )
                continue
            }

            // Pending and other non-purchased states are skipped, so they are neither acknowledged
            // nor consumed.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                continue
            }

            // Despite the name, this matches four product IDs: the monthly and yearly
            // subscriptions plus two lifetime products.
            val isMonthlyOrYearly =
                purchase.products.any {
                    it == "premium_month" ||
                        it == "premium_year" ||
                        it == "com.obvania.buttonmaster.free.premium_lifetime2" ||
                        it == "premium_lifetime_sale2"
                }
            val isCoffee =
                purchase.products.any {
                    it == "com.obvania.buttonmaster.free.sponsor_coffee" ||
                        it == "instant_coffee"
                }

            // Only unacknowledged purchases of these products are acknowledged and logged as a
            // success. An already acknowledged one falls through to the coffee check, which is
            // false unless it also holds a coffee product.
            if (isMonthlyOrYearly && !purchase.isAcknowledged) {
                acknowledgePurchase(
                    purchase.purchaseToken
                )
                // Track purchase success after acknowledgment
                AnalyticsUtil.logEvent(
                    "bm_iap_purchase_success", mapOf(
                        "product_id" to
                            purchase.products.joinToString(),
                        "source" to
                            ResolvedAction.purchaseSource,
                        "order_id" to
                            (purchase.orderId
                                ?: "unknown")
                    )
                )
                continue
            }

            // Coffee products are consumed rather than acknowledged, which lets them be bought
            // again; ActionDispatcher receives the consume result.
            if (isCoffee) {
                val consumeParams =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient
                    .consumeAsync(
                        consumeParams,
                        ActionDispatcher(
                            purchase,
                            this@BillingRepository,
                            ResolvedAction.purchaseSource,
                            14
                        )
                    )
            }
        }
    }

    /**
     * Process a single subscription product detail.
     * Picks the selected offer, priced with the base offer (offerId null or blank),
     * or else the base offer, and adds it to the list when it has a price.
     */
    fun processSubscriptionProduct(
        product: ProductDetails,
        productType: PremiumKind,
        activeOfferId: String,
        detailsList: MutableList<PremiumProduct>,
        offerTokenSetter: (PremiumProduct, String) -> Unit
    ) {
        // Returns without adding anything when the product has no subscription offers, for example
        // when it is not a subscription.
        val offerDetailsList = product.subscriptionOfferDetails
        if (offerDetailsList.isNullOrEmpty()) {
            val message = "processSubscriptionProduct: No subscription offer details for ${product.productId}"
            Logger3.warn(TAG, message)
            return
        }

        // SELECTED offer: the one matching activeOfferId
        // NON-SPECIFIC offer: base offer (offerId null/blank)
        var selectedOffer: PremiumProduct? = null
        var nonSpecificOffer: PremiumProduct? = null

        // Offers with no pricing phases are ignored. When several offers match, the last one wins
        // for each slot.
        offerDetailsList.forEach { offer ->
            val pricingPhases = offer.pricingPhases.pricingPhaseList
            if (pricingPhases.isNotEmpty()) {
                // A case-insensitive match, so a null offerId never matches and falls through to
                // the base-offer branch.
                val isSelected = activeOfferId.equals(offer.offerId, ignoreCase = true)
                val details = PremiumProduct(
                    productType = product.productId,
                    name = productType,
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
        val bestDetails = (
            selectedOffer?.copy(
                price = nonSpecificOffer?.price
            )
                ?: nonSpecificOffer
        )?.takeIf { it.price?.isNotEmpty() == true }
            ?.also { offerTokenSetter(it, it.token ?: "") }
        bestDetails?.let {
            detailsList.add(it)
        }
    }

    private suspend fun emitPremiumState(
        premiumEnabled: Boolean,
        coffee: Boolean,
        megaCoffee: Boolean,
        emoji: Boolean,
        adFree: Boolean,
        actionOverlay: Boolean,
        scripts: Boolean
    ) {
        premiumMutex.withLock {
            // The flags are passed to PremiumStateTask in a different order than this method's
            // parameters (actionOverlay and scripts come right after premiumEnabled), so keep the
            // two orders matched when changing either one.
            withContext(
                dispatcher,
                PremiumStateTask(
                    this,
                    premiumEnabled,
                    actionOverlay,
                    scripts,
                    coffee,
                    emoji,
                    megaCoffee,
                    adFree,
                    null
                )
            )
        }
    }

    suspend fun refreshProducts(forceRefresh: Boolean) {
        // When tryLock fails, the caller suspends until the running refresh releases the lock,
        // unlocks at once and returns. It gets no second query and relies on the running refresh's
        // premiumFlow emission.
        if (!purchaseMutex.tryLock()) {
            // A refresh is already running: wait for it to finish
            purchaseMutex.lock()
            purchaseMutex.unlock()
            return
        }
        try {
            val products: List<PremiumProduct> =
                coroutineScope(ProductQueryTask(this, forceRefresh, false, null))
            premiumFlow.emit(products)
        } finally {
            purchaseMutex.unlock()
        }
    }

    suspend fun updatePremiumData(forceRefresh: Boolean, includePurchases: Boolean) {
        // Returns silently to the caller when a connection cannot be made within ensureConnected's
        // wait.
        if (!ensureConnected()) {
            Logger3.error(TAG, "updatePremiumData: BillingClient not ready")
            return
        }
        try {
            var products: List<PremiumProduct> =
                coroutineScope(ProductQueryTask(this, forceRefresh, includePurchases, null))
            // The subscription guard is active when purchaseRepository reports flag 1 but the
            // fresh list has no purchased monthly or yearly product; the lifetime guard applies
            // the same rule to the lifetime product.
            val subscriptionGuard = purchaseRepository.getSubscriptionFlag() == 1 &&
                products.none {
                    it.isPurchased && (it.name == PremiumMonthly || it.name == PremiumYearly)
                }
            val lifetimeGuard = offerRepository.getLifetimeFlag() == 1 &&
                products.none { it.isPurchased && it.name == PremiumLifetime }
            if (subscriptionGuard || lifetimeGuard) {
                val cached = premiumFlow.replayCache.firstOrNull()
                // With no cached list nothing is emitted at all, so collectors keep whatever they
                // last received.
                if (cached == null) {
                    Logger3.warn(TAG, "updatePremiumDataSuspend: anti-piracy guard active but no cache, skipping emit")
                    return
                }
                Logger3.warn(TAG, "updatePremiumDataSuspend: anti-piracy guard active, restoring purchased state from cache")
                // Products are matched to cached ones by productType. Only guarded kinds that were
                // purchased in the cache but not in the fresh list are restored; every other
                // product is emitted as queried.
                products = products.map { product ->
                    val cachedProduct = cached.firstOrNull { it.productType == product.productType }
                    val guarded =
                        (subscriptionGuard && (product.name == PremiumMonthly || product.name == PremiumYearly)) ||
                            (lifetimeGuard && product.name == PremiumLifetime)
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
        // Both values default to 0, so a start time of 0 is treated as "no grace window open".
        val graceStart = preferences.getLong("${key}_grace_start", 0L)
        val count = preferences.getInt("${key}_grace_count", 0)

        // Example: the first miss opens the window with count 1 and returns true. Misses within
        // 86400000 ms (24 hours) at counts 1 and 2 also return true and raise the count to 2 and
        // 3. The fourth miss sees count 3 and returns false, and so does any miss after 24 hours,
        // until graceClearPeriod removes the keys.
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
        // Removes both keys, so the next miss opens a fresh window starting at that time.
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
        // Writes with apply, which updates the in-memory preferences at once and saves them to
        // disk in the background.
        val current = preferences.getInt("${key}_clean_miss_count", 0)
        val newCount = current + 1
        preferences.edit().putInt("${key}_clean_miss_count", newCount).apply()
        // Calls 1 through 9 return true; the tenth call and every later one return false until
        // graceClearCleanMiss resets the count.
        return newCount < 10 // true = still in grace, false = exceeded clean miss limit
    }

    // Clear clean-miss counter when a successful purchase is verified
    fun graceClearCleanMiss(type: PurchaseType) {
        val key = type.prefKey
        preferences.edit().remove("${key}_clean_miss_count").apply()
    }

    companion object {
        /**
         * simpleName is nullable, so TAG can be null.
         */
        @JvmField val TAG = BillingRepository::class.simpleName

        fun openSubscriptionManagement(activity: Activity, details: ProductDetails) {
            // The URL deep-links to the store's subscription page, filtered by this product ID and
            // the app's package name.
            val url = "https://play.google.com/store/account/subscriptions?sku=${details.productId}" +
                "&package=${activity.packageName}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK and CLEAR_TOP are added to the view intent before it is started from the
            // given activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }

        fun verifyPurchaseSignature(purchase: Purchase): Boolean {
            return try {
                // The signed payload is the purchase's original JSON, checked as UTF-8 bytes
                // against the separate signature string.
                val originalJson = purchase.originalJson
                val signature = purchase.signature
                val keyBytes = Base64.decode("YOUR_BASE64_ENCODED_PUBLIC_KEY", Base64.DEFAULT)
                // The decoded bytes are read as an X.509 RSA public key, and the signature is
                // checked with SHA1withRSA.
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
