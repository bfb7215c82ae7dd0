package unnamed

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/**
 * A slide's font: a font resource, or else a font file in the assets named by fontName. With
 * neither, the text view keeps its own typeface.
 */
class ParsedFontResolver(val fontName: String?, val fontRes: Int) {

    fun applyTo(textView: TextView) {
        val context = textView.context
        val typeface: Typeface? = when {
            fontRes != 0 -> try {
                ResourcesCompat.getFont(context, fontRes)
            } catch (e: Exception) {
                null
            }
            !fontName.isNullOrEmpty() -> try {
                Typeface.createFromAsset(context.assets, fontName)
            } catch (e: Exception) {
                null
            }
            else -> null
        }
        if (typeface != null) {
            textView.typeface = typeface
        }
    }
}
