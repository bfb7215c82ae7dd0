package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The edge panel's coroutine bodies, chosen by kind: 0, 1 and 5 load the edge configs and attach,
 * update or remove the edge views (after enable, a visibility request with no views, and a new
 * scope); 2 loads the configs and returns them; 3 and 4 show the preview state on the views
 * (3 while the panel is off, when the views are attached for the preview first).
 */
class EdgePanelAction(
    val manager: EdgePanelManager,
    val continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            2 -> return manager.settings.loadEdgeConfigs()
            3, 4 -> {
                if (kind == 3 || manager.attachedViews.isEmpty()) {
                    manager.refreshViews()
                }
                for ((side, view) in manager.attachedViews) {
                    val config = manager.configsBySide[side] ?: continue
                    manager.applyConfigToView(config, view)
                }
                manager.updateVisibility()
            }
            else -> manager.refreshViews()
        }
        return Unit
    }
}
