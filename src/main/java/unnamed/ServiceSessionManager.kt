/*
 * Keeps one FloatingBallController per feature type for a running service and starts, stops and
 * tears them down. Construction registers a receiver for the premium-state broadcast, which calls
 * disableUnavailable; release undoes that, destroys every controller and clears service, after
 * which each method returns early. startFeature runs under featureLock, reusing the stored
 * controller for a type or creating and storing a new one, and startEnabledFeatures walks
 * FloatingBallController.FEATURE_TYPES to start or stop each type from the premium status and
 * preferences.
 */
package unnamed

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ServiceSessionManager(
    service: Service,
    val dispatcher: CoroutineDispatcher,
    val scope: CoroutineScope
) {
    /**
     * Null marks the manager as released; every public method checks it first.
     */
    var service: Service? = service
    /**
     * Keyed by feature type; entries are added only by startFeature and removed by stopFeature or
     * release.
     */
    val handlers: ConcurrentHashMap<Int, FloatingBallController> = ConcurrentHashMap()
    val featureLock = Mutex()

    // Listens for premium state updates
    val premiumStateListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            disableUnavailable()
        }
    }

    init {
        val filter: IntentFilter = IntentFilter("com.obvania.buttonmaster.free.ActivityBase.action.UPDATE_PREMIUM_STATE")
        BroadcastQueue.getInstance(AppHelper.appContext).register(premiumStateListener, filter)
    }

    fun release() {
        // A second call finds service null and does nothing.
        if (service == null) return

        // Unregister failures are ignored so the controllers below are still destroyed.
        try {
            BroadcastQueue.getInstance(AppHelper.appContext)
                .unregister(premiumStateListener)
        } catch (e: Exception) {
        }

        for (sessionHandler in handlers.entries) {
            sessionHandler.value.destroy()
        }
        handlers.clear()

        service = null
    }

    fun broadcastState(state: Int) {
        if (service == null) return

        // Forwards the state to each controller's onRotationChanged.
        for (rotationAwareHandler in handlers.entries) {
            rotationAwareHandler.value.onRotationChanged(state)
        }
    }

    suspend fun startFeature(
        featureType: Int,
        useNotifyButton: Boolean,
        overlayVisibility: Boolean,
        mutableProximity: Boolean,
        orientationSensitivity: Int,
        shakeSensitivity: Int
    ): Boolean {
        return featureLock.withLock {
            // After release this returns false without creating a controller.
            if (service == null) {
                return@withLock false
            }

            try {
                var controller = handlers[featureType]

                if (controller == null) {
                    // The second argument tells the controller whether the service is a
                    // ServiceAppAccessibility.
                    controller = FloatingBallController(
                        Objects.requireNonNull(service),
                        service is ServiceAppAccessibility,
                        featureType,
                        dispatcher,
                        scope
                    )

                    val result = controller.startSession(
                        useNotifyButton,
                        overlayVisibility,
                        mutableProximity,
                        orientationSensitivity,
                        shakeSensitivity
                    )
                    // The controller is stored only after startSession returns, whatever its
                    // result; if startSession throws, the catch below returns false and nothing is
                    // stored.
                    handlers[featureType] = controller
                    return@withLock result
                }

                return@withLock controller.startSession(
                    useNotifyButton,
                    overlayVisibility,
                    mutableProximity,
                    orientationSensitivity,
                    shakeSensitivity
                )
            } catch (e: Exception) {
                Logger3.log("mz5", "start " + e.message)
                return@withLock false
            }
        }
    }

    fun stopFeature(featureType: Int) {
        if (service == null) return

        val controller = handlers[featureType]
        if (controller != null) {
            controller.destroy()
            handlers.remove(featureType)
        }
    }

    fun disableUnavailable() {
        if (service == null) return

        for ((key, value) in handlers.entries) {
            // Only handlers whose type is still enabled in preferences get
            // updateNotification(false); the others are left as they are.
            if (AppPreferences2.instance.isFloatingButtonEnabled(key)) {
                value.updateNotification(false)
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun startEnabledFeatures(
            manager: ServiceSessionManager,
            useNotifyButton: Boolean,
            overlayVisibility: Boolean,
            mutableProximity: Boolean,
            orientationSensitivity: Int,
            shakeSensitivity: Int
        ): Boolean {
            // The result is true whenever the service is present; the outcomes of the individual
            // startFeature calls are not reflected in it.
            if (manager.service == null) {
                return false
            }

            for (featureType in FloatingBallController.FEATURE_TYPES) {
                // Premium types are stopped for non-premium users whatever the preference: type 5
                // without premium goes to stopFeature even if it is enabled.
                if (!AppHelper.isPremiumUser() && isPremiumFeature(featureType)) {
                    manager.stopFeature(featureType)
                } else if (AppPreferences2.instance.isFloatingButtonEnabled(featureType)) {
                    manager.startFeature(
                        featureType,
                        useNotifyButton,
                        overlayVisibility,
                        mutableProximity,
                        orientationSensitivity,
                        shakeSensitivity
                    )
                } else {
                    manager.stopFeature(featureType)
                }
            }

            return true
        }

        private fun isPremiumFeature(feature: Int): Boolean {
            // Types 3 through 10 inclusive count as premium.
            return (feature == 3 || feature == 4 || feature == 5 || feature == 6 || feature == 7 || feature == 8 || feature == 9 || feature == 10)
        }
    }
}
