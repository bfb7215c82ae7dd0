/*
 * Keeps the state of a suspended SuspendAnimations.animate call. invokeSuspend stores the result,
 * sets the sign bit of label, and calls animate again with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class TransformContinuation(continuation: Continuation<Any?>) : ContinuationBase(continuation) {
    var first: Animatable3? = null
    var second: AnimationTarget? = null
    var callback: Function1<*, *>? = null
    var ref: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return SuspendAnimations.animate(null, null, 0L, null, this)
    }
}
