/*
 * Draws the theme picker's radio rows through one shared row builder. Each public entry picks a
 * string resource and a fallback text, and row builds a composable lambda and runs it directly
 * with the caller's composer.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The theme picker's rows (LazyItemContentLambda case 0): a radio button and the choice's name,
 * the whole row tappable while enabled. colorThemeRow names a palette by its key (its nameRes from
 * ThemePalettes.themesByKey), emptyOptionRow the default colour, noOptionRow the dynamic colour.
 */
object OptionRows {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun colorThemeRow(themeTag: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        // A tag that is not in themesByKey gives name resource 0, so the row shows the tag itself
        // as its label.
        val palette = ThemePalettes.themesByKey[themeTag] as ThemeColor?
        row(if (palette != null) palette.nameRes else 0, themeTag, selected, enabled, onClick, composer)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun emptyOptionRow(selected: Boolean, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        row(StringResourceIds.lec_default_color, "", selected, enabled, onClick, composer)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun noOptionRow(selected: Boolean, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        row(StringResourceIds.lec_dynamic_color_title, "", selected, enabled, onClick, composer)

    @Suppress("UNCHECKED_CAST")
    private fun row(nameRes: Int, fallback: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit, composer: Composer) {
        // A composable lambda also takes the composer and a changed-flags int. The cast exposes
        // that form so the body can run inside the caller's composition, here with flags 0.
        val body: @Composable () -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(16.dp, 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row click and the radio click call the same onClick, and enabled = false
                // turns both off.
                RadioButton(selected = selected, onClick = onClick, enabled = enabled)
                Text(text = if (nameRes != 0) stringResource(nameRes) else fallback)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
