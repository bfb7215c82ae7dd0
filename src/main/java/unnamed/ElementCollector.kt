/*
 * Collects flow values into a shared reference cell. Modes 0 and 1 keep the first value and then
 * stop the flow. Any other mode keeps a single value and fails on a second one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

class ElementCollector(val mode: Int, val resultRef: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                resultRef.element = value
                // Throwing AbortFlowException with this collector as owner ends upstream
                // collection right after the first value.
                throw AbortFlowException(this)
            }
            1 -> {
                resultRef.element = value
                throw AbortFlowException(this)
            }
            else -> {
                // Accepts exactly one element; a second one is an error
                if (resultRef.element === UnsetValue.value) {
                    // The cell must start as UnsetValue.value; otherwise even the first emission
                    // is treated as a second element and fails.
                    resultRef.element = value
                } else {
                    CoroutineErrors.fail("Flow has more than one element")
                }
            }
        }
    }
}
