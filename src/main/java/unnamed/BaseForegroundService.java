package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.obvania.buttonmaster.ui.ActivityAppMainEntry;

/**
 * Base of the app's foreground services (shake, proximity, background, touch lock, screenshot,
 * screen recorder). It wraps the context through LocaleHelper, starts and stops the foreground
 * state with the type each service declares, and builds the plain "running in background"
 * notification that a service shows when no shared notification is set.
 */
public abstract class BaseForegroundService extends Service {

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleHelper.wrapContext(context));
        if (AppHelper.appContext == null && getBaseContext() != null) {
            Context appContext = getApplicationContext();
            if (appContext != null) {
                AppHelper.appContext = appContext;
            }
        }
    }

    /** The services are started, not bound: no binder. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The foreground service type passed to startForeground from API 29. -1 means none, and the
     * two-argument startForeground is used.
     */
    public int foregroundServiceType() {
        return -1;
    }

    public final void startForegroundCompat(int id, Notification notification) {
        int type = foregroundServiceType();
        if (Build.VERSION.SDK_INT >= 29 && type != -1) {
            startForeground(id, notification, type);
        } else {
            startForeground(id, notification);
        }
    }

    /** Leaves the foreground state; the notification is removed when removeNotification is set. */
    public final void stopForegroundCompat(boolean removeNotification) {
        if (Build.VERSION.SDK_INT >= 24) {
            stopForeground(removeNotification ? Service.STOP_FOREGROUND_REMOVE : Service.STOP_FOREGROUND_DETACH);
        } else {
            stopForeground(removeNotification);
        }
    }

    public final void stopForegroundCompat() {
        stopForegroundCompat(true);
    }

    /**
     * The low-priority notification on the background service channel: the given title, the
     * running-in-background text, and a tap that opens the main screen.
     */
    public Notification buildNotification(String title) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel("channel_background_service") == null) {
                nm.createNotificationChannel(AppHelper.createNotificationChannel(this, "channel_background_service"));
            }
            builder = new Notification.Builder(this, "channel_background_service");
        } else {
            builder = new Notification.Builder(this);
        }
        Intent intent = new Intent(this, ActivityAppMainEntry.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP; the PendingIntent flags are
        // FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE.
        intent.addFlags(335544320);
        PendingIntent contentIntent = PendingIntent.getActivity(this, StringResourceIds.lec_service_running_in_background, intent, 335544320);
        return builder.setContentTitle(title)
                .setContentText(getString(StringResourceIds.lec_service_running_in_background))
                .setSmallIcon(DrawableIds2.ic_notification)
                .setOngoing(true)
                .setShowWhen(false)
                .setContentIntent(contentIntent)
                .build();
    }
}
