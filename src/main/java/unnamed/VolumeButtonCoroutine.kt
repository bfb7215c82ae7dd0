package unnamed

import com.obvania.buttonmaster.item.ButtonItem
import kotlinx.coroutines.withContext

internal suspend fun ButtonStateController.observeDownSettings() {
    // The second argument tells the shared collector which source it handles: 0 down, 1 up, 2
    // panel, 3 button state.
    settings.downSettings.collect(ButtonStateCollector(this, 0))
}

internal suspend fun ButtonStateController.observeUpSettings() {
    settings.upSettings.collect(ButtonStateCollector(this, 1))
}

/**
 * Declared Nothing because this collection ends only by cancellation or an exception.
 */
internal suspend fun ButtonStateController.observePanelState(): Nothing {
    panelState.state.collect(ButtonStateCollector(this, 2))
}

internal suspend fun ButtonStateController.observeButtonState(): Nothing {
    buttonRepository.buttonState.collect(ButtonStateCollector(this, 3))
}

internal suspend fun ButtonStateController.runButtonAction(action: Int) =
    ActionRunner(accessibilityService).execute(action, 0)

internal suspend fun ButtonStateController.volumeButtonCoroutine(kind: Int) {
    val item: ButtonItem
    
    // Kind 0 means volume down and any other value means volume up. The item is loaded on the
    // dispatcher before it is shown.
    if (kind == 0) {
        item = withContext(dispatcher) { loadVolumeDownItem() }
        val name = AppHelper.context.getString(StringRes.lec_title_volume_down)
        RInterface.showButtonAction(accessibilityService, 2030, item, 1020L, name)
    } else {
        item = withContext(dispatcher) { loadVolumeUpItem() }
        val name = AppHelper.context.getString(StringRes.lec_title_volume_up)
        RInterface.showButtonAction(accessibilityService, 2029, item, 1021L, name)
    }
}
