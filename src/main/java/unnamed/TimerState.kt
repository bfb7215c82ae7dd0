package unnamed

/**
 * The slow-jogging metronome's timer: seconds left, beats played and the tempo, and whether the
 * run has finished. MainThreadHelper's BeatIndicator/BeatPanel draw it; MultiTaskCoroutine kind 24
 * (the effect keyed on remainingSeconds) calls the finish callback when it reaches 0.
 */
data class TimerState(
    @JvmField val remainingSeconds: Int,
    @JvmField val tickCount: Int,
    @JvmField val beatsPerMinute: Int,
    @JvmField val finished: Boolean
)
