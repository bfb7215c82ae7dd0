package unnamed

import com.obvania.buttonmaster.service.ServiceFloatingBall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The ball service's edge-gesture switch (FloatingBallLauncher.updateEdgeForced, kind 1). Forced on,
 * the edge panel is attached when overlays are allowed, as at the service's start (MultiTaskCoroutine
 * kind 19), else it is disabled with the permission notice; forced off, the panel is disabled and
 * the service stops when no floating button is shown either.
 */
class ServiceStateCoroutine(
    private val forced: Boolean,
    private val service: ServiceFloatingBall,
    completion: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (forced) {
            if (ContextUtils.canDrawOverlays(service)) {
                service.controller?.enable(service.serviceScope)
                service.controller?.refreshViewPositions()
                ContextRegistry.isEdgePanelActive = true
            } else {
                ServiceFloatingBall.disableFloatingBall(service, true)
            }
        } else {
            ServiceFloatingBall.disableFloatingBall(service, false)
            if (!ContextRegistry.isBallShowing) {
                service.shutdown(false)
            }
        }
    }
}
