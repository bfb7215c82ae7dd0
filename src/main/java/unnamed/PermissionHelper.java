package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions. The static checks all answer one question under their callers' names:
 * is any of the given permissions still missing (true) or are all granted (false)? An instance
 * asks an activity's user for permissions and reads the answer that the activity forwards from
 * onRequestPermissionsResult: when the user has refused for good and the request asked for it,
 * the app's system settings page is opened, the only place left to grant them.
 */
public final class PermissionHelper {
    /** The request code of the helper's requests. */
    public static final int REQUEST_CODE = 2001;

    public final Activity activity;
    /** The activity again, as the request runner (TaskDispatcher) reads it. */
    public final Object host;
    /** The permissions of the last request that were still missing. */
    public final java.util.ArrayList<String> permissions = new java.util.ArrayList<>();
    public final int requestCode = REQUEST_CODE;
    /** Whether the last request opens the settings page after a final refusal. */
    public boolean openSettingsWhenBlocked;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        this.host = activity;
    }

    // Static checks: true when any permission is missing.

    public static boolean isAnyMissing(String[] permissions) {
        Context context = AppHelper.appContext;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasMissingPermissions(String[] permissions) {
        return isAnyMissing(permissions);
    }

    public static boolean isMissing(String[] permissions) {
        return isAnyMissing(permissions);
    }

    public static boolean shouldRequest(String[] permissions) {
        return isAnyMissing(permissions);
    }

    public static boolean needsRequest(String[] permissions) {
        return isAnyMissing(permissions);
    }

    public static boolean needsPermissions(String[] permissions) {
        return isAnyMissing(permissions);
    }

    public static boolean isAnyDenied(String[] permissions) {
        return isAnyMissing(permissions);
    }

    public static boolean isDenied(String[] permissions) {
        return isAnyMissing(permissions);
    }

    /** The label of the permission's group (e.g. "Camera"), or "" when the system has none. */
    public static String getPermissionName(String permission) {
        Context context = AppHelper.appContext;
        if (context == null) {
            return "";
        }
        PackageManager pm = context.getPackageManager();
        try {
            PermissionInfo info = pm.getPermissionInfo(permission, 0);
            if (info.group != null) {
                PermissionGroupInfo group = pm.getPermissionGroupInfo(info.group, 0);
                CharSequence label = group.loadLabel(pm);
                if (label != null && label.length() > 0) {
                    return label.toString();
                }
            }
            CharSequence label = info.loadLabel(pm);
            return label == null || label.toString().equals(permission) ? "" : label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Requests.

    public void request(boolean openSettingsWhenBlocked, String[] permissions) {
        this.openSettingsWhenBlocked = openSettingsWhenBlocked;
        this.permissions.clear();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                this.permissions.add(permission);
            }
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public void requestPermissions(boolean openSettingsWhenBlocked, String[] permissions) {
        request(openSettingsWhenBlocked, permissions);
    }

    /**
     * Reads the answer to a request of this helper. A refusal that the system will not ask again
     * (no rationale to show) opens the settings page when the request asked for it.
     */
    public void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || !openSettingsWhenBlocked) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
                return;
            }
        }
    }

    public void onResult(int requestCode, String[] permissions, int[] grantResults) {
        handleResult(requestCode, permissions, grantResults);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        handleResult(requestCode, permissions, grantResults);
    }
}
