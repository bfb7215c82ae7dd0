/*
 * Reads a long stored under the signature used as the key, and writes the signature as a string
 * under a fixed key with a synchronous commit; they yield 0 or false when no preferences load.
 */
package unnamed

import android.content.SharedPreferences

class PremiumStorage(
    private val storeProvider: ResourceLoader,
    private val signature: String
) {
    suspend fun readSignatureTimestamp(): Long {
        val preferences = storeProvider.getOrLoad() as SharedPreferences?
        return preferences?.getLong(signature, 0L) ?: 0L
    }

    suspend fun writeSignature(): Boolean {
        val preferences = storeProvider.getOrLoad() as SharedPreferences?
        val editor = preferences?.edit()
        val updatedEditor = editor?.putString("ad_premium_signature", signature)
        val success = updatedEditor?.commit() ?: false
        return success
    }
}
