/*
 * Builds coroutine contexts and walks coroutine frames. mergeContexts joins a parent context and
 * an addition, copying or merging CopyableThreadContextElement entries that share a key.
 * newScopeContext uses mergeContexts with copying on and adds a default dispatcher when no
 * interceptor is present. updateThreadState records a context on the nearest ThreadStateCoroutine
 * caller frame, and checkNoNulls reports the first null in an array prefix.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope

abstract class CoroutineContextUtils {
    abstract fun dispatch(target: DispatchTarget, value: Any?)

    companion object {
        @JvmStatic
        fun mergeContexts(context: CoroutineContext, addition: CoroutineContext, flag: Boolean): CoroutineContext {
            val initial = false
            // Each side is folded to a Boolean. When neither is set, the contexts are simply
            // joined with plus.
            val contextMarked = context.fold<Any?>(initial, ContextFoldStep(0.toByte(), 27)) as Boolean
            val additionMarked = addition.fold<Any?>(initial, ContextFoldStep(0.toByte(), 27)) as Boolean
            if (!contextMarked && !additionMarked) {
                return context.plus(addition)
            }
            // merged starts as the whole addition and loses every key merged into the result, so
            // at the end it holds only addition elements with no match in context.
            var merged: CoroutineContext = addition
            // A copyable element is copied for a new coroutine, or merged with the addition's
            // element of the same key, which then leaves the addition.
            val foldStep = fun(result: Any?, element: CoroutineContext.Element): Any? {
                result as CoroutineContext
                if (element !is CopyableThreadContextElement<*>) return result.plus(element)
                // When flag is true, as in newScopeContext, an unmatched copyable element is
                // copied for the child instead of being shared.
                val newElement = merged.get(element.key) ?: return result.plus(if (flag) element.copyForChild() else element)
                merged = merged.minusKey(element.key)
                return result.plus(element.mergeForChild(newElement))
            }
            val empty = BlankContext.EMPTY
            val folded = context.fold<Any?>(empty, foldStep) as CoroutineContext
            if (additionMarked) {
                merged = merged.fold<Any?>(empty, ContextFoldStep(0.toByte(), 29)) as CoroutineContext
            }
            // plus lets merged's elements replace same-key elements of folded.
            return folded.plus(merged)
        }

        @JvmStatic
        fun newScopeContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
            val combined = mergeContexts(scope.coroutineContext, context, true)
            val dispatcher: SharedDispatcher = DispatcherProvider.DEFAULT
            // The default dispatcher is added only when no element is stored under
            // InterceptorKeys.KEY.
            return if (combined !== dispatcher && combined.get(InterceptorKeys.KEY) == null) combined.plus(dispatcher) else combined
        }

        // Walks up the caller frames and records the context on the first matching coroutine frame.
        @JvmStatic
        fun updateThreadState(continuation: Continuation<*>, context: CoroutineContext, value: Any?): ThreadStateCoroutine? {
            // The continuation itself is never tested. The search starts at its caller and ends
            // with null at a ScopeFrame, at the end of the chain, or when the continuation is not
            // a frame or the context lacks ThreadMarkers.KEY.
            val isFrame = continuation is CoroutineStackFrame
            var found: ThreadStateCoroutine? = null
            if (isFrame && context.get(ThreadMarkers.KEY) != null) {
                var frame: CoroutineStackFrame = continuation as CoroutineStackFrame
                while (frame !is ScopeFrame) {
                    frame = frame.callerFrame ?: break
                    if (frame is ThreadStateCoroutine) {
                        found = frame
                        break
                    }
                }
                if (found != null) {
                    found.rememberContext(context, value)
                }
                return found
            }
            return found
        }

        @JvmStatic
        fun checkNoNulls(count: Int, items: Array<Any?>) {
            for (index in 0 until count) {
                if (items[index] == null) {
                    Failures.raise(StringHelpers.withPrefix(index, "at index "))
                    break
                }
            }
        }
    }
}
