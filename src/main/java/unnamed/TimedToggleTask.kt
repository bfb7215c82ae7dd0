/*
 * Performs one snap or stop on a ToggleAnimationState, chosen by mode: completing progress,
 * resetting the offset to zero and deactivating, stopping the offset, or stopping progress. Any
 * mode other than 0 to 2 stops progress.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TimedToggleTask(val owner: ToggleAnimationState, val mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> owner.progress.snapTo(1.0f)
            1 -> {
                owner.offset.snapTo(PackedOffset(0L))
                owner.setOffset(0L)
                owner.setActive(false)
            }
            2 -> owner.offset.stop()
            3 -> owner.progress.stop()
            else -> owner.progress.stop()
        }
    }
}
