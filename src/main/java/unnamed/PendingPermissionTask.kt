package unnamed

import com.obvania.buttonmaster.ui.ActivityCircleIconGenerator
import com.obvania.buttonmaster.ui.ActivityIconPicker

/**
 * The icon generator launch the icon picker keeps while it asks for permissions first: kind 0
 * opens the vertical bar maker (104), 1 the circle maker (101), 2 the horizontal bar maker (103).
 */
class PendingPermissionTask(
    private val picker: ActivityIconPicker,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val type = when (kind) {
            0 -> 104
            1 -> 101
            else -> 103
        }
        ActivityCircleIconGenerator.launch(picker, type)
    }
}
