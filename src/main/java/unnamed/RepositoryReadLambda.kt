package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reads a value of the reward-premium store (the SharedPreferences that ResourceLoader hands out)
 * as a suspend lambda. Kind 19: the stored "ad_premium_signature" (PremiumStorage writes it), null
 * when nothing is stored.
 */
class RepositoryReadLambda(
    val repository: ResourceLoader,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val preferences = repository.getOrLoad() as SharedPreferences?
        return when (kind) {
            19 -> preferences?.getString("ad_premium_signature", null)
            else -> null
        }
    }
}
