/*
 * Validates a stored premium expiry time, then counts it down into SessionManager2's state flows.
 * Mode 0 reads the expiry and its stored signature, then recomputes the signature from the expiry
 * and the device's ANDROID_ID. Only when they match does it compare the expiry with the last poll
 * time to decide whether the session is running. While it runs, the manager's lastSyncTime,
 * lastPollTime and lastAccessTime hold a snapshot. Any other mode uses that snapshot once a minute
 * to recompute the remaining time from elapsed realtime, clearing everything at zero.
 */
package unnamed

import android.content.SharedPreferences
import android.os.SystemClock
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

class PremiumExpiryChecker(val resumeMode: Int, val manager: SessionManager2) : suspend (CoroutineScope) -> Unit {
    /** The launch form: the continuation is supplied by the coroutine machinery. */
    constructor(resumeMode: Int, manager: SessionManager2, continuation: Continuation<*>?) : this(resumeMode, manager)

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        if (resumeMode == 0) checkExpiry()
        else pollLoop()
    }

    private suspend fun checkExpiry() {
        // The expiry lives in the reward-premium preferences that the repository hands out.
        val preferences = manager.repository.getOrLoad() as SharedPreferences?
        val expiryTime = preferences?.getLong("ad_premium_expire_time", 0L) ?: 0L
        val storedSignature = CoroutineLauncher.runWithContext(RepositoryReadLambda(manager.repository, null, 19), Dispatchers.IO) as String?

        if (expiryTime == 0L || storedSignature.isNullOrEmpty()) {
            manager.isRunningState.value = false
            return
        }

        val androidId = try {
            Settings.Secure.getString(manager.context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown_device_id"
        } catch (e: Exception) { "unknown_device_id" }

        val isSignatureValid = manager.nativeCrypto.generateSignature(expiryTime.toString(), androidId) == storedSignature
        if (!isSignatureValid) {
            manager.isRunningState.value = false
            return
        }

        val lastPoll = (CoroutineLauncher.runWithContext(PollTimeLambda(manager.settingsStore, null), Dispatchers.IO) as Number).toLong()
        // stale is true while the last poll is still before the expiry, so an expiry of 10_000
        // with lastPoll 4_000 starts with 6_000 remaining.
        val stale = lastPoll < expiryTime
        manager.isRunningState.value = stale
        manager.lastSyncTime = if (stale) expiryTime else 0L
        manager.lastPollTime = if (stale) lastPoll else 0L
        manager.lastAccessTime = if (stale) SystemClock.elapsedRealtime() else 0L
        val initialRemaining = if (stale) expiryTime - lastPoll else 0L
        manager.progressState.value = initialRemaining

        if (stale) SessionManager2.launchJobIfInactive(manager) else {
            manager.refreshJob?.cancel()
            manager.refreshJob = null
        }
    }

    private suspend fun pollLoop() {
        // The first wait runs to the next whole minute of elapsed realtime, so at 125_000 ms it
        // sleeps 55_000.
        val delay = 60_000L - (SystemClock.elapsedRealtime() % 60_000L)
        kotlinx.coroutines.delay(delay)
        while (true) {
            val elapsed = SystemClock.elapsedRealtime()
            // Remaining time is the expiry minus the poll time at the snapshot and minus the
            // realtime elapsed since the snapshot.
            val currentRemaining = manager.lastSyncTime - (manager.lastPollTime + (elapsed - manager.lastAccessTime))
            if (currentRemaining > 0) manager.progressState.value = currentRemaining
            else {
                manager.progressState.value = 0L
                manager.isRunningState.value = false
                manager.lastSyncTime = 0L
                manager.lastPollTime = 0L
                manager.lastAccessTime = 0L
                manager.refreshJob?.cancel()
                manager.refreshJob = null
            }
            kotlinx.coroutines.delay(60_000L)
        }
    }
}
