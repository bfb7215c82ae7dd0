/*
 * Extends the ad-premium expiry by the given hours, stores it with a signature bound to the device
 * id, then records the times and starts the ticking job.
 */
package unnamed

import android.os.SystemClock
import android.provider.Settings

internal suspend fun SessionManager2.premiumExpiryCoroutine(hours: Int) {
    val androidId: String = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown_device_id"
    } catch (e: Exception) {
        "unknown_device_id"
    }
    
    val baseTime: Long = settingsStore.getCurrentTime()
    val adExpireTime: Long = preferenceStore.getLong("ad_premium_expire_time")
    // Extend from whichever is later: the base time or the stored expiry
    val maxTime = Math.max(baseTime, adExpireTime)
    // For example, 2 hours from a later time of 5,000 gives 5,000 + 7,200,000 = 7,205,000 ms.
    val expireTime = maxTime + hours * 3600 * 1000L
    
    val signature = nativeCrypto.generateSignature(expireTime.toString(), androidId)
    
    preferenceStore.putLong("ad_premium_expire_time", expireTime)
    preferenceStore.saveSignature(signature)
    
    val duration = expireTime - baseTime
    lastSyncTime = expireTime
    lastPollTime = baseTime
    lastAccessTime = SystemClock.elapsedRealtime()
    
    // The published duration never goes below 0.
    _premiumDuration.value = if (duration <= 0) 0L else duration
    _isTicking.value = true
    
    launchJobIfInactive()
}
