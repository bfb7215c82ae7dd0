package unnamed

import android.widget.RelativeLayout
import com.obvania.buttonmaster.ui.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs one timeout action picked by caseIndex; target must be the type that case casts it to, or
 * the cast throws. Cases 1 and 3 (a Compose delay holder and the pointer-input timeout), which no
 * built code creates and which need Compose internals, were cut.
 */
class TimeoutCoroutine(
    private val timeoutMillis: Long,
    private val target: Any,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val activity = target as BaseActivity
                delay(timeoutMillis)
                // After the wait, the banner is collapsed and its job cancelled only if it is
                // still marked shown.
                if (activity.leaveAppBannerShown) {
                    activity.leaveAppBinding?.let { (it.promoContainer as RelativeLayout).minimumHeight = 0 }
                    activity.leaveAppBannerShown = false
                    activity.cancelLeaveAppJob()
                }
            }
            2 -> {
                val controller = target as ProgressController
                controller.show(PackedFloatValue(timeoutMillis), DispatcherKey.dispatcher)
            }
            else -> throw IllegalArgumentException("case $caseIndex")
        }
    }
}
