package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine blocks launched through CoroutineLauncher, by kind:
 * 3: after a rotation, re-lays out the edge triggers of the EdgePanelManager in `target`.
 * 1 (app picker load failure) and 9 (ServiceAppAccessibility after its window-event filter
 * changed) run after their callers have done the work; the first commit shows nothing more for
 * them, so they end at once.
 */
class ErrorReportBlock(
    val target: Any?,
    val extra: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            3 -> (target as EdgePanelManager).refreshViews()
            else -> {}
        }
        return Unit
    }
}
