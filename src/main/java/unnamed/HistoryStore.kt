package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The keys and lookups of the grouped pick history that SettingsActionHandler kind 1 keeps in a
 * DataStore: each group is a string-set preference named after the group, plus the total count
 * and the last picked item.
 */
object HistoryStore {
    @JvmField val KEY_COUNT: Preferences.Key<Long> = longPreferencesKey("history_count")
    @JvmField val KEY_LAST: Preferences.Key<String> = stringPreferencesKey("history_last")

    /** The key of the group set that holds item, or null when no group holds it. */
    @JvmStatic
    fun findGroupKey(prefs: MutablePreferences, item: String): Preferences.Key<*>? =
        prefs.asMap().entries.firstOrNull { (it.value as? Set<*>)?.contains(item) == true }?.key

    /** Takes item out of every group set that holds it. */
    @JvmStatic
    fun removeFromGroups(prefs: MutablePreferences, item: String) {
        for ((key, value) in prefs.asMap().entries.toList()) {
            if (value is Set<*> && value.contains(item)) {
                @Suppress("UNCHECKED_CAST")
                prefs[key as Preferences.Key<Set<String>>] = (value as Set<String>) - item
            }
        }
    }
}
