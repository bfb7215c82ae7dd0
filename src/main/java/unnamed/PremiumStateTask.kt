package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Records the premium state BillingRepository.emitPremiumState computed: premium itself and the
 * privileges it brings (action overlay, scripts, coffee, emoji, mega coffee, ad-free), each
 * stored in the repository's preferences as "premium_state_<name>".
 */
class PremiumStateTask(
    private val repository: BillingRepository,
    private val premiumEnabled: Boolean,
    private val actionOverlay: Boolean,
    private val scripts: Boolean,
    private val coffee: Boolean,
    private val emoji: Boolean,
    private val megaCoffee: Boolean,
    private val adFree: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.preferences.edit()
            .putBoolean("premium_state_premium", premiumEnabled)
            .putBoolean("premium_state_action_overlay", actionOverlay)
            .putBoolean("premium_state_scripts", scripts)
            .putBoolean("premium_state_coffee", coffee)
            .putBoolean("premium_state_emoji", emoji)
            .putBoolean("premium_state_mega_coffee", megaCoffee)
            .putBoolean("premium_state_ad_free", adFree)
            .apply()
    }
}
