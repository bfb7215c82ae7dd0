package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A small notification builder with the fields the services set directly (the small icon through
 * notification.icon, showWhen, category, contentIntent) on top of a NotificationCompat.Builder for
 * the given channel.
 */
public final class NotificationBuilder {
    private final NotificationCompat.Builder builder;
    /** Holds the small icon (notification.icon) until build(). */
    public final Notification notification = new Notification();
    public boolean showWhen = true;
    public String category;
    public PendingIntent contentIntent;
    private int flags;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** Sets or clears a Notification.FLAG_* bit (2 = FLAG_ONGOING_EVENT). */
    public void setFlag(int mask, boolean value) {
        flags = value ? (flags | mask) : (flags & ~mask);
    }

    public Notification build() {
        if (notification.icon != 0) {
            builder.setSmallIcon(notification.icon);
        }
        builder.setShowWhen(showWhen);
        if (category != null) {
            builder.setCategory(category);
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if ((flags & Notification.FLAG_ONGOING_EVENT) != 0) {
            builder.setOngoing(true);
        }
        Notification result = builder.build();
        result.flags |= flags;
        return result;
    }
}
