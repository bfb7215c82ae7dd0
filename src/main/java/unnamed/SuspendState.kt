/*
 * Holds the locals of a suspended StateResolver.resolve call between its resumptions.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SuspendState(val resolver: StateResolver, completion: ContinuationBase?) : ContinuationBase(completion) {

    var owner: StateResolver? = null
    var key: Any? = null
    var value: Any? = null
    var refA: Ref.ObjectRef<*>? = null
    var refB: Ref.ObjectRef<*>? = null
    var refC: Ref.ObjectRef<*>? = null
    var refD: Ref.ObjectRef<*>? = null
    var lock: StateLock? = null
    var flags: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Stores the resumed result and sets the sign bit of flags, then re-enters resolve with
        // this object as its continuation.
        flags = flags or Int.MIN_VALUE
        return StateResolver.resolve(resolver, null, null, null, null, this)
    }
}
