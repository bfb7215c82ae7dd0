package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * The app theme's text styles, read through [ContentColorKey.local]: titleStyle for titles and headers,
 * bodyStyle for list rows and messages (ComposeContent, DispatchLambda, LoadingScreenContent). Without a
 * provider they are material3's default title and body styles.
 */
class ContentColor(@JvmField val titleStyle: TextStyle, @JvmField val bodyStyle: TextStyle)

object ContentColorKey {
    @JvmField
    val local: ProvidableCompositionLocal<ContentColor> = staticCompositionLocalOf {
        val typography = Typography()
        ContentColor(typography.titleLarge, typography.bodyLarge)
    }
}
