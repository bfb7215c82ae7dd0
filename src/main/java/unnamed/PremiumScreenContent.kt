/*
 * Shows the premium screen in Compose and runs a one-product purchase through Google Play billing.
 * Invoking PremiumScreenContent runs PremiumScreen, which reads the premium state flow and, on a
 * button press, calls startPurchase with either the lifetime or the coffee product. startPurchase
 * connects a fresh BillingClient, queries that product's details and launches the billing flow.
 * Play's result comes back through onPurchases, which writes the one-time flag for a verified
 * lifetime purchase. Failure texts return to the screen's snackbar through the onMessage callback.
 */
package unnamed

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.launch

/**
 * The premium screen: whether premium is active, what it brings, and the purchase button. In
 * coffee mode the product is the sponsor coffee instead of lifetime premium. A purchase counts
 * only once Google Play reports it purchased and its signature verifies; it is then stored as
 * the one-time premium flag.
 */
class PremiumScreenContent(private val activity: ComponentActivity, private val isCoffeeMode: Boolean) : Function2<Composer, Int, Unit> {
    /**
     * Holds the screen as a composable lambda so that invoke can run it with the Composer it
     * receives.
     */
    private val content: @Composable () -> Unit = { PremiumScreen(activity, isCoffeeMode) }

    /**
     * A composable lambda with no parameters takes the Composer and the change flags when it is
     * called. The cast lets any caller that holds this object as a Function2 of those two values
     * run the screen.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    companion object {
        /**
         * Bought from the regular screen and checked in onPurchases. Only purchases that include
         * this id set the premium flag.
         */
        const val LIFETIME_PRODUCT = "com.obvania.buttonmaster.free.premium_lifetime2"
        /**
         * Bought in coffee mode. A purchase of it stores nothing.
         */
        const val COFFEE_PRODUCT = "com.obvania.buttonmaster.free.sponsor_coffee"

        /**
         * Connects to Google Play billing and starts the purchase of productId. onMessage gets a
         * text for the user when billing or the product is not available.
         */
        @JvmStatic
        fun startPurchase(activity: Activity, productId: String, onMessage: (String) -> Unit) {
            // Logs the start before any connection attempt, so a start is recorded even when
            // billing later fails.
            AnalyticsUtil.logEvent("bm_iap_purchase_start", mapOf("product_id" to productId, "source" to ResolvedAction.purchaseSource))
            lateinit var client: BillingClient
            // Each purchase attempt builds its own client. Its purchase listener passes Play's
            // result, together with this activity, to onPurchases.
            client = BillingClient.newBuilder(activity)
                .setListener { result, purchases -> onPurchases(activity, result, purchases) }
                .enablePendingPurchases()
                .build()
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // If setup fails, the user gets the failure text and this client's connection
                    // is ended before returning.
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        activity.runOnUiThread { onMessage(activity.getString(StringResourceIds.lec_msg_restore_failed)) }
                        client.endConnection()
                        return
                    }
                    // Queries only the given id, as a one-time (INAPP) product, so the lifetime
                    // and the coffee product share this path.
                    val product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                    val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
                    client.queryProductDetailsAsync(params) { queryResult, details ->
                        val found = details.firstOrNull()
                        // A failed query, or one that finds no product for the id, shows the same
                        // failure text as a failed setup and launches nothing.
                        if (queryResult.responseCode != BillingClient.BillingResponseCode.OK || found == null) {
                            activity.runOnUiThread { onMessage(activity.getString(StringResourceIds.lec_msg_restore_failed)) }
                            return@queryProductDetailsAsync
                        }
                        val flow = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(found).build()))
                            .build()
                        // The billing flow and the messages are posted to the UI thread, because
                        // this callback is not guaranteed to arrive on it.
                        activity.runOnUiThread { client.launchBillingFlow(activity, flow) }
                    }
                }

                // A dropped connection only reports the failure; no reconnect is tried.
                override fun onBillingServiceDisconnected() {
                    activity.runOnUiThread { onMessage(activity.getString(StringResourceIds.lec_msg_restore_failed)) }
                }
            })
        }

        /** Stores verified lifetime purchases; the coffee is only thanked for. */
        private fun onPurchases(activity: Activity, result: BillingResult, purchases: List<Purchase>?) {
            // Failed or cancelled results, and OK results without a purchase list, leave the
            // stored state unchanged.
            if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
                return
            }
            for (purchase in purchases) {
                // Pending purchases and purchases whose signature fails are skipped, so a PENDING
                // lifetime purchase sets nothing here.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || !BillingRepository.verifyPurchaseSignature(purchase)) {
                    continue
                }
                // A purchase may list several products. The flag is set when any of them is the
                // lifetime product.
                if (purchase.products.contains(LIFETIME_PRODUCT)) {
                    SingletonComponent.get(activity).oneTimePremiumStateRepository.setFlag(1)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PremiumScreen(activity: ComponentActivity, isCoffeeMode: Boolean) {
    // Looked up once and kept across recompositions.
    val repository = remember { SingletonComponent.get(activity).premiumStateRepository }
    // Recomposes the screen whenever premiumState emits, which switches it between the member text
    // and the offer.
    val isPremium by repository.premiumState.collectAsState()
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // showSnackbar suspends while the snackbar is shown, so each message is launched in the
    // screen's coroutine scope and does not block the caller.
    val showMessage: (String) -> Unit = { message -> scope.launch { snackbar.showSnackbar(message) } }
    MaterialTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(stringResource(if (isCoffeeMode) StringResourceIds.lec_buy_me_coffee else StringResourceIds.lec_title_premium_upgrade))
                    },
                    navigationIcon = { TextButton(onClick = { activity.finish() }) { Text("<") } }
                )
            },
            snackbarHost = { SnackbarHost(snackbar) }
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Coffee mode is checked first, so a premium user in coffee mode still sees the
                // coffee offer.
                if (isCoffeeMode) {
                    Text(stringResource(StringResourceIds.lec_coffee_purchase_note))
                    Button(onClick = { PremiumScreenContent.startPurchase(activity, PremiumScreenContent.COFFEE_PRODUCT, showMessage) }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(StringResourceIds.lec_buy_me_coffee))
                    }
                } else if (isPremium) {
                    Text(stringResource(StringResourceIds.lec_premium_member), style = MaterialTheme.typography.titleLarge)
                } else {
                    Text(stringResource(StringResourceIds.lec_premium_privileges), style = MaterialTheme.typography.titleLarge)
                    Text("• " + stringResource(StringResourceIds.lec_premium_feature_ad_free))
                    Text("• " + stringResource(StringResourceIds.lec_premium_feature_unlimited_features))
                    Text("• " + stringResource(StringResourceIds.lec_premium_feature_enhanced_performance))
                    Text(stringResource(StringResourceIds.lec_premium_lifetime_promote))
                    // The same path as the coffee button, with the lifetime id. Its success is
                    // what onPurchases stores.
                    Button(onClick = { PremiumScreenContent.startPurchase(activity, PremiumScreenContent.LIFETIME_PRODUCT, showMessage) }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(StringResourceIds.lec_title_premium_upgrade))
                    }
                }
            }
        }
    }
}
