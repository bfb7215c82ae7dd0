/*
 * Reloads the first or second switch on the button settings screen. The state is read on the IO
 * dispatcher, applied to the switch back on the caller's dispatcher, and then the screen's button
 * is refreshed through ContextRegistry.
 */
package unnamed

import com.obvania.buttonmaster.ui.ActivityButtonSettings
import com.obvania.buttonmaster.ui.widget.MySwitchButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncFirstSwitch(settings: ActivityButtonSettings) {
    val switchWidget = settings.mRootBinding.firstSwitchLayout.switchView as MySwitchButton
    // Index 1 selects the first switch. The cast throws if loadSwitchState returns anything other
    // than a Boolean.
    switchWidget.isChecked = withContext(Dispatchers.IO) { settings.loadSwitchState(1) as Boolean }
    ContextRegistry.refreshButton(settings.buttonId, 0)
}

suspend fun syncSecondSwitch(settings: ActivityButtonSettings) {
    val switchWidget = settings.mRootBinding.secondSwitchLayout.switchView as MySwitchButton
    // Same sequence as syncFirstSwitch, but with index 2 for the second switch.
    switchWidget.isChecked = withContext(Dispatchers.IO) { settings.loadSwitchState(2) as Boolean }
    ContextRegistry.refreshButton(settings.buttonId, 0)
}
