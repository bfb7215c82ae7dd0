/*
 * Launches block in scope each time the targetState event arrives, keeping the job in jobRef, and
 * cancels that job on cancelState. The waiting continuation is resumed when ON_DESTROY arrives.
 * The shared mutex makes each new run wait until the previous run's block has finished.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LifecycleJobObserver(
    private val targetState: Lifecycle.Event,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val cancelState: Lifecycle.Event,
    private val continuation: CancellableContinuation<Unit>,
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            targetState -> {
                jobRef.element = scope.launch {
                    // coroutineScope keeps the lock held until every child the block starts has
                    // completed.
                    mutex.withLock { coroutineScope(block) }
                }
            }
            cancelState -> {
                jobRef.element?.let { it.cancel() }
                jobRef.element = null
                // ON_DESTROY resumes the continuation in both branches, so destruction ends the
                // wait whether or not it is cancelState.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    continuation.resumeWith(Result.success(Unit))
                }
                return
            }
            else -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    continuation.resumeWith(Result.success(Unit))
                }
            }
        }
    }
}
