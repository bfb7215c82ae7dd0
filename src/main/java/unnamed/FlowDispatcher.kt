/*
 * A single collector whose emit behaves by mode, reading the four untyped fields differently for
 * each mode. Mode 0 cancels and joins the job held in previous before launching a
 * LatestCollectBlock for the new value. Mode 1 moves a cursor or resets it. Mode 2 keeps nesting
 * counters for paired input events and mirrors them into an IndicatorState. Any other mode, set to
 * 3 by the secondary constructor, emits the keys whose tracked array entries changed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlin.jvm.internal.Ref

class FlowDispatcher : FlowCollector<Any?> {
    /**
     * Per mode this is a Ref to the running Job (0), a CursorTarget (1), the activation counter
     * (2) or a Ref to the last array (3).
     */
    val previous: Any?

    val indices: Any?

    val keys: Any?

    val collector: Any?

    val mode: Int

    constructor(previous: Any?, keys: Any?, indices: Any?, collector: Any?, mode: Int) {
        this.mode = mode
        this.previous = previous
        this.keys = keys
        this.indices = indices
        this.collector = collector
    }

    // Emits the keys whose tracked values differ from the previous array (all keys on the first call).
    suspend fun collectChanged(arr: IntArray) {
        val keys = this.keys as Array<String>
        val collector = this.collector as FlowCollector<Any?>
        val ref = this.previous as Ref.ObjectRef<IntArray?>
        if (ref.element == null) {
            collector.emit(ArrayCopy.toSet(keys))
        } else {
            val indices = this.indices as IntArray
            val changed = ArrayList<String>()
            var i = 0
            for (key in keys) {
                val prev = ref.element
                checkNotNull(prev) { "Required value was null." }
                // indices[i] is the array position tracked for the i-th key, so indices needs at
                // least as many entries as keys. Example: keys [a, b], indices [0, 2], previous
                // [1, 5, 7], new [1, 6, 8]: a compares 1 with 1 and b compares 7 with 8, so only b
                // is emitted, and the change at position 1 is ignored.
                val index = indices[i]
                if (prev[index] != arr[index]) {
                    changed.add(key)
                }
                i++
            }
            // Nothing is emitted when no tracked entry changed.
            if ((changed.isNotEmpty())) {
                collector.emit(ListUtils.toSet(changed))
            }
        }
        // The incoming array itself, not a copy, becomes the baseline for the next call.
        ref.element = arr
    }

    override suspend fun emit(p: Any?) {
        when (this.mode) {
            0 -> {
                val jobRef = this.previous as Ref.ObjectRef<Job?>
                val prev = jobRef.element
                // The previous block is cancelled and awaited before the new launch, so a new
                // value replaces an unfinished block instead of running beside it.
                if (prev != null) {
                    prev.cancel(ChildCancelledException())
                    prev.join()
                }
                jobRef.element =
                    CoroutineLauncher.launch(
                        this.keys as CoroutineScope,
                        null,
                        StartMode.UNDISPATCHED,
                        LatestCollectBlock(
                            this.indices as LatestCollectFlow,
                            this.collector as FlowCollector<Any?>,
                            p,
                            null
                        ),
                        1
                    )
                return
            }

            1 -> {
                val shouldMoveToCursor = p as Boolean
                val navigationProject = this.indices as NavigationProject
                val cursor = this.previous as CursorTarget
                // A true value with a cursor that is not ready also falls through to reset.
                if (shouldMoveToCursor && cursor.isReady()) {
                    CursorMover.moveTo(
                        this.keys as CursorHost,
                        cursor,
                        navigationProject.currentTarget(),
                        this.collector as CursorCallback,
                        navigationProject.offset
                    )
                    return
                }
                CursorMover.reset(cursor)
                return
            }

            2 -> {
                val depth = this.collector
                val jobDepth = this.indices as IntCounter
                val inDepth = this.keys as IntCounter
                val value = this.previous as IntCounter
                val t = p as InputEvent
                // Each counter tracks nesting depth: starts add one and ends subtract one, and for
                // activation a cancel also subtracts one. For example, two ActivationStart events
                // and one ActivationEnd leave count 1, so isActive stays true. Events of other
                // types change no counter.
                if (t is ActivationStart) {
                    value.count++
                } else if (t is ActivationEnd) {
                    value.count--
                } else if (t is ActivationCancel) {
                    value.count--
                } else if (t is EngageStart) {
                    inDepth.count++
                } else if (t is EngageEnd) {
                    inDepth.count--
                } else if (t is TrackStart) {
                    jobDepth.count++
                } else if (t is TrackEnd) {
                    jobDepth.count--
                }
                val isAirDepth = value.count > 0
                val isJazzDepth = inDepth.count > 0
                val isRockDepth = jobDepth.count > 0
                val service = depth as IndicatorState
                var isChanged = false
                if (service.isActive != isAirDepth) {
                    service.isActive = isAirDepth
                    isChanged = true
                }
                if (service.isEngaged != isJazzDepth) {
                    service.isEngaged = isJazzDepth
                    isChanged = true
                }
                if (service.isTracked != isRockDepth) {
                    service.isTracked = isRockDepth
                    isChanged = true
                }
                // Listeners are notified once per event however many of the three flags flipped,
                // and not at all when none did.
                if ((isChanged)) {
                    StateNotifier.notifyChanged(service)
                    return
                }
                return
            }

            else -> {
                collectChanged(p as IntArray)
                return
            }
        }
    }

    /**
     * Fixes mode 3, so emit treats each value as an IntArray and passes it to collectChanged.
     */
    constructor(previous: Ref.ObjectRef<IntArray?>, collector: FlowCollector<Set<String?>?>, keys: Array<String?>, indices: IntArray) : this(
        previous,
        keys,
        indices,
        collector,
        3
    )
}
