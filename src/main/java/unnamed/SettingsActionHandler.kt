package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity
import com.obvania.buttonmaster.ui.ActivityButtonSettings


/**
 * One callback whose inputs depend on kind: 0 handles a battery style pick, 1 records an item in a
 * history of grouped sets, 2 handles a sticker border pick; any other value does nothing (its navigation body was cut). first
 * through fourth and p1 are cast per kind, so the wrong types throw ClassCastException.
 */
class SettingsActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = first as AlertDialogBuilder
                val settings = second as ActivityButtonSettings
                val currentStyle = third as BatteryStyle?
                val config = fourth as OverlaySettings
                val style = p1 as BatteryStyle
                // The dialog is dismissed before branching, so it closes even when the user is
                // sent to the premium screen.
                dialog.dismiss()
                // DEFAULT is always allowed. Any other style needs premium, and without it the
                // pick is not saved.
                if (style != BatteryStyle.DEFAULT && !settings.isPremium()) {
                    // 기본 스타일이 아니고 프리미엄이 아니면 프리미엄 화면으로 이동
                    val featureName = settings.getString(StringIds.lec_battery_style)
                    try {
                        val intent = Intent(settings, PremiumActivity::class.java)
                        intent.flags = 131072
                        intent.putExtra("KEY_IS_COFFEE_MODE", false)
                        // An empty feature name is left out of the extras instead of being sent
                        // blank.
                        if (featureName.length != 0) {
                            intent.putExtra("KEY_FEATURE_NAME", featureName)
                        }
                        intent.putExtra("KEY_SOURCE_NAME", "battery_icon_style")
                        settings.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        AppHelper.showToast(settings, settings.getString(StringIds.lec_msg_not_support_function))
                    }
                } else if (style != currentStyle) {
                    config.prefs.putInt(style.id, "BatteryStyle")
                    ContextRegistry.refreshButton(settings.buttonIndex, 0)
                    settings.refreshViews()
                }
                return Unit
            }

            1 -> {
                val prefs = p1 as MutablePreferences
                val item = second as String
                val groupName = third as String
                val groupKey = fourth as Preferences.Key<Any?>
                val countKey = HistoryStore.KEY_COUNT
                val lastKey = HistoryStore.KEY_LAST
                // Picking the last item again leaves the count alone. It only moves the item into
                // groupName's set if it currently sits in a different group.
                if ((prefs[lastKey] ?: "") == item) {
                    val currentKey = HistoryStore.findGroupKey(prefs, item)
                    if (currentKey != null && currentKey.name != groupName) {
                        HistoryStore.removeFromGroups(prefs, item)
                        val set = HashSet<Any?>((prefs[groupKey] ?: HashSet<Any?>()) as Collection<*>)
                        set.add(item)
                        prefs.set(groupKey, set)
                    }
                } else {
                    var count = prefs[countKey] ?: 0L
                    // This keeps the count at most 29. With 29 stored, the smallest entry is
                    // removed (28), then the new item brings it back to 29. The trim runs only
                    // when the stored count is exactly 29.
                    if (count + 1L == 30L) {
                        val currentCount = prefs[countKey] ?: 0L
                        var oldestGroupName = ""
                        var oldestSet: Set<*> = HashSet<Any?>()
                        var oldest: String? = null
                        // 모든 그룹에서 가장 작은 값을 찾아 제거
                        for (entry in prefs.asMap().entries) {
                            val value = entry.value
                            if (value is Set<*>) {
                                for (candidate in value as Set<String>) {
                                    // The smallest entry is chosen by String.compareTo, and every
                                    // Set value in prefs is scanned, not only history groups.
                                    if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                        continue
                                    }
                                    oldestGroupName = entry.key.name
                                    oldest = candidate
                                    oldestSet = value
                                }
                            }
                        }
                        val trimmed = HashSet<Any?>(oldestSet)
                        trimmed.remove(oldest)
                        prefs.set(stringSetPreferencesKey(oldestGroupName) as Preferences.Key<Any?>, trimmed)
                        count = currentCount - 1L
                        prefs.set(countKey, count)
                    }
                    val set = HashSet<Any?>((prefs[groupKey] ?: HashSet<Any?>()) as Collection<*>)
                    set.add(item)
                    prefs.set(groupKey, set)
                    // count is the value before this add, already lowered if an entry was trimmed,
                    // so each new item adds exactly one.
                    prefs.set(countKey, count + 1L)
                    prefs.set(lastKey, item)
                }
                return null
            }

            2 -> {
                // The sticker border pick (ChoiceDialogData hands the tapped row: 0 none, 1-3 the
                // borders of 3, 5 and 8 % of the icon); like kind 0, a border needs premium.
                val dialog = first as AlertDialogBuilder
                val settings = second as ActivityButtonSettings
                val currentIndex = third as Int
                val config = fourth as OverlaySettings?
                val index = p1 as Int
                dialog.dismiss()
                if (index != 0 && !settings.isPremium()) {
                    DialogUtil.openPremium(settings, "sticker_border", settings.getString(StringResourceIds.lec_sticker_border), false)
                } else if (index != currentIndex && config != null) {
                    config.prefs.putFloat("StickerBorderRatio", floatArrayOf(0f, 0.03f, 0.05f, 0.08f)[index])
                    ContextRegistry.refreshButton(settings.buttonIndex, 0)
                    settings.refreshViews()
                }
                return Unit
            }

            else -> {
                // The navigation kind (navigation-runtime's NavController adding an entry to its
                // back stack through private members: ScreenNavigator, ScreenDestination,
                // ScreenEntry, EmptyEntryList) was cut: no built code creates it and no public
                // API reaches those members.
                return Unit
            }
        }
    }
}
