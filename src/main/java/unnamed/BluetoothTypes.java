package unnamed;

import android.Manifest;
import android.os.Build;

/**
 * The runtime permissions that features ask for, by group. Each array holds only the permissions
 * that exist on the running Android version, so an empty array means nothing to ask.
 */
public final class BluetoothTypes {
    public static final String[] RECORD_AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    public static final String[] audioPermissions = RECORD_AUDIO_PERMISSIONS;

    /** Writing captures to shared storage; needed up to Android 9 only. */
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] storagePermissions = STORAGE_PERMISSIONS;

    /** Posting notifications (the countdown, results, update notices), from Android 13. */
    public static final String[] COUNTDOWN_PERMISSIONS = Build.VERSION.SDK_INT >= 33
            ? new String[] {Manifest.permission.POST_NOTIFICATIONS} : new String[0];
    public static final String[] notificationPermissions = COUNTDOWN_PERMISSIONS;
    public static final String[] permissions = COUNTDOWN_PERMISSIONS;

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    /** Seeing which Bluetooth device is connected, from Android 12. */
    public static final String[] BLUETOOTH_PERMISSIONS = Build.VERSION.SDK_INT >= 31
            ? new String[] {Manifest.permission.BLUETOOTH_CONNECT} : new String[0];

    private BluetoothTypes() {
    }
}
