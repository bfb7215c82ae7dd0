/*
 * Pairs a given CoroutineContext with a continuation and forwards every resume to it unchanged. In
 * stack-frame walks it reports the delegate as its caller and adds no element of its own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class DelegatingContinuation(
    override val context: CoroutineContext,
    private val delegate: Continuation<Any?>,
) : Continuation<Any?>, CoroutineStackFrame {

    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<Any?>) {
        delegate.resumeWith(result)
    }
}
