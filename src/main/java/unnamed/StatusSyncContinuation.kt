package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies that keep the view model's state up to date.
 */
class StatusSyncContinuation(private val viewModel: ActionPickerViewModel) : suspend (CoroutineScope) -> Unit {
    private var index = 0

    /** FilterButtonsSuspendLambda's form: launched, it reloads page [index]. */
    constructor(viewModel: ActionPickerViewModel, index: Int, continuation: Any?) : this(viewModel) { this.index = index }

    override suspend fun invoke(scope: CoroutineScope) = refreshResults(index)

    /** Collects the selection flow; never returns. */
     suspend fun collectSelection(): Nothing {
        // Returns Nothing, so this ends only by exception or cancellation.
        viewModel.selectionFlow.collect(TaskCollector(viewModel, 0))
    }

    /** Reloads the data for [index] and publishes it to the view model. */
     suspend fun refreshResults(index: Int) {
        // The list, both maps and extra all come from one load result, so they always describe the
        // same index.
        ActionPickerViewModel.loadActivities(viewModel, index, viewModel.isEmptyFlow.value as Boolean).let {
            viewModel.searchQueryFlow.value = it.items
            viewModel.categoryFlow.value = it.groups
            viewModel.refreshFlow.value = it.indexMap
            viewModel.isLoading = it.total
        }
    }
}
