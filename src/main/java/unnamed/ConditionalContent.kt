package unnamed

import androidx.compose.runtime.Composable

/**
 * Shows its content only while isOpen is true.
 */
object ConditionalContent {
    @Composable
    @JvmStatic
    fun render(isOpen: Boolean, content: @Composable () -> Unit) {
        if (isOpen) {
            content()
        }
    }
}
