/*
 * A coroutine continuation that, on each resumption, stores the incoming result, sets the sign bit
 * of label while keeping its lower bits, and passes itself to ContextSwitcher.switchContext.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class SuspendInvokeContinuation(completion: Continuation<Any?>?) : ContinuationBase(completion) {
    @JvmField
    var capturedRef: Ref.ObjectRef<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return ContextSwitcher.switchContext(null, null, this)
    }
}
