package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the user gave this app notification access (its notification listener may run). */
public final class NotificationAccessChecker {
    private NotificationAccessChecker() {
    }

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
