package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import kotlin.coroutines.Continuation
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope

/**
 * A still sticker border for an icon (the sticker border chooser's previews, StickerPreviewLoader):
 * the icon's shape, widened by ratio of its larger side, is filled with color behind the icon. The
 * result has the icon's size.
 */
class OutlineEffectNotAnimation(
    private val source: Bitmap,
    private val ratio: Float,
    private val color: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        // A hardware bitmap (Glide may decode one) cannot be read or drawn on a software canvas.
        val source = if (Build.VERSION.SDK_INT >= 26 && source.config == Bitmap.Config.HARDWARE) source.copy(Bitmap.Config.ARGB_8888, false) else source
        val stroke = max(1, (max(source.width, source.height) * ratio).roundToInt())
        val framed = Bitmap.createBitmap(source.width + 2 * stroke, source.height + 2 * stroke, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(framed)
        // An alpha-only bitmap is drawn in the paint's colour: the shape stamped around a circle of
        // the stroke's radius makes the border.
        val mask = source.extractAlpha()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = this@OutlineEffectNotAnimation.color }
        for (step in 0 until 16) {
            val angle = step * Math.PI / 8
            canvas.drawBitmap(mask, (stroke + stroke * cos(angle)).toFloat(), (stroke + stroke * sin(angle)).toFloat(), paint)
        }
        canvas.drawBitmap(source, stroke.toFloat(), stroke.toFloat(), null)
        mask.recycle()
        return Bitmap.createScaledBitmap(framed, source.width, source.height, true)
    }
}
