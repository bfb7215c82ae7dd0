/*
 * Broadcast receiver with two roles chosen by kind. Kind 0 handles control actions, matched
 * without regard to case. The reset action restarts shake detection and answers an optional
 * ResultReceiver, another action refreshes the notification, and the disable action stops
 * detection and leaves the foreground state. Any other kind starts or stops the shake sensor task
 * as the screen turns on or off.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import com.obvania.buttonmaster.service.ServiceShakePhone;

public final class ShakePhoneReceiver extends BroadcastReceiver {

    public final int kind;
    public final ServiceShakePhone phone;

    public ShakePhoneReceiver(ServiceShakePhone phone, int kind) {
        super();
        this.kind = kind;
        this.phone = phone;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                // Null intents and unrecognized actions do nothing.
                if (intent != null) {
                    String action = intent.getAction();
                    if ("com.obvania.buttonmaster.freeServiceShakePhone.action.RESET_SERVICE".equalsIgnoreCase(action)) {
                        int notificationId = ServiceShakePhone.foregroundNotificationId;
                        // An active listener is stopped first, so the start below always begins
                        // from a stopped state.
                        if (phone.shakeListening) {
                            phone.stopShakeDetection();
                        }

                        phone.startShakeDetection();
                        ResultReceiver resultReceiver = (ResultReceiver) intent.getParcelableExtra("resultReceiver");
                        if (resultReceiver != null) {
                            // -1 is the value of Activity.RESULT_OK; the result carries no data
                            // bundle.
                            resultReceiver.send(-1, null);
                        }
                    } else if ("com.obvania.buttonmaster.freeServiceShakePhone.action.UPDATE_NOTIFICATION".equalsIgnoreCase(action)) {
                        int notificationId = ServiceShakePhone.foregroundNotificationId;
                        phone.updateNotification();
                    } else if ("com.obvania.buttonmaster.freeServiceShakePhone.action.DISABLE_SERVICE".equalsIgnoreCase(action)) {
                        int notificationId = ServiceShakePhone.foregroundNotificationId;
                        phone.stopShakeDetection();
                        phone.stopForegroundCompat(true);
                    }
                }
                return;
            default:
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.SCREEN_ON".equals(action)) {
                        // Starts only when shaking is enabled in preferences and the task is not
                        // already running, so repeated screen-on broadcasts do not start it twice.
                        if (AppPreferences2.instance.isShakeEnabled()) {
                            DelayedTask2 delayedTask = phone.shakeSensor;
                            if (!delayedTask.running) {
                                // Integer arithmetic on the device level: level 50 gives 17 -
                                // 400/100 = 13, level 100 gives 9, and level 12 gives 17 - 96/100
                                // = 17.
                                delayedTask.start(phone.shakeListener, 17 - Device.getInstance().getLevel() * 8 / 100);
                            }
                        }
                    } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
                        // Screen off stops the sensor whatever the preference says.
                        phone.shakeSensor.stop();
                    }
                }
                return;
        }
    }
}
