package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvania.buttonmaster.ui.ActivityPickerAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The action picker's screen coroutines, one per kind. Kinds 0 to 3 each collect one view-model
 * flow into its handler: the category list, the loading flag, the open app-explorer folder and the
 * folder's title. Kind 4 runs kinds 0 to 3 each time the screen reaches STARTED and cancels them
 * when it drops below. The continuation argument is the Java callers' completion slot; the block
 * gets its own when it is launched.
 */
class ActivityPickerCoroutine2(
    private val action: ActivityPickerAction,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val stateIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = action.viewModel
        when (stateIndex) {
            0 -> collectInto(model.finalFlow, ActivityPickerCoroutine(action, null, 0))
            1 -> collectInto(model.hasErrorFlow, PremiumStateCoroutine(action, null, 2))
            2 -> collectInto(model.resultFlow, ActivityPickerCoroutine(action, null, 1))
            3 -> collectInto(model.itemsFlow, ActivityPickerCoroutine(action, null, 2))
            else -> action.repeatOnLifecycle(Lifecycle.State.STARTED) {
                runBlock(ActivityPickerCoroutine(action, null, 3), this)
            }
        }
    }

    /** Hands every value of the flow to a handler block (a suspend (value) -> Unit). */
    private suspend fun collectInto(flow: Flow<*>, handler: Any) {
        flow.collect { runBlock(handler, it) }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runBlock(block: Any, value: Any?) {
        (block as suspend (Any?) -> Any?).invoke(value)
    }
}
