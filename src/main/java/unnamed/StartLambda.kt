/*
 * Coroutine body that runs DatabaseQueryLiveData.compute for liveData and finishes with Unit.
 * invoke makes a fresh copy through create and starts it, and label records whether the body is
 * starting or resuming after compute suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

// Both variants run the same query computation.
final class StartLambda(
    @JvmField val liveData: DatabaseQueryLiveData,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        // Copies keep liveData; variant 0 stays 0 and any other value becomes 1.
        return when (variant) {
            0 -> StartLambda(this.liveData, completion as Continuation<Any?>, 0);
            else -> StartLambda(this.liveData, completion as Continuation<Any?>, 1);
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // A fresh copy starts with label 0, so every invoke runs compute from the beginning.
        return (this.create(scope, continuation) as StartLambda).invokeSuspend(Unit);
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result);
                // label is set to 1 before compute so that a resume after suspension enters branch
                // 1 instead of calling compute again.
                label = 1
                if (DatabaseQueryLiveData.compute(this.liveData, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // A resume delivers compute's outcome: a failure is rethrown, otherwise Unit is
            // returned. Any other label throws.
            1 -> ResultUtils.throwOnFailure(result);
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
