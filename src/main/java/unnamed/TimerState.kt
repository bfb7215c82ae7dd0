package unnamed

/**
 * The slow-jogging metronome's timer: seconds left, beats played and the tempo, whether the run
 * is on (the top bar's button toggles it, MultiActionTask kind 14) and whether it has finished.
 * MainThreadHelper's BeatIndicator/BeatPanel draw it; MultiTaskCoroutine kind 24 (the effect keyed
 * on remainingSeconds) calls the finish callback when it reaches 0.
 */
data class TimerState(
    @JvmField val remainingSeconds: Int,
    @JvmField val tickCount: Int,
    @JvmField val beatsPerMinute: Int,
    @JvmField val isEnabled: Boolean,
    @JvmField val finished: Boolean
)
