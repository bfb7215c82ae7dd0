/*
 * Moves a float held in a ChannelHolder toward threshold as a coroutine, either snapping at once
 * or animating from a start event chosen from the current value. Cases 0 and 1 choose that event
 * by comparing the current value with fixed levels; case 1 adds levels read from an
 * ElevationLevels target. Case 2 takes the event from a Cell target and, once done, stores value
 * into that Cell. create copies every field into a new instance and invoke runs it, so each call
 * starts at label 0; label 1 marks a pending snap and label 2 a pending animation, and both resume
 * into the same failure check.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class StateUpdateLambda(
    val stateHolder: ChannelHolder,
    val threshold: Float,
    val animated: Boolean,
    val target: Any?,
    val value: ValueEvent?,
    completion: Continuation<*>?,
    val caseId: Int,
) : SuspendLambda2(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Resume point: 0 before any call, 1 after snapTo, 2 after animate; any other value means an
     * invalid resume.
     */
    var label = 0

    /**
     * Always builds case 2. Here value comes before target, unlike in the primary constructor, and
     * target must be a Cell.
     */
    constructor(
        stateHolder: ChannelHolder,
        threshold: Float,
        animated: Boolean,
        value: ValueEvent?,
        target: Cell,
        completion: Continuation<*>?,
    ) : this(stateHolder, threshold, animated, target, value, completion, 2)

    /**
     * Any caseId other than 0 or 1 goes through the secondary constructor, which casts target to
     * Cell, so a non-Cell target fails here.
     */
    override fun create(input: Any?, completion: Continuation<*>): Continuation<*> = when (caseId) {
        0 -> StateUpdateLambda(stateHolder, threshold, animated, target, value, completion, 0)
        1 -> StateUpdateLambda(stateHolder, threshold, animated, target, value, completion, 1)
        else -> StateUpdateLambda(stateHolder, threshold, animated, value, target as Cell, completion)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as StateUpdateLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspendState = COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        val currentNumber = (stateHolder.cell.value as FloatWrapper).value
                        // When the value already equals threshold, nothing is snapped or animated
                        // and the coroutine ends with Unit.
                        if (!FloatWrapper.equals(currentNumber, threshold)) {
                            if (!animated) {
                                // Without animation, the value jumps straight to threshold through
                                // snapTo.
                                val numberEvent = FloatWrapper(threshold)
                                label = 1
                                if (stateHolder.snapTo(numberEvent, this) == suspendState) {
                                    return suspendState
                                }
                            } else {
                                val current = (stateHolder.cell.value as FloatWrapper).value
                                // The start event depends on the current value: 0.0 gives
                                // ValueWrapper(0L), 1.0 gives HoverEvent, and any other value
                                // leaves the event null. For example, current 1.0 with threshold
                                // 0.0 and animated true animates from a HoverEvent.
                                var event: ValueEvent? = null
                                if (FloatWrapper.equals(current, 0.0f)) {
                                    event = ValueWrapper(0L)
                                } else if (FloatWrapper.equals(current, 1.0f)) {
                                    event = HoverEvent()
                                } else if (FloatWrapper.equals(current, 0.0f)) {
                                    event = FocusEvent()
                                }
                                label = 2
                                if (TransitionHelper.animate(stateHolder, threshold, event, value, this) == suspendState) {
                                    return suspendState
                                }
                            }
                        }
                    }

                    1, 2 -> ResultHelper.throwOnFailure(result)

                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            1 -> {
                // The comparison levels come from target, so target must be an ElevationLevels or
                // this cast throws before any work is done.
                val levels = target as ElevationLevels
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        val currentNumber = (stateHolder.cell.value as FloatWrapper).value
                        if (!FloatWrapper.equals(currentNumber, threshold)) {
                            if (!animated) {
                                val numberEvent = FloatWrapper(threshold)
                                label = 1
                                if (stateHolder.snapTo(numberEvent, this) == suspendState) {
                                    return suspendState
                                }
                            } else {
                                val current = (stateHolder.cell.value as FloatWrapper).value
                                var event: ValueEvent? = null
                                // Same choice as in case 0, but also checked against hoverLevel
                                // and dragLevel, and the first match wins; if hoverLevel equals
                                // dragLevel, the event is HoverEvent. For example, a current value
                                // equal to dragLevel gives DragStartEvent, and a value matching no
                                // level gives null.
                                if (FloatWrapper.equals(current, 0.0f)) {
                                    event = ValueWrapper(0L)
                                } else if (FloatWrapper.equals(current, levels.hoverLevel)) {
                                    event = HoverEvent()
                                } else if (FloatWrapper.equals(current, 0.0f)) {
                                    event = FocusEvent()
                                } else if (FloatWrapper.equals(current, levels.dragLevel)) {
                                    event = DragStartEvent()
                                }
                                label = 2
                                if (TransitionHelper.animate(stateHolder, threshold, event, value, this) == suspendState) {
                                    return suspendState
                                }
                            }
                        }
                    }

                    1, 2 -> ResultHelper.throwOnFailure(result)

                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                val targetValue = target as Cell
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        val currentNumber = (stateHolder.cell.value as FloatWrapper).value
                        // Unlike cases 0 and 1, this early return skips the write to targetValue
                        // below, so the Cell keeps its old content.
                        if (FloatWrapper.equals(currentNumber, threshold)) {
                            return Unit
                        }
                        when {
                            !animated -> {
                                val numberEvent = FloatWrapper(threshold)
                                label = 1
                                if (stateHolder.snapTo(numberEvent, this) == suspendState) {
                                    return suspendState
                                }
                            }

                            else -> {
                                // The start event is whatever the Cell currently holds, or null.
                                val valueToAnimate = targetValue.value as ValueEvent?
                                label = 2
                                if (TransitionHelper.animate(stateHolder, threshold, valueToAnimate, value, this) == suspendState) {
                                    return suspendState
                                }
                            }
                        }
                    }

                    // After the failure check, both resume paths fall through to the write below,
                    // so the Cell is updated only after the snap or animation finishes without
                    // error.
                    1, 2 -> ResultHelper.throwOnFailure(result)

                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Stores value as the Cell's new content; a later animated run on this Cell reads
                // it as its start event.
                targetValue.value = value
            }
        }
        return Unit
    }
}
