package unnamed

import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A press of another mapped hardware key that the accessibility service held back
 * (ServiceMessageHandler kind 6): kind 0 pressed once, 1 held. The key code is in the choice
 * state; the action the user set for that press (stored under key code + 10000) runs.
 */
class ButtonStateChoiceLambda(
    val controller: ButtonStateController,
    val service: ServiceAppAccessibility,
    val choice: ChoiceState,
    val continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val keyCode = choice.value
        if (keyCode < 0) {
            return Unit
        }
        val store = ButtonActionStore(service)
        val id = keyCode + 10000
        val item: ButtonItem = if (kind == 1) store.getLongButton(id, 0) else store.getSingleButton(id, 0)
        if (!item.isEmptyItem()) {
            // The helper reads the item again by this type: the key's first (single) or third (long) group.
            ActivityPerformActionHelper.performButtonAction(service, if (kind == 1) id + 20000 else id, -1L, null, item, 0)
        }
        return Unit
    }
}
