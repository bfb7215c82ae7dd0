package unnamed

import android.content.Context
import android.os.Bundle
import com.obvania.buttonmaster.ui.MainApplication
import com.obvania.crash.firebase.FirebaseCrashMgrProxy
import kotlinx.coroutines.CoroutineScope

class AnalyticsInitializer(
    val application: MainApplication,
    val context: Context,
    val trackingEnabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        application.mSecureStorageManager?.b()
        val isPaidUser = AppHelper.isPremiumLevel50()
        val paymentTier = if (AppHelper.isPremiumLevel75()) 1 else 0
        val isPremiumActive = AppPreferences2.a.j()
        var channelKey = -1
        // any stops at the first button that passes n(), so only that button's key is reported. If
        // none passes, the key stays -1.
        AdConfig.X1.any {
            if (!AppPreferences2.a.n(it)) return@any false
            var button = it
            val adSettings = PrefsAccessor.getSettingsFor(
                OverlaySettings.b,
                button,
                2
            )
            val iconKey = adSettings.c().v(true).c
            // Keys at or below -10000 are rounded up to a multiple of 10000, with -40000 as the floor.
            channelKey = when {
                iconKey <= -40000 -> {
                    -40000
                }
                iconKey <= -30000 -> {
                    -30000
                }
                iconKey <= -20000 -> {
                    -20000
                }
                iconKey <= -10000 -> {
                    -10000
                }
                else -> {
                    iconKey
                }
            }
            true
        }
        val bundle = Bundle()
        bundle.putString("trackId", "")
        bundle.putString("channel", "Google Play")
        bundle.putString("package_name", application.packageName)
        bundle.putString("fb_icon_key", "" + channelKey)
        // A subscription takes precedence over the one-time tier. The crash reporter and tracking
        // blocks below follow the same order.
        when {
            isPaidUser -> {
                bundle.putString("payment", "sub")
            }
            paymentTier != 0 -> {
                bundle.putString("payment", "premium")
            }
            else -> {
                bundle.putString("payment", "free")
            }
        }
        bundle.putString("version_name", "5.7")
        bundle.putLong("version_code", 328)
        CoroutineLauncher.h(
            SuspendTask(
                context,
                bundle,
                null,
                16
            ), IoDispatcher.a
        )
        val crashParams = Bundle()
        val crashReporter = CrashReporter.n()
        // The proxy is created only while no reporter is set. A failure is logged, and the D()
        // calls below still run.
        if (crashReporter.c == null) {
            try {
                val proxy = FirebaseCrashMgrProxy::class.java.newInstance()
                proxy.init(context, crashParams)
                crashReporter.c = proxy
            } catch (exception: Exception) {
                AppLog.z(
                    exception,
                    StringBuilder("fail to init FirebaseCrash "),
                    "ux1"
                )
            }
        }
        CrashReporter.n().D("package_name", application.packageName)
        CrashReporter.n().D("lang", application.getString(IntRes.lec_resource_language))
        when {
            isPaidUser -> {
                CrashReporter.n().D("payment", "sub")
            }
            paymentTier != 0 -> {
                CrashReporter.n().D("payment", "premium")
            }
            else -> {
                CrashReporter.n().D("payment", "free")
            }
        }
        if (trackingEnabled) {
            var paymentType = "free"
            when {
                isPaidUser -> {
                    paymentType = "sub"
                }
                paymentTier != 0 -> {
                    // Tracking labels this tier "onetime", while the analytics bundle and crash
                    // reporter label it "premium".
                    paymentType = "onetime"
                }
                else -> {
                }
            }
            CoroutineLauncher.h(
                SuspendTask(
                    context,
                    paymentType,
                    null,
                    17
                ), IoDispatcher.a
            )
        }
        when {
            // When q() is true, mode 1 syncs without checking the network or premium state.
            AppPreferences2.a.q() -> {
                CoroutineLauncher.h(PaymentSync(application, null, 1), IoDispatcher.a)
            }
            !NetworkChecker.b() -> {
            }
            !isPremiumActive -> {
            }
            else -> {
                // Mode 2 runs only when the network check passes and premium is active.
                CoroutineLauncher.h(PaymentSync(application, null, 2), IoDispatcher.a)
            }
        }
    }
}
