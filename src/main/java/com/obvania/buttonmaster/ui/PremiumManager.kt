package com.obvania.buttonmaster.ui

import android.content.Context
import com.obvania.buttonmaster.security.NativeCrypto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.PremiumExpiryChecker
import unnamed.ResourceLoader
import unnamed.SessionManager2
import unnamed.SettingsStore

/**
 * The app's rewarded-ad premium time, one per process: its SessionManager2 over the reward store
 * (ResourceLoader), the clock (SettingsStore) and the native signature check (NativeCrypto). The Other
 * tab shows its remaining time; init() checks the stored expiry once (PremiumExpiryChecker mode 0),
 * which starts the countdown job while a signed reward time lasts.
 */
class PremiumManager private constructor(context: Context) {

    @JvmField
    val sessionManager = SessionManager2(
        context, ResourceLoader(context), SettingsStore(), NativeCrypto(),
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    )

    suspend fun init() {
        PremiumExpiryChecker(0, sessionManager).invokeSuspend()
    }

    companion object {
        @Volatile
        private var instance: PremiumManager? = null

        @JvmStatic
        fun getInstance(context: Context): PremiumManager =
            instance ?: synchronized(this) {
                instance ?: PremiumManager(context.applicationContext).also { instance = it }
            }
    }
}
