package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class RetryContinuation(continuation: Continuation<Any?>?) : ContinuationBase(continuation) {
    var result: Ref.ObjectRef<*>? = null
    var lastValue: Any? = null
    var label: Int = 0

    /**
     * Keeps the resumed result in lastValue, then re-enters FlowBuilder.retry with this
     * continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.lastValue = result
        // Marks the continuation as resumed before re-entering the suspend function
        this.label = label or Int.MIN_VALUE
        return FlowBuilder.retry(null, this)
    }
}
