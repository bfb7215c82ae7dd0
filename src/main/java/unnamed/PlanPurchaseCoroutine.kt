/*
 * Each function starts one plan purchase: it reads that plan's cached product details, and for
 * subscriptions also an offer token, from BillingRepository. If a needed value is null, it logs
 * under BillingRepository.TAG and returns without buying. One-time plans call launchPurchase in
 * the caller's context, while subscriptions switch to the main dispatcher before calling
 * subscribePlan.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BillingRepository.purchaseCoffeePlan(activity: Activity) {
    val details = lifetimeSaleDetails
    if (details != null) {
        launchPurchase(activity, details)
    } else {
        Logger.log(BillingRepository.TAG, "purchaseCoffeePlan: coffeeProductDetails is null")
    }
}

suspend fun BillingRepository.purchaseInstantCoffeePlan(activity: Activity) {
    val details = sponsorDetails
    if (details != null) {
        launchPurchase(activity, details)
    } else {
        Logger.log(BillingRepository.TAG, "purchaseInstantCoffeePlan: instantCoffeeProductDetails is null")
    }
}

suspend fun BillingRepository.purchaseOneTimePlan(activity: Activity) {
    val details = lifetimeDetails
    if (details != null) {
        launchPurchase(activity, details)
    } else {
        Logger.log(BillingRepository.TAG, "purchaseOneTimePlan: onetimeProductDetails is null")
    }
}

suspend fun BillingRepository.subscribeMonthPlan(activity: Activity) {
    // A return inside run leaves the whole function, so no token lookup or purchase follows when
    // the details are missing.
    val details = monthlyDetails ?: run {
        Logger.log(BillingRepository.TAG, "subscribeMonthPlan: monthProductDetails is null")
        return
    }

    val token = monthlyOfferToken ?: run {
        Logger.log(BillingRepository.TAG, "subscribeMonthPlan: monthProductDetails is null")
        return
    }

    // Main.immediate runs subscribePlan on the main thread and skips the dispatch when the caller
    // is already on it.
    withContext(Dispatchers.Main.immediate) {
        subscribePlan(
            offerToken = token,
            productDetails = details,
            activity = activity
        )
    }
}

suspend fun BillingRepository.subscribeYearPlan(activity: Activity) {
    val details = yearlyDetails ?: run {
        Logger.log(BillingRepository.TAG, "subscribeYearPlan: yearProductDetails is null")
        return
    }

    // A yearly purchase needs both the details and the offer token.
    val token = yearlyOfferToken ?: run {
        Logger.log(BillingRepository.TAG, "subscribeYearPlan: yearProductDetails is null")
        return
    }

    withContext(Dispatchers.Main.immediate) {
        subscribePlan(
            offerToken = token,
            productDetails = details,
            activity = activity
        )
    }
}
