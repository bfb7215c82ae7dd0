package unnamed

import com.obvania.buttonmaster.item.ButtonItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The action picker's derived flows (ActionPickerViewModel), each a combine of the view model's
 * state flows.
 */
object PickerFlows {
    /** The picker's tabs, in the order of the lists handed to [categories]. */
    private val CATEGORIES = listOf("GENERAL", "SYSTEM", "MEDIA", "APPLICATIONS", "APP_SHORTCUTS", "APP_EXPLORER")

    /** The tabs whose list is not empty; [lists] come in the order of CATEGORIES. */
    @JvmStatic
    fun categories(lists: Array<Flow<*>>): Flow<List<String>> =
        combine(lists.asList()) { values -> CATEGORIES.filterIndexed { i, _ -> (values[i] as List<*>).isNotEmpty() } }

    /** One tab's items that match the search text by label or package, ignoring case; all while it is empty. */
    @JvmStatic
    fun filtered(list: Flow<*>, query: Flow<*>): Flow<List<Any?>> =
        combine(list, query) { items, text ->
            val q = text as String
            (items as List<*>).filter {
                q.isEmpty() || (it as ButtonItem).label.contains(q, true) || (it.packageName ?: "").contains(q, true)
            }
        }

    /**
     * The open app-explorer folder's title: the app's label (its package while no label is known);
     * none at the top level or while a search shows matches from every app.
     */
    @JvmStatic
    fun folderTitle(labels: Flow<*>, packageName: Flow<*>, query: Flow<*>): Flow<String?> =
        combine(labels, packageName, query) { map, pkg, text ->
            if (pkg == null || (text as String).isNotEmpty()) null else ((map as Map<*, *>)[pkg] as String?) ?: pkg as String
        }
}
