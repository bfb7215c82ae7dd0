package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One half of the product list that SyncTask loads for BillingRepository.eventFlow: kind 5 the
 * subscriptions (monthly, yearly), kind 6 the one-time products. Both come from the repository's
 * product query (ProductQueryTask), without a forced refresh and without the purchases.
 */
class RepositoryTask(
    private val repository: BillingRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> List<PremiumProduct> {

    override suspend fun invoke(scope: CoroutineScope): List<PremiumProduct> =
        ProductQueryTask(repository, false, false, null).invoke(scope).filter {
            (it.name == PremiumKind.PremiumMonthly || it.name == PremiumKind.PremiumYearly) == (kind == 5)
        }
}
