/*
 * Builds a device identity from the key bytes, the package name and the secure Android ID, and
 * keeps it in cachedIdentity. It also reads two values from dataSource.data: statusFlow and
 * countFlow each pass that data through an IdentityDataLambda with its own code, and getStatus and
 * getCount suspend until the first value arrives.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import kotlinx.coroutines.flow.first

class DeviceIdentityProvider(
    val context: Context,
    val dataSource: DataSource
) : PurchaseQueryHost {
    val tag = ClassNameResolver.instance.forClass(DeviceIdentityProvider::class.java).name()
    var cachedIdentity: BackupListener? = null

    // Placeholder key bytes
    val key: ByteArray = ByteArray(20)

    val statusFlow = IdentityValueFlow(
        TransformedFlow(1, dataSource.data, IdentityDataLambda(1, this, null)),
        this,
        0
    )

    val countFlow = IdentityValueFlow(
        TransformedFlow(1, dataSource.data, IdentityDataLambda(2, this, null)),
        this,
        1
    )

    init {
        dataSource.data
        IdentityDataLambda(0, this, null)
    }

    /**
     * The cached identity is reused only while its identity is non-empty. Otherwise a fresh one is
     * built and cached, and a failed Android ID read falls back to an empty string.
     */
    fun getIdentity(): BackupListener {
        val cached = cachedIdentity
        if (cached != null && !TextUtils.isEmpty(cached.identity as String?)) {
            return cached
        }

        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            DialogFactory.logError("init ", e.message, tag)
            ""
        }
        return BackupListener(key, context.packageName, androidId).also { identity ->
            cachedIdentity = identity
        }
    }

    suspend fun getCount(): Int {
        return (countFlow.first() as Int?) ?: 0
    }

    /**
     * Only a status of 1 gives 100; a null setting or any other status gives 0.
     */
    suspend fun getStatus(): Int {
        val settings = statusFlow.first() as StatusSetting?
        return if (settings != null && settings.status == 1) {
            100
        } else {
            0
        }
    }
}
