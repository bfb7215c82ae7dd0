package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvania.buttonmaster.ui.ActivityPickerAction

/**
 * Each state collects one view-model flow into its matching handler. The else state runs its
 * handler each time the lifecycle reaches STARTED and cancels it when the lifecycle drops below.
 */
internal class ActivityPickerCoroutine2(
    private val stateIndex: Int,
    private val action: ActivityPickerAction
) {
    suspend operator fun invoke() {
        when (stateIndex) {
            0 -> {
                collectWhileStarted(
                    action.getViewModel().itemsFlow,
                    ActivityPickerCoroutine(action, 0)
                )
            }
            1 -> {
                collectWhileStarted(
                    action.getViewModel().eventFlow,
                    PickerStateCoroutine(action, 2)
                )
            }
            2 -> {
                collectWhileStarted(
                    action.getViewModel().resultFlow,
                    ActivityPickerCoroutine(action, 1)
                )
            }
            3 -> {
                collectWhileStarted(
                    action.getViewModel().selectionFlow,
                    ActivityPickerCoroutine(action, 2)
                )
            }
            else -> {
                action.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    ActivityPickerCoroutine(action, 3)
                )
            }
        }
    }
}
