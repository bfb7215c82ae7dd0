package unnamed

import android.widget.TextView
import com.obvania.buttonmaster.edge.ActivityEdgeMultiSettings
import com.obvania.buttonmaster.service.ServiceFloatingBall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine blocks launched by several screens and services, by kind: 1 the edge gestures screen's
 * feature state (each side's card says whether that edge trigger is on), 16 a premium change
 * for the floating features (ServiceSessionManager switches off what is no longer available),
 * 21 the floating ball service's edge triggers laid out again. Kinds 2 (physical buttons screen,
 * on create and resume), 14 and 25 have no role that the first commit shows: they end at once.
 */
class SuspendDispatchLambda(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            1 -> {
                val activity = target as ActivityEdgeMultiSettings
                @Suppress("UNCHECKED_CAST")
                val configs = AdConfigStore(activity).loadEdgeConfigs() as List<EdgeTriggerConfig>
                val binding = activity.layoutBinding ?: return Unit
                for ((card, side) in listOf(binding.cardLeft to EdgeSide.LEFT, binding.cardRight to EdgeSide.RIGHT)) {
                    val enabled = configs.any { it.side == side && it.isEnabled }
                    val title = activity.getString(
                        if (side == EdgeSide.LEFT) StringResourceIds.lec_edge_gesture_title_left
                        else StringResourceIds.lec_edge_gesture_title_right
                    )
                    (card.muxerHolder as TextView).text = activity.getString(
                        if (enabled) StringResourceIds.lec_function_turn_on else StringResourceIds.lec_function_turn_off, title
                    )
                }
            }
            16 -> (target as ServiceSessionManager).disableUnavailable()
            21 -> (target as ServiceFloatingBall).controller?.refreshViews()
        }
        return Unit
    }
}
