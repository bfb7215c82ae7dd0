/*
 * Decides after a purchase query whether the subscription and one-time premium flags stay on, turn
 * on or turn off, then stores and announces the result. Each flag goes through the same three-way
 * choice. An owned purchase grants the flag and resets its grace and clean-miss bookkeeping. A
 * missing purchase on a flag that is currently premium is downgraded only under specific
 * conditions. A missing purchase on a free flag stays free. Changed flags are written to the two
 * repositories with a fresh update time, the overall premium result then toggles analytics, and a
 * main-thread broadcast follows only if something was written.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * Updates subscription and onetime premium states based on query results.
 * Handles grace period logic for verification errors and retryable responses.
 */
internal class PremiumStateUpdater(
    private val owner: BillingRepository,
    private val hasSubscription: Boolean,
    private val isForeground: Boolean,
    private val forceImmediate: Boolean,
    private val wasSubAutoRenewing: Boolean,
    private val subVerificationError: Boolean,
    private val hasOneTime: Boolean,
    private val oneTimeVerificationError: Boolean
) {
    /**
     * Must run in a coroutine: it suspends while reading the auto-renewing flow and while
     * switching to the main dispatcher for the broadcast.
     */
    suspend fun update() {
        val TAG = BillingRepository.TAG
        // Both casts throw ClassCastException if the owner's repositories are not of these types,
        // before any state is touched.
        val preferenceRepository = owner.purchaseRepository as FlowTransform2
        val premiumResetNotifier = owner.offerRepository as DeviceIdentityProvider
        // Premium states are stored as integers and only 1 counts as premium, so any other stored
        // value falls into the free branch below.
        val subYes = 1
        val subNo = 0
        val onetimeYes = 1
        val onetimeNo = 0
        val storeResponseCodeMissCountTolerance = 10
        // One timestamp is taken per update and shared by both grace checks, so SUB and ONETIME
        // are judged against the same moment.
        val currentTime = System.currentTimeMillis()
        val currentSubPremiumState = preferenceRepository.getSubscriptionPremiumState()
        // Set only when a stored value is actually written, and it alone gates the final
        // broadcast.
        var shouldUpdateUi = false

        // --- SUBSCRIPTION PREMIUM STATE UPDATE ---
        val sub = when {
            // Case A: Subscription Active -> Always Update
            hasSubscription -> {
                // An owned subscription clears both kinds of downgrade bookkeeping, so any later
                // miss starts from a cleared state.
                owner.clearGraceState(PurchaseType.SUB)
                owner.clearCleanMissCount(PurchaseType.SUB)
                subYes
            }

            // Case B: Subscription Missing & Currently Premium -> Check why missed
            currentSubPremiumState == subYes -> {
                // A missing value in the flow counts as auto-renewing. This affects only the
                // analytics fields and, further down, the choice of "clean_miss_final" over
                // "expired".
                val isAutoRenewing = preferenceRepository.autoRenewingFlow.firstOrNull() ?: true

                // Background queries never downgrade: the flag stays at 1 whatever the
                // verification or retry state, and no bookkeeping is cleared.
                if (!isForeground) {
                    Logger3.warn(TAG, "updatePremiumStates: background query, skipping SUB downgrade")
                    subYes
                } else if (subVerificationError) {
                    // Verification Error -> Use Grace Period
                    val isInGracePeriod = owner.checkGracePeriod(PurchaseType.SUB, currentTime)
                    // While the grace check passes, the flag stays at 1. Once it fails, grace
                    // state is cleared and the flag drops to 0.
                    if (isInGracePeriod) {
                        Logger3.warn(TAG, "updatePremiumStates: keep SUB=YES due to verification error grace")
                        // Read only for the analytics event, using the preference value as it
                        // stands after checkGracePeriod returns.
                        val graceCount = owner.getPreferences().getInt("sub_grace_count", 0)
                        AnalyticsUtil.logEventAlways(
                            "premium_downgrade_delayed",
                            mapOf(
                                "purchase_type" to "subscription",
                                "downgrade_reason" to "verification_error",
                                "downgrade_miss_count" to graceCount.toString(),
                                "downgrade_is_auto_renewing" to isAutoRenewing.toString()
                            )
                        )
                        subYes
                    } else {
                        owner.clearGraceState(PurchaseType.SUB)
                        AnalyticsUtil.logEventAlways(
                            "premium_downgrade_executed",
                            mapOf(
                                "purchase_type" to "subscription",
                                "downgrade_reason" to "verification_error_final",
                                "downgrade_miss_count" to "3",
                                "downgrade_is_auto_renewing" to isAutoRenewing.toString()
                            )
                        )
                        subNo
                    }
                } else if (forceImmediate) {
                    // Immediate downgrade requested
                    owner.clearCleanMissCount(PurchaseType.SUB)
                    // Reached only when there is no verification error, because verification
                    // errors take priority. In that case forceImmediate skips the retry check
                    // entirely.
                    Logger3.debug(TAG, "updatePremiumStates: foreground query, immediate SUB downgrade")
                    AnalyticsUtil.logEventAlways(
                        "premium_downgrade_executed",
                        mapOf(
                            "purchase_type" to "subscription",
                            "downgrade_reason" to "foreground_immediate",
                            "downgrade_miss_count" to "1",
                            "downgrade_is_auto_renewing" to isAutoRenewing.toString()
                        )
                    )
                    subNo
                } else {
                    // Clean Miss -> Gradual Downgrade
                    val isRetryable = owner.isRetryableResponseCode(PurchaseType.SUB)
                    // Example: foreground, no verification error, no forceImmediate and retryable
                    // true keeps SUB at 1, writes nothing and logs a delayed event. With retryable
                    // false, the miss count is cleared and SUB becomes 0.
                    if (isRetryable) {
                        val cleanMissCount = owner.getPreferences().getInt("sub_clean_miss_count", 0)
                        Logger3.warn(TAG, "updatePremiumStates: delay SUB downgrade until 10 consecutive clean misses")
                        AnalyticsUtil.logEventAlways(
                            "premium_downgrade_delayed",
                            mapOf(
                                "purchase_type" to "subscription",
                                "downgrade_reason" to "clean_miss",
                                "downgrade_miss_count" to cleanMissCount.toString(),
                                "downgrade_is_auto_renewing" to isAutoRenewing.toString()
                            )
                        )
                        subYes
                    } else {
                        owner.clearCleanMissCount(PurchaseType.SUB)
                        // Clean Miss Limit or Expired Active -> Downgrade
                        val reason = if (isAutoRenewing) "clean_miss_final" else "expired"
                        // The miss count field reports the tolerance constant, not the stored
                        // count.
                        AnalyticsUtil.logEventAlways(
                            "premium_downgrade_executed",
                            mapOf(
                                "purchase_type" to "subscription",
                                "downgrade_reason" to reason,
                                "downgrade_miss_count" to storeResponseCodeMissCountTolerance.toString(),
                                "downgrade_is_auto_renewing" to isAutoRenewing.toString()
                            )
                        )
                        subNo
                    }
                }
            }

            // Case C: Subscription Missing & Currently Free -> Safe to set Free
            else -> {
                // Reached whenever SUB is not owned and the stored state is not 1, so bookkeeping
                // is reset even though no downgrade happens.
                owner.clearGraceState(PurchaseType.SUB)
                owner.clearCleanMissCount(PurchaseType.SUB)
                subNo
            }
        }

        // Update SUB State
        if (currentSubPremiumState != sub) {
            // Every branch that yields 1 without an owned subscription requires the stored state
            // to be 1 already. So reaching here with sub equal to 1 means an upgrade from an
            // active subscription, and the trigger flag is passed only if that subscription
            // auto-renews.
            val triggerPurchase = (sub == subYes) && wasSubAutoRenewing
            preferenceRepository.updateSubscriptionPremiumStatus(sub, triggerPurchase)
            shouldUpdateUi = true
            // The update time is written after the status so it reflects the change just stored.
            preferenceRepository.setLastUpdatedTime(System.currentTimeMillis())
        } else if (hasSubscription) {
            // Keep the stored auto-renewing flag in sync with the active subscription
            val storedAutoRenewing = preferenceRepository.autoRenewingFlow.firstOrNull() ?: true
            // Runs only when the status is unchanged and the subscription is owned. Example:
            // stored flag absent (so true) and wasSubAutoRenewing false writes false and leads to
            // a broadcast.
            if (storedAutoRenewing != wasSubAutoRenewing) {
                preferenceRepository.setAutoRenewing(wasSubAutoRenewing)
                shouldUpdateUi = true
                preferenceRepository.setLastUpdatedTime(System.currentTimeMillis())
            }
        }

        // --- ONETIME PREMIUM STATE UPDATE ---
        val currentOnetimePremiumState = premiumResetNotifier.getOnetimePremiumState()
        // Mirrors the SUB decision but has no forceImmediate branch, so a foreground miss without
        // a verification error always goes to the retry check, and its analytics omit the
        // auto-renewing field.
        val onetime = when {
            hasOneTime -> {
                owner.clearGraceState(PurchaseType.ONETIME)
                owner.clearCleanMissCount(PurchaseType.ONETIME)
                onetimeYes
            }

            currentOnetimePremiumState == onetimeYes -> {
                if (!isForeground) {
                    Logger3.warn(TAG, "updatePremiumStates: background query, skipping ONETIME downgrade")
                    onetimeYes
                } else if (oneTimeVerificationError) {
                    val isInGracePeriod = owner.checkGracePeriod(PurchaseType.ONETIME, currentTime)
                    if (isInGracePeriod) {
                        Logger3.warn(TAG, "updatePremiumStates: keep ONETIME=YES due to verification error grace")
                        val graceCount = owner.getPreferences().getInt("onetime_grace_count", 0)
                        AnalyticsUtil.logEventAlways(
                            "premium_downgrade_delayed",
                            mapOf(
                                "purchase_type" to "onetime",
                                "downgrade_reason" to "verification_error",
                                "downgrade_miss_count" to graceCount.toString()
                            )
                        )
                        onetimeYes
                    } else {
                        owner.clearGraceState(PurchaseType.ONETIME)
                        AnalyticsUtil.logEventAlways(
                            "premium_downgrade_executed",
                            mapOf(
                                "purchase_type" to "onetime",
                                "downgrade_reason" to "verification_error_final",
                                "downgrade_miss_count" to "3"
                            )
                        )
                        onetimeNo
                    }
                } else {
                    // Example: stored ONETIME 1, not owned, foreground, no verification error and
                    // retryable false clears the counter, returns 0, and the write below sets
                    // shouldUpdateUi.
                    val isRetryable = owner.isRetryableResponseCode(PurchaseType.ONETIME)
                    if (isRetryable) {
                        val cleanMissCount = owner.getPreferences().getInt("onetime_clean_miss_count", 0)
                        Logger3.warn(TAG, "updatePremiumStates: delay ONETIME downgrade until 10 consecutive clean misses")
                        AnalyticsUtil.logEventAlways(
                            "premium_downgrade_delayed",
                            mapOf(
                                "purchase_type" to "onetime",
                                "downgrade_reason" to "clean_miss",
                                "downgrade_miss_count" to cleanMissCount.toString()
                            )
                        )
                        onetimeYes
                    } else {
                        owner.clearCleanMissCount(PurchaseType.ONETIME)
                        AnalyticsUtil.logEventAlways(
                            "premium_downgrade_executed",
                            mapOf(
                                "purchase_type" to "onetime",
                                "downgrade_reason" to "clean_miss_final",
                                "downgrade_miss_count" to storeResponseCodeMissCountTolerance.toString()
                            )
                        )
                        onetimeNo
                    }
                }
            }

            else -> {
                owner.clearGraceState(PurchaseType.ONETIME)
                owner.clearCleanMissCount(PurchaseType.ONETIME)
                onetimeNo
            }
        }

        // Update ONETIME State
        if (currentOnetimePremiumState != onetime) {
            // Unlike SUB there is no trigger flag, so only the new state is passed.
            premiumResetNotifier.updateOnetimePurchaseStatus(onetime)
            shouldUpdateUi = true
            premiumResetNotifier.setLastUpdatedTime(System.currentTimeMillis())
        }

        // Log Update Summary
        Logger3.info(
            TAG,
            "updatePremiumStates: hasSub=$hasSubscription, hasOne=$hasOneTime, subVerErr=$subVerificationError, " +
                "oneVerErr=$oneTimeVerificationError, finalSub=$sub, finalOne=$onetime, changed=$shouldUpdateUi"
        )

        // Premium if any source grants it
        val shouldRefreshUi = sub == subYes || onetime == onetimeYes || owner.ownerCallback.premiumState.value
        if (shouldRefreshUi) {
            // Runs on every call, changed or not: premium disables tracking, and non-premium calls
            // handleNonPremium instead.
            AnalyticsUtil.trackingEnabled = false
        } else {
            ResultHelper.handleNonPremium()
        }

        // If neither stored value changed, no broadcast is sent, although the analytics toggle
        // above has already run.
        if (!shouldUpdateUi) return

        val isSub = sub == subYes
        val isOnetime = onetime == onetimeYes
        Logger3.info(
            TAG,
            "updatePremiumStates: broadcasting isPremium=$shouldRefreshUi, isSub=$isSub, isOnetime=$isOnetime"
        )
        // Only the broadcast runs on the main dispatcher. The function then resumes on its
        // original context, so the final debug log runs there.
        withContext(Dispatchers.Main) {
            owner.broadcastPremiumState(shouldRefreshUi, isSub, isOnetime)
        }
        Logger3.debug(TAG, "updatePremiumStates: broadcast sent")
    }
}
