package unnamed

import com.obvania.buttonmaster.ui.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started in the activity's lifecycle scope when it is created. Kind 1 follows the premium state
 * for the activity's life and hands each change to onPremiumStateChanged.
 */
class ActivityInitCoroutine(
    val activity: BaseActivity,
    val continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            val repository = activity.premiumStateRepository ?: return
            repository.premiumState.collect { premium ->
                if (activity.isPremium() != premium) {
                    activity.onPremiumStateChanged(premium, false, false)
                }
            }
        }
    }
}
