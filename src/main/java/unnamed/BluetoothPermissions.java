package unnamed;

import android.os.Build;

/**
 * Runtime permission groups the screens ask for: posting notifications (Android 13+), and reading
 * the user's images for custom icons (READ_MEDIA_IMAGES from Android 13, storage before).
 */
public final class BluetoothPermissions {
    public static final String[] NOTIFICATION_PERMISSIONS = Build.VERSION.SDK_INT >= 33
            ? new String[]{"android.permission.POST_NOTIFICATIONS"} : new String[0];

    public static final String[] required = Build.VERSION.SDK_INT >= 33
            ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
            : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    private BluetoothPermissions() {
    }
}
