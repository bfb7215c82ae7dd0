package unnamed

import android.view.View

/**
 * View binding of one permission card of the intro (the card groups of
 * appintro_fragment_permission): the group itself, the card, its icon, granted mark, switch,
 * title, message and note.
 */
class LayoutParser2(
    val root: View,
    val description: View,
    val icon: View,
    val statusIcon: View,
    val toggle: View,
    val title: View,
    val message: View,
    val note: View,
) {
    companion object {
        /** Binds a card group; null (after logging the id) when a view is missing. */
        @JvmStatic
        fun bind(view: View): LayoutParser2? {
            val ids = intArrayOf(
                ResourceIds.card_view, ResourceIds.icon, ResourceIds.status, ResourceIds.checkbox,
                ResourceIds.title, ResourceIds.message, ResourceIds.tips,
            )
            val found = ids.map { id ->
                view.findViewById<View>(id) ?: run {
                    Logger2.log("Missing required view with ID: " + view.resources.getResourceName(id))
                    return null
                }
            }
            return LayoutParser2(view, found[0], found[1], found[2], found[3], found[4], found[5], found[6])
        }
    }
}
