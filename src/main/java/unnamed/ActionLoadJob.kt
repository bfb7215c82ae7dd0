package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Started once by ActionPickerViewModel's constructor in its scope: collects the picked items
 * (selectionFlow) for the view model's lifetime, so that picked activities join the activity list
 * (StatusSyncContinuation.collectSelection, TaskCollector kind 0).
 */
class ActionLoadJob(
    private val viewModel: ActionPickerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StatusSyncContinuation(viewModel).collectSelection()
    }
}
