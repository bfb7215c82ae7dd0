@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

import androidx.compose.ui.text.android.TextLayout as TextLayoutState
import androidx.compose.ui.text.android.getLineForOffset

class LineOffsetCache {

    /**
     * Holds a TextLayoutState for computeOffset or a SuspendFloatFunction for accumulate; calling
     * the other method throws ClassCastException.
     */
    val delegate: Any
    /**
     * -1 means nothing is cached, since keys from non-negative offsets start at 0.
     */
    var key: Int = -1
    var value: Float = 0f

    internal constructor(state: TextLayoutState) {
        this.delegate = state
    }

    constructor(key: Int, function: suspend (Float) -> Any?) {
        this.key = key
        this.delegate = function
    }

    /**
     * Returns the horizontal position of [offset], reusing the last stored value
     * when the offset and flags map to the same cache key.
     */
    fun getHorizontal(
        offset: Int,
        isStart: Boolean,
        isLineEnd: Boolean,
        isStartOfLine: Boolean
    ): Float {
        val state = this.delegate as TextLayoutState

        // Offsets on the start or end of their line get a separate cache slot
        val isAtLineBoundary: Boolean
        if (isStart) {
            val line = state.layout.getLineForOffset(offset, isStart)
            val lineStart = state.layout.getLineStart(line)
            val lineEnd = state.getLineEnd(line)
            isAtLineBoundary = offset == lineStart || offset == lineEnd
        } else {
            isAtLineBoundary = false
        }

        // Four cache slots per offset
        val priority = offset * 4

        // Offset 5 at start of line, not on a boundary: 5 * 4 + 1 = 21.
        val priorityOffset = if (isStartOfLine) {
            if (isAtLineBoundary) 0 else 1
        } else {
            if (isAtLineBoundary) 2 else 3
        }
        val cacheKey = priority + priorityOffset

        if (key == cacheKey) {
            return value
        }

        val position = if (isStartOfLine) {
            state.getPrimaryHorizontal(offset, isStart)
        } else {
            state.getSecondaryHorizontal(offset, isStart)
        }
        // Only results with isLineEnd set are stored for reuse.
        if (isLineEnd) {
            key = cacheKey
            value = position
        }
        return position
    }

    /**
     * Passes [delta] to the delegate function and adds its result to [value].
     */
    suspend fun accumulate(delta: Float) {
        val function = this.delegate as suspend (Float) -> Any?
        val result = function.invoke(delta)
        value += (result as Number).toFloat()
    }
}
