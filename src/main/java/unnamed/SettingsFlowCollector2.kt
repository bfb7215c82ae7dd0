/*
 * Turns each preference snapshot into one value for the downstream collector, with caseIndex
 * choosing what is emitted: a SettingsValues holding the int and flag fields, the int alone, or
 * the flag alone. Each stored entry is passed through settingsSource's getString along with its
 * key and then parsed. A missing entry or any exception while reading or parsing yields 0 or false
 * instead of failing the flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SettingsFlowCollector2(
    private val downstream: FlowCollector<Any?>,
    private val settingsSource: FlowTransform2,
    private val caseIndex: Int,
) : FlowCollector<PreferenceStore> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(prefs: PreferenceStore) {
        when (caseIndex) {
            0 -> {
                val values = SettingsValues()
                val prefA = prefs[SettingsKeys.intPref]
                values.intValue = if (prefA != null) {
                    try {
                        // The text is parsed as Long and then narrowed, so "4294967297" gives 1
                        // (its low 32 bits) rather than throwing.
                        settingsSource.get().getString(prefA, SettingsKeys.intPref.key).toLong().toInt()
                    } catch (e: Exception) { 0 }
                } else 0

                val prefB = prefs[SettingsKeys.longPref]
                if (prefB != null) {
                    try {
                        settingsSource.get().getString(prefB, SettingsKeys.longPref.key).toLong()
                    } catch (e: Exception) {}
                }

                val prefC = prefs[SettingsKeys.flagPref]
                values.flag = if (prefC != null) {
                    try {
                        // toBoolean gives true only for "true" in any letter case; any other text,
                        // including "1", gives false.
                        settingsSource.get().getString(prefC, SettingsKeys.flagPref.key).toBoolean()
                    } catch (e: Exception) { false }
                } else false

                downstream.emit(values as Any?)
            }
            1 -> {
                val prefA = prefs[SettingsKeys.intPref]
                val v = if (prefA != null) {
                    try {
                        settingsSource.get().getString(prefA, SettingsKeys.intPref.key).toLong().toInt()
                    } catch (e: Exception) { 0 }
                } else 0
                // Each case emits exactly one value per snapshot.
                downstream.emit(v as Any?)
            }
            else -> {
                // Any caseIndex other than 0 or 1 lands here and emits only the flag.
                val prefC = prefs[SettingsKeys.flagPref]
                val v = if (prefC != null) {
                    try {
                        settingsSource.get().getString(prefC, SettingsKeys.flagPref.key).toBoolean()
                    } catch (e: Exception) { false }
                } else false
                downstream.emit(v as Any?)
            }
        }
    }
}
