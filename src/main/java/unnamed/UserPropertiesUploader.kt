package unnamed

import androidx.work.ListenableWorker
import com.obvania.bi.firebase.FirebaseTracker
import com.obvania.buttonmaster.service.ServiceAccBtn
import com.obvania.buttonmaster.workers.FeatureStatusWorker

/**
 * Reports which features the user has enabled as Firebase user properties.
 */
class UserPropertiesUploader {

    /**
     * Collects the feature states and uploads them; asks for a retry on any failure.
     */
    suspend fun StateMachine(worker: FeatureStatusWorker): ListenableWorker.Result {
        return try {
            val properties = mutableMapOf<String, String>()
            properties["bm_user_fb"] = AppPreferences2.instance.isAnyFloatingButtonEnabled().toString()
            properties["bm_user_edge_gesture"] = AdConfigStore(worker.applicationContext).hasEnabledEdge().toString()
            properties["bm_user_shake"] = AppPreferences2.instance.isShakeEnabled().toString()
            properties["bm_user_notify"] = AppPreferences2.instance.isNotificationEnabled().toString()
            properties["bm_user_air_gesture"] = (AppPreferences2.instance.isScreenOffGestureEnabled() || AppPreferences2.instance.isScreenOnGestureEnabled()).toString()
            properties["bm_user_flip_cover"] = (AppPreferences2.instance.isFlipOpenEnabled() || AppPreferences2.instance.isFlipCloseEnabled()).toString()
            // Air gesture, flip cover and hard key each count as on if either of their two flags
            // is set (for hard keys: volume up 24 or volume down 25).
            var hardKeyEnabled = Preferences.getInstance().isKeyEnabled(24) || Preferences.getInstance().isKeyEnabled(25)
            if (!hardKeyEnabled) {
                // Any single enabled key code counts as a hard key in use
                val manager = Preferences.getInstance()
                // This scan runs only when both hard key flags are false; an empty key list leaves
                // the property false.
                for (code in manager.keyCodes) {
                    if (manager.isKeyEnabled(code)) {
                        hardKeyEnabled = true
                        break
                    }
                }
            }
            properties["bm_user_hard_key"] = hardKeyEnabled.toString()
            properties["bm_user_home_button"] = AdHelper.isHomeShortcutPinned(worker.applicationContext).toString()
            properties["bm_user_acc_button"] = ServiceAccBtn.isRunning().toString()
            // The tracker may be null, which skips the upload. A non-null tracker of another type
            // makes the cast throw, which ends in retry.
            if (AnalyticsUtil.trackingEnabled) {
                (GsonHolder.getInstance().tracker as FirebaseTracker?)?.setUserProperties(properties)
            }
            ListenableWorker.Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            ListenableWorker.Result.retry()
        }
    }
}
