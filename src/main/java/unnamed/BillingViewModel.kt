/*
 * Drives the premium purchase screen. It holds a BillingState flow that starts as LoadingState and
 * is replaced by UiState values that resolveState builds from the product list. onAction sends
 * screen actions to purchases, restores, subscription management or rewarded-ad loading. Purchase
 * and restore work runs in the billing repository's scope, and the ad flags of the current UiState
 * change only through updateFlags. resolveState carries those ad flags over from the previous
 * UiState, so a product refresh keeps ad progress, and formatRenewalDate derives the next renewal
 * date shown for a canceled plan.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 課金画面のViewModel。
 */
class BillingViewModel(
    private val billing: BillingRepository,
    purchaseQueryHost: PurchaseQueryHost,
    private val settings: SessionManager2,
    private val networkChecker: NetworkConnectivityChecker,
) : BaseViewModel() {

    /**
     * Starts as LoadingState. updateFlags and the ad branches of onAction do nothing until a
     * UiState has replaced it, so ad flags cannot be set while loading.
     */
    private val mutableState = MutableStateFlow<BillingState>(LoadingState)
    // uiState
    val state = mutableState.asStateFlow()

    private val mutableReady = MutableStateFlow(true)

    val ready = mutableReady.asStateFlow()

    /**
     * One extra buffer slot lets a single event be sent without suspending while a collector is
     * still busy with the previous one. Replay is zero, so events emitted with no collector are
     * not kept.
     */
    private val eventChannel = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 1)
    val events = eventChannel.asSharedFlow()

    /**
     * Five coroutines start at once, each a RefreshCoroutine with a different integer argument.
     * They run concurrently in viewModelScope and are cancelled with it, so no order among them
     * can be assumed.
     */
    init {
        viewModelScope.launch(
            block = RefreshCoroutine(this, null, 0)
        )
        viewModelScope.launch(
            block = RefreshCoroutine(this, null, 4)
        )
        viewModelScope.launch(
            block = RefreshCoroutine(this, null, 1)
        )
        viewModelScope.launch(
            block = RefreshCoroutine(this, null, 2)
        )
        viewModelScope.launch(
            block = RefreshCoroutine(this, null, 3)
        )
    }

    override fun onCleared() {
    }

    /**
     * Dispatches on the action's type, and each branch returns or reaches the end, so only one
     * branch handles an action. The current state is read once here and is used by the ad branches
     * below.
     */
    fun onAction(action: ViewAction) {
        val uiState = this.mutableState.value
        if (action is MonthlyPurchaseAction) {
            val activity = action.activity
            // Purchase flows run in billing.scope, not viewModelScope, so their lifetime follows
            // that scope rather than this ViewModel. The five purchase actions differ only in the
            // integer passed to PlanPurchaseCoroutine.
            billing.scope.launch(block = PlanPurchaseCoroutine(billing, activity, null, 2))
            return
        }

        if (action is YearlyPurchaseAction) {
            val activity = action.activity
            billing.scope.launch(block = PlanPurchaseCoroutine(billing, activity, null, 0))
            return
        }

        if (action is OneTimePurchaseAction) {
            val activity = action.activity
            billing.scope.launch(block = PlanPurchaseCoroutine(billing, activity, null, 1))
            return
        }
        if (action is SubscribeMonthPlan) {
            val activity = action.activity
            billing.scope.launch(block = PlanPurchaseCoroutine(billing, activity, null, 3))
            return
        }

        if (action is OneTimeYearAction) {
            val activity = action.activity
            billing.scope.launch(block = PlanPurchaseCoroutine(billing, activity, null, 4))
            return
        }

        if (action is MonthProductAction) {
            val activity = action.activity
            // When the monthly details are not loaded, the action does nothing and shows the user
            // no message; the yearly branch below behaves the same way.
            val subscription = billing.monthlyDetails
            if (subscription != null) {
                BillingRepository.openSubscriptionManagement(activity, subscription)
            }
            return
        }

        if (action is UnsubscribeYearPlan) {
            val activity = action.activity
            val purchase = billing.yearlyDetails
            if (purchase != null) {
                BillingRepository.openSubscriptionManagement(activity, purchase)
                return
            }
            return
        }
        if (action == RestoreAction) {
            // Restore runs in billing.scope and leaves the UI state unchanged here.
            billing.scope.launch(block = RestorePurchaseCoroutine(billing, null, 7))
            return
        }
        if (action == OfflineAction) {
            // Going offline replaces the whole state, which drops the product details and any ad
            // flags held by the previous UiState.
            val newState = UiState(PurchaseStatus.NO_NETWORK, PremiumUiDataFactory.noNetwork(false))
            this.mutableState.value = newState
        } else {

            if (action is UpgradeAction) {
                val activity = action.activity
                val uiState = uiState as? UiState
                // 広告のロードが完了している場合のみ、ロード済みの広告を再生
                if (uiState != null && uiState.data.isAdLoaded) {
                    // The result, value-supplier and completion callbacks are stored in
                    // PurchaseCallbacks first, and then the stored ad is executed. If no ad is
                    // stored, the completion callback runs at once in its place.
                    PurchaseCallbacks.onResult = ResultCallback(this, 1)
                    PurchaseCallbacks.valueSupplier = ValueSupplier(5)
                    val onComplete = ActionCallback(this, 1)
                    PurchaseCallbacks.onComplete = onComplete
                    val loadedAd = PurchaseCallbacks.loadedAd
                    if (loadedAd == null) {
                        onComplete.invoke()
                    }
                    else {
                        loadedAd.execute(
                            MultiActionTask(1, loadedAd, activity)
                        )
                    }
                }
                return
            }
            if (action is ExtendedUpgradeAction) {
                val activity = action.activity
                val allowAdLoadFailed = action.allowAdFailed
                // Example: with isAdLoadFailed true, a call with allowAdFailed false does nothing,
                // while allowAdFailed true starts a new load. A state that is still loading or
                // already loaded never starts another load.
                val uiState = uiState as? UiState
                // 広告の読込中・ロード済み・（再試行を許可しない）ロード失敗の場合は何もしない
                if (uiState != null && !uiState.data.isAdLoading && !uiState.data.isAdLoaded &&
                    (!uiState.data.isAdLoadFailed || allowAdLoadFailed)
                ) {
                    // 既に購入済みの場合は何もしない
                    if (!(uiState.status == PurchaseStatus.MONTH_SUBSCRIBED || uiState.status == PurchaseStatus.YEAR_SUBSCRIBED ||
                                uiState.status == PurchaseStatus.ONE_TIME ||
                                uiState.status == PurchaseStatus.ONE_TIME_MONTH_SUBSCRIBED ||
                                uiState.status == PurchaseStatus.ONE_TIME_YEAR_SUBSCRIBED)
                    ) {
                        // Loading needs both config flags to be true. Marking a failure here means
                        // a later call without allowAdFailed will skip loading.
                        val adEnabled = ServiceHolder.getInstance().getConfigBoolean("v1_luna_appodeal", true) && ServiceHolder.getInstance().getConfigBoolean(
                                "v1_luna_appodeal_r", true)
                        if (!adEnabled) {
                            // 広告のロードが停止されている場合は、ロード失敗として扱う
                            updateFlags(false, false, true)
                        } else {
                            val context = activity
                            // The loading flag is set before the request, so a repeated action
                            // during the load hits the guard above and does nothing.
                            updateFlags(true, false, false)
                            Sonar.loadRewardedAd(context, AdLoadCallback(context, this), ActionCallback(this, 2))
                        }
                    }
                }
            } else {
                // Any action type not matched above is only logged, and the state stays unchanged.
                PRLog.unexpected()
            }
        }
    }

    /**
     * Replaces all three ad flags at once and keeps every other field of the current UiState.
     * Callers pass the full combination, such as (true, false, false) when a load starts. When the
     * state is not a UiState, the call is ignored.
     */
    fun updateFlags(isAdLoading: Boolean, isAdLoaded : Boolean, isAdLoadFailed: Boolean) {
        val uiState = this.mutableState.value
        if (uiState !is UiState) {
            return
        }

        val uiData = uiState.data.copy(
            isAdLoading = isAdLoading,
            isAdLoaded = isAdLoaded,
            isAdLoadFailed = isAdLoadFailed,
        )
        val newState = uiState.copy(data = uiData)
        mutableState.value = newState
    }

    companion object {

        /**
         * Builds the screen state from the product list. An empty list means not supported when
         * the network is up and no network otherwise. For a non-empty list, products are sorted by
         * type, a purchase status is chosen and a PremiumUiData is written to vm's state.
         */
        suspend fun resolveState(vm: BillingViewModel, products: List<ProductItem>) {
            if (products.isEmpty()) {
                if (vm.networkChecker.isNetworkAvailable()) {
                    val uiData = PremiumUiDataFactory.notSupported()
                    val newState = UiState(PurchaseStatus.NOT_SUPPORT, uiData)
                    vm.mutableState.value = newState
                } else {
                    val uiData = PremiumUiDataFactory.noNetwork(true)
                    val newState = UiState(PurchaseStatus.NO_NETWORK, uiData)
                    vm.mutableState.value = newState
                }
                return
            }

            var monthDetails : ProductItem? = null
            var yearDetails : ProductItem? = null
            var premiumDetails: ProductItem? = null
            var latteDetails: ProductItem? = null
            var instantCoffeeDetails : ProductItem? = null

            // Each product is stored by its type, so when several share one type the last one
            // wins. An unknown type logs and returns from resolveState, which leaves the previous
            // state in place.
            products.forEach {
                when (it.type) {
                    LifetimeProductType -> {
                        premiumDetails = it
                    }
                    is MonthlyPurchase -> {
                        monthDetails = it
                    }
                    is YearlyPurchase -> {
                        yearDetails = it
                    }
                    is MonthlyCancelPlan -> {
                        latteDetails = it
                    }
                    is InstantCoffeeProductType -> {
                        instantCoffeeDetails = it
                    }
                    else -> {
                        PRLog.unexpected()
                        return
                    }
                }
            }

            // 全てnullの場合は、未対応とする
            if (monthDetails == null && yearDetails == null && premiumDetails == null) {
                // Only month, year and lifetime products count here, so a list holding only coffee
                // products is shown as not supported.
                val uiData = PremiumUiDataFactory.notSupported()
                val newState = UiState(PurchaseStatus.NOT_SUPPORT, uiData)
                vm.mutableState.value = newState
                return
            }


            // 購入ステータス
            var status : PurchaseStatus
            // Every button starts hidden and every price text starts empty; each status branch
            // below turns on only what its case needs.
            var billingButtonVisible = false
            var monthSubButtonVisible = false
            var yearSubButtonVisible = false
            var monthPriceText = ""
            var yearPriceText = ""
            var latteBtnEnabled = false
            var latteBtnText = ""
            var instantCoffeeBtnEnabled = false
            var instantCoffeeBtnText = ""
            var nextRenewalDate : String? = null
            var latteBtnVisible = false
            var instantCoffeeVisible = false

            val freeTrialPeriod = ServiceHolder.getInstance().getConfigLong(7L, "v1_subscription_free_trial_days")
            // Visible when a lifetime product exists and its config flag is on, or when the second
            // flag is on even without a lifetime product. The lifetime-purchased branch forces it
            // to false.
            var oneTimeButtonVisible =
                (premiumDetails != null && ServiceHolder.getInstance().getConfigBoolean("v1_premium_purchase_support", false)) ||
                        ServiceHolder.getInstance().getConfigBoolean("v1_premium_out_app_lifetime_purchase_support", false)

            val oneTimeProductPriceText = premiumDetails?.price ?: ""
            val disableBackoffPirceText = premiumDetails?.disableBackoffPrice

            // Lifetime ownership outranks everything else. A renewing month plan is checked before
            // a renewing year plan, and in every lifetime case all subscribe buttons, prices and
            // the renewal date are cleared. Example: lifetime plus a renewing month plan gives
            // ONE_TIME_MONTH_SUBSCRIBED, with the coffee buttons left hidden.
            if (premiumDetails != null && (premiumDetails!!.isPurchased)) {
                if (monthDetails != null && (monthDetails!!.isPurchased && monthDetails!!.isAutoRenewing)) {
                    // 月定期購入済みの場合
                    status = PurchaseStatus.ONE_TIME_MONTH_SUBSCRIBED
                }
                else if (yearDetails != null && (yearDetails!!.isPurchased && yearDetails!!.isAutoRenewing)) {
                    // 年定期購入済みの場合
                    status = PurchaseStatus.ONE_TIME_YEAR_SUBSCRIBED
                } // ライフタイム購入しかない場合
                else {
                    status = PurchaseStatus.ONE_TIME
                    // カフェ・ラテボタンのステータスを設定する
                    if (latteDetails != null) {
                        latteBtnEnabled = (latteDetails!!.isPurchased)
                        latteBtnText = "${latteDetails!!.price}"
                        latteBtnVisible = CoffeeFeature.isCoffeePurchaseSupported()
                    }
                    if (instantCoffeeDetails != null) {
                        instantCoffeeBtnEnabled = (instantCoffeeDetails!!.isPurchased)
                        instantCoffeeBtnText = "${instantCoffeeDetails!!.price}"
                        instantCoffeeVisible = CoffeeFeature.isCoffeePurchaseSupported()
                    }
                }
                oneTimeButtonVisible = false
                billingButtonVisible = false
                monthSubButtonVisible = false
                yearSubButtonVisible = false
                monthPriceText = ""
                yearPriceText = ""
                nextRenewalDate = null
            } else {
                // 月定期
                if (monthDetails != null && (monthDetails?.isPurchased == true && monthDetails?.isAutoRenewing == true)) {
                    // Reached only without a lifetime purchase. Branch order settles overlaps: a
                    // renewing month plan wins over a renewing year plan, and any renewing plan
                    // wins over a canceled one. Example: a canceled month plan together with a
                    // renewing year plan gives YEAR_SUBSCRIBED.
                    billingButtonVisible = true

                    if (latteDetails != null) {
                        latteBtnEnabled = (latteDetails!!.isPurchased)

                        latteBtnText = "${latteDetails!!.price}"
                        latteBtnVisible = CoffeeFeature.isCoffeePurchaseSupported()
                    }
                    if (instantCoffeeDetails != null) {
                        instantCoffeeBtnEnabled = (instantCoffeeDetails!!.isPurchased)
                        instantCoffeeBtnText = "${instantCoffeeDetails!!.price}"
                        instantCoffeeVisible = CoffeeFeature.isCoffeePurchaseSupported()
                    }

                    status = PurchaseStatus.MONTH_SUBSCRIBED
                } else if (yearDetails != null && (yearDetails?.isPurchased == true && yearDetails?.isAutoRenewing == true)) {
                    billingButtonVisible = true

                    if (latteDetails != null) {
                        latteBtnEnabled = (latteDetails!!.isPurchased)

                        latteBtnText = "${latteDetails!!.price}"
                        latteBtnVisible = CoffeeFeature.isCoffeePurchaseSupported()
                    }
                    if (instantCoffeeDetails != null) {
                        instantCoffeeBtnEnabled = (instantCoffeeDetails!!.isPurchased)
                        instantCoffeeBtnText = "${instantCoffeeDetails!!.price}"
                        instantCoffeeVisible = CoffeeFeature.isCoffeePurchaseSupported()
                    }

                    status = PurchaseStatus.YEAR_SUBSCRIBED
                } else if (monthDetails != null && (monthDetails?.isPurchased == true && monthDetails?.isAutoRenewing == false)) {
                    // 月定期を解約済みの場合
                    billingButtonVisible = true

                    // A canceled month plan still counts as purchased, yet the subscribe buttons
                    // are shown again. The year button appears only when year details exist.
                    monthSubButtonVisible = true
                    yearSubButtonVisible = (yearDetails != null)

                    monthPriceText = monthDetails?.price ?: ""
                    yearPriceText = yearDetails?.price ?: ""

                    // カフェ・ラテボタンのステータスを設定する
                    if (latteDetails != null) {
                        latteBtnEnabled = (latteDetails!!.isPurchased)
                        latteBtnText = "${latteDetails!!.price}"
                        latteBtnVisible = CoffeeFeature.isCoffeePurchaseSupported()
                    }
                    if (instantCoffeeDetails != null) {
                        instantCoffeeBtnEnabled = (instantCoffeeDetails!!.isPurchased)
                        instantCoffeeBtnText = "${instantCoffeeDetails!!.price}"
                    }

                    // The renewal date steps forward one month at a time from the purchase time. A
                    // missing purchase time becomes 0 and yields null.
                    nextRenewalDate = formatRenewalDate(1, monthDetails?.purchaseTime ?: 0L)
                    status = PurchaseStatus.MONTH_CANCELED
                } else if (yearDetails != null && (yearDetails?.isPurchased == true && yearDetails?.isAutoRenewing == false)) {
                    // 年定期を解約済みの場合
                    billingButtonVisible = true
                    monthSubButtonVisible = (monthDetails != null)
                    yearSubButtonVisible = true

                    monthPriceText = monthDetails?.price ?: ""
                    yearPriceText = yearDetails?.price ?: ""

                    // カフェ・ラテボタンのステータスを設定する
                    if (latteDetails != null) {
                        latteBtnEnabled = (latteDetails!!.isPurchased)
                        latteBtnText = "${latteDetails!!.price}"
                        latteBtnVisible = CoffeeFeature.isCoffeePurchaseSupported()
                    }
                    if (instantCoffeeDetails != null) {
                        instantCoffeeBtnEnabled = (instantCoffeeDetails!!.isPurchased)
                        instantCoffeeBtnText = "${instantCoffeeDetails!!.price}"
                        instantCoffeeVisible = CoffeeFeature.isCoffeePurchaseSupported()
                    }
                    // Same as the month case, but in steps of twelve months.
                    nextRenewalDate = formatRenewalDate(12, yearDetails?.purchaseTime ?: 0L)
                    status = PurchaseStatus.YEAR_CANCELED
                } else {
                    // 未購入の場合
                    billingButtonVisible = true

                    // With nothing purchased, each subscribe button appears only when its product
                    // details exist, and the coffee buttons stay hidden.
                    monthSubButtonVisible = (monthDetails != null)
                    yearSubButtonVisible = (yearDetails != null)

                    monthPriceText = monthDetails?.price ?: ""
                    yearPriceText = yearDetails?.price ?: ""

                    status = PurchaseStatus.NO_PURCHASE
                }
            }

            // Both values are fetched on Dispatchers.IO, one after the other. The current state is
            // read only after they return, so ad flags changed meanwhile by updateFlags are
            // carried into the new state.
            val adRewardSeconds = withContext(Dispatchers.IO, LifecycleCoroutine(2, null, 15))

            val processingProgress = withContext(Dispatchers.IO, LifecycleCoroutine(2, null, 14))

            // If the previous state was not a UiState, such as LoadingState, all three ad flags
            // start as false.
            val uiState = vm.mutableState.value as? UiState
            val isAdLoading = uiState?.data?.isAdLoading ?: false
            val isAdLoaded = uiState?.data?.isAdLoaded ?: false
            val isAdLoadFailed = uiState?.data?.isAdLoadFailed ?: false

            // UIデータの構築
            val uiData = PremiumUiData(
                monthPremiumProductDetails = monthDetails,
                yearPremiumProductDetails = yearDetails,
                premiumDetails = premiumDetails,
                latteDetails = latteDetails,
                instantCoffeeDetails = instantCoffeeDetails,
                monthSubscribeButtonVisibility = monthSubButtonVisible,
                yearSubscribeButtonVisibility = yearSubButtonVisible,
                onetimeBtnVisible = oneTimeButtonVisible,
                latteBtnVisible = latteBtnVisible,
                instantCoffeeBtnVisible = instantCoffeeVisible,

                monthPirce = monthPriceText,
                yearPirce = yearPriceText,
                oneTimePrice = oneTimeProductPriceText,
                disableBackoffPirce = disableBackoffPirceText,

                sumPirce = latteBtnText,
                sPrice = instantCoffeeBtnText,

                isSubscribedView = billingButtonVisible,
                freeTrialPeriodDays = freeTrialPeriod,
                latteSubscribed = latteBtnEnabled,
                instantCoffeeSubscribed = instantCoffeeBtnEnabled,
                isCoffeeItem = (latteBtnVisible || instantCoffeeVisible),
                nextRenewalDate = nextRenewalDate,
                adRewardSeconds = adRewardSeconds,
                processingProgress = processingProgress,
                isProcessing = vm.settings.isRunningFlow.value,
                progress = vm.settings.progressFlow.value,
                isAdLoading = isAdLoading,
                isAdLoaded = isAdLoaded,
                isAdLoadFailed = isAdLoadFailed,
            )
            // stateの更新
            val newState = UiState(status, uiData)
            // isProcessing and progress are snapshots of the settings flows' current values, so a
            // later change in settings appears only after the next resolve.
            vm.mutableState.value = newState
        }

        /**
         * Returns the first date after now reached by adding the given months again and again to
         * the purchase time, formatted as yyyy/MM/dd in the default locale. A time of zero or
         * below returns null.
         */
        fun formatRenewalDate(months: Int, timeMillis: Long): String? {
            if (timeMillis <= 0L) {
                return null
            }
            val currentTimeMillis = System.currentTimeMillis()
            val instance = Calendar.getInstance()
            instance.timeInMillis = timeMillis
            // 現在時刻を過ぎるまで指定月数ずつ進める
            while (instance.timeInMillis <= currentTimeMillis) {
                // Field 2 is Calendar.MONTH, and because the test is <=, a date equal to now still
                // advances. Example: a purchase on the 15th, with now on the 20th two months later
                // and months 1, takes three steps and lands on the 15th of the following month.
                // Adding months clamps the day to the month's length, and later steps keep the
                // clamped day.
                instance.add(2, months)
            }
            return SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(instance.time)
        }
    }
}
