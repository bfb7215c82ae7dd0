package unnamed

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View

import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * One function object for many behaviours, chosen by kind. target and argument are cast per kind,
 * so passing the wrong kind fails with ClassCastException. Any kind above 28 runs the last branch.
 */
class MultiActionLambda : LambdaBase, Function1<Any?, Any?> {
    val kind: Int
    val target: Any?
    val argument: Any?

    constructor(text: SelectableText, range: SpanRange, linkState: LinkState) : super(1) {
        // The text parameter is not stored. Only the range and link state are kept, for kind 14.
        kind = 14
        target = range
        argument = linkState
    }

    constructor(kind: Int, target: Any?, argument: Any?) : super(1) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Store writes happen under the holder's lock. An enabled update replaces any entry for the
     * key, and a disabled one removes it.
     */
    private fun applyUpdate(input: Any?): Any? {
        val update = input as ToggleUpdate
        val holder = target as RegistryHolder
        val lock = holder.lock as RegistryLock
        val key = argument as EntryKey
        synchronized(lock) {
            val enabled = update.enabled
            val store = holder.store as EntryStore
            if (enabled) {
                store.put(key, update)
            } else {
                store.remove(key)
            }
        }
        return Unit
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val selection = input as FontPair?
                val mode = target as FontMode
                // A null selection falls back to the default primary spec and a null secondary.
                val primary = selection?.primary ?: FontSpec.DEFAULT
                val secondary = selection?.secondary
                // Mode ordinals above 2 reach the unreachable branch and give a null spec.
                val spec = when (mode.ordinal) {
                    0 -> FontSpec.withFlags(primary, 6)
                    1 -> FontSpec.withFlags(primary, 5)
                    2 -> FontSpec.withFlags(primary, 3)
                    else -> {
                        Failures.unreachable()
                        null
                    }
                }
                return FontSelection.update(argument as FontSelection, selection, spec, secondary)
            }
            1 -> {
                val scope = input as ContentDrawScope
                val labelSize = ((target as SizeSource).invoke() as SizeBox).packed
                val labelWidth = SizeBox.width(labelSize)
                // A zero-width label needs no cut-out, so content is drawn unclipped.
                if (labelWidth > 0.0f) {
                    OutlineDefaults.paddingToken
                    val innerPadding = scope.toPx(4.0f)
                    val params = scope.drawParams
                    // This can go negative and is clamped to 0 for the edge. Example: padding 16px
                    // and inset 4px give 12. With a 50px label, right is 8 + 50 + 12 = 70.
                    val leftLtr = scope.toPx((argument as PaddingSpec).leftPadding(scope.layoutDirection)) - innerPadding
                    var right = innerPadding * 2.0f + (labelWidth + leftLtr)
                    // Mirror the cut-out horizontally for right-to-left layouts.
                    val left = when (scope.layoutDirection) {
                        // With the same numbers and a 300px width, left is 230 and right (below)
                        // is 288.
                        LayoutDir.Rtl -> SizeBox.width(params.context.size()) - right
                        else -> if (leftLtr < 0.0f) 0.0f else leftLtr
                    }
                    when (scope.layoutDirection) {
                        LayoutDir.Rtl -> right = SizeBox.width(params.context.size()) - (if (!(leftLtr < 0.0f)) leftLtr else 0.0f)
                        else -> {}
                    }
                    val labelHeight = SizeBox.height(labelSize)
                    // The cut-out is centred vertically on y = 0 and spans the label height.
                    val top = -labelHeight / 2.0f
                    val bottom = labelHeight / 2.0f
                    val context = params.context
                    val previousSize = context.size()
                    // Restoring in finally undoes the clip and size even if drawContent throws.
                    context.canvas().save()
                    try {
                        ((context.host as DrawHost).context as DrawContext).canvas().clipRect(left, top, right, bottom, 0)
                        scope.drawContent()
                    } finally {
                        context.canvas().restore()
                        context.resize(previousSize)
                    }
                } else {
                    scope.drawContent()
                }
                return Unit
            }
            2 -> {
                val event = input as MotionEvent
                val interceptor = argument as TouchInterceptor
                // Only the ACTION_DOWN result decides the dispatch mode for the gesture. Results
                // for later events are ignored.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val state = target as TouchState
                    state.dispatchMode = if (interceptor.onTouchEvent.invoke(event) as Boolean) DispatchMode.Dispatching else DispatchMode.NotDispatching
                } else {
                    interceptor.onTouchEvent.invoke(event)
                }
                return Unit
            }
            3 -> {
                val area = input as DrawArea
                val strokeWidth = area.toPx(2.0f)
                val color = target as StateValue
                val colorValue = (color.value as ColorBox).packed
                val radius = area.toPx(10.0f)
                val halfStroke = strokeWidth / 2.0f
                // Inset by half the stroke so the ring's outer edge lands on the 10-unit radius.
                // With a 2px stroke the centre radius is 9px, covering 8 to 10px.
                CircleDrawer.drawCircle(area, colorValue, radius - halfStroke, 0L, StrokeSpec(0, 0, strokeWidth, 0.0f, 30), 108)
                val width = argument as StateValue
                // The filled disc is drawn only for a positive width.
                if ((width.value as DpBox).amount.compareTo(0.0f) > 0) {
                    CircleDrawer.drawCircle(area, (color.value as ColorBox).packed, area.toPx((width.value as DpBox).amount) - halfStroke, 0L, FillSpec.shared, 108)
                }
                return Unit
            }
            4 -> {
                val error = input as Throwable?
                val tracker = target as ShutdownTracker
                val cause = argument as Throwable?
                synchronized(tracker.lock) {
                    // A non-cancellation error is attached to cause as suppressed. With a null
                    // cause the error is dropped.
                    if (cause != null) {
                        var suppressed = error
                        if (suppressed != null) {
                            if (suppressed is CancellationException) {
                                suppressed = null
                            }
                            if (suppressed != null) {
                                Throwables.addSuppressed(cause, suppressed)
                            }
                        }
                    }
                    tracker.closeCause = cause
                    // closeCause is always overwritten, but state moves to ShutDown only if
                    // nothing set it earlier.
                    tracker.state.compareAndSet(null, TrackerState.ShutDown)
                }
                return Unit
            }
            5 -> {
                (target as CompositionHandle).accept(input)
                val listener = argument as ValueListener?
                if (listener != null) {
                    listener.onValue(input)
                }
                return Unit
            }
            6 -> {
                val marker = input as Marker
                val holder = target as MarkerHolder
                val previous = argument as Marker
                val pair = MarkerPair(previous, marker)
                (holder.state as MutableValue).value = pair
                return Unit
            }
            7 -> {
                val drag = input as DragDelta
                val dispatcher = target as ScrollDispatcher
                val config = argument as ScrollConfig
                val delta = drag.delta
                dispatcher.dispatch(1, if (config.axis == Axis.Horizontal) Offsets.replace(delta, 0.0f, 1) else Offsets.replace(delta, 0.0f, 2))
                return Unit
            }
            8 -> {
                val error = input as Throwable?
                (target as ActionLambda).invoke(error)
                val channel = (argument as ActorHolder).channel as MessageChannel
                // Closing first stops new sends, so the drain below ends once tryReceive yields
                // null. A null error fails each ack with a CancellationException.
                channel.close(error)
                // Fail every update still waiting in the channel.
                do {
                    val message = ChannelResults.getOrNull(channel.tryReceive())
                    if (message != null) {
                        (message as UpdateMessage).ack.completeExceptionally(
                            error ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        )
                    }
                } while (message != null)
                return Unit
            }
            9 -> {
                Placer.placeWithZ(input as Placer, target as PlaceableItem, (argument as ZIndexNode).zIndex)
                return Unit
            }
            10 -> {
                val event = (input as KeyInput).event
                val focus = target as FocusHandle
                val device = event.device
                var handled = false
                // Events failing any of these device, type and source checks return false without
                // touching focus.
                if (device != null && device.supportsSource(513) && !device.isVirtual && KeyEvents.type(event) == 2 && event.source != 257) {
                    if (KeyCodes.matches(19, event)) {
                        handled = (focus as FocusOwner).moveFocus(5)
                    } else if (KeyCodes.matches(20, event)) {
                        handled = (focus as FocusOwner).moveFocus(6)
                    } else if (KeyCodes.matches(21, event)) {
                        handled = (focus as FocusOwner).moveFocus(3)
                    } else if (KeyCodes.matches(22, event)) {
                        handled = (focus as FocusOwner).moveFocus(4)
                    } else if (KeyCodes.matches(23, event)) {
                        val keyboard = (argument as InputSession).keyboard
                        if (keyboard != null) {
                            (keyboard as KeyboardControl).show()
                        }
                        // This key reports handled even when no keyboard is present.
                        handled = true
                    }
                }
                return handled
            }
            11 -> {
                OutlineDrawer.draw(input as DrawArea, target as ShapeOutline, (argument as BrushSource).brush())
                return Unit
            }
            12 -> {
                val cache = input as CacheScope
                val outline = (target as ShapeSpec).createOutline(cache.source.size(), cache.source.layoutDirection, cache)
                val brushSource = argument as BrushSource
                // The outline is built once per cache pass and reused by every draw through kind
                // 11.
                val drawOutline = MultiActionLambda(11, outline, brushSource)
                return cache.onDrawBehind(ActionLambda(drawOutline, 6))
            }
            13 -> {
                return Disposer(8, target as LayoutCache, argument as LayoutEntry)
            }
            14 -> {
                val scope = input as SpanScope
                val interaction = (argument as LinkState).interaction
                val range = target as SpanRange
                val item = range.item
                val styles = (item as LinkSource).styles()
                val normal: TextStyleSpec? = styles?.normal
                // Styles layer in order normal, focused, hovered, pressed. Each applies only when
                // its interaction bit (1, 2, 4) is set, and a later style merges over the earlier
                // ones.
                var focused: TextStyleSpec? = if ((interaction.flags() and 1) != 0) (item as LinkSource).styles()?.focused else null
                if (normal != null) {
                    focused = normal.merge(focused)
                }
                var hovered: TextStyleSpec? = if ((interaction.flags() and 2) != 0) (item as LinkSource).styles()?.hovered else null
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                var pressed: TextStyleSpec? = null
                if ((interaction.flags() and 4) != 0) {
                    val current = (item as LinkSource).styles()
                    if (current != null) {
                        pressed = current.pressed
                    }
                }
                // Without a hovered chain, pressed alone is used, which may be null.
                val merged: Any? = if (hovered != null) hovered.merge(pressed) else pressed
                val applied = Ref.BooleanRef()
                val source = scope.source
                val mapper = RangeLambda(applied, range, merged, 18)
                val builder = StyledTextBuilder(source)
                val ranges = builder.ranges
                val size = ranges.size
                // Ranges are rewritten in place. The mapper shares one applied flag across all of
                // them.
                for (index in 0 until size) {
                    val mapped = mapper.invoke((ranges[index] as MutableRange).toRange(Int.MIN_VALUE)) as SpanRange
                    ranges[index] = MutableRange(mapped.start, mapped.tag, mapped.end, mapped.item)
                }
                scope.result = builder.build()
                return Unit
            }
            15 -> {
                val graphics = input as GraphicsScope
                val text = target as SelectableText
                val range = argument as SpanRange
                // A shape and clip are set only when the flag, layout and visible range all exist.
                // Otherwise graphics are left untouched.
                val holder: PathHolder?
                if (FlagLambda(text, 2).invoke() as Boolean) {
                    val layout = (text.layoutState as MutableValue).value as TextLayout?
                    if (layout != null) {
                        val lines = layout.lines
                        val visible = SelectableText.visibleRange(range, layout)
                        if (visible != null) {
                            val end = visible.end
                            val start = visible.start
                            holder = layout.rangePath(start, end)
                            val startBox = layout.cursorBox(start)
                            // end is exclusive, so the last covered character sits at end - 1.
                            val lastIndex = end - 1
                            val lastBox = layout.cursorBox(lastIndex)
                            // On a single line the path shifts to the leftmost of the two boxes.
                            // Across lines only the vertical shift remains.
                            val left = if (lines.lineFor(start) == lines.lineFor(lastIndex)) Math.min(lastBox.left, startBox.left) else 0.0f
                            val top = startBox.top
                            // Packs (-left, -top) into one long by flipping both sign bits.
                            val offset = ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)) xor (Long.MIN_VALUE or 0x80000000L)
                            val matrix = holder.matrix
                            // One matrix per holder is reused across draws instead of allocating
                            // each time.
                            if (matrix == null) {
                                holder.matrix = Matrix()
                            } else {
                                matrix.reset()
                            }
                            val translation = holder.matrix!!
                            // Example: left 5f and top 12f give a translation of (-5, -12).
                            translation.setTranslate(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 0xffffffffL).toInt()))
                            // The path is transformed in place, so it now starts at the range's
                            // top-left.
                            holder.path.transform(holder.matrix!!)
                        } else {
                            holder = null
                        }
                    } else {
                        holder = null
                    }
                } else {
                    holder = null
                }
                if (holder != null) {
                    val shape = PathShape(holder)
                    graphics.setShape(shape)
                    graphics.setClip(true)
                }
                return Unit
            }
            16 -> {
                val placer = input as Placer
                // Fixed offsets are placed before deferred ones. A null offset function places at
                // packed offset 0.
                val fixed = target as List<*>?
                if (fixed != null) {
                    val size = fixed.size
                    for (index in 0 until size) {
                        val pair = fixed[index] as Pair<*, *>
                        Placer.placeAt(placer, pair.first as PlaceableItem, (pair.second as OffsetBox).packed)
                    }
                }
                val deferred = argument as List<*>?
                if (deferred != null) {
                    val size = deferred.size
                    for (index in 0 until size) {
                        val pair = deferred[index] as Pair<*, *>
                        val item = pair.first as PlaceableItem
                        val offset = pair.second as (() -> Any?)?
                        Placer.placeAt(placer, item, if (offset != null) (offset.invoke() as OffsetBox).packed else 0L)
                    }
                }
                return Unit
            }
            17 -> {
                // input indexes argument, and an index out of range throws.
                return (target as ItemContent).invoke((argument as List<*>)[(input as Number).toInt()])
            }
            18 -> {
                val scope = target as CoroutineScope
                val mode = StartMode.UNDISPATCHED
                val group = argument as AnimationGroup
                Launcher.launch(scope, null, mode, GroupJob(group, null), 1)
                return EmptyDisposer(7)
            }
            19 -> {
                val group = target as AnimationGroup
                val child = argument as AnimationGroup
                group.childGroups.add(child)
                return Disposer(10, group, child)
            }
            20 -> {
                val group = target as AnimationGroup
                val segment = argument as AnimationSegment
                // Unlike kinds 19 and 21, nothing is added to the group here. Only the disposer is
                // built.
                return Disposer(11, group, segment)
            }
            21 -> {
                val group = target as AnimationGroup
                val item = argument as AnimationItem
                group.animations.add(item)
                return Disposer(12, group, item)
            }
            22 -> {
                return applyUpdate(input)
            }
            23 -> {
                (input as Number).toLong()
                // The numeric input is converted and its value discarded.
                val pending = target as PendingDelta
                val amount = pending.amount
                // Cleared before the callback so an amount is delivered once. Deltas added during
                // the callback stay pending.
                pending.amount = 0.0f
                (argument as (Any?) -> Any?).invoke(amount)
                return Unit
            }
            24 -> {
                val holder = target as InsetsHolder
                val view = argument as View
                val listener = holder.listener
                // Only the first attachment registers the listeners on the view.
                if (holder.attachCount == 0) {
                    ViewInsets.listenerCache
                    InsetsCompat.setCallback(view, listener)
                    // Insets are requested immediately only for a view already attached to a
                    // window.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewInsets.setListener(view, listener)
                }
                // Counted on every call, so later calls skip registration but still get their own
                // disposer.
                holder.attachCount++
                return Disposer(13, holder, view)
            }
            25 -> {
                val ownerHolder = input as OwnerHolder
                val content = argument as Function2<Any?, Any?, Any?>
                val wrapper = target as CompositionWrapper
                if (!wrapper.disposed) {
                    val lifecycle = ownerHolder.owner.lifecycle
                    wrapper.content = content
                    // The first call only stores content and observes the lifecycle. Later calls
                    // push content at once when the stage is at least CREATED, and a disposed
                    // wrapper ignores all calls.
                    if (wrapper.lifecycle == null) {
                        wrapper.lifecycle = lifecycle
                        lifecycle.addObserver(wrapper)
                    } else if (lifecycle.currentState().compareTo(LifecycleStage.CREATED) >= 0) {
                        val composition = wrapper.composition
                        val block = ContentLambda(wrapper, content, 1)
                        composition.setContent(ContentBlock(-2000640158, block, true))
                    }
                }
                return Unit
            }
            26 -> {
                (input as Placer).placeWithLayer(target as PlaceableItem, 0, 0, (argument as LayerNode).layerBlock)
                return Unit
            }
            27 -> {
                val segment = input as io.sentry.android.replay.capture.j
                val strategy = target as io.sentry.android.replay.capture.e
                val pending = strategy.x
                val hub = strategy.u
                // Queued items are sent one at a time. The thread blocks 100 ms after each,
                // including the last.
                var queued = ListUtils.removeFirstOrNull(pending) as io.sentry.android.replay.capture.h?
                while (queued != null) {
                    io.sentry.android.replay.capture.h.a(queued, hub)
                    queued = ListUtils.removeFirstOrNull(pending) as io.sentry.android.replay.capture.h?
                    Thread.sleep(100L)
                }
                // Only this segment type is sent and reported with its timestamp. Others are
                // dropped after the queue drains.
                if (segment is io.sentry.android.replay.capture.h) {
                    io.sentry.android.replay.capture.h.a(segment, hub)
                    val callback = argument as DateCallback
                    val timestamp: Date = segment.a.v
                    callback.invoke(timestamp)
                }
                return Unit
            }
            28 -> {
                val event = input as io.sentry.rrweb.b
                // Events earlier than the cutoff's millisecond time are skipped, and one exactly
                // at the cutoff is kept.
                if (event.c_3 >= (target as Date).time) {
                    (argument as ArrayList<Any?>).add(event)
                }
                return Unit
            }
            else -> {
                val segment = input as io.sentry.android.replay.capture.j
                val strategy = target as io.sentry.android.replay.capture.l
                if (segment is io.sentry.android.replay.capture.h) {
                    io.sentry.android.replay.capture.h.a(segment, strategy.u)
                }
                // Runs for every segment, whether or not it was sent above.
                strategy.k(-1)
                io.sentry.config.a.i(argument as File)
                return Unit
            }
        }
    }
}
