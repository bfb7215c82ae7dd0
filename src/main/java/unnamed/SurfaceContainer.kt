package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * material3's MaterialTheme as the app's Java composables call it (ComposeDialogs2.showThemedContent:
 * a dialog in a chosen palette's colours): colour scheme, shapes, typography and the Java-held
 * content lambda, then the composer, the change mask and the default mask (bit 1 shapes, bit 2
 * typography keep MaterialTheme's).
 */
object SurfaceContainer {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun render(
        colorScheme: ColorScheme,
        shapes: Shapes?,
        typography: Typography?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val body: @Composable () -> Unit = {
            MaterialTheme(
                colorScheme = colorScheme,
                shapes = if (defaults and 2 == 0 && shapes != null) shapes else MaterialTheme.shapes,
                typography = if (defaults and 4 == 0 && typography != null) typography else MaterialTheme.typography,
                content = content as @Composable () -> Unit
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
