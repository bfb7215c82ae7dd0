/*
 * Runs one start-up step as a coroutine: cases 0 to 3 animate the source state to its default, and
 * case 4 animates it to its expanded form. create builds a new instance with the same source and
 * caseId, and invoke runs that instance at once, so each launch starts at label 0. label records
 * whether the animation call has already been made, so a resumed instance goes straight to the
 * result check.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class StartupStepLambda(
    val source: RetryTarget,
    completion: Continuation<*>?,
    val caseId: Int,
) : SuspendLambda2(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    var label = 0

    /**
     * Any caseId above 3 becomes 4, which matches the else branch in invokeSuspend.
     */
    override fun create(input: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (caseId) {
        0 -> StartupStepLambda(source, completion, 0)
        1 -> StartupStepLambda(source, completion, 1)
        2 -> StartupStepLambda(source, completion, 2)
        3 -> StartupStepLambda(source, completion, 3)
        else -> StartupStepLambda(source, completion, 4)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion as Continuation<Any?>) as StartupStepLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspendState = COROUTINE_SUSPENDED
        when (caseId) {
            0, 1, 2, 3 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        val state = source.state
                        // label is set before the call so that, if the call suspends, the resume
                        // enters branch 1 and does not start the animation again.
                        label = 1
                        if (state.animateToDefault(this) == suspendState) {
                            return suspendState
                        }
                    }

                    // On resume, rethrows any failure from the animation; otherwise the step
                    // finishes with Unit.
                    1 -> ResultHelper.throwOnFailure(result)

                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        val state = source.state
                        label = 1
                        if (state.animateToExpanded(this) == suspendState) {
                            return suspendState
                        }
                    }

                    1 -> ResultHelper.throwOnFailure(result)

                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
        return Unit
    }
}
