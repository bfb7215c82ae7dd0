/*
 * Each static method builds a composable lambda around the material3 call and invokes it directly
 * with the caller's composer. Missing styling is filled from ButtonDefaults before the call, so
 * Java callers can pass null for anything they leave unset.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource

/**
 * material3's Button and OutlinedButton as ScreenComposables' Java calls them (PrimaryButton, SecondaryButton):
 * the arguments in the order it passes them, the content as the Java-held composable RowScope lambda, and the
 * composer, the change mask and the default mask last. A null colours, elevation, border or padding keeps
 * material3's default. minWidth is defaultMinSize(minWidth) read from a dimension resource.
 */
object ButtonComposables {
    /**
     * Composable because dimensionResource resolves the dimension through the current
     * composition's resources.
     */
    @JvmStatic
    @Composable
    fun minWidth(modifier: Modifier, dimenRes: Int): Modifier =
        modifier.defaultMinSize(minWidth = dimensionResource(dimenRes))

    /**
     * The changed and defaults masks are accepted but not forwarded. The body is invoked with mask
     * 0 below.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun primaryButton(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // The content must be a composable RowScope lambda, or the cast fails when the button
        // composes its content.
        val body: @Composable () -> Unit = {
            Button(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                shape = shape,
                colors = colors ?: ButtonDefaults.buttonColors(),
                elevation = elevation ?: ButtonDefaults.buttonElevation(),
                border = border,
                contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
                content = content as @Composable RowScope.() -> Unit
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * There is no elevation or content padding here, so OutlinedButton keeps its own defaults for
     * both.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun secondaryButton(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        colors: ButtonColors?,
        border: BorderStroke?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // The default border is chosen from enabled, so a disabled button gets the outlined border
        // for the disabled state.
        val body: @Composable () -> Unit = {
            OutlinedButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                shape = shape,
                colors = colors ?: ButtonDefaults.outlinedButtonColors(),
                border = border ?: ButtonDefaults.outlinedButtonBorder(enabled),
                content = content as @Composable RowScope.() -> Unit
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
