package unnamed

import android.widget.RelativeLayout
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import com.obvania.buttonmaster.ui.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs one timeout action picked by caseIndex; target must be the type that case casts it to, or
 * the cast throws.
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
                    activity.leaveAppBinding?.let { (it.container as RelativeLayout).minimumHeight = 0 }
                    activity.leaveAppBannerShown = false
                    activity.cancelLeaveAppJob()
                }
            }
            1 -> {
                val holder = target as DelayHolder
                holder.source.delay(timeoutMillis)
            }
            2 -> {
                val controller = target as ProgressController
                controller.show(PackedFloatValue(timeoutMillis), DispatcherKey.dispatcher)
            }
            else -> {
                val flowScope = target as FlowCollectorScope
                // The wait is split so that the last 8 ms run as a separate delay.
                delay(timeoutMillis - 8)
                delay(8)
                val cont = flowScope.continuation
                // With no waiting continuation the timeout has no effect.
                if (cont != null) {
                    cont.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeoutMillis)))
                }
            }
        }
    }
}
