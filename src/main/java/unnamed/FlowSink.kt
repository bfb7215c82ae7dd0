/*
 * Adapts one FlowCollector to a dozen unrelated jobs, chosen by an integer tag fixed at
 * construction. Each job casts the untyped delegate and payload to the types it expects, so a tag
 * paired with the wrong objects fails with a cast exception on the first emit. Some jobs forward
 * to a downstream collector, some mutate shared state such as an interaction list, a counter or a
 * ref, and one ends collection early by throwing. Both helper functions are reached only through
 * emit under tags 11 and 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import androidx.collection.MutableObjectList
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import android.os.Build
import android.util.Log
import androidx.compose.material.ripple.RippleNode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Flow collector whose behaviour is selected by [stateId]; [delegate] and [payload]
 * hold the objects that the selected variant works on.
 */
class FlowSink : FlowCollector<Any?> {
    /**
     * Selects the branch in emit; every value from 0 to 11 has its own branch, and any other value
     * falls to the press-counting default.
     */
    val stateId: Int
    val delegate: Any?
    val payload: Any?

    constructor(started: Ref.BooleanRef, collector: FlowCollector<*>) {
        // Tag 11 pairs the started flag with the downstream collector so that the START command is
        // sent at most once per instance.
        this.stateId = 11
        this.payload = started
        this.delegate = collector
    }

    /**
     * No check ties the tag to the delegate and payload types; emit casts them and throws a
     * ClassCastException on a mismatch.
     */
    constructor(stateId: Int, delegate: Any?, payload: Any?) {
        this.stateId = stateId
        this.delegate = delegate
        this.payload = payload
    }

