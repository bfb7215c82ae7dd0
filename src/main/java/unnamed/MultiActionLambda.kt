/*
 * Runs one of several unrelated jobs from a single invoke entry point: drawing content with a
 * label-sized gap cut out, drawing a ring with an optional filled dot, chaining two callbacks,
 * drawing or caching a shape outline, placing measured children, mapping an index through a list,
 * and keeping replay events at or after a cutoff time. Kind 12 wraps the outline it builds in a
 * new kind 11 instance, so the outline is made once per cache pass while the colour is read again
 * on every draw. The three fields are set only in the constructor, so one instance can be invoked
 * many times with the same behaviour.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

import io.sentry.rrweb.RRWebEvent

import java.util.ArrayList
import java.util.Date

import kotlin.jvm.internal.Lambda

/**
 * One function object for many behaviours, chosen by kind. target and argument are cast per kind,
 * so passing the wrong kind fails with ClassCastException. A kind without a case does nothing.
 */
class MultiActionLambda : Lambda<Any?>, Function1<Any?, Any?> {
    val kind: Int
    val target: Any?
    val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) : super(1) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Returns Unit for every kind except 12, which returns the cache's draw result, and 17, which
     * returns whatever target returns.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            1 -> {
                val scope = input as ContentDrawScope
                val labelSize = (target as () -> Any?).invoke() as Size
                val labelWidth = labelSize.width
                // A label width of zero or less means there is no gap to cut, so the content is
                // drawn without a clip.
                if (labelWidth > 0.0f) {
                    val innerPadding = with(scope) { Dp(4.0f).toPx() }
                    val params = scope.drawContext
                    // This is the start padding minus 4 dp of inner padding, and it can be
                    // negative; each use below clamps it to 0.
                    val leftLtr = with(scope) { (argument as PaddingValues).calculateLeftPadding(scope.layoutDirection).toPx() } - innerPadding
                    // Example in left-to-right layout: a label width of 40, a left padding of 16
                    // and an inner padding of 4 give leftLtr 12 and right 4*2+40+12 = 60, so the
                    // gap spans 12 to 60.
                    var right = innerPadding * 2.0f + (labelWidth + leftLtr)
                    // Mirror the cut-out horizontally for right-to-left layouts.
                    val left = when (scope.layoutDirection) {
                        LayoutDirection.Rtl -> params.size.width - right
                        else -> if (leftLtr < 0.0f) 0.0f else leftLtr
                    }
                    when (scope.layoutDirection) {
                        // Example in right-to-left layout with the numbers above and a width of
                        // 200: left becomes 200-60 = 140 and right becomes 200-12 = 188.
                        LayoutDirection.Rtl -> right = params.size.width - (if (!(leftLtr < 0.0f)) leftLtr else 0.0f)
                        else -> {}
                    }
                    val labelHeight = labelSize.height
                    // The gap is centred on y = 0, the top edge, so half of the label height lies
                    // above the drawn area.
                    val top = -labelHeight / 2.0f
                    val bottom = labelHeight / 2.0f
                    val context = params
                    val previousSize = context.size
                    // Saving before the Difference clip and restoring in finally keeps the clip
                    // from reaching later drawing, even if drawContent throws; the saved size is
                    // put back as well.
                    context.canvas.save()
                    try {
                        context.canvas.clipRect(left, top, right, bottom, ClipOp.Difference)
                        scope.drawContent()
                    } finally {
                        context.canvas.restore()
                        context.size = previousSize
                    }
                } else {
                    scope.drawContent()
                }
                return Unit
            }
            3 -> {
                val area = input as DrawScope
                val strokeWidth = with(area) { Dp(2.0f).toPx() }
                val color = target as State<*>
                val colorValue = color.value as Color
                val radius = with(area) { Dp(10.0f).toPx() }
                val halfStroke = strokeWidth / 2.0f
                // The ring's radius is reduced by half the stroke so that its outer edge sits at
                // 10 dp; a 2 dp stroke gives a centre-line radius of 9 dp.
                area.drawCircle(colorValue, radius - halfStroke, style = Stroke(strokeWidth))
                val width = argument as State<*>
                // The inner dot is drawn only when the width state holds a positive Dp, and its
                // radius is that Dp minus half the stroke.
                if ((width.value as Dp).value.compareTo(0.0f) > 0) {
                    area.drawCircle(color.value as Color, with(area) { (width.value as Dp).toPx() } - halfStroke, style = Fill)
                }
                return Unit
            }
            5 -> {
                (target as (Any?) -> Any?).invoke(input)
                // The second callback is optional and runs after target, with the same input.
                val listener = argument as ((Any?) -> Any?)?
                if (listener != null) {
                    listener.invoke(input)
                }
                return Unit
            }
            11 -> {
                (input as DrawScope).drawOutline(target as Outline, (argument as ColorProducer).invoke())
                return Unit
            }
            12 -> {
                val cache = input as CacheDrawScope
                // The outline is built from the cache's size and layout direction and captured in
                // a kind 11 instance, so later draws reuse it instead of building it again.
                val outline = (target as Shape).createOutline(cache.size, cache.layoutDirection, cache)
                val brushSource = argument as ColorProducer
                val drawOutline = MultiActionLambda(11, outline, brushSource)
                return cache.onDrawBehind(drawOutline as DrawScope.() -> Unit)
            }
            16 -> {
                val placer = input as Placeable.PlacementScope
                // Pairs with fixed offsets are placed first. Deferred pairs follow, and their
                // offset lambda is read at placement time; a null lambda places the item at
                // IntOffset.Zero. A null list is skipped.
                val fixed = target as List<*>?
                if (fixed != null) {
                    val size = fixed.size
                    for (index in 0 until size) {
                        val pair = fixed[index] as Pair<*, *>
                        with(placer) { (pair.first as Placeable).place(pair.second as IntOffset) }
                    }
                }
                val deferred = argument as List<*>?
                if (deferred != null) {
                    val size = deferred.size
                    for (index in 0 until size) {
                        val pair = deferred[index] as Pair<*, *>
                        val item = pair.first as Placeable
                        val offset = pair.second as (() -> Any?)?
                        with(placer) { item.place(if (offset != null) offset.invoke() as IntOffset else IntOffset.Zero) }
                    }
                }
                return Unit
            }
            17 -> {
                // The input is converted to an Int index into argument, and that element is passed
                // to target; an index out of range throws.
                return (target as (Any?) -> Any?).invoke((argument as List<*>)[(input as Number).toInt()])
            }
            28 -> {
                val event = input as RRWebEvent
                // Events whose timestamp equals the cutoff's milliseconds are kept, along with any
                // later ones.
                if (event.timestamp >= (target as Date).time) {
                    (argument as ArrayList<Any?>).add(event)
                }
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
