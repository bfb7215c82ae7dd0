/*
 * Receives setting keys from a flow. Only when a check run on the IO dispatcher returns true does
 * it refresh AppHelper, and only for the five listed keys; every other key is ignored.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

object SettingsFlowCollector : FlowCollector<String> {
    override suspend fun emit(value: String) {
        checkSettingChanged(value)
    }

    // Refreshes the app state when one of the watched system settings changes
    suspend fun checkSettingChanged(key: String) {
        val enabled = CoroutineLauncher.runWithContext(StateCheckLambda(2, null, 11), Dispatchers.IO) as Boolean
        if (enabled) {
            when (key) {
                "location_providers_allowed",
                "bluetooth_on",
                "accelerometer_rotation",
                "airplane_mode_on",
                "wifi_on" -> AppHelper.refresh(AppHelper.appContext, true, false, true)
            }
        }
    }
}
