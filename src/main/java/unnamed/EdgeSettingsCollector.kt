package unnamed

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 1: collects the edge panel screen's view model state for as long as the screen's scope
 * lives; each state goes to TaskCollector kind 2 (the screen's UI update).
 */
class EdgeSettingsCollector(
    private val activity: ActivityEdgePanelSettings,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        activity.getViewModel().uiState.collect(TaskCollector(activity, 2))
        return Unit
    }
}
