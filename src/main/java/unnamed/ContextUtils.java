package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Device and permission checks, and the settings screens that grant them: overlay, battery
 * optimisation, accessibility, assistant, write settings, and the vendor screens (MIUI auto start,
 * background start and home-screen shortcuts; Huawei and others' app launch managers). An intent
 * getter returns null when no activity on the device handles the screen, so callers can hide the
 * row for it.
 */
public final class ContextUtils {
    /** MIUI's app ops: home-screen shortcuts, showing on the lock screen, starting in background. */
    private static final int MIUI_OP_INSTALL_SHORTCUT = 10017;
    private static final int MIUI_OP_SHOW_WHEN_LOCKED = 10020;
    private static final int MIUI_OP_BACKGROUND_START_ACTIVITY = 10021;

    private ContextUtils() {
    }

    // Vendors.

    public static boolean isXiaomi(Context context) {
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return maker.contains("xiaomi") || maker.contains("redmi") || maker.contains("poco");
    }

    /** MIUI (or HyperOS) is told by its version property. */
    public static boolean isMiui(Context context) {
        return !TextUtils.isEmpty(getMiuiVersion(context));
    }

    public static boolean isHuawei(Context context) {
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return maker.contains("huawei") || maker.contains("honor");
    }

    public static boolean isSamsung(Context context) {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("samsung");
    }

    /** "V14" and the like, or "" off MIUI. */
    public static String getMiuiVersion(Context context) {
        return systemProperty("ro.miui.ui.version.name");
    }

    /** One UI's version as Samsung stores it (e.g. 50100 for 5.1), or "" elsewhere. */
    public static String getOneUiVersion(Context context) {
        if (!isSamsung(context)) {
            return "";
        }
        try {
            int version = Build.VERSION.class.getDeclaredField("SEM_PLATFORM_INT").getInt(null) - 90000;
            return version > 0 ? String.valueOf(version) : "";
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    public static String getVendorUiVersion(Context context) {
        return isMiui(context) ? getMiuiVersion(context) : getOneUiVersion(context);
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object value = properties.getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    // Overlay.

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    public static boolean hasOverlayPermission(Context context) {
        return canDrawOverlays(context);
    }

    public static Intent getOverlaySettingsIntent(Context context) {
        return resolvable(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(context)));
    }

    public static Intent getOverlayIntent(Context context) {
        return getOverlaySettingsIntent(context);
    }

    // Battery optimisation.

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm == null || pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static Intent getBatteryOptimizationIntent(Context context) {
        return resolvable(context, new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri(context)));
    }

    public static Intent getBatteryOptIntent(Context context) {
        return getBatteryOptimizationIntent(context);
    }

    // Write settings, brightness.

    public static boolean canWriteSettings(Context context) {
        return Settings.System.canWrite(context);
    }

    /** The lowest brightness the system slider offers (framework config), 1 when unknown. */
    public static int getMinBrightness(Context context) {
        return frameworkInteger("config_screenBrightnessSettingMinimum", 1);
    }

    /** The highest brightness the system slider offers (framework config), 255 when unknown. */
    public static int getMaxBrightness(Context context) {
        return frameworkInteger("config_screenBrightnessSettingMaximum", 255);
    }

    private static int frameworkInteger(String name, int fallback) {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier(name, "integer", "android");
        if (id == 0) {
            return fallback;
        }
        try {
            return system.getInteger(id);
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
    }

    // Accessibility and assistant.

    public static Intent getAccessibilitySettingsIntent(Context context) {
        return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }

    public static void openAccessibilitySettings(Context context) {
        start(context, getAccessibilitySettingsIntent(context));
    }

    /** True when this app is the device's assistant (the assist gesture reaches ServiceAssist). */
    public static boolean isAssistServiceEnabled(Context context) {
        String service = Settings.Secure.getString(context.getContentResolver(), "voice_interaction_service");
        String assistant = Settings.Secure.getString(context.getContentResolver(), "assistant");
        String pkg = context.getPackageName();
        return (service != null && service.startsWith(pkg + "/")) || (assistant != null && assistant.startsWith(pkg + "/"));
    }

    /** True when the app's accessibility service (ServiceAppAccessibility) is on in settings. */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        String service = context.getPackageName() + "/com.obvania.buttonmaster.service.ServiceAppAccessibility";
        for (String entry : enabled.split(":")) {
            if (entry.equalsIgnoreCase(service)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAssistEnabled(Context context) {
        return isAssistServiceEnabled(context);
    }

    /** The default-apps screen where the assistant is chosen; the voice input screen before. */
    public static Intent getAssistSettingsIntent(Context context) {
        Intent intent = resolvable(context, new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
        return intent != null ? intent : resolvable(context, new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS));
    }

    public static Intent getAssistAppSettingsIntent(Context context) {
        return getAssistSettingsIntent(context);
    }

    // Audio capture (screen recorder).

    /** Capturing other apps' audio needs Android 10. */
    public static boolean isInternalAudioSupported(Context context) {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isAudioCaptureAllowed(Context context) {
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    // MIUI permissions.

    /** MIUI's home-screen shortcut permission exists only on MIUI. */
    public static boolean supportsHomeShortcutSetting(Context context) {
        return isMiui(context);
    }

    /** The app op mode of MIUI's shortcut permission: 0 allowed, 1 or 2 refused; 0 elsewhere. */
    public static int getHomeShortcutState(Context context) {
        return isMiui(context) ? miuiOpMode(context, MIUI_OP_INSTALL_SHORTCUT) : 0;
    }

    public static boolean supportsBackgroundStartSetting(Context context) {
        return isMiui(context);
    }

    public static boolean supportsBackgroundStart(Context context) {
        return supportsBackgroundStartSetting(context);
    }

    /** The app op mode of MIUI's start-in-background permission: 0 allowed; 0 elsewhere. */
    public static int getBackgroundStartState(Context context) {
        return isMiui(context) ? miuiOpMode(context, MIUI_OP_BACKGROUND_START_ACTIVITY) : 0;
    }

    public static int getBackgroundStartMode(Context context) {
        return getBackgroundStartState(context);
    }

    /** MIUI's show-on-lock-screen permission, for the lock screen button. */
    public static boolean isLockSettingsRestricted(Context context) {
        return isMiui(context) && miuiOpMode(context, MIUI_OP_SHOW_WHEN_LOCKED) != 0;
    }

    private static int miuiOpMode(Context context, int op) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (Integer) check.invoke(ops, op, context.getApplicationInfo().uid, context.getPackageName());
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    /** The vendors whose app managers stop apps that are not allowed to auto start. */
    public static boolean isAutoStartRequired(Context context) {
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return isXiaomi(context) || isHuawei(context) || maker.contains("oppo") || maker.contains("vivo")
                || maker.contains("realme") || maker.contains("oneplus") || maker.contains("meizu") || maker.contains("asus");
    }

    /** The vendor's auto start manager, the first one the device has. */
    public static Intent getAutoStartIntent(Context context) {
        return firstResolvable(context, new ComponentName[]{
                new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
                new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
                new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
                new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
                new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
                new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
                new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"),
                new ComponentName("com.meizu.safe", "com.meizu.safe.security.SHOW_APPSEC")});
    }

    /** MIUI's "other permissions" page of this app (background start, lock screen, shortcuts). */
    public static Intent getBackgroundActivityIntent(Context context) {
        if (!isMiui(context)) {
            return null;
        }
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        return resolvable(context, intent);
    }

    public static Intent getBackgroundPopupIntent(Context context) {
        return getBackgroundActivityIntent(context);
    }

    public static Intent getPermissionSettingsIntent(Context context) {
        Intent intent = getBackgroundActivityIntent(context);
        return intent != null ? intent : getAppDetailsIntent(context);
    }

    /** The vendor screen that locks an app in recents so the system keeps it running. */
    public static Intent getLockAppIntent(Context context) {
        return firstResolvable(context, new ComponentName[]{
                new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"),
                new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity")});
    }

    /** Samsung's photo editor, which the captures screen offers when no editor app answers. */
    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.sec.android.mimage.photoretouching", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Screens.

    public static Intent getAppDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context));
    }

    public static void openAppDetailsSettings(Context context) {
        start(context, getAppDetailsIntent(context));
    }

    public static void openSettings(Context context) {
        start(context, getAppDetailsIntent(context));
    }

    /** The security screen that lists device administrators. */
    public static void openSettingsIntent(Context context) {
        start(context, new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }

    public static void openDialer(Context context) {
        start(context, new Intent(Intent.ACTION_DIAL));
    }

    /** The overlay screen, where the app is let to draw its floating buttons. */
    public static void launchActivity(Context context) {
        Intent intent = getOverlaySettingsIntent(context);
        start(context, intent != null ? intent : getAppDetailsIntent(context));
    }

    /** The activity behind a context, unwrapping ContextWrappers; null for other contexts. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // Notifications.

    /** Notifications the app posts from services: silent and shown only once. */
    public static void prepareNotification(Context context, Notification notification) {
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        notification.sound = null;
        notification.vibrate = null;
    }

    public static void attachNotification(Context context, Notification notification) {
        prepareNotification(context, notification);
    }

    /** The countdown is toasted too when the app's notifications are off (nothing else shows it). */
    public static boolean shouldShowCountdownToast(Context context) {
        return !androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void prepareServiceNotification(Context context, Notification notification) {
        prepareNotification(context, notification);
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
    }

    // Helpers.

    private static Uri packageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    private static Intent resolvable(Context context, Intent intent) {
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null ? intent : null;
    }

    private static Intent firstResolvable(Context context, ComponentName[] components) {
        for (ComponentName component : components) {
            Intent intent = resolvable(context, new Intent().setComponent(component));
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }

    private static void start(Context context, Intent intent) {
        // FLAG_ACTIVITY_NEW_TASK: callers pass services and the application context too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
