/*
 * Runs one of two bodies chosen by resumeMode, and casts its four untyped constructor slots
 * differently for each. Mode 0 builds a ButtonItem from a picked shortcut, the label and icon held
 * in Ref holders, and the host's package and class names. It then splices the item into the view
 * model's widget list and reports it back to the host. Any other mode reads the edge trigger
 * configs as JSON from a MutablePreferences, using the defaults when nothing parses. It applies a
 * caller-supplied transform to the entry for one edge side and writes the whole list back as JSON.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.datastore.preferences.core.MutablePreferences
import com.google.gson.Gson
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.ui.ActivityPickerAction
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

class ButtonInsertCoroutine(
    var action: Any?,
    val source: Any?,
    val extra: Any?,
    val extraRef: Any?,
    val resumeMode: Int) {

    /**
     * resumeMode picks the body: 0 inserts a picked shortcut, any other value rewrites one edge
     * trigger. Mode 1 (Compose's pointer-input collectors: ChannelOwner, CheckerChannel,
     * BatteryChannel, CheckerCollectLambda, none of them in the tree or in a public API) was cut: no
     * built code creates it.
     */
    fun invokeSuspend() {
        when (resumeMode) {
            0 -> insertButton()
            else -> updateEdgeTriggers()
        }
    }

    private fun insertButton() {
        val host = action as ActivityPickerAction
        val place = host.buttonDisplayPlace
        val shortcut = source as Shortcut
        val newItem = ButtonItem.createFolderOrAppItem(place, -1, shortcut.id)
        val label = extra as Ref.ObjectRef<String>
        val iconRef = extraRef as Ref.ObjectRef<Bitmap>
        newItem.setPackageName(host.shortcutPackage)
        newItem.actName = host.shortcutClassName
        newItem.customName = label.element
        newItem.setIconResourceUri(shortcut.iconUri)
        // The icon is optional: with no bitmap in the Ref, cachedIcon stays unset and only the
        // icon resource URI is kept.
        if (iconRef.element != null) {
            newItem.cachedIcon = BitmapDrawable(host.resources, iconRef.element)
        }
        val viewModel = host.viewModel
        val selectedItem = host.pendingItem
        val sf = viewModel.widgetsFlow
        val currentList = (sf.value as Collection<ButtonItem>).toMutableList()
        if (selectedItem != null) {
            // The anchor is the first item with the same package and activity name, not the same
            // object. An anchor at index 2 puts the new item at 3, while no match or no pending
            // item puts it at 0.
            val index = currentList.indexOfFirst {
                it.packageName == selectedItem.packageName &&
                        it.actName == selectedItem.actName
            }
            if (index != -1) {
                currentList.add(index + 1, newItem)
            } else {
                currentList.add(0, newItem)
            }
        } else {
            currentList.add(0, newItem)
        }
        sf.value = currentList
        host.onItemPicked(newItem)
    }

    private fun updateEdgeTriggers() {
        val orientation = extra as EdgeSide
        val transform = extraRef as (EdgeTriggerConfig) -> EdgeTriggerConfig
        val store = action as MutablePreferences
        val configStore = source as AdConfigStore
        val rawJson = store[EDGE_CONFIGS_KEY]
        var currentList = AdConfigStore.parseEdgeConfigs(configStore, rawJson) as List<EdgeTriggerConfig>?
        if (currentList.isNullOrEmpty()) currentList = AdConfigStore.defaultEdgeConfigs(configStore) as List<EdgeTriggerConfig>
        val mutableList = currentList.toMutableList()
        val index = mutableList.indexOfFirst { it.side == orientation }
        // When the side has no entry, index is -1 and getOrNull yields null, so a default config
        // for that side is built and later appended rather than replaced.
        val existingItem = mutableList.getOrNull(index) ?: configStore.createDefaultEdgeConfig(orientation)
        val updatedItem = transform(existingItem)
        if (index >= 0) {
            mutableList[index] = updatedItem
        } else {
            mutableList.add(updatedItem)
        }
        store[EDGE_CONFIGS_KEY] = (configStore.third as Gson).toJson(mutableList, configStore.fourth as Type)
    }
}
