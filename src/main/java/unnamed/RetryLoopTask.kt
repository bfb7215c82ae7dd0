package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Reconnects BillingRepository after a lost connection (kind 0) or a retryable setup failure
 * (kind 1): waits nextAttemptTime, then connects with one retry fewer and twice the wait, at most
 * ten seconds.
 */
class RetryLoop(
    private val nextAttemptTime: Long,
    private val repository: BillingRepository,
    private val retryCount: Int,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(nextAttemptTime)
        // connect only starts while the connecting flag is clear.
        repository.connecting.set(false)
        repository.connect(retryCount - 1, minOf(nextAttemptTime * 2, 10000L))
    }
}
