package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The continuation of one suspended call in the app's coroutine classes (state machines written
 * out as classes). invokeSuspend runs the body from its saved label with the raw result of the call
 * it waited for (the value, or a failure object); it returns COROUTINE_SUSPENDED while the body
 * waits again, or the body's result, which then resumes the caller's continuation (completion). A
 * resume that arrives on another thread than the coroutine's dispatcher wants is first dispatched
 * there, so the body always runs on its dispatcher.
 */
abstract class ContinuationBase(val completion: Continuation<Any?>?) : Continuation<Any?>, Serializable {

    override val context: CoroutineContext
        get() = completion!!.context

    /** Runs the body from its saved label. */
    abstract fun invokeSuspend(result: Any?): Any?

    /** A fresh copy of a suspend lambda bound to its argument and completion. */
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    open fun create(completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    final override fun resumeWith(result: Result<Any?>) {
        val exception = result.exceptionOrNull()
        val raw = if (exception != null) RawResult.failure(exception) else result.getOrNull()
        val ctx = context
        val dispatcher = ctx[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(ctx)) {
            dispatcher.dispatch(ctx, Runnable { resumeHere(raw) })
        } else {
            resumeHere(raw)
        }
    }

    /**
     * Runs this body and, as each body completes, the bodies of the callers waiting on it, until
     * one suspends or a caller that is not one of these classes is resumed.
     */
    private fun resumeHere(result: Any?) {
        var current: ContinuationBase = this
        var param: Any? = result
        while (true) {
            val next = current.completion!!
            val outcome: Any? = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                value
            } catch (exception: Throwable) {
                RawResult.failure(exception)
            }
            if (next is ContinuationBase) {
                current = next
                param = outcome
            } else {
                if (RawResult.isFailure(outcome)) {
                    next.resumeWith(Result.failure(RawResult.exceptionOf(outcome)))
                } else {
                    next.resumeWith(Result.success(outcome))
                }
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
