package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;

/**
 * Receives a notification once AppHelper has built it, with the channel it was built for (null
 * below API 26), so the caller can post it or start a foreground service with it.
 */
public interface NotificationCallback {
    void onNotificationReady(Notification notification, NotificationChannel channel);
}
