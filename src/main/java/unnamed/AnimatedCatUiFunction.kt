package unnamed

import com.obvania.base.icon.ButtonIcon
import com.obvania.buttonmaster.ui.ActivityButtonSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step of the animated cat/dog icon trial (AnimatedCatDialogFunction): variant 0
 * is the first use, which starts the trial and says so; both variants then put the picked icon on
 * the button. The trial's end is checked by the caller before this runs.
 */
class AnimatedCatUiFunction(
    val settingsActivity: ActivityButtonSettings,
    val icon: ButtonIcon,
    val continuation: Continuation<*>?,
    val variant: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (variant == 0) {
            AppHelper.showLongToastNoCancel(settingsActivity, settingsActivity.getString(StringResourceIds.lec_free_trial_title))
        }
        settingsActivity.applyIcon(icon)
        return Unit
    }
}
