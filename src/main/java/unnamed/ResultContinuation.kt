/*
 * Holds suspended state for ContextRunner.execute, with its fields keeping locals between
 * resumptions. On resumption invokeSuspend stores the result, sets the sign bit of label, and
 * re-enters execute with this object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ResultContinuation(
    val owner: ContextRunner,
    continuation: Continuation<Any?>
) : ContinuationBase(
    continuation
) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var node: ContextNode? = null
    var firstRef: Ref.ObjectRef<Any?>? = null
    var savedContext: CoroutineContext? = null
    var secondRef: Ref.ObjectRef<Any?>? = null
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.execute(false, null, this)
    }
}
