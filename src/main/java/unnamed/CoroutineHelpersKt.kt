/*
 * Holds coroutine and array helpers: a loop that keeps dispatching while an event has an enabled
 * sensor, a repeat-until-cancelled runner, and packed float-pair multiplication.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

@JvmField
val EMPTY_ARRAY: Array<Listener> = arrayOf()

suspend fun invokeFirstEnabled(scope: FlowCollectorScope, source: InputSource) {
    // The loop dispatches once per round while any sensor in the current list is enabled, then
    // continues with the returned event's sensors. It stops when no sensor is enabled, the list is
    // empty, or dispatch returns null.
    var list: List<SensorSample> = scope.owner.latestEvent.sensors
    while (true) {
        var next: InputEvent2? = null
        for (item in list) {
            if (item.enabled) {
                next = scope.dispatch(source)
                break
            }
        }
        if (next == null) return
        list = next.sensors
    }
}

suspend fun runInScope(channelScope: ChannelScope, function: suspend CoroutineScope.() -> Unit) {
    val context = coroutineContext
    (channelScope as PointerInputNode).runInPointerScope {
        // Checks the caller's captured context, so cancelling the calling coroutine ends the loop.
        while (context.isActive) {
            function()
        }
    }
}

fun toArrayOrEmpty(list: List<Listener>?): Array<Listener> {
    // Null and empty input both return the shared EMPTY_ARRAY instead of allocating.
    return if (list.isNullOrEmpty()) EMPTY_ARRAY else list.toTypedArray()
}

/** Multiplies two packed float pairs component by component (high with high, low with low). */
fun multiplyComplex(lhs: Long, rhs: Long): Long {
    val lhsReal = Float.fromBits((lhs shr 32).toInt())
    val highProduct = Float.fromBits((rhs shr 32).toInt()) * lhsReal
    val lhsImag = Float.fromBits((lhs and 0xffffffffL).toInt())
    val lowProduct = Float.fromBits((rhs and 0xffffffffL).toInt()) * lhsImag
    val highBits = highProduct.toRawBits().toLong()
    // The mask stops a negative low float from filling the high half with ones when it is widened
    // to Long.
    return (lowProduct.toRawBits().toLong() and 0xffffffffL) or (highBits shl 32)
}
