package utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Permission checks of the capture features.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /**
     * Android 12 can throw NullPointerException from MediaProjectionManager.getMediaProjection
     * when the consent came from an earlier process; the caller then treats it as no consent.
     */
    public static boolean needsProjectionWorkaround(Context context) {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.S;
    }
}
