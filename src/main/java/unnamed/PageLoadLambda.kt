package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * FilterButtonsSuspendLambda's apps loader: the launcher apps (ActionPickerViewModel.loadApps) go to
 * the APPLICATIONS list (buttonsFlow), and the picker's loading flag (hasErrorFlow) goes off. Kind 0
 * is the app-only picker (action type 2041), where this is the only list; kind 1 the full picker.
 */
class PageLoadLambda(
    private val viewModel: ActionPickerViewModel,
    private val page: Int,
    private val includeNone: Boolean,
    private val actionType: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.buttonsFlow as MutableStateFlow<Any?>).value =
            ActionPickerViewModel.loadApps(viewModel, page, includeNone, actionType)
        (viewModel.hasErrorFlow as MutableStateFlow<Any?>).value = false
    }
}
