package unnamed

import kotlinx.coroutines.delay

/**
 * One fewer retry each time; 4000 ms becomes 8000, then 10000.
 */
suspend fun retryLoop(delayMillis: Long, owner: BillingRepository, retries: Int) {
    delay(delayMillis)
    owner.queryRunning.set(false)
    // Back off exponentially, capped at ten seconds.
    val nextDelay = minOf(delayMillis * 2, 10000L)
    owner.connect(retries - 1, nextDelay)
}
