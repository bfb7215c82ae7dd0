/*
 * Moves owner.target's transition from 0 to durationMillis, or from durationMillis back to 0 when
 * reverse is true.
 */
package unnamed

class DelayedToggleLambda(
    private val reverse: Boolean,
    private val owner: DelayHolder,
    private val durationMillis: Long,
) {
    suspend fun run() {
        // The target is read when run is called, not when the object is constructed.
        val source = owner.target
        if (!reverse) {
            source.transition(0L, durationMillis)
        } else {
            source.transition(durationMillis, 0L)
        }
    }
}
