package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvania.buttonmaster.ui.ActivityAppPicker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app picker's screen coroutines, each collecting one view-model flow while the screen is
 * STARTED: kind 0 the app list (shown in the adapter, with the empty state), kind 1 the loading
 * flag (the loading dialog). The continuation argument is the Java callers' completion slot.
 */
class CoroutineTask(
    private val picker: ActivityAppPicker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val model = picker.viewModel
        picker.repeatOnLifecycle(Lifecycle.State.STARTED) {
            if (kind == 0) {
                model.appsFlow.collect { list ->
                    (SuspendTask(list, picker, null, 0) as suspend (Any?) -> Any?).invoke(list)
                }
            } else {
                model.loadingFlow.collect { loading ->
                    (PremiumStateCoroutine(picker, null, 1) as suspend (Any?) -> Any?).invoke(loading)
                }
            }
        }
    }
}
