package com.obvania.buttonmaster.startup

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import unnamed.BillingRepository
import unnamed.Logger3
import unnamed.PremiumFlagStore
import unnamed.PremiumKind
import unnamed.ProductQueryTask
import unnamed.PurchaseType
import unnamed.SingletonComponent

/**
 * Premium state checks run by WorkManager: the daily periodic check (ActionRunnable, tag
 * PREMIUM_STATE_PERIODIC_CHECK_V1) and the immediate check (DispatchRunnable6, tag
 * PREMIUM_STATE_IMMEDIATE_CHECK_V1, with "isForegroundQuery").
 */
object PremiumVersionWorker {

    /**
     * Queries the user's purchases from Google Play and updates the stored subscription and
     * one-time premium flags. Only verified purchases (signature and PURCHASED state) count.
     * A stored premium flag is not dropped at once when the purchase is missing: a failed query is
     * tolerated for a grace period (a day, up to three tries), a clean miss only from a foreground
     * query and only after ten misses in a row; background checks never downgrade.
     */
    class PremiumStateCheckWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

        override suspend fun doWork(): Result = coroutineScope {
            val isForeground = inputData.getBoolean("isForegroundQuery", false)
            val component = SingletonComponent.get(applicationContext)
            val sub = component.subPremiumStateRepository
            val oneTime = component.oneTimePremiumStateRepository
            val billing = BillingRepository(null, oneTime, sub, applicationContext, Dispatchers.IO, this)
            try {
                // Purchases count only when PURCHASED and their signature verifies (ProductQueryTask);
                // no connection counts as a failed query.
                val check = if (!billing.ensureConnected()) null
                else coroutineScope(ProductQueryTask(billing, true, true, null)).filter { it.isPurchased }.let { bought ->
                    PurchaseCheck(
                        hasSubscription = bought.any { it.name == PremiumKind.PremiumMonthly || it.name == PremiumKind.PremiumYearly },
                        hasOneTime = bought.any { it.name == PremiumKind.PremiumLifetime || it.name == PremiumKind.PremiumLifetimeSale }
                    )
                }
                val now = System.currentTimeMillis()
                update(billing, sub, PurchaseType.SUB, check?.hasSubscription, isForeground, now)
                update(billing, oneTime, PurchaseType.ONETIME, check?.hasOneTime, isForeground, now)
                Result.success()
            } catch (e: Exception) {
                Logger3.error(TAG, "premium state check failed: ${e.message}")
                Result.retry()
            } finally {
                billing.billingClient.endConnection()
            }
        }

        /** found is null when the query failed. */
        private fun update(
            billing: BillingRepository,
            store: PremiumFlagStore,
            type: PurchaseType,
            found: Boolean?,
            isForeground: Boolean,
            now: Long
        ) {
            when {
                found == true -> {
                    billing.graceClearPeriod(type)
                    billing.graceClearCleanMiss(type)
                    store.setFlag(1)
                }
                store.getFlag() != 1 -> Unit
                found == null -> if (!billing.graceGetPurchasesPeriod(type, now)) {
                    Logger3.warn(TAG, "$type: query failures past the grace period, premium off")
                    store.setFlag(0)
                }
                !isForeground -> Logger3.warn(TAG, "$type: background query, skipping downgrade")
                !billing.graceIncrementCleanMiss(type) -> {
                    Logger3.warn(TAG, "$type: purchase missing in repeated queries, premium off")
                    billing.graceClearCleanMiss(type)
                    store.setFlag(0)
                }
            }
        }
    }

    /** Subscription / one-time purchase presence from one purchase query. */
    private data class PurchaseCheck(val hasSubscription: Boolean, val hasOneTime: Boolean)

    private const val TAG = "PremiumVersionWorker"
}
