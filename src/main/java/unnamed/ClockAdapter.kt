/*
 * Implements DurationCalculator on top of a ClockController. awaitTime and scaleDuration always
 * return zero, and the other two methods return zero whenever enabled is false.
 */
package unnamed

class ClockAdapter(
    val clock: ClockController,
    var enabled: Boolean,
) : DurationCalculator {

    override suspend fun awaitTime(delay: Long): TickValue = TickValue(0L)

    /**
     * When enabled, the result is the interval minus what clock.settle returns, and a stopped
     * clock settles nothing. For example, an interval of 500 with 200 settled gives 300.
     */
    override suspend fun awaitInterval(start: Long, interval: Long): TickValue {
        var result = 0L
        if (enabled) {
            val delta = if (clock.stopped) 0L else clock.settle(interval).value
            result = TickValue.subtract(interval, delta)
        }
        return TickValue(result)
    }

    override fun scaleDuration(steps: Int, value: Long): Long = 0L

    override fun scaleDurationRange(steps: Int, previous: Long, remaining: Long): Long {
        if (!enabled) return 0L
        // While the clock state is busy the result is zero. Otherwise remaining is projected,
        // reversed, dispatched through the state, reversed again, then unprojected.
        if (clock.state.isBusy()) return 0L

        val partial = clock.reverse(clock.project(remaining))
        val partial2 = clock.state.dispatch(partial)
        val partial3 = clock.reverse(partial2)

        return clock.unproject(partial3)
    }
}
