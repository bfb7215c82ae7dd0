/*
 * Runs one of several unrelated actions picked by kind, reusing the five constructor fields as
 * differently typed captured values in each branch. Kinds 0 and 2 register a launcher or attach a
 * popup window and return a DisposeAction. Kind 1 fills an InputMethodRequest. Kind 3 advances a
 * drag from a DragTracker channel, kind 4 draws a text cursor, and any other kind paints masking
 * rectangles for a replay view node. Every branch casts the fields without checks, so a kind that
 * does not match the stored types throws ClassCastException.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import kotlin.jvm.internal.Ref

/** Single-argument lambda whose behaviour is selected by [kind]. */
class HighlightLambda(
    val state: Any?,
    val source: Any?,
    val text: Any?,
    val target: Any?,
    val extra: Any?,
    val kind: Int
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * The fields are filled in a different order from the parameters: tag lands in text and
     * settings in target, which is the layout kind 2 reads.
     */
    constructor(
        popup: PopupHostView,
        onDismissRequest: Function0<*>,
        settings: PopupSettings,
        tag: String,
        direction: LayoutDirectionMode
    ) : this(popup, onDismissRequest, tag, settings, direction, 2)

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = state as LauncherHolder
                val registry = source as ResultRegistry
                val key = text as String
                val contract = target as ResultContract
                val callbackState = extra as CallbackState
                // The registration is stored on the holder before the DisposeAction is built, so
                // the action gets a holder whose launcher is already set.
                holder.launcher = registry.register(key, contract, ViewActionHandler(callbackState, 7))
                return DisposeAction(holder, 0)
            }
            1 -> {
                val request = argument as InputMethodRequest
                val value = state as TextFieldValue
                val node = (source as InputAdapter).node
                val imeSettings = text as ImeSettings
                val commandHandler = target as EditCommandHandler
                val onImeAction = extra as Function1<*, *>
                request.value = value
                request.imeOptions = imeSettings
                request.onEditCommand = commandHandler
                request.onImeAction = onImeAction
                // When the adapter has no node, the field state, selection manager and view
                // configuration are all set to null.
                request.fieldState = if (node != null) node.fieldState else null
                request.selectionManager = if (node != null) node.selectionManager else null
                request.viewConfiguration = if (node != null) {
                    CompositionLocals.currentValueOf(node, Locals.viewConfiguration) as ViewConfig?
                } else {
                    null
                }
                return Unit
            }
            2 -> {
                val popup = state as PopupHostView
                // The view is added to the window manager before updateParameters runs, so the
                // update always acts on a popup that is already attached.
                popup.windowManager.addView(popup, popup.layoutParams)
                popup.updateParameters(
                    source as Function0<Unit>,
                    target as PopupSettings,
                    text as String,
                    extra as LayoutDirectionMode
                )
                return DisposeAction(popup, 3)
            }
            3 -> {
                val floatValue = (argument as Number).toFloat()
                val holder = text as FloatHolder
                val ref = source as Ref.ObjectRef<Any?>
                val tracker = state as DragTracker
                // A null delta means nothing was pending on the channel, and the branch then
                // changes no state.
                val delta = DragTracker.readDelta(tracker.channel as DeltaChannel)
                if (delta != null) {
                    tracker.consume(delta)
                    // Deltas build up in ref across calls, so the position is always projected
                    // from the running total rather than the latest step.
                    val total = (ref.element as DragDelta).plus(delta)
                    ref.element = total
                    val axis = target as AxisMapper
                    val position = axis.toScalar(axis.project(total.offset))
                    holder.value = position
                    (extra as Ref.BooleanRef).element = !FloatMath.isNearZero(position - floatValue)
                }
                // Returns whether a delta was consumed. The flag in extra is set only when the
                // projected position is not near the float passed in.
                return delta != null
            }
            4 -> {
                // Draws the cursor as a vertical line snapped to the pixel grid.
                val scope = argument as DrawingScope
                // The content is drawn first, so the cursor is painted on top of it.
                scope.drawContent()
                val alpha = (state as JobHolder).alpha.floatValue()
                // A fully transparent cursor skips every measurement and the draw.
                if (alpha != 0.0f) {
                    val translator = source as OffsetTranslator
                    val selection = (text as TextFieldValue).selection
                    // The upper 32 bits of the packed selection are mapped to a transformed offset
                    // before the layout is queried for the cursor rectangle.
                    val offset = translator.originalToTransformed((selection shr 32).toInt())
                    val layoutResult = (target as LayoutHolder).layoutResult()
                    val cursor: FourFloatValue = if (layoutResult != null) {
                        layoutResult.layout.cursorRect(offset)
                    } else {
                        FourFloatValue(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width is two dp rounded down, but never below 1 px. At density 2.625
                    // this gives 5.25, which becomes 5.
                    var strokeWidth = Math.floor(scope.dpToPx(2.0f).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    var half = strokeWidth / 2.0f
                    var x = cursor.left + half
                    // The float in the upper 32 bits of the surface size, less half the stroke, is
                    // the largest x that keeps the whole stroke inside.
                    val maxX = Float.fromBits((scope.drawContext.surface.size() shr 32).toInt()) - half
                    if (x > maxX) {
                        x = maxX
                    }
                    // If x is below half the stroke, half stays as it is, which pins the line at
                    // the left edge. Otherwise the clamped x is used.
                    if (!(x < half)) {
                        half = x
                    }
                    // Odd widths are centred on a pixel centre so the edges fall on whole pixels.
                    // With width 5 and x 10.3, the line sits at 10.5 and covers 8 to 13. Even
                    // widths round to a whole pixel, so width 2 at 10.3 sits at 10 and covers 9 to
                    // 11.
                    val lineX = if (strokeWidth.toInt() % 2 == 1) {
                        Math.floor(half.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(half.toDouble()).toFloat()
                    }
                    // Each point packs its x bits in the upper 32 bits and its y bits in the lower
                    // 32 bits.
                    val start = (lineX.toRawBits().toLong() shl 32) or (cursor.top.toRawBits().toLong() and 0xffffffffL)
                    val end = (lineX.toRawBits().toLong() shl 32) or (cursor.bottom.toRawBits().toLong() and 0xffffffffL)
                    DialogFactory.drawLine(scope, extra as SolidBrush, start, end, strokeWidth, alpha, 432)
                }
                return Unit
            }
            else -> {
                // Masks the node with rounded rectangles in its dominant colour and records them.
                val node = argument as io.sentry.android.replay.viewhierarchy.g
                val renderer = state as io.sentry.android.replay.util.d
                val maskPaint = renderer.d
                val sampleBitmap = renderer.b
                val visibleRect = node.f
                // Nodes whose d flag is unset, or whose a or b is not positive, draw nothing but
                // still return true.
                if (node.d && node.a > 0 && node.b > 0) {
                    if (visibleRect == null) {
                        // Returning false here is the only outcome that differs from the final
                        // true.
                        return false
                    }
                    val rects: List<*>
                    val color: Int
                    if (node is io.sentry.android.replay.viewhierarchy.d) {
                        rects = CollectionUtils.listOf(visibleRect)
                        val bitmap = source as Bitmap
                        val matrix = text as Matrix?
                        if (!bitmap.isRecycled && !(sampleBitmap.value as Bitmap).isRecycled) {
                            val rect = Rect(visibleRect)
                            val rectF = RectF(rect)
                            if (matrix != null) {
                                // The matrix maps the rectangle into the bitmap's coordinates
                                // before it is rounded back to integer pixels.
                                matrix.mapRect(rectF)
                            }
                            rectF.round(rect)
                            (renderer.c_3.value as Canvas).drawBitmap(bitmap, rect, Rect(0, 0, 1, 1), null)
                            // The region is squeezed into a 1 by 1 destination on c_3, and pixel
                            // (0,0) of b is then read as its colour. Both bitmaps must still be
                            // unrecycled for this to happen.
                            color = (sampleBitmap.value as Bitmap).getPixel(0, 0)
                        } else {
                            // The fallback is the ARGB value 0xFF000000, which is opaque black.
                            color = -16777216
                        }
                    } else if (node is io.sentry.android.replay.viewhierarchy.f) {
                        val layout = node.h
                        var dominantColor: Int? = null
                        if (layout != null) {
                            if (layout.b == 5) {
                                val textLayout = layout.c_3 as Layout
                                if (textLayout.text is Spanned) {
                                    val spans = (textLayout.text as Spanned)
                                        .getSpans(0, textLayout.text.length, ForegroundColorSpan::class.java)
                                    var longest = Int.MIN_VALUE
                                    var spanColor: Int? = null
                                    for (span in spans) {
                                        val spanStart = (textLayout.text as Spanned).getSpanStart(span)
                                        val spanEnd = (textLayout.text as Spanned).getSpanEnd(span)
                                        if (spanStart != -1 && spanEnd != -1) {
                                            val length = spanEnd - spanStart
                                            // Only the longest span with valid bounds wins, and
                                            // because the comparison is strict a tie keeps the
                                            // earlier span. Spans of length 3 and 7 give the
                                            // colour of the 7.
                                            if (length > longest) {
                                                spanColor = span.foregroundColor
                                                longest = length
                                            }
                                        }
                                    }
                                    if (spanColor != null) {
                                        // The alpha byte is forced to full, so a translucent span
                                        // colour still paints an opaque mask.
                                        dominantColor = spanColor or 0xff000000.toInt()
                                    }
                                }
                            }
                            // Colour falls back from the span colour to node.i and then to opaque
                            // black.
                            color = dominantColor ?: (node.i ?: -16777216)
                        } else {
                            color = node.i ?: -16777216
                        }
                        val paddingLeft = node.j
                        val paddingTop = node.k
                        if (layout == null) {
                            rects = CollectionUtils.listOf(visibleRect)
                        } else {
                            val lineRects = ArrayList<Rect>()
                            val lineCount = if (layout.b == 5) {
                                (layout.c_3 as Layout).lineCount
                            } else {
                                (layout.c_3 as TextLayoutSnapshot).paragraphs.lineCount
                            }
                            for (line in 0 until lineCount) {
                                val left = (if (layout.b == 5) {
                                    val textLayout = layout.c_3 as Layout
                                    // An ellipsized layout, whose ellipsized width is positive but
                                    // smaller than its width, is masked from 0 to the ellipsized
                                    // width instead of the per-line bounds.
                                    if (textLayout.ellipsizedWidth > 0 && textLayout.ellipsizedWidth < textLayout.width) {
                                        0.0f
                                    } else {
                                        textLayout.getLineLeft(line)
                                    }
                                } else {
                                    val snapshot = layout.c_3 as TextLayoutSnapshot
                                    // When the paragraphs are wider than the float in the upper
                                    // bits of size, left is 0 and right is the line's width taken
                                    // from the paragraph that holds it.
                                    if (snapshot.paragraphs.width > (snapshot.size shr 32).toInt()) {
                                        0.0f
                                    } else {
                                        snapshot.lineLeft(line)
                                    }
                                }).toInt()
                                val right = (if (layout.b == 5) {
                                    val textLayout = layout.c_3 as Layout
                                    if (textLayout.ellipsizedWidth > 0 && textLayout.ellipsizedWidth < textLayout.width) {
                                        textLayout.ellipsizedWidth.toFloat()
                                    } else {
                                        textLayout.getLineRight(line)
                                    }
                                } else {
                                    val snapshot = layout.c_3 as TextLayoutSnapshot
                                    val paragraphs = snapshot.paragraphs
                                    if (paragraphs.width > (snapshot.size shr 32).toInt()) {
                                        paragraphs.checkLineIndex(line)
                                        val infos = paragraphs.paragraphInfos
                                        val entry = infos.get(ParagraphSearch.indexForLine(line, infos)) as ParagraphEntry
                                        entry.paragraph.layoutWrapper.layout.getLineWidth(line - entry.firstLine)
                                    } else {
                                        snapshot.lineRight(line)
                                    }
                                }).toInt()
                                val lineTop = if (layout.b == 5) {
                                    (layout.c_3 as Layout).getLineTop(line)
                                } else {
                                    ColorUtil.roundPx((layout.c_3 as TextLayoutSnapshot).paragraphs.lineTop(line))
                                }
                                val lineBottom = if (layout.b == 5) {
                                    (layout.c_3 as Layout).getLineBottom(line)
                                } else {
                                    ColorUtil.roundPx((layout.c_3 as TextLayoutSnapshot).paragraphs.lineBottom(line))
                                }
                                val rect = Rect()
                                rect.left = visibleRect.left + paddingLeft + left
                                rect.right = visibleRect.left + paddingLeft + right
                                // Line offsets are relative to the layout, so the visible
                                // rectangle's origin and the padding are added to them.
                                rect.top = visibleRect.top + paddingTop + lineTop
                                // Bottom is top plus the line height. A line from 20 to 38 with
                                // top 100 gives a rectangle from 100 to 118.
                                rect.bottom = lineBottom - lineTop + rect.top
                                lineRects.add(rect)
                            }
                            rects = lineRects
                        }
                    } else {
                        rects = CollectionUtils.listOf(visibleRect)
                        color = -16777216
                    }
                    (maskPaint.value as Paint).color = color
                    val canvas = extra as Canvas
                    for (rect in rects) {
                        // Each rectangle is drawn with 10 px corner radii in the chosen colour.
                        canvas.drawRoundRect(RectF(rect as Rect), 10.0f, 10.0f, maskPaint.value as Paint)
                    }
                    (target as ArrayList<Any?>).addAll(rects)
                }
                // The masked rectangles have already been appended to the target list, so callers
                // receive them along with true.
                return true
            }
        }
    }
}
