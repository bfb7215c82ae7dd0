/*
 * Runs the coroutines of a ButtonStateController: VolumeButtonCoroutine chooses by kind either a
 * collector of one of its four flows or a volume action. Each collector passes every value to a
 * ButtonStateCollector of the same kind, which writes it into the matching controller field.
 * Volume actions load their button item on the controller's dispatcher, then perform it with fixed
 * action and id numbers and the key's title.
 */
package unnamed

import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun ButtonStateController.observeDownSettings() {
    downSettings.collect(ButtonStateCollector(this, 0))
}

internal suspend fun ButtonStateController.observeUpSettings() {
    upSettings.collect(ButtonStateCollector(this, 1))
}

/**
 * Declared Nothing, so it ends only by cancellation or an exception, never by returning.
 */
internal suspend fun ButtonStateController.observePanelState(): Nothing {
    panelState.collect(ButtonStateCollector(this, 2))
}

internal suspend fun ButtonStateController.observeButtonState(): Nothing {
    buttonState.collect(ButtonStateCollector(this, 3))
}

/**
 * Performs the action with id -1, no title, and the item from
 * ButtonActionStore.getDoubleButton(action, 0).
 */
internal fun ButtonStateController.runButtonAction(action: Int) =
    ActivityPerformActionHelper.performButtonAction(accessibilityService, action, -1L, null, ButtonActionStore(accessibilityService).getDoubleButton(action, 0), 0)

internal suspend fun ButtonStateController.volumeButtonCoroutine(kind: Int) {
    val item: ButtonItem
    
    if (kind == 0) {
        // Only the loading runs on the dispatcher; the action is performed back in the caller's
        // context.
        item = withContext(dispatcher) { loadVolumeDownItem() }
        val name = AppHelper.appContext.getString(StringRes.lec_title_volume_down)
        ActivityPerformActionHelper.performButtonAction(accessibilityService, 2030, 1020L, name, item, 0)
    } else {
        item = withContext(dispatcher) { loadVolumeUpItem() }
        val name = AppHelper.appContext.getString(StringRes.lec_title_volume_up)
        ActivityPerformActionHelper.performButtonAction(accessibilityService, 2029, 1021L, name, item, 0)
    }
}

/**
 * The key filter's coroutines, by kind: 0 to 3 keep its states in step with the settings (volume
 * down, volume up, premium, the added keys), 5 and 6 run the double press of volume down and up
 * (only while premium, which the service checked before launching).
 */
class VolumeButtonCoroutine(
    private val controller: ButtonStateController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 4 and any kind other than 0 to 3 and 5 fall to else and run the volume-up action.
        when (kind) {
            0 -> controller.observeDownSettings()
            1 -> controller.observeUpSettings()
            2 -> controller.observePanelState()
            3 -> controller.observeButtonState()
            5 -> controller.volumeButtonCoroutine(0)
            else -> controller.volumeButtonCoroutine(1)
        }
    }
}

/** Copies a state the key filter collects into its field: 0 volume down, 1 volume up, 2 premium, 3 added keys. */
class ButtonStateCollector(private val controller: ButtonStateController, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only a true value counts; false, null and any other type give false.
            0 -> controller.isTouching = value == true
            1 -> controller.isLongPress = value == true
            2 -> controller.enabled = value == true
            else -> {
                @Suppress("UNCHECKED_CAST")
                val keys = (value as? Map<Int, Boolean>) ?: emptyMap()
                controller.settings = keys
                controller.keyEnabledStates = keys
            }
        }
    }
}
