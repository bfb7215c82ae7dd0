package unnamed

import androidx.activity.result.ActivityResultCallback
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings

/**
 * Back on the floating buttons screen from another screen: kind 0 from a button's settings, kind
 * 1 from the floating button permissions. The list shows the new states; once the permissions are
 * there, the floating buttons are started and report back to the screen.
 */
class PermissionResultCallback(
    val activity: ActivityMultipleFloatingButtonsSettings,
    val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        if (kind == 1 && !ActivityFunctionPermissionRequester.isPermissionNeeded(1)) {
            ContextRegistry.enableFloatingService(activity, activity.enableFloatingServiceResultReceiver, 0x1c)
        }
        activity.refreshButtonStates()
    }
}
