package unnamed

import com.obvania.base.icon.ButtonIcon
import com.obvania.buttonmaster.ui.ActivityIconPicker
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the icon picker's suggestion list (kind 1): the icons of the picker's icon set whose
 * tags include one of the tags the caller recommended. Without recommended tags there are no
 * suggestions (null), and the picker shows no suggestion tab.
 */
class HistoryLoadTask(
    private val picker: ActivityIconPicker,
    private val kind: Int,
) : suspend (CoroutineScope) -> List<ButtonIcon>? {
    override suspend fun invoke(scope: CoroutineScope): List<ButtonIcon>? {
        val tags = picker.recommendedTags
        if (tags.isNullOrEmpty()) {
            return null
        }
        val iconSet = when (picker.pickerType) {
            IconDisplayMode.MENU -> 1
            IconDisplayMode.FLOATING_BALL -> 4
            else -> 0
        }
        @Suppress("UNCHECKED_CAST")
        val icons = AdSdkAdapter.getInstance().loadIcons(iconSet) as List<ButtonIcon>
        return icons.filter { icon ->
            icon.tag?.split(",")?.any { it.trim() in tags } == true
        }
    }
}
