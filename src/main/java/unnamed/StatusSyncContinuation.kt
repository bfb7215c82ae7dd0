package unnamed

/**
 * Coroutine bodies that keep the view model's state up to date.
 */
class StatusSyncContinuation(private val viewModel: ActionPickerViewModel) {
    /** Collects the selection flow; never returns. */
     suspend fun collectSelection(): Nothing {
        // Returns Nothing, so this ends only by exception or cancellation.
        viewModel.selectionFlow.collect(TaskCollector(viewModel, 0))
    }

    /** Reloads the data for [index] and publishes it to the view model. */
     suspend fun refreshResults(index: Int) {
        // The list, both maps and extra all come from one load result, so they always describe the
        // same index.
        viewModel.loadActivities(index, viewModel.isEmptyFlow.value).let {
            viewModel.listFlow.value = it.list
            viewModel.mapFlow.value = it.map
            viewModel.secondaryMapFlow.value = it.secondaryMap
            viewModel.extra = it.extra
        }
    }
}
