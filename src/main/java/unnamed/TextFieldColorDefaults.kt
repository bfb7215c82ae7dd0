package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Java-callable material3 TextFieldDefaults.colors (its JVM name is mangled because Color is a
 * value class): the three container colours go in as the raw Color long the Java holds
 * (Color.Unspecified, 16, keeps the theme's container); every other slot is the theme's.
 * Java: colors(focused, unfocused, disabled, composer, changed) (SignatureProvider.resolveColors);
 * padding(start, top, end, bottom) is PaddingValues in dp (SignatureProvider.drawButton's default).
 */
object TextFieldColorDefaults {
    @JvmStatic
    @Composable
    fun colors(focusedContainerColor: Long, unfocusedContainerColor: Long, disabledContainerColor: Long): TextFieldColors =
        TextFieldDefaults.colors(
            focusedContainerColor = Color(focusedContainerColor.toULong()),
            unfocusedContainerColor = Color(unfocusedContainerColor.toULong()),
            disabledContainerColor = Color(disabledContainerColor.toULong()),
        )

    @JvmStatic
    fun padding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
}
