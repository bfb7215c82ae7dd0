/*
 * Collects the user's payment state and a channel key taken from the first enabled floating
 * button, then reports them three ways: an analytics bundle sent through a background task, custom
 * keys on the crash reporter, and, when tracking is on, a second background task carrying a
 * payment type. The Firebase crash proxy is created on the first run only and then kept on the
 * shared CrashReporter instance. The steps run in a fixed order within one invocation, and the
 * last step decides whether to start a PaymentSync. Each background task is handed to
 * CoroutineLauncher on the IO dispatcher.
 */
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
        application.mSecureStorageManager?.initialize()
        // In all three later payment branches, isPaidUser is tested before paymentTier, so a user
        // who passes both checks is reported as "sub".
        val isPaidUser = AppHelper.isPremiumLevel50()
        val paymentTier = if (AppHelper.isPremiumLevel75()) 1 else 0
        val isPremiumActive = AppPreferences2.instance.isPremium()
        // Stays -1 when no floating button is enabled, and is then sent as "-1".
        var channelKey = -1
        (1..FeatureSettings2.MAX_FLOATING_BUTTONS).any {
            if (!AppPreferences2.instance.isFloatingButtonEnabled(it)) return@any false
            var button = it
            val adSettings = AppSettingsHub.getSettingsFor(
                OverlaySettings.settingsHub,
                button,
                2
            )
            val iconKey = adSettings.getButtonItem().getOrCreateIcon(true).key
            // Keys at or below -10000 are rounded up to a multiple of 10000, with -40000 as the floor.
            channelKey = when {
                // Example: -35000 fails the first test and matches the second, giving -30000;
                // -45000 gives -40000; -500 falls to else and is kept unchanged.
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
        // Concatenating with an empty string turns the Int key into its decimal text.
        bundle.putString("fb_icon_key", "" + channelKey)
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
        CoroutineLauncher.runWithContext(
            SuspendTask(
                context,
                bundle,
                null,
                16
            ), kotlinx.coroutines.Dispatchers.IO
        )
        val crashParams = Bundle()
        val crashReporter = CrashReporter.getInstance()
        // The proxy is created only while none is set, so repeated invocations reuse it; if
        // creation throws, the error is logged and the custom keys below are still set.
        if (crashReporter.proxy == null) {
            try {
                val proxy = FirebaseCrashMgrProxy::class.java.newInstance()
                proxy.init(context, crashParams)
                crashReporter.proxy = proxy
            } catch (exception: Exception) {
                Logger3.error("ux1", "fail to init FirebaseCrash " + exception.message)
            }
        }
        CrashReporter.getInstance().setCustomKey("package_name", application.packageName)
        CrashReporter.getInstance().setCustomKey("lang", application.getString(IntRes.lec_resource_language))
        when {
            isPaidUser -> {
                CrashReporter.getInstance().setCustomKey("payment", "sub")
            }
            paymentTier != 0 -> {
                CrashReporter.getInstance().setCustomKey("payment", "premium")
            }
            else -> {
                CrashReporter.getInstance().setCustomKey("payment", "free")
            }
        }
        // This report labels tier users "onetime", where the bundle and the crash keys say
        // "premium"; unpaid users keep the default "free".
        if (trackingEnabled) {
            var paymentType = "free"
            when {
                isPaidUser -> {
                    paymentType = "sub"
                }
                paymentTier != 0 -> {
                    paymentType = "onetime"
                }
                else -> {
                }
            }
            CoroutineLauncher.runWithContext(
                SuspendTask(
                    context,
                    paymentType,
                    null,
                    17
                ), kotlinx.coroutines.Dispatchers.IO
            )
        }
        when {
            // A missing first-launch flag counts as true, so a first launch always starts
            // PaymentSync with argument 1. Otherwise argument 2 runs only when the device is
            // online and isPremiumActive holds; the empty branches skip the sync.
            AppPreferences2.instance.store.prefs.getBoolean("UiFirstLaunch", true) -> {
                CoroutineLauncher.runWithContext(PaymentSync(application, null, 1), kotlinx.coroutines.Dispatchers.IO)
            }
            !NetworkChecker.isOnline() -> {
            }
            !isPremiumActive -> {
            }
            else -> {
                CoroutineLauncher.runWithContext(PaymentSync(application, null, 2), kotlinx.coroutines.Dispatchers.IO)
            }
        }
    }
}
