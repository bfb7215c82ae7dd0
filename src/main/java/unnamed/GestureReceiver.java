package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts for the air gestures, by kind: 0 screen on/off (the gesture steps start over and the
 * screen brightness is read again for the light sensor check), 1 power connected/disconnected
 * (AirGestureController.allowedToRun).
 */
public final class GestureReceiver extends BroadcastReceiver {
    public final AirGestureController controller;
    public final int kind;

    public GestureReceiver(AirGestureController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        if (kind == 1) {
            controller.allowedToRun = "android.intent.action.ACTION_POWER_DISCONNECTED".equals(action);
            return;
        }
        controller.resetScreenOffSteps();
        controller.resetScreenOnSteps();
        if (controller.handler != null) {
            controller.handler.post(new ScreenActionTask(controller, 7));
        }
    }
}
