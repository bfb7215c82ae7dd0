package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SignalGate : ContextElement2 {
    private var waiter: CancellableContinuation<Unit>? = null
    private var closed = false

    /**
     * A single element, so operation runs exactly once.
     */
    override fun <R> fold(initial: R, operation: (R, ContextElement2) -> R): R {
        return operation(initial, this)
    }

    override fun any(predicate: (ContextElement2) -> Boolean): Boolean {
        return predicate(this)
    }

    // Suspends until resumed, then resumes the waiter this call replaced
    suspend fun await() {
        // A closed gate returns at once, without replacing the stored waiter.
        if (closed) {
            return
        }
        // The waiter being replaced is read before suspending and resumed only after this call
        // itself resumes.
        val previous = waiter
        suspendCancellableCoroutine<Unit> { continuation ->
            waiter = continuation
        }
        previous?.resume(Unit)
    }

    // Closes the gate once and resumes the stored waiter; later awaits return at once.
    fun close() {
        if (!closed) {
            closed = true
            waiter?.resume(Unit)
            waiter = null
        }
    }

    override fun plus(context: CoroutineContextLike): CoroutineContextLike {
        return ViewUtils.combineModifiers(this, context)
    }
}