    /** Emits [SharingCommand.START] once, on the first positive subscriber count. */
    suspend fun onSubscriptionCount(count: Int) {
        // Zero or negative counts are ignored. Once the shared flag is set, later positive counts
        // emit nothing.
        if (count > 0) {
            val started = payload as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                val collector = delegate as FlowCollector<Any?>
                collector.emit(SharingCommand.START)
            }
        }
    }

    /** Runs both checks only when the stored flag goes from true to false. */
    suspend fun handleFlag(flag: Boolean) {
        val source = payload as DispatchedStateSource
        val dispatcher = source.dispatcher
        val previous = delegate as Ref.BooleanRef
        // Any call that is not a true-to-false transition only records the flag. Example: a
        // false→false or false→true call returns here without running any check.
        if (!previous.element || flag) {
            previous.element = flag
            return
        }
        // Both checks run one after the other on the source's dispatcher, and each suspends until
        // it finishes. The fallback runs only when both return false.
        val first = CoroutineCalls.withContext(StateCheckTask(source, null, 1), dispatcher) as Boolean
        val second = CoroutineCalls.withContext(StateCheckTask(source, null, 0), dispatcher) as Boolean
        if (!first && !second) {
            FallbackAction.run()
        }
        previous.element = flag
    }

    override suspend fun emit(value: Any?) {
        when (this.stateId) {
            6 -> {
                val update = value as PagingUpdate
                // Level 2 is Log.VERBOSE.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Collected $update", null)
                }
                val hashing = delegate as Hashing
                val coroutineContext = hashing.coroutineContext
                val receiver = payload as UpdateReceiver
                // Suspends until the update has been processed on the context taken from the
                // delegate.
                CoroutineCalls.withContext(ProcessUpdateTask(update, hashing, receiver, null, 4), coroutineContext)
            }
            5 -> {
                val state = value as StepEvent
                StepHolder.handleStep(delegate as StepHolder, payload as HkdfBasedSHA256KeyManager, state)
            }
            4 -> {
                val collector = delegate as FlowCollector<Any?>
                val receivedList = value as Set<String>
                val strings = LinkedHashSet<String>()
                val payload_arr = payload as Array<String>
                // Keeps each payload string that matches at least one received string. The
                // LinkedHashSet drops repeats when an item matches several received strings and
                // keeps the payload order.
                for (item in payload_arr) {
                    for (joinVar in receivedList) {
                        if (TextMatching.matches(item, joinVar, true)) {
                            strings.add(item)
                        }
                    }
                }
                val wildcard = ImmutableListIterator.build(strings)
                // An empty result is not emitted, so downstream only sees non-empty sets.
                if (!wildcard.backingMap.isEmpty()) {
                    collector.emit(wildcard)
                }
            }
            3 -> {
                val message = value as Interaction
                val stateNode = payload as InteractionStateNode
                @Suppress("UNCHECKED_CAST")
                val active = delegate as MutableObjectList<Interaction>

                when {
                    // A start interaction is added to the active list. Its end counterpart removes
                    // the start object it refers to, which keeps the list as the set of
                    // interactions still in progress.
                    message is HoverInteraction.Enter || message is FocusInteraction.Focus || message is PressInteraction.Press -> active.add(message)
                    message is HoverInteraction.Exit -> active.remove(message.enter)
                    message is FocusInteraction.Unfocus -> active.remove(message.focus)
                    message is PressInteraction.Release -> active.remove(message.press)
                    message is PressInteraction.Cancel -> active.remove(message.press)
                }

                val count = active.size
                // Bitmask: focus is 1, hover is 2 and press is 4. Example: an active hover plus an
                // active press gives 2 or 4 = 6.
                var focusedState = 0

                for (index in 0 until count) {
                    val currentFocus = active[index]
                    when {
                        currentFocus is HoverInteraction.Enter -> focusedState = focusedState or 2
                        currentFocus is FocusInteraction.Focus -> focusedState = focusedState or 1
                        currentFocus is PressInteraction.Press -> focusedState = focusedState or 4
                    }
                }
                // The whole mask is recomputed from the list on every event rather than updated
                // step by step.
                stateNode.flagState.set(focusedState)
            }
            11 -> onSubscriptionCount((value as Number).toInt())
            2 -> handleFlag(value as Boolean)
            1 -> {
                val srcMarker = value
                val predicate = delegate as suspend (Any?) -> Any?
                if (predicate(srcMarker) as Boolean) {
                    (payload as Ref.ObjectRef<Any?>).element = srcMarker
                    // Stores the first value the predicate accepts, then throws to stop the
                    // upstream flow. Rejected values pass without any effect.
                    throw AbortFlowException(this)
                }
            }
            0 -> {
                val collector = delegate as FlowCollector<Any?>
                val catalog = payload as ItemCatalog
                val mode = (value as SettingsSnapshot).get(SettingsKeys.MODE) as String?
                val list = ItemCatalog.itemsForMode(catalog, mode)
                var result: Any? = null
                // A null or empty list from the catalog falls back to the catalog's default items.
                if (list != null) {
                    if (!(list as Collection<*>).isEmpty()) {
                        result = list
                    }
                    if (result == null) {
                        result = ItemCatalog.defaultItems(catalog)
                    }
                } else {
                    result = ItemCatalog.defaultItems(catalog)
                }
                // The adjustment below is skipped only when the mode contains the quoted marker
                // "w" or "x".
                if (mode == null || TextChecks.isBlank(mode) || !TextChecks.contains(mode, "\"w\"", false) && !TextChecks.contains(mode, "\"x\"", false)) {
                    val items = result as Iterable<ItemState>
                    // Presizes the list from the item count, or 10 when the size is not known.
                    val adjusted = ArrayList<ItemState>(CollectionSizes.sizeOrDefault(items, 10))
                    for (item in items) {
                        var entry = item
                        val primaryEmpty = (entry.primaryEntries() as Collection<*>).isEmpty()
                        val secondaryEmpty = (entry.secondaryEntries() as Collection<*>).isEmpty()
                        // Items with both entry collections empty are kept unchanged. Otherwise
                        // each flag is set when it was already true or its collection is
                        // non-empty. Example: hasPrimary false with two primary entries gives a
                        // copy whose primary flag is true.
                        if (!primaryEmpty || !secondaryEmpty) {
                            entry = ItemState.copy(entry, false, 0, false, null, null, 0, 0, 0, 0, 0, null, null, false, false,
                                entry.hasPrimary() || !primaryEmpty, entry.hasSecondary() || !secondaryEmpty, null, null, null, null, null, 16383999)
                        }
                        adjusted.add(entry)
                    }
                    result = adjusted
                }
                collector.emit(result)
            }
            9 -> {
                val interaction = value as UiInteraction
                val isPress = interaction is PressEvent
                val node = delegate as RippleNode
                if (isPress) {
                    if (node.w) {
                        node.u0(interaction as PressEvent)
                    } else {
                        node.x.add(interaction)
                    }
                } else {
                    val scope = payload as CoroutineScope
                    var tracker = node.t
                    // The state layer is created lazily, and draw is invalidated before it is
                    // stored on the node.
                    if (tracker == null) {
                        val bounded = node.q
                        val alpha = node.s
                        tracker = RippleStateLayer(alpha, bounded)
                        DrawInvalidation.invalidateDraw(node)
                        node.t = tracker
                    }
                    tracker.handleInteraction(interaction, scope)
                }
            }
            10 -> {
                val duration = (value as PackedSize).packedValue
                val videoController = delegate as SizeAnimator
                // Masking with 0x7fffffff7fffffff clears the sign bit of each 32-bit half before
                // comparing with the constant. The animation launches only when neither value
                // equals that constant and the floats held in their low 32 bits differ. Every
                // other case snaps straight to the new value.
                if (((videoController.currentValue() as PackedSize).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (duration and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    java.lang.Float.intBitsToFloat(((videoController.currentValue() as PackedSize).packedValue and 0xffffffffL).toInt()) !=
                    java.lang.Float.intBitsToFloat((0xffffffffL and duration).toInt())) {
                    CoroutineCalls.launch(payload as CoroutineScope, null, null, TimeoutCoroutine(videoController, duration, null, 2), 3)
                } else {
                    videoController.snapTo(PackedSize(duration))
                }
            }
            8 -> {
                val interaction = value as UiInteraction
                val node = delegate as RippleIndicationNode
                if (interaction is PressStart) {
                    var host = node.rippleHost
                    // The ripple host is created from the node's host view on the first press and
                    // then reused.
                    if (host == null) {
                        host = RippleHosts.create(node.hostView)
                        node.rippleHost = host
                    }
                    val ripple = host.obtainRipple(node)
                    // Starts the ripple with the node's bounds, size, radius, current colour and
                    // pressed alpha, then keeps it in rippleState so that a later release can
                    // reach it.
                    ripple.start(interaction, node.bounded, node.size, node.radius, (node.colorState.value as ColorValue).value, (node.alphaState.value as RippleAlphaValues).pressedAlpha, node.onInvalidate)
                    (node.rippleState as MutableValue).value = ripple
                } else if (interaction is PressRelease) {
                    // Release and cancel do the same thing: they release the stored ripple, if
                    // any, and leave it in rippleState.
                    val released = (node.rippleState as MutableValue).value as RippleEffect?
                    if (released != null) {
                        released.release()
                    }
                } else if (interaction is PressCancel) {
                    val cancelled = (node.rippleState as MutableValue).value as RippleEffect?
                    if (cancelled != null) {
                        cancelled.release()
                    }
                } else {
                    // Interactions other than press events go to the node's state layer, which
                    // runs in the given scope.
                    val scope = payload as CoroutineScope
                    node.stateLayer.handleInteraction(interaction, scope)
                }
            }
            7 -> {
                val collector = delegate as FlowCollector<Any?>
                // Maps the update with the payload's mapper and forwards the result to the
                // downstream collector.
                val update = value as PagingUpdate
                val mapped = update.mapWith(payload as UpdateMapper)
                collector.emit(mapped)
            }
            else -> {
                val field = value as UiInteraction
                val counter = delegate as PressCounter
                when {
                    // Counts presses still in progress. Each start adds one, and each release or
                    // cancel removes one.
                    field is PressStart -> counter.count++
                    field is PressRelease -> counter.count--
                    field is PressCancel -> counter.count--
                }
                val sizeFlag = if (counter.count > 0) 1 else 0
                val pressNode = payload as PressStateNode
                // The node is invalidated only when the pressed state actually changes. Example:
                // two starts followed by one release leave the count at 1, so the node stays
                // pressed and nothing is redrawn.
                if ((if (pressNode.pressed) 1 else 0) != sizeFlag) {
                    pressNode.pressed = sizeFlag != 0
                    Preconditions3.invalidate(pressNode)
                }
            }
        }
    }
}
