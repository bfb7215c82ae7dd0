/*
 * Runs a decay fling from a starting velocity and returns the leftover velocity. The remaining and
 * previous holders are shared with a DecayFrameCallback for the whole animation. If the animation
 * is cancelled, remaining is refilled from the animation state's velocity and returned, and the
 * cancellation is not rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class SpringValueAnimator(
    val velocity: Float,
    val handler: DecayFlingHandler,
    val target: ScrollTarget
) : suspend (CoroutineScope) -> Float {
    override suspend fun invoke(scope: CoroutineScope): Float {
        val initial = velocity
        // small velocities are returned unchanged without animating
        if (!(Math.abs(initial) > 1.0f)) {
            return initial
        }
        val remaining = FloatHolder()
        remaining.value = initial
        val previous = FloatHolder()
        val state = AnimationStates.create(initial, 28)
        try {
            val spec = handler.decaySpec
            val callback = DecayFrameCallback(previous, target, remaining, handler, 2)
            val initialValue = (state.valueState as ValueState).value
            DecayAnimations.animateDecay(
                state,
                DecayTarget(spec, Converters.FLOAT, initialValue, state.velocityVector),
                Long.MIN_VALUE,
                callback
            )
        } catch (e: CancellationException) {
            // keep the velocity that was left when the animation got cancelled
            remaining.value = (state.converter.fromVector.invoke(state.velocityVector) as Number).toFloat()
        }
        return remaining.value
    }
}
