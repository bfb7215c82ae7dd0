/*
 * Collects static helpers: suspension primitives that route delays through a delay handler found
 * in the coroutine context, null checks that report through Logger2, and index-range checks that
 * throw IndexOutOfBoundsException with a formatted message. delay resolves its handler with
 * getDelaySupport, and checkFromToIndex builds its messages with outOfBoundsMessage.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

object CoroutineUtilsKt {
    @JvmField
    val lookupTable = FloatArray(91)

    // Suspends until the calling coroutine is cancelled; never resumes normally
    @JvmStatic
    suspend fun waitOneFrame(): Nothing = suspendCancellableCoroutine<Nothing> { }

    @JvmStatic
    fun requireNonNullComponent(`object`: Any?) {
        if (`object` == null) {
            Logger2.reportNull("Cannot return null from a non-@Nullable component method")
        }
    }

    @JvmStatic
    fun requireNonNullProvides(`object`: Any?) {
        if (`object` == null) {
            Logger2.reportNull("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    @JvmStatic
    suspend fun delay(timeMillis: Long) {
        // Zero or negative delays return at once without suspending.
        if (timeMillis <= 0L) return
        suspendCancellableCoroutine<Unit> { cont ->
            if (timeMillis < Long.MAX_VALUE) {
                cont.context.getDelaySupport().scheduleResume(timeMillis, cont)
            }
        }
    }

    /**
     * Uses the context element under MultiRoleHandler.KEY when it implements DelaySupport, and
     * falls back to DefaultDelaySupport.instance when that element is absent or of another type.
     */
    @JvmStatic
    fun CoroutineContext.getDelaySupport(): DelaySupport =
        (this[MultiRoleHandler.KEY] as? DelaySupport) ?: DefaultDelaySupport.instance

    // Rounds up to the next whole millisecond
    @JvmStatic
    fun Long.toDelayNanos(): Long = if (this > 0) DurationUtils.toMillis(
        DurationUtils.plus(this, DurationFactory.toDuration(999_999L, DurationScale.NANOSECONDS))
    ) else 0L

    /**
     * Fails when index lies outside 0 until size; a negative size with a non-negative index goes
     * to CoroutineErrors.raise and returns instead of throwing here.
     */
    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            val msg: String = if (index >= 0) {
                if (size < 0) {
                    CoroutineErrors.raise(CommonHelpers.concatInt(size, "negative size: "))
                    return
                }
                AlignmentConstants.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else AlignmentConstants.format("%s (%s) must not be negative", "index", index)
            throw IndexOutOfBoundsException(msg)
        }
    }

    @JvmStatic
    fun checkFromToIndex(start: Int, end: Int, size: Int) {
        // Checks start first, then end, then their order: start 2, end 1, size 5 passes both bound
        // checks and yields the end-before-start message.
        if (start < 0 || end < start || end > size) {
            var msg: String?
            if (start < 0 || start > size) msg = outOfBoundsMessage(start, size, "start index")
            else if (end < 0 || end > size) msg = outOfBoundsMessage(end, size, "end index")
            else msg = AlignmentConstants.format(
                "end index (%s) must not be less than start index (%s)",
                end, start
            )
            throw IndexOutOfBoundsException(msg)
        }
    }

    /**
     * Returns null when size is negative, after handing that case to CoroutineErrors.raise.
     */
    @JvmStatic
    fun outOfBoundsMessage(index: Int, size: Int, name: String): String? {
        var msg: String? = null
        if (index < 0) {
            msg = AlignmentConstants.format("%s (%s) must not be negative", name, index)
        } else if (size < 0) {
            CoroutineErrors.raise(CommonHelpers.concatInt(size, "negative size: "))
        } else {
            msg = AlignmentConstants.format(
                "%s (%s) must not be greater than size (%s)",
                name, index, size
            )
        }
        return msg
    }
}
