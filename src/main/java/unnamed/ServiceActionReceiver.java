/*
 * Broadcast receiver that turns action strings into calls on the background service it was created
 * with. Actions are compared case-insensitively against fixed names, and an unknown or null action
 * matches none of them and is ignored. The actions restart listening, refresh the foreground
 * notification, disable the service, lock the screen, create a home-screen shortcut, or re-run
 * onStartCommand.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceBackground;

public final class ServiceActionReceiver extends BroadcastReceiver {
    public final ServiceBackground service;

    public ServiceActionReceiver(ServiceBackground serviceBackground) {
        this.service = serviceBackground;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Icon icon;
        String action = intent.getAction();
        if ("com.obvania.buttonmaster.free.ServiceBackground.action.RESET_SERVICE".equalsIgnoreCase(action)) {
            ServiceBackground serviceBackground = this.service;
            // Stops listening only when a receiver is registered, then starts again, so a reset
            // works whether or not listening was active.
            if (serviceBackground.receiverRegistered) {
                serviceBackground.stopListening();
            }
            serviceBackground.startListening();
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.UPDATE_NOTIFICATION".equalsIgnoreCase(action)) {
            this.service.updateForegroundNotification();
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.DISABLE_SERVICE".equalsIgnoreCase(action)) {
            this.service.stopListening();
            this.service.stopForegroundCompat(true);
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.LOCK_SCREEN".equalsIgnoreCase(action)) {
            // The lock request goes through lockScreenThrottle rather than running directly; the
            // throttle receives a BackgroundServiceRunnable of kind 0.
            this.service.lockScreenThrottle.execute(new BackgroundServiceRunnable(this.service, 0));
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.CREATE_HOME_BUTTON_O".equalsIgnoreCase(action)) {
            String stringExtra = intent.getStringExtra("shortcutName");
            // API 33 added the typed getParcelableExtra overload, so both extras are read with it
            // there and with the untyped call below that level.
            if (Build.VERSION.SDK_INT >= 33) {
                icon = (Icon) intent.getParcelableExtra("shortcutIcon", Icon.class);
            } else {
                icon = (Icon) intent.getParcelableExtra("shortcutIcon");
            }
            ButtonItem buttonItem = Build.VERSION.SDK_INT >= 33 ? (ButtonItem) intent.getParcelableExtra("buttonItem", ButtonItem.class) : (ButtonItem) intent.getParcelableExtra("buttonItem");
            // The shortcut is created only on API 26 and higher; below that, only a notification
            // update is scheduled.
            if (Build.VERSION.SDK_INT >= 26) {
                this.service.createHomeShortcut(stringExtra, icon, buttonItem);
            } else {
                this.service.scheduleNotificationUpdate();
            }
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.TURN_OFF_KEEP_SCREEN_ON".equalsIgnoreCase(action)) {
            // The keep-screen-on action reuses onStartCommand and passes the whole intent with
            // zero flags and a start id of zero.
            this.service.onStartCommand(intent, 0, 0);
        }
    }
}
