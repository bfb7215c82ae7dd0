package unnamed

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

/**
 * The SideEffect of ThemePalettes.ApplyTheme (kind 1, the only one built): colors the hosting
 * window's status bar with the scheme's primary color and sets its icon appearance from darkTheme.
 * The body is not in the first commit (only its constructor call); this is the Material 3 theme
 * template's side effect, which takes exactly these three values (view, darkTheme, colorScheme).
 */
class WindowEffectAction(
    @JvmField val view: View,
    @JvmField val darkTheme: Boolean,
    @JvmField val colorScheme: ColorScheme,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val activity = view.context as? Activity ?: return
        val window = activity.window
        window.statusBarColor = colorScheme.primary.toArgb()
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
    }
}
