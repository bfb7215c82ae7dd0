package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

/**
 * material3's AlertDialog as the app's Java composables call it (ComposeDialogs2.showConfirmDialog):
 * the arguments in AlertDialog's order (tonal elevation left at its default), the colours as the raw
 * Long values of Color, the slots as the Java-held composable lambdas, and the composer, the two
 * change masks and the default mask last. A set bit of the default mask (in AlertDialog's own
 * parameter numbering: 2 modifier, 3 dismissButton, 4 icon, 5 title, 6 text, 7 shape, 8-11 the
 * colours, 13 properties) keeps AlertDialog's default.
 */
object AlertDialogs {
    /** The theme picker's confirm dialog title. */
    @JvmField
    val title: @Composable () -> Unit = { Text(text = stringResource(StringResourceIds.theme_color)) }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun show(
        onDismissRequest: () -> Unit,
        confirmButton: Any,
        modifier: Modifier?,
        dismissButton: Any?,
        icon: Any?,
        title: Any?,
        text: Any?,
        shape: Shape?,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        properties: DialogProperties?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun slot(bit: Int, lambda: Any?) = if (given(bit)) lambda as (@Composable () -> Unit)? else null
        val content: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = confirmButton as @Composable () -> Unit,
                modifier = if (given(2) && modifier != null) modifier else Modifier,
                dismissButton = slot(3, dismissButton),
                icon = slot(4, icon),
                title = slot(5, title),
                text = slot(6, text),
                shape = if (given(7) && shape != null) shape else AlertDialogDefaults.shape,
                containerColor = if (given(8)) Color(containerColor.toULong()) else AlertDialogDefaults.containerColor,
                iconContentColor = if (given(9)) Color(iconContentColor.toULong()) else AlertDialogDefaults.iconContentColor,
                titleContentColor = if (given(10)) Color(titleContentColor.toULong()) else AlertDialogDefaults.titleContentColor,
                textContentColor = if (given(11)) Color(textContentColor.toULong()) else AlertDialogDefaults.textContentColor,
                properties = if (given(13) && properties != null) properties else DialogProperties()
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A dialog button: material3 TextButton with the string textRes, calling onClick. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun button(onClick: () -> Unit, textRes: Int, composer: Composer) {
        val content: @Composable () -> Unit = {
            TextButton(onClick = onClick) { Text(text = stringResource(textRes)) }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
