package unnamed

import android.content.Context
import android.media.AudioManager
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A volume key press that the accessibility service held back (ServiceMessageHandler kind 6):
 * kind 0 volume down and 1 volume up pressed once, 2 volume down and 3 volume up held. The
 * action the user set for that press (action ids 35 volume down, 34 volume up) runs; a single
 * press with no action set changes the volume as the key would have.
 */
class ButtonStateActionLambda(
    val controller: ButtonStateController,
    val service: ServiceAppAccessibility,
    val continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val volumeDown = kind == 0 || kind == 2
        val keyId = if (volumeDown) 35 else 34
        val longPress = kind >= 2
        val store = ButtonActionStore(service)
        val item: ButtonItem = if (longPress) store.getLongButton(keyId, 0) else store.getSingleButton(keyId, 0)
        if (!item.isEmptyItem()) {
            // The helper reads the item again by this type: the volume key's single (2027/2028) or long (2031/2032) press.
            ActivityPerformActionHelper.performButtonAction(service, (if (longPress) 2031 else 2027) + (if (volumeDown) 1 else 0), -1L, null, item, 0)
        } else if (!longPress) {
            val audio = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            audio?.adjustSuggestedStreamVolume(
                if (volumeDown) AudioManager.ADJUST_LOWER else AudioManager.ADJUST_RAISE,
                AudioManager.USE_DEFAULT_STREAM_TYPE,
                AudioManager.FLAG_SHOW_UI
            )
        }
        return Unit
    }
}
