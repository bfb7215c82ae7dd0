/*
 * Moves an offset toward a target value. While snapping is off and the gap is at least the
 * threshold, it pushes one threshold-sized step to the controller and then tweens the animated
 * value the rest of the way. Otherwise it applies the whole gap at once. After each pass it waits
 * on the controller for an update, and a true flag from that wait or from the restart callback
 * runs the loop again.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign

class AnimateOffsetJob(
    private val targetOffset: FloatHolder,
    private val offsetState: Ref.ObjectRef<Animatable3>,
    private val limitHolder: Ref.ObjectRef<PremiumState>,
    private val threshold: Float,
    private val controller: ClockController,
    private val speed: Float,
    private val motionConfig: MotionConfig
) {

    suspend fun run(scope: OffsetScope) {
        // Starts true so the body runs at least once; each pass clears it, and only a later update
        // or restart sets it again.
        val flag = Ref.BooleanRef().apply { element = true }
        while (flag.element) {
            flag.element = false
            val diff = targetOffset.value - ((offsetState.element.valueState as ValueState).value as Number).toFloat()
            val snapped = limitHolder.element.snapImmediately
            if (!snapped && !(abs(diff) < threshold)) {
                val step = diff.sign * threshold
                ClockController.applyDelta(controller, scope, step)
                val previous = offsetState.element
                val newOffset = AnimationStateUtils.copyWithValue(
                    previous,
                    ((previous.valueState as ValueState).value as Number).toFloat() + step
                )
                offsetState.element = newOffset
                // Example: target 300, value 100, threshold 50 and speed 5 give a step of 50 and a
                // new value of 150; 150 / 5 gives a 30 ms tween, which leaves a 20 ms wait below.
                var durationMillis = MathUtils.roundToInt(
                    abs(targetOffset.value - ((newOffset.valueState as ValueState).value as Number).toFloat()) / speed
                )
                if (durationMillis > 100) durationMillis = 100
                val animation = offsetState.element
                val target = targetOffset.value
                val onFrameDone = RestartLambda(controller, limitHolder, targetOffset, motionConfig, flag, 3)
                val lastValue = FloatHolder()
                lastValue.value = ((animation.valueState as ValueState).value as Number).toFloat()
                AnimationRunner.animateTo(
                    animation,
                    target,
                    AnimationSpecs.tween(durationMillis, easing = EasingDefaults.defaultEasing),
                    FrameLambda(lastValue, controller, scope, onFrameDone, 5)
                )
                // The wait is skipped when the flag was set again while the tween ran.
                if (!flag.element) {
                    flag.element = ClockController.waitForUpdate(
                        controller,
                        limitHolder,
                        targetOffset,
                        motionConfig,
                        offsetState,
                        50L - durationMillis
                    )
                }
                continue
            }
            ClockController.applyDelta(controller, scope, diff)
            flag.element = ClockController.waitForUpdate(
                controller,
                limitHolder,
                targetOffset,
                motionConfig,
                offsetState,
                50L
            )
        }
    }
}
