/*
 * Continuation for a suspended loading call: on resumption it records the result, sets the top bit
 * of coroutineFlags and re-enters FlowBuilder.Invoker with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class LoadingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var coroutineFlags: Int = 0
    @JvmField
    var sourceState: FlowSink? = null
    @JvmField
    var resultRef: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR with Integer.MIN_VALUE sets only the sign bit, e.g. flags 0x1 become 0x80000001.
        this.coroutineFlags = this.coroutineFlags or Integer.MIN_VALUE
        return FlowBuilder.Invoker(null, null, this)
    }
}
