package unnamed

import android.widget.RelativeLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Size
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
    /** FlowSink's form: (animator, packed target size, continuation, case). */
    constructor(target: Any, value: Long, continuation: Any?, caseIndex: Int) : this(value, target, caseIndex)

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
                // Animates the size animator to the packed size (width in the high 32 bits, height in the low).
                @Suppress("UNCHECKED_CAST")
                val animator = target as Animatable<Size, AnimationVector2D>
                animator.animateTo(Size(Float.fromBits((timeoutMillis ushr 32).toInt()), Float.fromBits(timeoutMillis.toInt())))
            }
            else -> throw IllegalArgumentException("case $caseIndex")
        }
    }
}
