package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlin.math.floor
import kotlin.math.pow

object FloatUtilsKt {

    val cache = ArrayMap2(16)

    // Scrolls by value with the animation spec and returns the distance actually scrolled
    // (Compose's animateScrollBy: a Default-priority scroll that animates 0 -> value).
    suspend fun ScrollableState.scrollAnimated(value: Float, spec: AnimationSpec<Float>): Float {
        return animateScrollBy(value, spec)
    }
    
    // Rounds half up to one decimal place
    fun formatFloat(number: Float): String {
        if (number.isNaN()) return "NaN"
        if (number.isInfinite()) return if (number < 0) "-Infinity" else "Infinity"
        
        // Always one decimal place, so the scale is 10. For example, 2.46 becomes 24.6, then 25,
        // then 2.5.
        val n = Math.max(1, 0)
        val floatFormatted = 10.0.pow(n).toFloat()
        
        val scaled = number * floatFormatted
        
        val floored = floor(scaled).toInt()
        val intPart = if (scaled - floored >= 0.5f) floored + 1 else floored
        
        val num = intPart / floatFormatted
        
        return if (n > 0) num.toString() else num.toInt().toString()
    }
}
