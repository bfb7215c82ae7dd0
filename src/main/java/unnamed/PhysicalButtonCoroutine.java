package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The double press of an added physical key, launched by the accessibility service's key filter:
 * runs the double-press item stored under the key's id (key code + 10000). It runs at once and
 * does not suspend.
 */
public final class PhysicalButtonCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ButtonStateController controller;
    public final int keyCode;
    public final int pressCode;

    public PhysicalButtonCoroutine(ButtonStateController controller, int keyCode, int pressCode, Continuation<?> completion) {
        this.controller = controller;
        this.keyCode = keyCode;
        this.pressCode = pressCode;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ButtonItem item = new ButtonActionStore(controller.accessibilityService).getDoubleButton(pressCode, 0);
        if (!item.isEmptyItem()) {
            // The helper reads the item again by this type: the key's second group (double press).
            ActivityPerformActionHelper.performButtonAction(controller.accessibilityService, pressCode + 10000, -1L, null, item, 0);
        }
        return Unit.INSTANCE;
    }
}
