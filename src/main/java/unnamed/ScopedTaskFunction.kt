/*
 * Runs a ScopedTaskBody, built from the stored arguments, through ScopeRunner.runScoped as a
 * one-argument suspend lambda. It returns Unit once the run ends. create copies every constructor
 * argument into a new instance, and invoke runs that copy, so each call starts at label 0.
 */
package unnamed

import kotlin.coroutines.Continuation

class ScopedTaskFunction(val first: Any?, val second: Any?, val callback: TaskCallback, val config: TaskConfig, val delay: Float, continuation: Continuation<*>?) : SuspendLambda2(1, continuation), Function1<Continuation<*>?, Any?> {
    var label: Int = 0

    public override fun create(completion: Continuation<*>?): Continuation<*> {
        return ScopedTaskFunction(first, second, callback, config, delay, completion)
    }

    public override fun invoke(completion: Continuation<*>?): Any? {
        return (create(completion) as ScopedTaskFunction).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)

                val task = ScopedTaskBody(
                    first,
                    second,
                    callback,
                    config,
                    delay,
                    null,
                )

                label = 1
                // If runScoped suspends, this object is resumed later with label 1, where only a
                // failure is rethrown.
                if (ScopeRunner.runScoped(task, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                Unit
            }
            1 -> {
                ResultHelper.throwOnFailure(result)
                Unit
            }
            else -> {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
