package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Semantics properties set from Java: Role is a Kotlin value class, so its setter is reachable
 * only from Kotlin. Role numbers: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab,
 * 5 image, 6 drop-down list.
 */
object PropertyKeys {
    /** The key of a node's text. */
    @JvmField
    val text = SemanticsProperties.Text

    @JvmStatic
    fun putString(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    @JvmStatic
    fun putInt(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = when (role) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            else -> Role.DropdownList
        }
    }
}
