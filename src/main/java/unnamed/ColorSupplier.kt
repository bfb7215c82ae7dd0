package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

/**
 * The colour of a text field's container (SignatureProvider.drawThumb), read from its animated
 * colour state each time MultiActionLambda kind 11 draws. A Kotlin class, as Java cannot implement
 * ColorProducer's inline-class method.
 */
class ColorSupplier(private val source: () -> Any?) : ColorProducer {
    override fun invoke(): Color = source.invoke() as Color
}
