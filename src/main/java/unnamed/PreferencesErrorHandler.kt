/*
 * Handles an error raised by a preferences flow. An IOException is logged with the preferences tag
 * and replaced by emitting PreferencesDefaults.empty() to the same collector. Any other Throwable
 * is rethrown. invoke copies the collector and error into a fresh instance of the same variant and
 * runs it from label 0.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class PreferencesErrorHandler(val preferences: FlowTransform2, continuation: Continuation<*>?, val variant: Int) : SuspendLambda2(3, continuation), Function3<Any?, Any?, Continuation<*>?, Any?> {
    var label: Int = 0
    var collector: FlowCollector<Any?>? = null
    var failure: Throwable? = null

    public override fun invoke(value: Any?, error: Any?, completion: Continuation<*>?): Any? {
        val collector = value as FlowCollector<Any?>
        val e = error as Throwable

        val fc = when (variant) {
            0 -> PreferencesErrorHandler(preferences, completion, 0)
            1 -> PreferencesErrorHandler(preferences, completion, 1)
            else -> PreferencesErrorHandler(preferences, completion, 2)
        }
        fc.collector = collector
        fc.failure = e

        return fc.invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val collector = collector
        val failure = failure

        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)

                // Only I/O failures are recovered. The variant has no effect here, since
                // invokeSuspend never reads it.
                if (failure is IOException) {
                    Logger3.logError(preferences.tag, "Error reading preferences. $failure")

                    val o2 = PreferencesDefaults.empty()
                    // The fields are cleared before suspending, so the instance stops holding the
                    // collector and error while it waits; the locals above still keep them.
                    this.collector = null
                    this.failure = null
                    label = 1
                    // emit suspends, so it is started on this continuation.
                    val emit: suspend () -> Unit = { collector!!.emit(o2) }
                    if (emit.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                else {
                    throw failure!!
                }
            }
            // Resumed after the emit finished; a failed emit is rethrown here.
            1 -> ResultHelper.throwOnFailure(result)
            else -> {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
