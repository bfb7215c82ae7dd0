package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The app's text, as its Java composables call it (ComposeContent, DispatchLambda, LoadingScreenContent,
 * RestartMessageComposable): material3 Text with the arguments in the order they pass them, the colour and
 * sizes as the raw Long values of Color and TextUnit, the alignment as TextAlign's number (3 is Center),
 * and the composer, the two change masks and the default mask last. A set bit of the default mask (in
 * Text's own parameter numbering: 1 modifier, 2 color, 3 fontSize, 7 letterSpacing, 9 textAlign,
 * 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines, 16 style) keeps Text's default.
 */
object TextComposables {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: Any?,
        fontWeight: Any?,
        letterSpacing: Long,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) textUnit(fontSize) else TextUnit.Unspecified,
                letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
                textAlign = if (given(9)) textAlign(textAlign) else null,
                lineHeight = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) textOverflow(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                style = if (given(16) && style != null) style else TextStyle.Default
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A row at least 55 dp high, padded 16 dp at the sides and 8 dp above and below, filling the width,
     * with the text at its start, centred vertically (ComposeContent's list row).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rowText(text: String, style: TextStyle, composer: Composer) {
        val content: @Composable () -> Unit = {
            Row(
                modifier = Modifier.defaultMinSize(minHeight = 55.dp).padding(16.dp, 8.dp, 16.dp, 8.dp).fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = text, style = style)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A TextUnit from its packed value: the unit in the high word (1 sp, 2 em), the size in the low. */
    private fun textUnit(packed: Long): TextUnit {
        val size = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> size.sp
            0x200000000L -> size.em
            else -> TextUnit.Unspecified
        }
    }

    private fun textAlign(value: Any?): TextAlign? = when (value) {
        is TextAlign -> value
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }

    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
