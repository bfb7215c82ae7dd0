package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import android.app.AppOpsManager;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import android.content.ClipboardManager;
import android.content.ClipData;
import androidx.documentfile.provider.DocumentFile;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.VectorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.base.log.LogMgr;
import com.obvania.buttonmaster.assist.ServiceAssist;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity;
import com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen;
import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.screenshot.ActivityScreenshot;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;
import com.obvania.buttonmaster.service.IntentReceiverDeviceAdministrator;
import com.obvania.buttonmaster.service.ServiceAccBtn;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmaster.ui.ActivityAppMainEntry;
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityCustomToast;
import com.obvania.buttonmaster.ui.ActivityCustomWebPage;
import com.obvania.buttonmaster.ui.ActivityDevicePolicySetup;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMediaAction;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.BaseActivity;
import com.obvania.buttonmaster.ui.MainApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds shared process-wide state in static fields and exposes its helpers as static methods;
 * being abstract, it cannot be instantiated directly.
 */
public abstract class AppHelper {
    /**
     * The application context that many helpers use instead of a caller's context (toasts,
     * settings launches, preferences, resources). It must be assigned before those helpers run;
     * where it is dereferenced, a null value throws.
     */
    public static Context appContext;
    public static boolean initialized;
    /**
     * Package name compared by isStreamingAppSelected; it starts empty, so no package matches
     * until something assigns it.
     */
    public static String currentPackageName = "";
    public static int maxRetries = 3;
    /**
     * The last toast shown by showLongToast, kept so the next call to that method can cancel it
     * before showing its own; the other toast helpers leave it untouched.
     */
    public static Toast currentToast;
    /**
     * Main-thread handler; showNotificationToast queues message 1000 on it, carrying the text, two
     * seconds ahead on devices matched by the vendor check.
     */
    public static final MainHandler mainHandler = new MainHandler(Looper.getMainLooper(), 1);
    /**
     * Counter for the main service notification ids, starting 100000 below Integer.MAX_VALUE
     * (2147483647), so the first nextNotificationIdA call returns 2147383648.
     */
    public static final AtomicInteger notificationIdA = new AtomicInteger(2147383647);
    /**
     * Second id counter, advanced when a service is put in the foreground with the plain
     * background notification; it starts 400000 below Integer.MAX_VALUE, so the first
     * nextNotificationIdB returns 2147083648.
     */
    public static final AtomicInteger notificationIdB = new AtomicInteger(2147083647);
    /**
     * Last navigation-mode reading together with the elapsed-realtime moment it was taken;
     * isGestureNavigation reuses it for 5 s. Volatile so a reading stored on one thread is seen on
     * others.
     */
    public static volatile TimedFlag cachedNavModeState;

    static {
        new AtomicInteger(2146683647);
        cachedNavModeState = null;
    }

    public static Intent createShortcutIntent(final AppCompatActivity activityRef, final String s, final Icon icon, final Intent intent) {
        // The shortcut id is the prefix plus the current time in whole seconds, so it changes once
        // per second: 5000 ms after the epoch would give buttonmaster5.
        final String string = "buttonmaster" + System.currentTimeMillis() / 1000L;
        final ShortcutInfo.Builder builder = new ShortcutInfo.Builder(activityRef, string);
        final ShortcutManager shortcutManager = MultiTypeHandler.asShortcutManager(activityRef.getApplicationContext().getSystemService(MultiTypeHandler.shortcutManagerClass()));
        builder.setIcon(icon);
        builder.setShortLabel(s);
        builder.setIntent(intent);
        // When the manager returns no result intent, the user gets the not-supported toast and the
        // caller receives null instead of an intent to deliver.
        final Intent createShortcutResultIntent = shortcutManager.createShortcutResultIntent(builder.build());
        if (createShortcutResultIntent == null) {
            showLongToastNoCancel(activityRef, activityRef.getString(StringIds.lec_msg_not_support_function));
            return null;
        }
        return createShortcutResultIntent;
    }

    /**
     * Opens url s3 either in the in-app web page, where s and s2 are passed to
     * ActivityCustomWebPage.start along with it, or in a browser, trying a custom tab first, then
     * a plain VIEW intent, then the in-app page.
     */
    public static void openUrl(final String s, final String s2, final String s3, final boolean b) {
        // An empty or null url does nothing.
        if (TextUtils.isEmpty(s3)) {
            return;
        }
        // b forces the in-app page and skips both browser paths.
        if (b) {
            ActivityCustomWebPage.start(s, s2, s3);
            return;
        }
        final Context context = AppHelper.appContext;
        try {
            final CustomTabsIntent build = new CustomTabsIntent.Builder().build();
            // This intent only probes whether the fixed browser package resolves a VIEW of a fixed
            // https url; when it does, the custom tab is pinned to that package, otherwise the
            // system picks the browser.
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://google.com"));
            intent.setPackage("com.android.chrome");
            // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP; NEW_TASK is required
            // because launches here go through the application context rather than an activity.
            intent.addFlags(335544320);
            if (WindowUtils.isIntentSupported(AppHelper.appContext, intent)) {
                build.intent.setPackage("com.android.chrome");
            }
            // The same task flags go on the custom tab intent whether or not the browser package
            // was pinned.
            build.intent.addFlags(335544320);
            build.launchUrl(context, Uri.parse(s3));
        }
        catch (Exception ex) {
            try {
                final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(s3));
                intent2.addFlags(335544320);
                context.startActivity(intent2);
            }
            catch (Exception ex2) {
                ActivityCustomWebPage.start(s, s2, s3);
            }
        }
    }

    public static Uri getCropTempUri() {
        final String string = appContext.getCacheDir() + "/buttonmaster_crop_temp.png";
        // The cache directory is created if missing; the png file itself is not created here, only
        // its file uri is returned.
        final File file = new File(appContext.getCacheDir().getPath());
        if (!file.exists()) {
            file.mkdirs();
        }
        return Uri.fromFile(new File(string));
    }

    public static Bitmap drawableToBitmap(final Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is, without scaling or copying, so the 512
        // cap below does not apply to it.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Other drawables are drawn at their intrinsic size, scaled so the longer side fits 512 px
        // with the aspect ratio kept: 1024 x 768 gives factor min(0.5, 0.667) = 0.5 and a 512 x
        // 384 bitmap.
        if (intrinsicWidth > 512 || intrinsicHeight > 512) {
            final float min = Math.min(512.0f / intrinsicWidth, 512.0f / intrinsicHeight);
            intrinsicWidth = (int) (intrinsicWidth * min);
            intrinsicHeight = (int) (intrinsicHeight * min);
        }
        final Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the whole canvas so the drawable fills the bitmap; the new bounds stay
        // on the drawable after this call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static String getFilePathFromUri(final Context context, final Uri uri, final String s, final String[] array) {
        Cursor query = null;
        try {
            // Asks the provider for the _data column, which holds a file path on providers that
            // still fill it; selection and args narrow the row, as the media-document branch of
            // getPathFromUri does with _id=?.
            query = context.getContentResolver().query(uri, new String[]{"_data"}, s, array, null);
            // Only the first row is read; no cursor, no row or any exception gives null, and a
            // cursor that was opened is closed in every case.
            if (query != null && query.moveToFirst()) {
                return query.getString(query.getColumnIndexOrThrow("_data"));
            }
        }
        catch (Exception ex) {
            Logger3.error("df9", ex.getMessage());
        }
        finally {
            if (query != null) {
                query.close();
            }
        }
        return null;
    }

    /**
     * Same 512 cap as drawableToBitmap, but every drawable, BitmapDrawable included, is redrawn,
     * and each drawn pixel takes colour n through SRC_IN while keeping the source alpha.
     */
    public static Bitmap drawableToTintedBitmap(final Drawable drawable, final int n) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicWidth > 512 || intrinsicHeight > 512) {
            final float min = Math.min(512.0f / intrinsicWidth, 512.0f / intrinsicHeight);
            intrinsicWidth = (int) (intrinsicWidth * min);
            intrinsicHeight = (int) (intrinsicHeight * min);
        }
        final Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // The colour filter is set on the drawable itself and stays on it after drawing.
        drawable.setColorFilter(n, PorterDuff.Mode.SRC_IN);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Builds a SEND intent for a screenshot or recording at path s; b selects the video MIME type,
     * otherwise any image type. A null context or empty path gives null.
     */
    public static Intent createShareIntent(final Context context, final String s, final boolean b) {
        if (context != null && !TextUtils.isEmpty(s)) {
            final Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(b ? "video/avc" : "image/*");
            Uri uri;
            // A content uri string is passed on unchanged; a plain path becomes a FileProvider uri
            // from API 24, where file uris may not be handed to other apps, and a file uri below
            // that.
            if (s.startsWith("content://")) {
                uri = Uri.parse(s);
            }
            else {
                final File file = new File(s);
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(context, "com.obvania.buttonmaster.free.file.provider", file);
                }
                else {
                    uri = Uri.fromFile(file);
                }
            }
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the
            // provider uri.
            intent.addFlags(1);
            return intent;
        }
        return null;
    }

    /**
     * Renders drawable resource n at the requested size, tinted with color. The requested size is
     * capped like the others: 1024 x 512 becomes 512 x 256.
     */
    public static Bitmap drawableResToTintedBitmap(final Context context, final int n, int intrinsicWidth, int intrinsicHeight, final int color) {
        if (intrinsicWidth > 512 || intrinsicHeight > 512) {
            final float min = Math.min(512.0f / intrinsicWidth, 512.0f / intrinsicHeight);
            intrinsicWidth = (int) (intrinsicWidth * min);
            intrinsicHeight = (int) (intrinsicHeight * min);
        }
        final Drawable drawable = context.getDrawable(n);
        // Only vector and bitmap drawables are drawn; any other type is reported through
        // CoroutineErrors and yields null.
        if (!(drawable instanceof VectorDrawableCompat) && !(drawable instanceof VectorDrawable) && !(drawable instanceof BitmapDrawable)) {
            CoroutineErrors.report("unsupported drawable type");
            return null;
        }
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        final Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static float getDensity() {
        if (Build.VERSION.SDK_INT >= 30) {
            // From API 30 the density comes from the configuration's densityDpi over the 160 dpi
            // baseline, so 480 dpi gives 3.0; earlier versions read the display metrics value.
            return AppHelper.appContext.getResources().getConfiguration().densityDpi / 160.0F;
        }
        return AppHelper.appContext.getResources().getDisplayMetrics().density;
    }

    /**
     * Loads a bitmap from a content uri, sampled down toward 512 x 512, and falls back to reading
     * the uri as a drawable resource of another package.
     */
    public static Bitmap loadBitmapFromUri(final Context context, final Uri uri) {
        Bitmap decodeStream = null;
        try {
            final InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream != null) {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass decodes only the bounds into options.outWidth and outHeight and
                // allocates no pixels, so calculateInSampleSize can pick the step before the real
                // decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(openInputStream, null, options);
                openInputStream.close();
                options.inSampleSize = calculateInSampleSize(options, 512, 512);
                // The first stream was consumed and closed by the bounds pass, so the uri is
                // opened again for the full decode.
                final InputStream openInputStream2 = context.getContentResolver().openInputStream(uri);
                if (openInputStream2 != null) {
                    options.inJustDecodeBounds = false;
                    decodeStream = BitmapFactory.decodeStream(openInputStream2, null, options);
                    openInputStream2.close();
                }
                else {
                    decodeStream = null;
                }
            }
            else {
                decodeStream = null;
            }
        }
        catch (Exception ex) {
            DialogFactory.logException(ex, new StringBuilder("loadBitmapFromUri decodeStream "), "df9");
        }
        // When decoding yields nothing, the authority is taken as a package name and the last path
        // segment as a numeric drawable id in that package's resources, drawn through
        // drawableToBitmap. A non-numeric segment or unknown package is logged and null returned.
        if (decodeStream == null) {
            try {
                decodeStream = drawableToBitmap(context.getPackageManager().getResourcesForApplication(uri.getAuthority()).getDrawable(Integer.parseInt(uri.getLastPathSegment()), null));
            }
            catch (Exception ex2) {
                DialogFactory.logException(ex2, new StringBuilder("loadBitmapFromUri getResourcesForApplication"), "df9");
            }
        }
        return decodeStream;
    }

    public static String getInvalidAppMessage() {
        return AppHelper.appContext.getString(StringIds.lec_msg_invalid_app);
    }

    /**
     * Tries the lock methods in a fixed order and returns true only when a lock request was
     * dispatched. False means nothing locked: the note screen opened, or the user was sent to
     * enable accessibility or device admin, in which case ContextRegistry.setupPending is set. b
     * is forwarded as fromReturnHome and skips the return-home path.
     */
    public static boolean tryLockScreen(final Context context, final boolean b, final boolean b2) {
        if (context == null) {
            return false;
        }
        // With b2 and the note option on, the to-do screen opens instead of locking, and false is
        // returned.
        if (b2 && ScreenSettings.lockSettings().isNoteEnabled()) {
            final Intent intent = new Intent(context, ToDoListActivity.class);
            intent.putExtra("fromReturnHome", b);
            intent.putExtra("fromLockAction", true);
            intent.setFlags(335544320);
            context.startActivity(intent);
            return false;
        }
        // The return-home lock needs the accessibility service: when it is enabled, that service
        // receives the RETURN_HOME_LOCK action and an accessibility check is queued; otherwise the
        // enable prompt opens.
        if (!b && ScreenSettings.lockSettings().store.preferences.getBoolean("ReturnHomeLockEnabled", false)) {
            if (AccessibilityHelper.isAccessibilityServiceEnabled(false)) {
                ErrorFactory.startServiceWithAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.RETURN_HOME_LOCK");
                AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringIds.lec_return_home_when_lock));
                return true;
            }
            ActivityPerformActionHelper.launchAccessibilityEnablePrompt(context, context.getString(StringIds.lec_lock_screen));
            ContextRegistry.setupPending = true;
            return false;
        }
        // Direct lock hands the request to ServiceBackground without further checks.
        if (ScreenSettings.lockSettings().isDirectLockEnabled()) {
            ServiceBackground.sendLockScreen(context);
            return true;
        }
        // From API 28, unless admin lock is chosen, locking goes through ServiceBackground only
        // while the accessibility service is enabled; without it the user is prompted.
        if (Build.VERSION.SDK_INT >= 28 && !ScreenSettings.lockSettings().store.preferences.getBoolean("AdminLockEnabled", false)) {
            if (AccessibilityHelper.isAccessibilityServiceEnabled(false)) {
                ServiceBackground.sendLockScreen(context);
                return true;
            }
            ActivityPerformActionHelper.launchAccessibilityEnablePrompt(context, context.getString(StringIds.lec_lock_screen));
            ContextRegistry.setupPending = true;
            return false;
        }
        // Remaining path is the device-admin lock, which needs IntentReceiverDeviceAdministrator
        // active; otherwise the admin setup screen opens with lockAfterAgree set.
        final DevicePolicyManager devicePolicyManager = (DevicePolicyManager) AppHelper.appContext.getSystemService("device_policy");
        final ComponentName componentName = new ComponentName(context, IntentReceiverDeviceAdministrator.class);
        if (devicePolicyManager != null && devicePolicyManager.isAdminActive(componentName)) {
            ServiceBackground.sendLockScreen(context);
            return true;
        }
        final Intent intent = new Intent(context, ActivityDevicePolicySetup.class);
        intent.putExtra("lockAfterAgree", true);
        intent.addFlags(335544320);
        context.startActivity(intent);
        ContextRegistry.setupPending = true;
        return false;
    }

    public static int nextNotificationIdB() {
        final AtomicInteger notificationIdB = AppHelper.notificationIdB;
        // A counter already at Integer.MAX_VALUE is reset to 2147443647 before incrementing, so
        // the next id is 2147443648 rather than wrapping to a negative value.
        if (notificationIdB.get() >= Integer.MAX_VALUE) {
            notificationIdB.set(2147443647);
        }
        return notificationIdB.incrementAndGet();
    }

    /**
     * Opens the notification-policy access page; when no activity handles it, a not-supported
     * toast is shown instead.
     */
    public static void openNotificationPolicySettings() {
        try {
            final Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
            intent.addFlags(335544320);
            AppHelper.appContext.startActivity(intent);
            // Once the page is open, a notification toast asks the user to grant the permission
            // for this app's name.
            showNotificationToast(AppHelper.appContext.getString(StringIds.lec_request_permission_on, getAppName(true)));
        }
        catch (ActivityNotFoundException ex) {
            final Context context = AppHelper.appContext;
            showShortToast(context, context.getString(StringIds.lec_msg_not_support_function));
        }
    }

    /**
     * Returns the provider's _display_name for uri from the first row, or null when there is no
     * row or the query throws.
     */
    public static String getDisplayNameFromUri(final Context context, final Uri uri) {
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            if (query != null && query.moveToFirst()) {
                return query.getString(query.getColumnIndexOrThrow("_display_name"));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (query != null) {
                query.close();
            }
        }
        return null;
    }

    public static void openNotificationSettings() {
        final Context context = AppHelper.appContext;
        // From API 26 the app's own notification settings page opens; when nothing handles it, or
        // below API 26, the app details page is tried, and a failure there is only logged.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                final Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.addFlags(335544320);
                context.startActivity(intent);
                return;
            }
            catch (ActivityNotFoundException ex) {
                Logger3.error("df9", ex.getMessage());
            }
        }
        try {
            ContextUtils.openAppDetailsSettings(context);
        }
        catch (ActivityNotFoundException ex2) {
            Logger3.error("df9", ex2.getMessage());
        }
    }

    /**
     * Same display-name lookup as getDisplayNameFromUri, through the media browser's content
     * resolver.
     */
    public static String getMediaDisplayName(final ActivityMediaBrowser activityMediaBrowser, final Uri uri) {
        Cursor query = null;
        try {
            query = activityMediaBrowser.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            if (query != null && query.moveToFirst()) {
                return query.getString(query.getColumnIndexOrThrow("_display_name"));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (query != null) {
                query.close();
            }
        }
        return null;
    }

    /**
     * Opens the settings page of one notification channel and then tells the user, through
     * showNotificationToast, that notifications are off there; below API 26 or when that page is
     * missing, the app details page opens and the same toast follows.
     */
    public static void openChannelSettings(final String channelId) {
        final Context context = AppHelper.appContext;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                final Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
                intent.addFlags(335544320);
                context.startActivity(intent);
                showNotificationToast(context.getString(StringIds.lec_notification_is_disabled_in_settings));
                return;
            }
            catch (ActivityNotFoundException ex) {
                Logger3.error("df9", ex.getMessage());
            }
        }
        try {
            ContextUtils.openAppDetailsSettings(context);
        }
        catch (ActivityNotFoundException ex2) {
            Logger3.error("df9", ex2.getMessage());
        }
        showNotificationToast(context.getString(StringIds.lec_notification_is_disabled_in_settings));
    }

    /**
     * Best-effort conversion of a uri to a file path. Document uris are resolved per provider
     * authority, other content uris through the _data column, file uris by their path; anything
     * else is logged and gives null.
     */
    public static String getPathFromUri(final Context context, final Uri uri) {
        final boolean documentUri = DocumentsContract.isDocumentUri(context, uri);
        Uri contentUri = null;
        if (documentUri) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // External-storage document ids read volume:relative, so primary:Download/a.pdf
                // becomes the external storage directory plus /Download/a.pdf.
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                try {
                    // For another volume, the app's external files dir lying under
                    // /storage/<volume> is cut at /Android to get the volume root, then the
                    // relative part is appended; with no matching dir the method ends with null.
                    for (final File file : context.getExternalFilesDirs(null)) {
                        if (file != null && file.getAbsolutePath().contains("/storage/" + split[0])) {
                            return file.getAbsolutePath().substring(0, file.getAbsolutePath().indexOf("/Android")) + "/" + split[1];
                        }
                    }
                }
                catch (Exception ex) {
                    DialogFactory.logException(ex, new StringBuilder("getPathDocumentFromUri "), "df9");
                }
            }
            else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                if (documentId != null) {
                    // A raw: id carries the path after its four-character prefix:
                    // raw:/sdcard/x.pdf returns /sdcard/x.pdf.
                    if (documentId.startsWith("raw:")) {
                        try {
                            return documentId.substring(4);
                        }
                        catch (Exception ignored) {
                        }
                    }
                    try {
                        // Otherwise the part after the last colon is taken as the numeric download
                        // id; an id without a colon is used whole.
                        final String[] split = documentId.split(":");
                        documentId = split[split.length - 1];
                    }
                    catch (Exception ignored) {
                    }
                    // The id is tried against the public, personal and all-downloads tables in
                    // that order, and the first non-empty _data path wins.
                    final String publicPath = getFilePathFromUri(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null, null);
                    if (!TextUtils.isEmpty(publicPath)) {
                        return publicPath;
                    }
                    final String myPath = getFilePathFromUri(context, ContentUris.withAppendedId(Uri.parse("content://downloads/my_downloads"), Long.parseLong(documentId)), null, null);
                    if (!TextUtils.isEmpty(myPath)) {
                        return myPath;
                    }
                    final String allPath = getFilePathFromUri(context, ContentUris.withAppendedId(Uri.parse("content://downloads/all_downloads"), Long.parseLong(documentId)), null, null);
                    if (!TextUtils.isEmpty(allPath)) {
                        return allPath;
                    }
                    // Last resort for downloads: a file named after the document's display name in
                    // the external Download folder, returned only if it exists.
                    final String displayName = getDisplayNameFromUri(context, uri);
                    if (!TextUtils.isEmpty(displayName)) {
                        final String downloadPath = DialogFactory.concat(Environment.getExternalStorageDirectory().toString(), "/Download/", displayName);
                        try {
                            if (new File(downloadPath).exists()) {
                                return downloadPath;
                            }
                        }
                        catch (Exception ignored) {
                        }
                    }
                }
            }
            else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids read type:number, e.g. image:42; the type picks the images,
                // video or audio table, and the number is matched against _id. Any other type
                // leaves contentUri null.
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getFilePathFromUri(context, contentUri, "_id=?", new String[]{split[1]});
            }
            else if ("com.google.android.apps.docs.storage".equals(uri.getAuthority())
                    || "com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority())) {
                // Copy the remote document into the cache and return the local path.
                try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        final String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        final File cacheDir = context.getCacheDir();
                        // The display name is cut to its last path element, and the resolved file
                        // must still lie inside the cache directory; a name resolving anywhere
                        // else returns null without copying.
                        final File file = new File(cacheDir, new File(name).getName());
                        if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                            return null;
                        }
                        // The copy overwrites any cached file of the same name; both streams are
                        // closed in the finally block even when copying throws.
                        final InputStream input = context.getContentResolver().openInputStream(uri);
                        OutputStream output = null;
                        try {
                            if (Build.VERSION.SDK_INT >= 26) {
                                output = Files.newOutputStream(file.toPath());
                            }
                            else {
                                output = new FileOutputStream(file);
                            }
                            final BufferedInputStream buffered = new BufferedInputStream(input, 2048);
                            final byte[] buffer = new byte[2048];
                            while (true) {
                                final int read = buffered.read(buffer, 0, 2048);
                                if (read == -1) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                            // The path of the cached copy is returned, not a path of the remote
                            // document.
                            return file.getPath();
                        }
                        finally {
                            if (input != null) {
                                input.close();
                            }
                            if (output != null) {
                                output.close();
                            }
                        }
                    }
                }
                catch (Exception ignored) {
                }
            }
            // Unrecognised document authorities, and any branch above that does not return, end
            // here with null.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For this photos provider the uri's last path segment is returned without a query.
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                return uri.getLastPathSegment();
            }
            // Other content uris go through the _data lookup, which gives null where the provider
            // does not fill that column.
            return getFilePathFromUri(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Logger3.error("df9", "getPathDocumentFromUri: fail to get path " + uri);
        return null;
    }

    /**
     * Builds the notification and passes it with the channel that matches the current mode to
     * callback; below API 26 there are no channels and null is passed.
     */
    public static void applyNotificationChannel(final Context context, final NotificationCompat.Builder builder, final NotificationCallback callback) {
        final FeatureSettings2 featureSettings = AppPreferences2.featureSettings;
        final boolean floatingEnabled = featureSettings.isFloatingButtonEnabled();
        final boolean notificationButtons = featureSettings.isNotificationButtonsEnabled();
        // The floating button counts as hidden to the notification only while notification buttons
        // are off, so the buttons channel takes precedence; buildAndShowNotification makes the
        // same choice for the builder's channel id.
        final boolean hiddenToNotification = floatingEnabled && OverlaySettings.hub.isHideToNotification() && !notificationButtons;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel;
            if (featureSettings.isNotificationButtonsEnabled()) {
                notificationChannel = createNotificationChannel(context, "channel_notification_btn_service");
            }
            else if (hiddenToNotification) {
                notificationChannel = createNotificationChannel(context, "channel_show_floating_button");
            }
            else {
                notificationChannel = createNotificationChannel(context, "channel_background_service");
            }
            // Vibration and lights are switched off on the returned object; they take effect only
            // where the callback creates the channel from it, since the post methods create a
            // channel only when it is missing.
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            notificationChannel.setVibrationPattern(null);
            callback.onNotificationReady(builder.build(), notificationChannel);
            return;
        }
        // Below API 26 vibration is cleared on the builder itself.
        builder.setVibrate(null);
        callback.onNotificationReady(builder.build(), null);
    }

    public static String getUriDisplayName(final Context context, final Uri uri) {
        // The DocumentFile name is preferred; without it the last path segment is used, cut after
        // a colon, so /tree/primary:Pictures gives Pictures.
        final DocumentFile document = DocumentFile.fromTreeUri(context, uri);
        final String name = document != null ? document.getName() : null;
        if (name != null) {
            return name;
        }
        final String path = uri.getPath();
        if (path != null) {
            final String[] split = path.split("/");
            if (split.length > 0) {
                String s = split[split.length - 1];
                if (s.contains(":")) {
                    final String[] split2 = s.split(":");
                    if (split2.length > 1) {
                        s = split2[1];
                    }
                }
                return s;
            }
        }
        // A uri with no path falls back to the localised custom save-location label.
        return context.getString(StringIds.lec_custom_save_location);
    }

    /**
     * Caps a bitmap at 1 MiB of pixel data by scaling both sides by one factor; bitmaps at or
     * below that, and null, pass through unchanged.
     */
    public static Bitmap limitBitmapSize(final Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        final int byteCount = bitmap.getByteCount();
        if (byteCount <= 1048576) {
            return bitmap;
        }
        // The factor is a square root because bytes grow with width times height: a 2048 x 512
        // ARGB bitmap is 4 MiB, gets sqrt(1/4) = 0.5 and becomes 1024 x 256, exactly 1 MiB.
        final float n = (float) Math.sqrt(1.048576E06 / byteCount);
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * n), Math.round(bitmap.getHeight() * n), true);
    }

    /**
     * Three-letter code of the default locale's language; when the locale has none, a readable
     * placeholder holding the two-letter code is returned instead.
     */
    public static String getLanguageIso3() {
        try {
            return Locale.getDefault().getISO3Language();
        }
        catch (MissingResourceException ex) {
            return "unknown language for " + Locale.getDefault().getLanguage();
        }
    }

    /**
     * Runs vibrateWaveform on the MainApplication executor when the application is that type, so
     * the vibrator call happens off the caller's thread; otherwise it runs inline. A null context
     * or vibrator does nothing.
     */
    public static void vibrateWithPattern(final Context context, final Vibrator vibrator, final long[] array, final int n) {
        if (context == null || vibrator == null) {
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof MainApplication) {
            ((MainApplication) applicationContext).getExecutorService().submit(() -> vibrateWaveform(vibrator, array, n));
            return;
        }
        vibrateWaveform(vibrator, array, n);
    }

    /**
     * Only a display name equal to the given name matches. Returns the newest match by
     * date_added, or null.
     */
    public static Uri findImageUriByName(final ActivityMediaBrowser activityMediaBrowser, final String s) {
        final String[] array = {"_id"};
        Uri uri = null;
        Cursor cursor = null;
        try {
            final ContentResolver contentResolver = activityMediaBrowser.getContentResolver();
            final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            cursor = contentResolver.query(contentUri, array, "_display_name = ?", new String[]{s}, "date_added DESC");
            if (cursor != null && !cursor.isClosed()) {
                final int columnIndex = cursor.getColumnIndex("_id");
                if (cursor.moveToNext()) {
                    uri = Uri.withAppendedPath(contentUri, String.valueOf(cursor.getInt(columnIndex)));
                }
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }

    /**
     * Explains why the draw-over-other-apps permission is needed and leads to its settings. With
     * an overlay settings intent available, the dialog's button opens that page; without one, it
     * opens the app details page. Contexts that cannot host a dialog skip it and go to the page
     * directly.
     */
    public static void showOverlayPermissionDialog(final Context context, final String message) {
        if (context == null) {
            return;
        }
        if (ContextUtils.getOverlaySettingsIntent(context) != null) {
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (Build.VERSION.SDK_INT >= 30) {
                // From API 30 the text asks to enable the permission on this app, with the app
                // name wrapped in corner brackets so its position can be found for colouring.
                spannableStringBuilder.append(context.getString(StringIds.lec_request_permission_on, "\u3010" + getAppName(true) + "\u3011"));
                try {
                    final int index = spannableStringBuilder.toString().indexOf("\u3010");
                    final int index2 = spannableStringBuilder.toString().indexOf("\u3011");
                    // The colour span runs from the opening bracket up to, not including, the
                    // closing one; any failure leaves the text uncoloured.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ThemeColors.resolveColor(context, AttrIds.colorError, -16776961)), index, index2, 34);
                }
                catch (Exception ignored) {
                }
            }
            else {
                spannableStringBuilder.append(String.format(Locale.getDefault(), "%1$s\n\n\u2192 %2$s", context.getString(StringIds.lec_msg_require_permission_to_use), context.getString(StringIds.lec_display_over_other_apps_explain)));
            }
            // ActivityPerformActionHelper gets no dialog even though it is a FragmentActivity and
            // goes straight to the settings page.
            if (context instanceof FragmentActivity && !(context instanceof ActivityPerformActionHelper)) {
                final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
                if (!TextUtils.isEmpty(message)) {
                    alertDialogBuilder.setTitle(message);
                }
                alertDialogBuilder.setMessage(spannableStringBuilder);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton(StringIds.lec_nv_button_go_to_settings, (Runnable) () -> launchDrawOverlaySettings(context), true);
                alertDialogBuilder.show(((FragmentActivity) context).getSupportFragmentManager(), "draw overlay dialog");
                return;
            }
            launchDrawOverlaySettings(context);
            return;
        }
        String s;
        // Without an overlay page, the text asks for the permission to be granted manually; plain
        // brackets are used here because no span is applied.
        if (Build.VERSION.SDK_INT >= 30) {
            s = context.getString(StringIds.lec_request_permission_on, "[" + getAppName(true) + "]");
        }
        else {
            s = String.format(Locale.getDefault(), "%1$s\n\n\u2192 %2$s", context.getString(StringIds.lec_msg_require_permissions_manually), context.getString(StringIds.lec_display_over_other_apps_explain));
        }
        if (context instanceof FragmentActivity) {
            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
            if (!TextUtils.isEmpty(message)) {
                alertDialogBuilder.setTitle(message);
            }
            alertDialogBuilder.setMessageText(s);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(StringIds.lec_nv_button_go_to_settings, (Runnable) () -> ContextUtils.openAppDetailsSettings(context), true);
            alertDialogBuilder.show(((FragmentActivity) context).getSupportFragmentManager(), "system settings dialog");
            return;
        }
        // Without an activity to host the dialog, the details page opens directly, a missing page
        // is ignored, and the text is shown as a notification toast.
        try {
            ContextUtils.openAppDetailsSettings(context);
        }
        catch (ActivityNotFoundException ignored) {
        }
        showNotificationToast(s);
    }

    /**
     * Builds the plain, silent, ongoing notification a service can be put in the foreground with;
     * tapping it opens the main entry screen.
     */
    public static Notification buildBackgroundServiceNotification(final Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            final NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService("notification");
            // The channel is created when missing or when its importance differs from 2
            // (IMPORTANCE_LOW).
            if (notificationManager != null && (notificationManager.getNotificationChannel("channel_background_service") == null || notificationManager.getNotificationChannel("channel_background_service").getImportance() != 2)) {
                notificationManager.createNotificationChannel(createNotificationChannel(context, "channel_background_service"));
            }
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_background_service");
        builder.setContentTitle(getAppName(true));
        builder.setContentText(context.getString(StringIds.lec_loading));
        builder.setSmallIcon(DrawableIds2.ic_notification);
        builder.setShowWhen(false);
        builder.setOngoing(true);
        builder.setNotificationSilent();
        builder.setAutoCancel(true);
        builder.setVibrate(null);
        builder.setCategory("service");
        final Intent intent = new Intent(context, ActivityAppMainEntry.class);
        intent.addFlags(335544320);
        // A string resource id serves as request code; for a PendingIntent, 335544320 means
        // FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE.
        builder.setContentIntent(PendingIntent.getActivity(context, StringIds.lec_loading, intent, 335544320));
        return builder.build();
    }

    /**
     * Plays array once (repeat -1) at amplitude n; any exception, such as a missing vibrate
     * permission, is swallowed.
     */
    public static void vibrateWaveform(final Vibrator vibrator, final long[] array, final int n) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                final int[] amplitudes = new int[array.length];
                // Even slots are pauses (amplitude 0) and odd slots vibrate at n: timings 0, 20,
                // 40, 20 get amplitudes 0, n, 0, n.
                for (int i = 0; i <= array.length - 1; ++i) {
                    if (i % 2 == 0) {
                        amplitudes[i] = 0;
                    }
                    else {
                        amplitudes[i] = n;
                    }
                }
                vibrator.vibrate(VibrationEffect.createWaveform(array, amplitudes, -1));
                return;
            }
            // Below API 26 the timings are played without amplitude control, so n has no effect.
            vibrator.vibrate(array, -1);
        }
        catch (Exception ignored) {
        }
    }

    public static int getNavigationBarHeight() {
        final Context context = AppHelper.appContext;
        try {
            // The height comes from the framework's navigation_bar_height dimension; 0 when that
            // resource is absent, and 48 dp in pixels only when reading it throws.
            final int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                return context.getResources().getDimensionPixelSize(identifier);
            }
            return 0;
        }
        catch (Exception ex) {
            return (int) WindowUtils.dpToPx(context, 48.0f);
        }
    }

    /**
     * Short tick using level 1 of getVibrationPattern (20 ms on, 40 off, 20 on); below API 26 a
     * single 100 ms vibration. No vibrator means nothing happens, and a SecurityException is
     * ignored.
     */
    public static void vibrateShort(final Context context) {
        final Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService("vibrator");
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                final VibrationEffect createWaveform = VibrationEffect.createWaveform(getVibrationPattern(1), -1);
                if (createWaveform != null) {
                    vibrator.vibrate(createWaveform);
                }
            }
            else {
                vibrator.vibrate(100L);
            }
        }
        catch (SecurityException ignored) {
        }
    }

    public static int nextNotificationIdA() {
        final AtomicInteger notificationIdA = AppHelper.notificationIdA;
        // Same wrap rule as nextNotificationIdB, resetting to 2147473647 so the next id is
        // 2147473648.
        if (notificationIdA.get() >= Integer.MAX_VALUE) {
            notificationIdA.set(2147473647);
        }
        return notificationIdA.incrementAndGet();
    }

    /**
     * Builds a diagnostics text (version, install age, display and memory, locale, device,
     * configured actions and settings, sensors, permissions) and opens a mail composer with it as
     * body; without a mail app, a FragmentActivity shows the text in a dialog with a copy button.
     */
    public static void sendFeedbackEmail(final Activity activity) {
        if (activity == null) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        final Point usableDisplaySize = WindowUtils.getUsableDisplaySize(activity, true, true, 1);
        final int x = usableDisplaySize.x;
        final int y = usableDisplaySize.y;
        // The header holds the feedback title in corner brackets, the app version, two
        // remote-config values and the package name.
        sb.append("\u3010").append(activity.getString(StringIds.lec_title_send_feedback)).append("\u3011\nVersion: 5.7(328)/").append(ServiceHolder.getInstance().getConfigString("v1_ab_test", "Default")).append("/").append(ServiceHolder.getInstance().getConfigString("f_installation", "unknown")).append("\nApp: ").append(activity.getPackageName()).append("(Google Play)/");
        final Context context = AppHelper.appContext;
        final PackageManager packageManager = context.getPackageManager();
        long installedDays;
        try {
            final long firstInstallTime = packageManager.getPackageInfo(context.getPackageName(), 16384).firstInstallTime;
            // Whole days since first install, floor-divided: 10.5 days gives 10; -1 when the
            // package info cannot be read.
            installedDays = (System.currentTimeMillis() - firstInstallTime) / 86400000L;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            installedDays = -1L;
        }
        sb.append(installedDays).append("/");
        final long currentTimeMillis = System.currentTimeMillis();
        final FeatureSettings2 featureSettings = AppPreferences2.featureSettings;
        final PrefsStore store = featureSettings.store;
        // Then days since the stored AppInstallTime, the premium flags from remote config and both
        // premium levels, the previously stored version and version code, and the installer
        // package.
        sb.append((currentTimeMillis - store.preferences.getLong("AppInstallTime", -1L)) / 86400000L).append("/").append(ServiceHolder.getInstance().getConfigBoolean("v1_premium_sub_support", false)).append("/").append(isPremiumLevel50()).append("/").append(isPremiumLevel75()).append("/").append(store.preferences.getString("PreviousAppVersion", "")).append("(").append(store.preferences.getInt("PreviousAppVersionCode", -1)).append(")\nStore: ").append(activity.getPackageManager().getInstallerPackageName(activity.getPackageName())).append("\n");
        String launcherPackage = "";
        try {
            final Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            // The default home app's package; left empty when nothing resolves. 65536 is
            // MATCH_DEFAULT_ONLY.
            launcherPackage = activity.getPackageManager().resolveActivity(intent, 65536).activityInfo.packageName;
        }
        catch (Exception ignored) {
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        int sdkIntFull = -1;
        try {
            // Build.VERSION.SDK_INT_FULL exists from API 36.
            sdkIntFull = sdkInt >= 36 ? Build.VERSION.class.getField("SDK_INT_FULL").getInt(null) : -1;
        }
        catch (Exception ignored) {
        }
        final ActivityManager activityManager = (ActivityManager) activity.getSystemService("activity");
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // System line: usable display size, density in dpi read as in getDensity, heap limit and
        // available and total RAM in MB, API level with its full value, then the language code.
        sb.append("System: ").append(x).append("*").append(y).append("/").append(sdkInt >= 30 ? AppHelper.appContext.getResources().getConfiguration().densityDpi : AppHelper.appContext.getResources().getDisplayMetrics().densityDpi).append("dpi/").append(activity.getResources().getString(StringIds.lec_dpi)).append("/").append(Runtime.getRuntime().maxMemory() / 1024L / 1024L + "MB").append("/").append(memoryInfo.availMem / 1024L / 1024L + "MB / " + memoryInfo.totalMem / 1024L / 1024L + " MB").append("/Android ").append(sdkInt).append("(").append(sdkIntFull).append(")/").append(getLanguageIso3()).append("_");
        String iso3Country;
        try {
            iso3Country = Locale.getDefault().getISO3Country();
        }
        catch (MissingResourceException ex2) {
            iso3Country = "unknown country for " + Locale.getDefault().getCountry();
        }
        sb.append(iso3Country).append("/").append(activity.getString(StringIds.lec_resource_language)).append("/").append(activity.getResources().getConfiguration().fontScale).append("/").append(launcherPackage).append("/").append(WindowUtils.getNavigationType(activity)).append("\n");
        // Devices matched by either of two vendor checks also report that vendor's UI version.
        if (ContextUtils.isXiaomi(AppHelper.appContext)) {
            sb.append("Device: ").append(Build.MANUFACTURER).append("/").append(Build.MODEL).append("/").append(ContextUtils.getMiuiVersion(AppHelper.appContext)).append("\n");
        }
        else if (ContextUtils.isSamsung(AppHelper.appContext)) {
            sb.append("Device: ").append(Build.MANUFACTURER).append("/").append(Build.MODEL).append("/").append(ContextUtils.getOneUiVersion(AppHelper.appContext)).append("\n");
        }
        else {
            sb.append("Device: ").append(Build.MANUFACTURER).append("/").append(Build.MODEL).append("\n");
        }
        // One line per enabled floating button: the custom ids of its eleven gesture actions, then
        // its icon and auto-hide, alpha and edge settings.
        if (AppPreferences2.featureSettings.isFloatingButtonEnabled()) {
            for (final Integer actionId : (List<Integer>) FloatingBallController.actionIds) {
                final int intValue = actionId;
                if (AppPreferences2.featureSettings.isFloatingButtonEnabled(intValue)) {
                    final AppSettingsHub hub = OverlaySettings.hub;
                    final OverlaySettings settingsFor = AppSettingsHub.getSettingsFor(hub, intValue, 2);
                    final PrefsStore fbStore = settingsFor.prefs;
                    final ButtonIcon icon = settingsFor.getButtonItem().getOrCreateIcon(true);
                    sb.append("FB Action(").append(intValue).append("): ");
                    final ButtonActionStore actionStore = new ButtonActionStore(AppHelper.appContext);
                    sb.append(actionStore.getSingleButton(1, intValue).getCustomId() + "/" + actionStore.getDoubleButton(1, intValue).getCustomId() + "/" + actionStore.getLongButton(1, intValue).getCustomId()
                            + "/" + actionStore.getSwipeUpButton(1, intValue).getCustomId() + "/" + actionStore.getSwipeDownButton(1, intValue).getCustomId() + "/"
                            + actionStore.getSwipeLeftButton(1, intValue).getCustomId() + "/" + actionStore.getSwipeRightButton(1, intValue).getCustomId() + "/" + actionStore.getSwipeUpLeftButton(1, intValue).getCustomId()
                            + "/" + actionStore.getSwipeUpRightButton(1, intValue).getCustomId() + "/" + actionStore.getSwipeDownLeftButton(1, intValue).getCustomId() + "/"
                            + actionStore.getSwipeDownRightButton(1, intValue).getCustomId());
                    sb.append("/").append(icon.scale).append("/").append(fbStore.preferences.getBoolean("AutoHideInPortrait", false)).append("/").append(fbStore.preferences.getBoolean("AutoHideInLandscape", false)).append("/").append(icon.alpha).append("/").append(fbStore.prefs.getInt("IdleAlpha", 25)).append("/").append(icon.key).append("/").append(icon.sourceType).append("/").append(hub.isForegroundDisabled()).append("/").append(fbStore.preferences.getBoolean("AutoShowInBTs", false)).append("/").append(hub.isSnapToEdgeEnabled()).append("\n");
                }
            }
        }
        try {
            final Context edgeContext = AppHelper.appContext;
            if (edgeContext != null) {
                final AdConfigStore edgeStore = new AdConfigStore(edgeContext);
                // runBlocking waits on the calling thread while the edge configurations load on
                // the IO dispatcher; any exception in this block appends Edge: error instead of
                // stopping the report.
                final List<EdgeTriggerConfig> edges = (List<EdgeTriggerConfig>) BuildersKt.runBlocking(Dispatchers.getIO(), (Function2) (scope, continuation) -> edgeStore.loadEdgeConfigs((Continuation) continuation));
                if (!edges.isEmpty()) {
                    for (final EdgeTriggerConfig edge : edges) {
                        if (edge.isEnabled()) {
                            sb.append("Edge(").append(edge.getSide().name()).append("): ").append("/w:").append(edge.getWidthDp()).append("/h:").append(edge.getHeightDp()).append("/y:").append(edge.getYOffsetDp()).append("/sw:").append(edge.getSwipeThresholdDp()).append("/sep:").append(edge.getSeparatePosOnRotation()).append("/hideP:").append(edge.getHideInPortrait()).append("/hideL:").append(edge.getHideInLandscape()).append("/vib:").append(edge.getVibrateOnTrigger()).append("/tap:");
                            final ButtonItem tap = edge.getActionTap();
                            // An unassigned edge action is written as 0.
                            sb.append(tap != null ? (Object) Integer.valueOf(tap.getCustomId()) : "0").append("/lp:");
                            final ButtonItem longPress = edge.getActionLongPress();
                            sb.append(longPress != null ? (Object) Integer.valueOf(longPress.getCustomId()) : "0").append("/su:");
                            final ButtonItem swipeUp = edge.getActionSwipeUp();
                            sb.append(swipeUp != null ? (Object) Integer.valueOf(swipeUp.getCustomId()) : "0").append("/sd:");
                            final ButtonItem swipeDown = edge.getActionSwipeDown();
                            sb.append(swipeDown != null ? (Object) Integer.valueOf(swipeDown.getCustomId()) : "0").append("/si:");
                            final ButtonItem swipeIn = edge.getActionSwipeInward();
                            sb.append(swipeIn != null ? (Object) Integer.valueOf(swipeIn.getCustomId()) : "0").append("/ex:");
                            final Set<?> excluded = edge.getExcludedApps();
                            sb.append(excluded != null ? excluded.size() : 0).append("/exE:").append(edge.getExcludedAppsEnabled()).append("/as:");
                            final Set<?> assigned = edge.getAutoShowApps();
                            sb.append(assigned != null ? assigned.size() : 0).append("/asE:").append(edge.getAutoShowAppsEnabled()).append("\n");
                        }
                    }
                }
            }
        }
        catch (Exception ex3) {
            sb.append("Edge: error\n");
        }
        final ButtonActionStore buttonActionStore = new ButtonActionStore(activity);
        // With notification buttons on, the custom ids of slots 23, 20, 21, 22 and then 29 to 32
        // are written, 0 for an empty slot.
        if (featureSettings.isNotificationButtonsEnabled()) {
            sb.append("Notification Action: ");
            ButtonItem buttonItem = buttonActionStore.getSingleButton(23, 0);
            if (buttonItem.isEmptyItem()) {
                sb.append("0/");
            }
            else {
                sb.append(buttonItem.getCustomId()).append("/");
            }
            buttonItem = buttonActionStore.getSingleButton(20, 0);
            if (buttonItem.isEmptyItem()) {
                sb.append("0/");
            }
            else {
                sb.append(buttonItem.getCustomId()).append("/");
            }
            buttonItem = buttonActionStore.getSingleButton(21, 0);
            if (buttonItem.isEmptyItem()) {
                sb.append("0/");
            }
            else {
                sb.append(buttonItem.getCustomId()).append("/");
            }
            buttonItem = buttonActionStore.getSingleButton(22, 0);
            if (buttonItem.isEmptyItem()) {
                sb.append("0");
            }
            else {
                sb.append(buttonItem.getCustomId());
            }
            buttonItem = buttonActionStore.getSingleButton(29, 0);
            if (buttonItem.isEmptyItem()) {
                sb.append("0");
            }
            else {
                sb.append(buttonItem.getCustomId());
            }
            buttonItem = buttonActionStore.getSingleButton(30, 0);
            if (buttonItem.isEmptyItem()) {
                sb.append("0");
            }
            else {
                sb.append(buttonItem.getCustomId());
            }
            buttonItem = buttonActionStore.getSingleButton(31, 0);
            if (buttonItem.isEmptyItem()) {
                sb.append("0");
            }
            else {
                sb.append(buttonItem.getCustomId());
            }
            buttonItem = buttonActionStore.getSingleButton(32, 0);
            if (buttonItem.isEmptyItem()) {
                sb.append("0");
            }
            else {
                sb.append(buttonItem.getCustomId());
            }
            sb.append("\n");
        }
        // The assistant, shake and air-gesture lines appear only while those features are active.
        if (ServiceAssist.isActive()) {
            final ButtonItem assistButton = new ButtonActionStore(activity).getAssistant();
            sb.append("Assist Action: ").append(assistButton.getCustomId()).append("\n");
        }
        if (featureSettings.isShakeEnabled()) {
            final ButtonItem shakeButton = buttonActionStore.getShake();
            sb.append("Shake Action: ").append(shakeButton.getCustomId()).append("\n");
        }
        if (featureSettings.isAirGestureEnabled() || featureSettings.isGestureWakeUpEnabled()) {
            sb.append("Air: ");
            if (featureSettings.isAirGestureEnabled()) {
                sb.append(buttonActionStore.getAirGestureScreenOn().getCustomId());
            }
            else {
                sb.append("not set");
            }
            sb.append("/").append(featureSettings.isGestureWakeUpEnabled()).append("\n");
        }
        sb.append("Quick Settings Action: ");
        final int sdkInt2 = Build.VERSION.SDK_INT;
        // Quick settings tiles exist from API 24; earlier versions write false for both values.
        if (sdkInt2 >= 24) {
            if (featureSettings.store.preferences.getBoolean("AppQuickSettingsEnabled", false)) {
                sb.append(buttonActionStore.getQuickSettings1().getCustomId());
            }
            else {
                sb.append("false");
            }
        }
        else {
            sb.append("false");
        }
        if (sdkInt2 >= 24) {
            if (featureSettings.store.preferences.getBoolean("FlashlightQuickSettingsEnabled", false)) {
                sb.append("true");
            }
            else {
                sb.append("false");
            }
        }
        else {
            sb.append("false");
        }
        // Lock, screenshot, record and touch-lock settings follow in fixed order, slash-separated;
        // the fifth lock value is true when BackupListener.canAuthenticate returns 0.
        sb.append("\nLock: ").append(ScreenSettings.lockSettings().isDirectLockEnabled()).append("/").append(ScreenSettings.lockSettings().isDoubleTapLockEnabled()).append("/").append(ScreenSettings.lockSettings().isLockSoundEnabled()).append("/").append(ScreenSettings.lockSettings().store.preferences.getBoolean("ReturnHomeLockEnabled", false)).append("/").append(new BackupListener(new AssetFileDescriptorFactory(activity)).canAuthenticate() == 0).append("/").append(ScreenSettings.lockSettings().isNoteEnabled())
                .append("\nScreenshot: ").append(FeatureSettings.screenshotSettings().getDelaySeconds()).append("/").append(FeatureSettings.screenshotSettings().isResultInNotify()).append("/").append(FeatureSettings.screenshotSettings().isResultPage()).append("/").append(FeatureSettings.screenshotSettings().isMediaProjectionMode())
                .append("\nRecord Screen: ").append(ScreenSettings.recordSettings().getResolution()).append("/").append(ScreenSettings.recordSettings().getBitRate()).append("/").append(ScreenSettings.recordSettings().getFrameRate()).append("/").append(ScreenSettings.recordSettings().isShowTouchesEnabled()).append("/").append(ScreenSettings.recordSettings().isCountdownEnabled()).append("/").append(ScreenSettings.recordSettings().isFloatingControlEnabled())
                .append("\nTouch Screen: ").append(FeatureSettings.getLockTouchSettings().isUnLockFloatingBtn()).append("/").append(FeatureSettings.getLockTouchSettings().store.prefs.getBoolean("UnLockDoubleTap", false)).append("/").append(FeatureSettings.getLockTouchSettings().store.prefs.getBoolean("ShowResult", true)).append("/").append(FeatureSettings.getLockTouchSettings().store.prefs.getBoolean("KeepScreenOn", true))
                .append("\nPB: ");
        // The PB line lists which volume keys are enabled.
        if (featureSettings.store.prefs.getBoolean("VolumeUpEnabled", false)) {
            sb.append("VUp/");
        }
        if (featureSettings.store.prefs.getBoolean("VolumeDownEnabled", false)) {
            sb.append("VDown");
        }
        sb.append("\n");
        if (AccessibilityHelper.isAccessibilityServiceEnabled(false)) {
            sb.append("App Acc: ").append(ServiceAppAccessibility.running).append("\n");
        }
        // For a running accessibility-button service, whether the button is available and its
        // action id.
        if (ServiceAccBtn.isRunning()) {
            sb.append("Acc Btn: ").append(ServiceAccBtn.buttonAvailable).append("/").append(buttonActionStore.getAccButton().getCustomId()).append("\n");
        }
        if (ScreenSettings.lockSettings().isBackgroundServiceEnabled()) {
            sb.append("BK service: true\n");
        }
        if (featureSettings.isFlipWakeEnabled() || featureSettings.isFlipLockEnabled()) {
            sb.append("Flip: ").append(featureSettings.isFlipWakeEnabled()).append("/").append(SettingsProvider.flipSettings().store.preferences.getInt("WakeUpDelay", 500)).append("/").append(featureSettings.isFlipLockEnabled()).append("/").append(SettingsProvider.flipSettings().store.preferences.getInt("LockDelay", 2000)).append("//").append(SettingsProvider.flipSettings().store.preferences.getBoolean("RunningInCharging", false)).append("/").append(SettingsProvider.flipSettings().store.preferences.getBoolean("RunningInCall", true)).append("/").append(PermissionHelper.isAnyMissing(new String[]{"android.permission.READ_PHONE_STATE"})).append("/").append(SettingsProvider.flipSettings().store.preferences.getBoolean("LightSensor", true)).append("\n");
        }
        // Presence of the light, proximity and accelerometer sensors, each with its wake-up flag,
        // and whether a vibrator exists.
        final ArrayList<String> sensors = new ArrayList<>();
        final SensorManager sensorManager = (SensorManager) AppHelper.appContext.getSystemService("sensor");
        if (sensorManager != null) {
            final Sensor lightSensor = sensorManager.getDefaultSensor(5);
            if (lightSensor != null) {
                sensors.add("Light(" + lightSensor.isWakeUpSensor() + ")");
            }
            final Sensor proximitySensor = sensorManager.getDefaultSensor(8);
            if (proximitySensor != null) {
                sensors.add("Proximity(" + proximitySensor.isWakeUpSensor() + ")");
            }
            final Sensor accelerometer = sensorManager.getDefaultSensor(1);
            if (accelerometer != null) {
                sensors.add("Accelerometer(" + accelerometer.isWakeUpSensor() + ")");
            }
        }
        final Vibrator vibrator = (Vibrator) AppHelper.appContext.getApplicationContext().getSystemService("vibrator");
        if (vibrator != null && vibrator.hasVibrator()) {
            sensors.add("Vibration(true)");
        }
        else {
            sensors.add("Vibration(false)");
        }
        final Context prefsContext = AppHelper.appContext;
        // Ends with the stored IABTCF_PurposeConsents string from the default preferences file,
        // then usage access, battery-optimisation exemption and whether any notification
        // permission is missing.
        sb.append("Sensor: ").append(TextUtils.join("/", sensors)).append("\nAds consent: ").append(prefsContext.getSharedPreferences(prefsContext.getPackageName() + "_preferences", 0).getString("IABTCF_PurposeConsents", "")).append("\nPermissions: ").append(hasUsageAccess(activity)).append("/").append(ContextUtils.isIgnoringBatteryOptimizations(activity)).append("/").append(PermissionHelper.isAnyMissing(BluetoothTypes.notificationPermissions)).append("\n");
        try {
            // SENDTO with a bare mailto: uri leaves only mail apps in the chooser; the report goes
            // into the body after three blank lines.
            final Intent intent2 = new Intent("android.intent.action.SENDTO");
            intent2.setData(Uri.parse("mailto:"));
            intent2.putExtra("android.intent.extra.SUBJECT", getAppName(true) + " v.5.7 - " + activity.getString(StringIds.lec_title_feedback));
            intent2.putExtra("android.intent.extra.TEXT", "\n\n\n" + sb);
            intent2.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
            intent2.addFlags(335544320);
            activity.startActivity(intent2);
        }
        catch (ActivityNotFoundException ex4) {
            // Without a mail app only a FragmentActivity shows the fallback dialog; any other
            // activity gets nothing.
            if (activity instanceof FragmentActivity) {
                final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
                alertDialogBuilder.setTitleRes(StringIds.lec_title_feedback);
                alertDialogBuilder.iconRes = DrawableIds2.ic_help_24;
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(formatLocalized(activity, activity.getString(StringIds.lec_send_feedback_error), "feedback@mail.example"));
                final int length = spannableStringBuilder.length();
                spannableStringBuilder.append("\n\n");
                spannableStringBuilder.append(sb);
                try {
                    // Only the error line, up to length, is coloured; the report appended below
                    // stays plain.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ThemeColors.resolveColor(activity, AttrIds.colorError, -16776961)), 0, length, 34);
                }
                catch (Exception ignored) {
                }
                alertDialogBuilder.setMessage(spannableStringBuilder);
                alertDialogBuilder.setNegativeButton(StringIds.lec_nv_button_close, null);
                alertDialogBuilder.setPositiveButton(StringIds.lec_action_copy, (Runnable) () -> {
                    // Copy keeps the dialog open: the text goes to the clipboard.
                    final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("feedback", sb.toString()));
                    }
                }, false);
                alertDialogBuilder.show(((FragmentActivity) activity).getSupportFragmentManager(), "send feedback");
            }
        }
    }

    /**
     * Returns a new channel configured for one of the known ids, or null for a null context or an
     * unknown id. Every call in this class is guarded by an API 26 check, since
     * NotificationChannel exists only from there.
     */
    public static NotificationChannel createNotificationChannel(final Context context, String channelId) {
        if (context == null) {
            return null;
        }
        // An empty or null id means the background-service channel.
        if (TextUtils.isEmpty(channelId)) {
            channelId = "channel_background_service";
        }
        if ("channel_background_service".equalsIgnoreCase(channelId)) {
            final String string = AppHelper.appContext.getString(StringIds.lec_function_execution_notify);
            // Importance is 2 (LOW) for the ongoing service and floating-button channels, 3
            // (DEFAULT) for buttons, keep-screen-on, magnifier, update and countdown, and 4 (HIGH)
            // for screenshot, recording and service restart. LOW and DEFAULT channels have no
            // sound, vibration, lights or badge; of the HIGH ones only the restart channel is
            // silent, and all three hide the badge.
            final NotificationChannel notificationChannel = new NotificationChannel(channelId, string, 2);
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            notificationChannel.setVibrationPattern(null);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            return notificationChannel;
        }
        if ("channel_show_floating_button".equalsIgnoreCase(channelId)) {
            final String string2 = context.getString(StringIds.lec_show_floating_button, context.getString(StringIds.lec_title_floating_button));
            final NotificationChannel notificationChannel2 = new NotificationChannel(channelId, string2, 2);
            notificationChannel2.enableVibration(false);
            notificationChannel2.enableLights(false);
            notificationChannel2.setVibrationPattern(null);
            notificationChannel2.setShowBadge(false);
            notificationChannel2.setSound(null, null);
            return notificationChannel2;
        }
        if ("channel_notification_btn_service".equalsIgnoreCase(channelId)) {
            final String string3 = context.getString(StringIds.lec_title_button_on_notification);
            final NotificationChannel notificationChannel3 = new NotificationChannel(channelId, string3, 3);
            notificationChannel3.enableVibration(false);
            notificationChannel3.enableLights(false);
            notificationChannel3.setVibrationPattern(null);
            notificationChannel3.setShowBadge(false);
            notificationChannel3.setSound(null, null);
            return notificationChannel3;
        }
        if ("channel_keep_screen_on".equalsIgnoreCase(channelId)) {
            final String string4 = AppHelper.appContext.getString(StringIds.lec_keep_screen_on);
            final NotificationChannel notificationChannel4 = new NotificationChannel(channelId, string4, 3);
            notificationChannel4.enableVibration(false);
            notificationChannel4.enableLights(false);
            notificationChannel4.setVibrationPattern(null);
            notificationChannel4.setShowBadge(false);
            notificationChannel4.setSound(null, null);
            return notificationChannel4;
        }
        if ("channel_magnification".equalsIgnoreCase(channelId)) {
            final String string5 = AppHelper.appContext.getString(StringIds.lec_action_magnifier_short);
            final NotificationChannel notificationChannel5 = new NotificationChannel(channelId, string5, 3);
            notificationChannel5.enableVibration(false);
            notificationChannel5.enableLights(false);
            notificationChannel5.setVibrationPattern(null);
            notificationChannel5.setShowBadge(false);
            notificationChannel5.setSound(null, null);
            return notificationChannel5;
        }
        if ("notification_what_is_new".equalsIgnoreCase(channelId)) {
            final String string6 = AppHelper.appContext.getString(StringIds.lec_app_updated_notify);
            final NotificationChannel notificationChannel6 = new NotificationChannel(channelId, string6, 3);
            notificationChannel6.enableVibration(false);
            notificationChannel6.enableLights(false);
            notificationChannel6.setVibrationPattern(null);
            notificationChannel6.setShowBadge(false);
            notificationChannel6.setSound(null, null);
            return notificationChannel6;
        }
        if ("channel_loading".equalsIgnoreCase(channelId)) {
            final String string7 = AppHelper.appContext.getString(StringIds.lec_countdown);
            final NotificationChannel notificationChannel7 = new NotificationChannel(channelId, string7, 3);
            notificationChannel7.enableVibration(false);
            notificationChannel7.enableLights(false);
            notificationChannel7.setVibrationPattern(null);
            notificationChannel7.setShowBadge(false);
            notificationChannel7.setSound(null, null);
            return notificationChannel7;
        }
        if ("channel_screenshot_result".equalsIgnoreCase(channelId)) {
            final NotificationChannel notificationChannel8 = new NotificationChannel(channelId, AppHelper.appContext.getString(StringIds.lec_title_screenshot), 4);
            notificationChannel8.setShowBadge(false);
            return notificationChannel8;
        }
        if ("channel_screen_record_result".equalsIgnoreCase(channelId)) {
            final String string8 = AppHelper.appContext.getString(StringIds.lec_title_record_screen);
            final NotificationChannel notificationChannel9 = new NotificationChannel("channel_screen_record_result", string8, 4);
            notificationChannel9.setShowBadge(false);
            return notificationChannel9;
        }
        if ("notification_start_service".equalsIgnoreCase(channelId)) {
            final String string9 = context.getString(StringIds.lec_notification_service_restart);
            final NotificationChannel notificationChannel10 = new NotificationChannel("notification_start_service", string9, 4);
            notificationChannel10.setShowBadge(false);
            notificationChannel10.setSound(null, null);
            notificationChannel10.setDescription(context.getString(StringIds.lec_notification_service_restart_tip, context.getString(StringIds.lec_app_name)));
            return notificationChannel10;
        }
        return null;
    }

    /**
     * Stores the ids as one comma-joined string, so [3, 7, -40001] becomes 3,7,-40001; an empty
     * list stores null, which loadIconSet reads back as an empty list.
     */
    public static void saveIconSet(final ArrayList<Integer> list) {
        final int size = list.size();
        if (size == 0) {
            final SharedPreferences.Editor edit = AppHelper.appContext.getSharedPreferences("UserIconsSettings", 0).edit();
            edit.putString("IconSet", null);
            edit.apply();
            return;
        }
        String s = "";
        for (int i = 0; i < size; ++i) {
            if (i != size - 1) {
                s = CommonHelpers.newStringBuilder(s).append(list.get(i)).append(",").toString();
            }
            else {
                s = CommonHelpers.newStringBuilder(s).append(list.get(i)).toString();
            }
        }
        final SharedPreferences.Editor edit2 = AppHelper.appContext.getSharedPreferences("UserIconsSettings", 0).edit();
        edit2.putString("IconSet", s);
        edit2.apply();
    }

    /**
     * Accent colour for the current light or dark resources, used for highlighted notification
     * buttons and their labels.
     */
    public static int getDefaultTextColor(final Context context) {
        if (context.getResources().getBoolean(BoolIds.is_light)) {
            return context.getColor(MaterialColorIds.accent_material_light);
        }
        return context.getColor(MaterialColorIds.accent_material_dark);
    }

    /**
     * Fills one notification button slot in remoteViews: icon into image view n3, label into text
     * view n4, state marker n5, and a click PendingIntent on group n2; n is passed to
     * buildActionIntent with the item. How the icon is drawn depends on its source, the API level
     * and the colour settings.
     */
    public static void setNotificationButtonView(final Context context, final int n, final RemoteViews remoteViews, final int n2, final int n3, final int n4, final int n5, final ButtonItem buttonItem) {
        final int iconType = buttonItem.getType();
        final int actionId = buttonItem.getCustomId();
        ButtonIcon buttonIcon = buttonItem.getCustomIcon();
        // A premium-only custom icon is dropped for non-premium users, so the item falls back to
        // its default icon path.
        if (buttonIcon != null && buttonIcon.vip && !isPremiumUser()) {
            buttonIcon = null;
        }
        // Recording states: action 9 while recording, action 71 while recording and capturing, and
        // action 71 while recording but not capturing; setRecordButtonIcon chooses stop, pause or
        // resume from the same tests.
        final boolean b2 = actionId == 9 && ServiceRecordScreen.isRecording;
        final boolean b3 = actionId == 71 && ServiceRecordScreen.isRecording && ServiceRecordScreen.isCapturing;
        final boolean b4 = actionId == 71 && ServiceRecordScreen.isRecording && !ServiceRecordScreen.isCapturing;
        if (buttonIcon != null) {
            final int type = buttonIcon.sourceType;
            // Source types 102, 3 and 4 are image files at getCustomIconPath for the icon key.
            if (type == 102 || type == 3 || type == 4) {
                final String customIconPath = getCustomIconPath(buttonIcon.key, context);
                // From API 28 the file goes to RemoteViews as a FileProvider content Icon tinted
                // by the item colour; earlier it is decoded to a bitmap at the notification icon
                // size and coloured through the view's setColorFilter.
                if (Build.VERSION.SDK_INT >= 28) {
                    final Icon withContentUri = Icon.createWithContentUri(FileProvider.getUriForFile(context, "com.obvania.buttonmaster.free.file.provider", new File(customIconPath)));
                    if (buttonItem.isIconColorEnabled()) {
                        withContentUri.setTint(buttonItem.getIconColor());
                    }
                    remoteViews.setImageViewIcon(n3, withContentUri);
                }
                else {
                    final int dimensionPixelSize = context.getResources().getDimensionPixelSize(DimenIds.notification_button_icon_size);
                    final Bitmap decodeSampledBitmap = decodeSampledBitmap(dimensionPixelSize, dimensionPixelSize, customIconPath);
                    if (decodeSampledBitmap != null) {
                        if (buttonItem.isIconColorEnabled()) {
                            remoteViews.setInt(n3, "setColorFilter", buttonItem.getIconColor());
                        }
                        remoteViews.setImageViewBitmap(n3, decodeSampledBitmap);
                    }
                }
                if (ButtonItem.isItemHighlighted(context, buttonItem)) {
                    setRecordButtonIcon(context, remoteViews, n5, buttonItem);
                }
            }
            else if (type == 105) {
                // Type 105 is a GIF file; BitmapFactory decodes it to one still bitmap, sized like
                // the other icons.
                final String customGifIconPath = getCustomGifIconPath(buttonIcon.key, context);
                final int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(DimenIds.notification_button_icon_size);
                final Bitmap decodeSampledBitmap2 = decodeSampledBitmap(dimensionPixelSize2, dimensionPixelSize2, customGifIconPath);
                if (decodeSampledBitmap2 != null) {
                    if (buttonItem.isIconColorEnabled()) {
                        remoteViews.setInt(n3, "setColorFilter", buttonItem.getIconColor());
                    }
                    remoteViews.setImageViewBitmap(n3, decodeSampledBitmap2);
                }
                if (ButtonItem.isItemHighlighted(context, buttonItem)) {
                    setRecordButtonIcon(context, remoteViews, n5, buttonItem);
                }
            }
            else if (type == 1) {
                // Below API 29 resource icons are drawn to bitmaps so a tint can be baked in: the
                // item colour if enabled, for theme icons the accent when highlighted and the
                // title colour otherwise, else the resource as is. From API 29 the resource is set
                // directly and coloured in the pass further down.
                if (Build.VERSION.SDK_INT < 29) {
                    final int dimensionPixelSize3 = context.getResources().getDimensionPixelSize(DimenIds.notification_button_icon_size);
                    if (buttonItem.isIconColorEnabled()) {
                        remoteViews.setImageViewBitmap(n3, drawableResToTintedBitmap(context, buttonIcon.iconResId, dimensionPixelSize3, dimensionPixelSize3, buttonItem.getIconColor()));
                        if (ButtonItem.isItemHighlighted(context, buttonItem)) {
                            setRecordButtonIcon(context, remoteViews, n5, buttonItem);
                        }
                    }
                    else if (buttonIcon.isThemeColor) {
                        final int color = ButtonItem.isItemHighlighted(context, buttonItem) ? getDefaultTextColor(context) : getDefaultTextColorFallback(context);
                        remoteViews.setImageViewBitmap(n3, drawableResToTintedBitmap(context, buttonIcon.iconResId, dimensionPixelSize3, dimensionPixelSize3, color));
                    }
                    else {
                        if (ButtonItem.isItemHighlighted(context, buttonItem)) {
                            setRecordButtonIcon(context, remoteViews, n5, buttonItem);
                        }
                        remoteViews.setImageViewResource(n3, buttonIcon.iconResId);
                    }
                }
                else {
                    remoteViews.setImageViewResource(n3, buttonIcon.iconResId);
                }
                // Recording states always show the marker.
                if (b2 || b3 || b4) {
                    setRecordButtonIcon(context, remoteViews, n5, buttonItem);
                }
            }
        }
        else if (iconType != 1 && iconType != 3 && iconType != 4) {
            // Action 84 with a package name shows that app's icon, which keeps its own colours
            // unless the item colour is enabled.
            final boolean usesAppIcon = actionId == 84 && !TextUtils.isEmpty(buttonItem.getPackageName());
            if (Build.VERSION.SDK_INT < 29) {
                if (usesAppIcon && !buttonItem.isIconColorEnabled()) {
                    remoteViews.setImageViewBitmap(n3, limitBitmapSize(drawableToBitmap(buttonItem.getIcon())));
                }
                else {
                    final int color = buttonItem.isIconColorEnabled()
                            ? (ButtonItem.isItemHighlighted(context, buttonItem) ? getDefaultTextColor(context) : buttonItem.getIconColor())
                            : (ButtonItem.isItemHighlighted(context, buttonItem) ? getDefaultTextColor(context) : getDefaultTextColorFallback(context));
                    remoteViews.setImageViewBitmap(n3, limitBitmapSize(drawableToTintedBitmap(buttonItem.getIcon(), color)));
                }
            }
            else {
                remoteViews.setImageViewBitmap(n3, limitBitmapSize(drawableToBitmap(buttonItem.getIcon())));
            }
            if (b2 || b4 || b3) {
                setRecordButtonIcon(context, remoteViews, n5, buttonItem);
            }
        }
        else {
            // Types 1, 3 and 4 without a custom icon: a resource uri is loaded through
            // loadBitmapFromUri; without one the item drawable is drawn, tinted below API 29 for
            // types other than 1 and 3 or when the item colour is enabled.
            final Uri iconUri = buttonItem.getIconResourceUri();
            if (iconUri == null) {
                if (Build.VERSION.SDK_INT < 29) {
                    if ((iconType != 1 && iconType != 3) || buttonItem.isIconColorEnabled()) {
                        final int color = buttonItem.isIconColorEnabled() ? buttonItem.getIconColor() : (ButtonItem.isItemHighlighted(context, buttonItem) ? getDefaultTextColor(context) : getDefaultTextColorFallback(context));
                        remoteViews.setImageViewBitmap(n3, limitBitmapSize(drawableToTintedBitmap(buttonItem.getIcon(), color)));
                    }
                    else {
                        remoteViews.setImageViewBitmap(n3, limitBitmapSize(drawableToBitmap(buttonItem.getIcon())));
                    }
                }
                else {
                    remoteViews.setImageViewBitmap(n3, limitBitmapSize(drawableToBitmap(buttonItem.getIcon())));
                }
            }
            else {
                if (Build.VERSION.SDK_INT >= 28) {
                    // From API 28 createWithBitmap lets setTint colour the icon; earlier the
                    // view's colour filter does it.
                    final Icon withBitmap = Icon.createWithBitmap(limitBitmapSize(loadBitmapFromUri(context, iconUri)));
                    if (buttonItem.isIconColorEnabled()) {
                        withBitmap.setTint(buttonItem.getIconColor());
                    }
                    remoteViews.setImageViewIcon(n3, withBitmap);
                }
                else {
                    final Bitmap bitmap = limitBitmapSize(loadBitmapFromUri(context, iconUri));
                    if (buttonItem.isIconColorEnabled()) {
                        remoteViews.setInt(n3, "setColorFilter", buttonItem.getIconColor());
                    }
                    remoteViews.setImageViewBitmap(n3, bitmap);
                }
                if (ButtonItem.isItemHighlighted(context, buttonItem)) {
                    setRecordButtonIcon(context, remoteViews, n5, buttonItem);
                }
            }
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        // From API 29 the colour is applied here through the view's colour filter, after the
        // branches above: highlighted items take the accent, and a filter colour of 0
        // (transparent) leaves an icon's own colours showing.
        if (sdkInt >= 29) {
            if (buttonIcon != null) {
                if (ButtonItem.isItemHighlighted(context, buttonItem)) {
                    // A highlighted custom icon that keeps its own colours is not recoloured; the
                    // marker shows instead.
                    if (!buttonItem.isIconColorEnabled() && !buttonIcon.isThemeColor) {
                        setRecordButtonIcon(context, remoteViews, n5, buttonItem);
                    }
                    else {
                        remoteViews.setInt(n3, "setColorFilter", getDefaultTextColor(context));
                    }
                }
                else {
                    remoteViews.setInt(n3, "setColorFilter", buttonItem.isIconColorEnabled() ? buttonItem.getIconColor() : (buttonIcon.isThemeColor ? getDefaultTextColorFallback(context) : 0));
                }
            }
            else {
                final boolean usesAppIcon = actionId == 84 && !TextUtils.isEmpty(buttonItem.getPackageName());
                if ((iconType != 1 && iconType != 3 && !usesAppIcon) || buttonItem.isIconColorEnabled()) {
                    remoteViews.setInt(n3, "setColorFilter", ButtonItem.isItemHighlighted(context, buttonItem) ? getDefaultTextColor(context) : (buttonItem.isIconColorEnabled() ? buttonItem.getIconColor() : getDefaultTextColorFallback(context)));
                }
                else {
                    remoteViews.setInt(n3, "setColorFilter", 0);
                    if (ButtonItem.isItemHighlighted(context, buttonItem)) {
                        setRecordButtonIcon(context, remoteViews, n5, buttonItem);
                    }
                }
            }
        }
        // Labels appear only when the text option is on, which is the default; their colour
        // follows the highlight, then item colour, then title colour order.
        if (AppPreferences2.featureSettings.store.preferences.getBoolean("NotificationTextEnabled", true)) {
            final int textColor = ButtonItem.isItemHighlighted(context, buttonItem) ? getDefaultTextColor(context) : (buttonItem.isIconColorEnabled() ? buttonItem.getIconColor() : getDefaultTextColorFallback(context));
            // Actions 31 and 78 keep a component name in customName, so they show their default label.
            if (buttonItem.getCustomId() != 31 && buttonItem.getCustomId() != 78) {
                remoteViews.setTextViewText(n4, buttonItem.getLabel());
            }
            else {
                remoteViews.setTextViewText(n4, buttonItem.getDefaultLabel());
            }
            remoteViews.setTextColor(n4, textColor);
        }
        PendingIntent pendingIntent;
        // Actions 21, 44 and 45 start a service directly, as a foreground service from API 26;
        // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        if (actionId == 21) {
            final Intent intent = ServiceLockTouchScreen.createIntent();
            pendingIntent = sdkInt >= 26 ? PendingIntent.getForegroundService(context, 0, intent, 201326592)
                    : PendingIntent.getService(context, 0, intent, 201326592);
        }
        else if (actionId == 44) {
            final Intent intent = ConcatHelper.serviceIntent(context, ServiceBackground.class, "com.obvania.buttonmaster.free.ServiceBackground.action.SYSTEM_VOLUME_UP");
            pendingIntent = sdkInt >= 26 ? PendingIntent.getForegroundService(context, 0, intent, 201326592)
                    : PendingIntent.getService(context, 0, intent, 201326592);
        }
        else if (actionId == 45) {
            final Intent intent = ConcatHelper.serviceIntent(context, ServiceBackground.class, "com.obvania.buttonmaster.free.ServiceBackground.action.SYSTEM_VOLUME_DOWN");
            pendingIntent = sdkInt >= 26 ? PendingIntent.getForegroundService(context, 0, intent, 201326592)
                    : PendingIntent.getService(context, 0, intent, 201326592);
        }
        else {
            // The source value given to buildActionIntent depends on the image view: slots 2, 3
            // and 4 give 1010, 1011 and 1012, slot 1 and the bottom row give 1009.
            final long source = n3 == ResourceIds.button_img_2 ? 1010L
                    : n3 == ResourceIds.button_img_3 ? 1011L : n3 == ResourceIds.button_img_4 ? 1012L : 1009L;
            // Actions 1 and 83 launch with no enter or exit animation; the others use default
            // options.
            final Bundle options = actionId != 1 && actionId != 83 ? null : ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle();
            // The image view id is the request code, so each slot keeps a PendingIntent of its
            // own.
            pendingIntent = PendingIntent.getActivity(context, n3, ActivityPerformActionHelper.buildActionIntent(context, n, buttonItem, source, ""), 201326592, options);
        }
        remoteViews.setOnClickPendingIntent(n2, pendingIntent);
    }

    /**
     * Default colour of the compat notification title text style, or 0 when it defines none; the
     * TypedArray is recycled before returning.
     */
    public static int getDefaultTextColorFallback(final Context context) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(com.obvania.buttonmaster.free.R.style.TextAppearance_Compat_Notification_Title, new int[]{android.R.attr.textColor});
        final ColorStateList list = obtainStyledAttributes.getColorStateList(0);
        final int defaultColor = list != null ? list.getDefaultColor() : 0;
        obtainStyledAttributes.recycle();
        return defaultColor;
    }

    /**
     * Always starts the custom toast screen (ActivityCustomToast) after 100 ms. On that vendor's devices,
     * message 1000 is also sent to mainHandler after 2 s: a plain toast unless the screen showed and removed it.
     */
    public static void showNotificationToast(final String text) {
        final Context context = AppHelper.appContext;
        if (ContextUtils.isXiaomi(context)) {
            final MainHandler handler = AppHelper.mainHandler;
            handler.sendMessageDelayed(handler.obtainMessage(1000, 0, 0, text), 2000L);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> context.startActivity(new Intent(context, ActivityCustomToast.class).addFlags(335544320).putExtra("message", text)), 100L);
    }

    /**
     * Returns an EDIT intent for the image at path s with read and write grants (flags 1 and 2)
     * when some app handles it; on devices matched by the second vendor check a fixed photo editor
     * component is tried next. Null for an empty path or when nothing handles either intent.
     */
    public static Intent createImageEditIntent(final String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        final Context context = AppHelper.appContext;
        final Intent intent = new Intent("android.intent.action.EDIT");
        Uri uri;
        if (s.startsWith("content://")) {
            uri = Uri.parse(s);
        }
        else {
            final File file = new File(s);
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, "com.obvania.buttonmaster.free.file.provider", file);
            }
            else {
                uri = Uri.fromFile(file);
            }
        }
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(1);
        intent.addFlags(2);
        if (WindowUtils.isIntentSupported(context, intent)) {
            return intent;
        }
        if (ContextUtils.isSamsung(context)) {
            final Intent intent2 = new Intent("android.intent.action.EDIT");
            intent2.setComponent(new ComponentName("com.sec.android.mimage.photoretouching", "com.sec.android.mimage.photoretouching.SPEActivity"));
            intent2.setDataAndType(uri, "image/*");
            intent2.putExtra("android.intent.extra.STREAM", uri);
            intent2.addFlags(1);
            intent2.addFlags(2);
            if (WindowUtils.isIntentSupported(context, intent2)) {
                return intent2;
            }
        }
        return null;
    }

    /**
     * Long toast that replaces the previous one from this method. The application context is tried
     * first; if making or showing the toast throws, the caller's context is tried, and a second
     * failure is only logged.
     */
    public static void showLongToast(final Context context, final String text) {
        if (context == null) {
            return;
        }
        if (AppHelper.currentToast != null) {
            AppHelper.currentToast.cancel();
        }
        try {
            (AppHelper.currentToast = Toast.makeText(context.getApplicationContext(), text, 1)).show();
        }
        catch (RuntimeException ex) {
            try {
                (AppHelper.currentToast = Toast.makeText(context, text, 1)).show();
            }
            catch (Exception ex2) {
                DialogFactory.logException(ex2, new StringBuilder("Failed to show Toast: "), "df9");
            }
        }
    }

    /**
     * Path of the menu backup image for id n inside filesDir/buttonmaster, creating the folder if
     * needed: n = 5 gives .../buttonmaster/5_menu_bk.jpg. A null context gives an empty string.
     */
    public static String getMenuBackupPath(final Context context, final long n) {
        if (context == null) {
            return "";
        }
        final String string = context.getFilesDir() + "/buttonmaster/" + n + "_menu_bk.jpg";
        final File file = new File(context.getFilesDir() + "/buttonmaster");
        if (!file.exists()) {
            file.mkdirs();
        }
        return string;
    }

    public static void showNotSupportedDialog(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        final AlertDialogBuilder dialog = DialogFactory.newDialog(false);
        dialog.setMessageRes(StringIds.lec_msg_not_support_function);
        dialog.setNegativeButton(android.R.string.ok, null);
        dialog.show(activity.getSupportFragmentManager(), "not support feature");
    }

    /**
     * Checks whether a start-service notification can be shown: ERROR for a missing context,
     * manager or channel, APP_NOTIFICATIONS_DISABLED when the runtime permission (API 33+) or app
     * notifications are off, CHANNEL_DISABLED when the channel's importance is 0, else AVAILABLE.
     */
    public static NotificationStatus getNotificationAvailability(final Context context) {
        final NotificationStatus error = NotificationStatus.ERROR;
        if (context == null) {
            return error;
        }
        final Context applicationContext = context.getApplicationContext();
        final NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService("notification");
        if (notificationManager == null) {
            return error;
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        final NotificationStatus appNotificationsDisabled = NotificationStatus.APP_NOTIFICATIONS_DISABLED;
        if (sdkInt >= 33 && ContextCompat.checkSelfPermission(applicationContext, "android.permission.POST_NOTIFICATIONS") != 0) {
            return appNotificationsDisabled;
        }
        if (!NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
            return appNotificationsDisabled;
        }
        if (sdkInt >= 26) {
            // A missing restart channel is created and then read back from the manager, whose copy
            // holds the importance the check below uses.
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("notification_start_service");
            if (notificationChannel == null) {
                final NotificationChannel channel = createNotificationChannel(applicationContext, "notification_start_service");
                if (channel == null) {
                    return error;
                }
                notificationManager.createNotificationChannel(channel);
                notificationChannel = notificationManager.getNotificationChannel("notification_start_service");
            }
            if (notificationChannel == null) {
                return error;
            }
            if (notificationChannel.getImportance() == 0) {
                return NotificationStatus.CHANNEL_DISABLED;
            }
        }
        return NotificationStatus.AVAILABLE;
    }

    /**
     * Shows marker view n and sets its image: stop, pause or resume for the recording states of
     * actions 9 and 71, else the plain enabled mark. Recording states use the recorder colour, the
     * others the accent.
     */
    public static void setRecordButtonIcon(final Context context, final RemoteViews remoteViews, final int n, final ButtonItem buttonItem) {
        final int defaultTextColor = getDefaultTextColor(context);
        remoteViews.setViewVisibility(n, 0);
        final int actionId = buttonItem.getCustomId();
        final boolean b = actionId == 9 && ServiceRecordScreen.isRecording;
        final boolean b2 = actionId == 71 && ServiceRecordScreen.isRecording && ServiceRecordScreen.isCapturing;
        final boolean b3 = actionId == 71 && ServiceRecordScreen.isRecording && !ServiceRecordScreen.isCapturing;
        int n2 = DrawableIds2.grid_icon_enable;
        if (b) {
            n2 = DrawableIds2.ic_stop_circle_24;
        }
        else if (b2) {
            n2 = DrawableIds2.ic_pause_circle_24;
        }
        else if (b3) {
            n2 = DrawableIds2.ic_resume_circle_24;
        }
        // From API 29 the resource is set and coloured through the view's colour filter; earlier
        // the drawable is tinted into a bitmap, and a drawable that fails to load leaves the
        // marker image unchanged.
        if (Build.VERSION.SDK_INT >= 29) {
            remoteViews.setImageViewResource(n, n2);
            if (!b && !b2 && !b3) {
                remoteViews.setInt(n, "setColorFilter", defaultTextColor);
                return;
            }
            remoteViews.setInt(n, "setColorFilter", context.getColor(ColorIds.screen_recorder_main_color));
            return;
        }
        final Drawable drawable = AppCompatResources.getDrawable(context, n2);
        if (drawable != null) {
            if (!b && !b2 && !b3) {
                remoteViews.setImageViewBitmap(n, drawableToTintedBitmap(drawable, defaultTextColor));
                return;
            }
            remoteViews.setImageViewBitmap(n, drawableToTintedBitmap(drawable, context.getColor(ColorIds.screen_recorder_main_color)));
        }
    }

    /**
     * With allowTall false, a status bar taller than 24 dp counts as 0. For example, at density 3.0
     * anything above 72 px returns 0.
     */
    public static int getStatusBarHeight(final boolean allowTall) {
        final Context context = AppHelper.appContext;
        int height = 0;
        try {
            final int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                height = context.getResources().getDimensionPixelSize(identifier);
            }
            else {
                height = 0;
            }
            if (!allowTall && height > getDensity() * 24.0f) {
                return 0;
            }
            return height;
        }
        catch (Exception ex) {
            return height;
        }
    }

    /**
     * Tells the user that feature text needs premium; the action button passes s and text to
     * DialogUtil.openPremium.
     */
    public static void showPremiumFeatureDialog(final FragmentActivity activity, final String s, final String text) {
        if (activity == null) {
            return;
        }
        final String string = activity.getString(StringIds.lec_premium_not_support, text);
        final AlertDialogBuilder dialog = DialogFactory.newDialog(true);
        dialog.setTitleRes(StringIds.lec_premium_privileges);
        dialog.setMessageText(string);
        dialog.setPositiveButton(StringIds.lec_premium_snackbar_action, (Runnable) () -> DialogUtil.openPremium(activity, s, text, false), true);
        dialog.setNegativeButton(android.R.string.cancel, null);
        dialog.show(activity.getSupportFragmentManager(), "premium_feature_dlg");
    }

    /**
     * Reverse of saveIconSet: the stored string is split on commas and each part parsed; no stored
     * value gives an empty list.
     */
    public static ArrayList<Integer> loadIconSet() {
        final String string = AppHelper.appContext.getSharedPreferences("UserIconsSettings", 0).getString("IconSet", null);
        if (string == null) {
            return new ArrayList<>();
        }
        final String[] split = string.split(",");
        final ArrayList<Integer> list = new ArrayList<>();
        for (final String s : split) {
            list.add(Integer.valueOf(Integer.parseInt(s)));
        }
        return list;
    }

    /**
     * Shows the rating and release-note dialog unless rating is disabled. With b the activity is
     * finished when the user picks not now, or at once when rating is disabled.
     */
    public static void showRatingDialog(final AppCompatActivity activity, final boolean b) {
        final FeatureSettings2 featureSettings = AppPreferences2.featureSettings;
        if (featureSettings.isRatingDisabled()) {
            if (b) {
                activity.finish();
            }
            return;
        }
        final View view = activity.getLayoutInflater().inflate(Ids.dlg_main_rating, null, false);
        int viewId = ResourceIds.checkbox_dont_show_again;
        // The layout must hold the don't-show-again checkbox and the message view; if either is
        // missing, Logger2.fail receives the resource name of the id looked up last, which
        // switches to the message id once the checkbox is found.
        if (ViewFinder.findById(viewId, view) != null) {
            viewId = ResourceIds.message;
            final TextView messageView = (TextView) ViewFinder.findById(viewId, view);
            if (messageView != null) {
                final View rootView = (ScrollView) view;
                SpannableString spannableString;
                // The message comes from remote config as HTML, under separate keys for premium
                // and free users; an empty value falls back to built-in release-note text.
                if (isPremiumUser()) {
                    final String configString = ServiceHolder.getInstance().getConfigString("v1_release_msg_premium", "");
                    if (TextUtils.isEmpty(configString)) {
                        spannableString = new SpannableString(formatLocalized(activity, "%1$s \ud83d\ude4f\ud83d\ude4f", activity.getString(StringIds.lec_release_note_message)));
                    }
                    else if (Build.VERSION.SDK_INT >= 24) {
                        final Spanned fromHtml = Html.fromHtml(configString, 0);
                        spannableString = new SpannableString(fromHtml);
                    }
                    else {
                        final Spanned fromHtml = Html.fromHtml(configString);
                        spannableString = new SpannableString(fromHtml);
                    }
                }
                else {
                    final String configString2 = ServiceHolder.getInstance().getConfigString("v2_release_msg", "");
                    if (TextUtils.isEmpty(configString2)) {
                        final Spanned fromHtml2 = Html.fromHtml(activity.getString(StringIds.lec_release_note_message_3));
                        spannableString = new SpannableString(fromHtml2);
                    }
                    else if (Build.VERSION.SDK_INT >= 24) {
                        final Spanned fromHtml3 = Html.fromHtml(configString2, 0);
                        spannableString = new SpannableString(fromHtml3);
                    }
                    else {
                        final Spanned fromHtml3 = Html.fromHtml(configString2);
                        spannableString = new SpannableString(fromHtml3);
                    }
                }
                messageView.setText(spannableString);
                final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
                alertDialogBuilder.iconRes = IconIds.ic_launcher;
                alertDialogBuilder.setTitle(activity.getString(StringIds.lec_update_rating_title, getAppName(true)));
                alertDialogBuilder.customView = rootView;
                final CheckBox checkBox = (CheckBox) rootView.findViewById(ResourceIds.checkbox_dont_show_again);
                alertDialogBuilder.neutralListener = (Runnable) () -> {
                    // Not now: a ticked box turns the request off; b also closes the screen.
                    if (checkBox.isChecked()) {
                        featureSettings.store.putBoolean("RatingEnabled", false);
                    }
                    if (b) {
                        activity.finish();
                    }
                };
                alertDialogBuilder.neutralTextRes = StringIds.lec_nv_button_not_now;
                alertDialogBuilder.neutralDismissOnClick = true;
                // Premium users are offered a tip purchase, others the upgrade; both open
                // DialogUtil.openPremium with the rating_dialog source.
                if (isPremiumUser()) {
                    alertDialogBuilder.setNegativeButton(StringIds.lec_buy_me_coffee, (Runnable) () -> DialogUtil.openPremium(activity, "rating_dialog", null, true));
                }
                else {
                    alertDialogBuilder.setNegativeButton(StringIds.lec_premium_snackbar_action, (Runnable) () -> DialogUtil.openPremium(activity, "rating_dialog", null, false));
                }
                alertDialogBuilder.setPositiveButton(StringIds.lec_nv_button_rate_now, (Runnable) () -> {
                    // Rated: the request is not shown again.
                    featureSettings.store.putBoolean("RatingEnabled", false);
                    openMarketPageForApp(activity.getPackageName());
                }, true);
                // Dismissing the dialog in any way with the box ticked also turns the request off.
                alertDialogBuilder.dismissListener = (Runnable) () -> {
                    if (checkBox.isChecked()) {
                        featureSettings.store.putBoolean("RatingEnabled", false);
                    }
                };
                alertDialogBuilder.show(activity.getSupportFragmentManager(), "request rating dlg");
                // The time the request was shown is stored once show() has been called.
                featureSettings.store.putLong(System.currentTimeMillis(), "RatingRequestLaunchTime");
                return;
            }
        }
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /** Set while an edited floating-button item is being stored, so the service reloads it. */
    public static volatile boolean pendingUpdate;

    /** The package of the app in front, updated by the accessibility service on each window change. */
    public static volatile String foregroundPackage;

    /** The ids of the user's imported icons (static and GIF), from UserIconsSettings/IconSet. */
    public static ArrayList<Integer> getCustomGifIconIds() {
        ArrayList<Integer> ids = WindowUtils.getUserIconSet(AppHelper.appContext);
        return ids == null ? new ArrayList<>() : ids;
    }

    /**
     * Writes ids joined by commas under the key loadIconSet reads: [-40001, -40002] becomes
     * -40001,-40002.
     */
    public static void saveCustomGifIconIds(final ArrayList<Integer> ids) {
        AppHelper.appContext.getSharedPreferences("UserIconsSettings", Context.MODE_PRIVATE).edit()
                .putString("IconSet", TextUtils.join(",", ids)).apply();
    }

    /**
     * Copies a picked GIF into a new custom GIF icon file (ids count down from -40000, as
     * CustomIconImporter allocates them) and registers its id. Returns the file's path, or null
     * when the copy fails (a partly written file is removed).
     */
    public static String copyUriToGifIconFile(final android.net.Uri uri, final Context context) {
        if (uri == null || context == null) {
            return null;
        }
        final PrefsStore store = SettingsProvider.getInstance().settings;
        // Ids come from a stored counter that counts down: with nothing stored the first id is
        // -40001, then -40002. The new value is stored before the copy starts.
        final int id = store.preferences.getInt("CustomGifIconIncrementKey", -40000) - 1;
        store.putInt(id, "CustomGifIconIncrementKey");
        final String path = getCustomGifIconPath(id, context);
        try (java.io.InputStream input = context.getContentResolver().openInputStream(uri);
             java.io.FileOutputStream output = new java.io.FileOutputStream(path)) {
            if (input == null) {
                throw new java.io.IOException("Unable to open GIF input stream");
            }
            final byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (java.io.IOException | SecurityException e) {
            // A failed copy deletes the partial file and leaves the stored id list unchanged.
            new File(path).delete();
            return null;
        }
        // Only after a complete copy is the id appended to the stored icon list.
        final ArrayList<Integer> ids = getCustomGifIconIds();
        ids.add(id);
        saveCustomGifIconIds(ids);
        return path;
    }

    /** A short toast, as showShortToast. */
    public static void showToast(final Context context, final String text) {
        showShortToast(context, text);
    }

    /** A pattern with a text and a number, formatted with the app's locale. */
    public static String format(final Context context, final String pattern, final String text, final int number) {
        return formatLocalized(context, pattern, text, number);
    }

    /** The accessibility permission flow (rationale, then settings), as requestAccessibilityPermissionFlow. */
    public static boolean promptEnableAccessibility(final Activity activity, final boolean finishAfter, final String message, final Object onGranted) {
        return requestAccessibilityPermissionFlow(activity, finishAfter, message, onGranted instanceof Runnable ? (Runnable) onGranted : null);
    }

    /**
     * Same as promptEnableAccessibility.
     */
    public static boolean showAccessibilityDialog(final Activity activity, final boolean finishAfter, final String message, final Object onGranted) {
        return promptEnableAccessibility(activity, finishAfter, message, onGranted);
    }

    /** Tells the user that no app can handle what was asked. */
    public static void showNoActivityError(final Context context) {
        if (context != null) {
            showShortToast(context, context.getString(StringResourceIds.lec_no_apps_available));
        }
    }

    /**
     * The file path of a folder picked through the storage access framework: the primary volume
     * maps to external storage, another volume to /storage/<volume id>. Null when the uri is no
     * tree uri.
     */
    public static String getPathFromTreeUri(final Context context, final android.net.Uri treeUri) {
        if (treeUri == null) {
            return null;
        }
        final String documentId;
        try {
            documentId = android.provider.DocumentsContract.getTreeDocumentId(treeUri);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Tree document ids read volume:relative: primary:DCIM/Camera maps to the external storage
        // directory plus /DCIM/Camera, and ABCD-1234:Music to /storage/ABCD-1234/Music. An id
        // without a colon is taken as a whole volume.
        final int colon = documentId.indexOf(':');
        final String volume = colon < 0 ? documentId : documentId.substring(0, colon);
        final String relative = colon < 0 ? "" : documentId.substring(colon + 1);
        final String root = "primary".equalsIgnoreCase(volume)
                ? android.os.Environment.getExternalStorageDirectory().getPath()
                : "/storage/" + volume;
        return TextUtils.isEmpty(relative) ? root : root + "/" + relative;
    }

    /**
     * GIF icon path for id i under filesDir/buttonmaster, creating the folder if needed: id -40001
     * gives .../buttonmaster/-40001_custom_gif_icon.gif. A null context gives an empty string.
     */
    public static String getCustomGifIconPath(final int i, final Context context) {
        if (context == null) {
            return "";
        }
        final String string = context.getFilesDir() + "/buttonmaster/" + i + "_custom_gif_icon.gif";
        final File file = new File(context.getFilesDir() + "/buttonmaster");
        if (!file.exists()) {
            file.mkdirs();
        }
        return string;
    }

    /**
     * Posts the recording-finished notification with the bitmap as large icon and preview, a tap
     * action to view it, an edit action when possible, and share and delete actions, each sent to
     * this app with path s and video true.
     */
    public static void showScreenRecordNotification(final String s, final Bitmap bitmap, final Context context) {
        if (bitmap.isRecycled()) {
            return;
        }
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel("channel_screen_record_result") == null) {
            notificationManager.createNotificationChannel(createNotificationChannel(context, "channel_screen_record_result"));
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_screen_record_result");
        builder.setDefaults(0);
        builder.setSmallIcon(DrawableIds2.ic_notification_screen_record);
        builder.setContentTitle(context.getString(StringIds.lec_title_record_screen));
        builder.setContentText(context.getString(StringIds.lec_click_to_see_recorded_screen));
        builder.setTicker(context.getString(StringIds.lec_title_record_screen));
        builder.setAutoCancel(true);
        builder.setCategory("service");
        if (!bitmap.isRecycled()) {
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            Bitmap preview = bitmap;
            // Portrait frames are cropped to a centred band whose height is half the width: 1080 x
            // 2400 gives y = 1200 - 270 = 930 and a 1080 x 540 preview. If cropping throws, the
            // whole bitmap is used.
            if (height > width) {
                try {
                    preview = Bitmap.createBitmap(bitmap, 0, height / 2 - width / 4, bitmap.getWidth(), width / 2);
                }
                catch (Exception ex) {
                    preview = bitmap;
                }
            }
            builder.setLargeIcon(bitmap);
            final NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(preview);
            builder.setStyle(style);
        }
        final Intent intent = new Intent();
        intent.setAction("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_VIEW_REDIRECT");
        intent.setPackage(context.getPackageName());
        intent.putExtra("path", s);
        intent.putExtra("video", true);
        intent.addFlags(335544320);
        builder.setContentIntent(PendingIntent.getActivity(context, StringIds.lec_title_record_screen, intent, 335544320));
        // The edit action is added only when copyOrEditIntent finds an editor for s.
        if (copyOrEditIntent(s) != null) {
            final Intent intent2 = new Intent();
            intent2.setAction("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_EDIT_REDIRECT");
            intent2.setPackage(context.getPackageName());
            intent2.putExtra("video", true);
            intent2.putExtra("path", s);
            intent2.addFlags(335544320);
            builder.addAction(new NotificationCompat.Action(DrawableIds2.ic_edit_24, context.getString(StringIds.lec_nv_button_edit), PendingIntent.getActivity(context, StringIds.lec_nv_button_edit, intent2, 335544320)));
        }
        final Intent intent3 = new Intent();
        intent3.setAction("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_SHARE_REDIRECT");
        intent3.setPackage(context.getPackageName());
        intent3.putExtra("video", true);
        intent3.putExtra("path", s);
        intent3.addFlags(335544320);
        builder.addAction(new NotificationCompat.Action(DrawableIds2.action_share, context.getString(StringIds.lec_nv_button_share), PendingIntent.getActivity(context, StringIds.lec_nv_button_share, intent3, 335544320)));
        final Intent intent4 = new Intent();
        intent4.setAction("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_DELETE_REDIRECT");
        intent4.setPackage(context.getPackageName());
        intent4.putExtra("video", true);
        intent4.putExtra("path", s);
        intent4.addFlags(335544320);
        builder.addAction(new NotificationCompat.Action(DrawableIds2.action_delete, context.getString(StringIds.lec_nv_button_delete), PendingIntent.getActivity(context, StringIds.lec_nv_button_delete, intent4, 335544320)));
        final Notification built = builder.build();
        // Flag 2 is DEFAULT_VIBRATE, added after setDefaults(0) cleared all defaults.
        built.defaults |= 2;
        // The id is a fixed string resource id, so a new result replaces the previous recording
        // notification.
        notificationManager.notify(StringIds.lec_click_to_see_recorded_screen, built);
    }

    /**
     * Static icon path for id i, such as .../buttonmaster/7_custom_icon.png; the folder is created
     * if missing, and a null context gives an empty string.
     */
    public static String getCustomIconPath(final int i, final Context context) {
        if (context == null) {
            return "";
        }
        final String string = context.getFilesDir() + "/buttonmaster/" + i + "_custom_icon.png";
        final File file = new File(context.getFilesDir() + "/buttonmaster");
        if (!file.exists()) {
            file.mkdirs();
        }
        return string;
    }

    /**
     * Screenshot counterpart of showScreenRecordNotification: same preview crop and actions, with
     * video false, the edit action depending on createImageEditIntent, and every intent aimed at
     * ActivityMediaAction explicitly.
     */
    public static void showScreenshotNotification(final String s, final Bitmap bitmap, final Context context) {
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel("channel_screenshot_result") == null) {
            notificationManager.createNotificationChannel(createNotificationChannel(context, "channel_screenshot_result"));
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        Bitmap preview = bitmap;
        if (height > width) {
            try {
                preview = Bitmap.createBitmap(bitmap, 0, height / 2 - width / 4, bitmap.getWidth(), width / 2);
            }
            catch (Exception ex) {
                preview = bitmap;
            }
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_screenshot_result");
        builder.setDefaults(0);
        builder.setSmallIcon(DrawableIds2.ic_notification_screenshot);
        builder.setContentTitle(context.getString(StringIds.lec_title_screenshot));
        builder.setContentText(context.getString(StringIds.lec_screen_capture_click_to_view));
        builder.setLargeIcon(bitmap);
        final NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.bigPicture(preview);
        builder.setStyle(style);
        builder.setTicker(context.getString(StringIds.lec_title_screenshot));
        builder.setAutoCancel(true);
        final Intent intent = new Intent();
        intent.setClass(context, ActivityMediaAction.class);
        intent.setPackage(context.getPackageName());
        intent.setAction("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_VIEW_REDIRECT");
        intent.putExtra("path", s);
        intent.putExtra("video", false);
        intent.addFlags(335544320);
        builder.setContentIntent(PendingIntent.getActivity(context, StringIds.lec_title_screenshot, intent, 335544320));
        if (createImageEditIntent(s) != null) {
            final Intent intent2 = new Intent();
            intent2.setClass(context, ActivityMediaAction.class);
            intent2.setPackage(context.getPackageName());
            intent2.setAction("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_EDIT_REDIRECT");
            intent2.putExtra("video", false);
            intent2.putExtra("path", s);
            intent2.addFlags(335544320);
            builder.addAction(new NotificationCompat.Action(DrawableIds2.ic_edit_24, context.getString(StringIds.lec_nv_button_edit), PendingIntent.getActivity(context, StringIds.lec_nv_button_edit, intent2, 335544320)));
        }
        final Intent intent3 = new Intent();
        intent3.setClass(context, ActivityMediaAction.class);
        intent3.setPackage(context.getPackageName());
        intent3.setAction("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_SHARE_REDIRECT");
        intent3.putExtra("video", false);
        intent3.putExtra("path", s);
        intent3.addFlags(335544320);
        builder.addAction(new NotificationCompat.Action(DrawableIds2.action_share, context.getString(StringIds.lec_nv_button_share), PendingIntent.getActivity(context, StringIds.lec_nv_button_share, intent3, 335544320)));
        final Intent intent4 = new Intent();
        intent4.setClass(context, ActivityMediaAction.class);
        intent4.setPackage(context.getPackageName());
        intent4.setAction("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_DELETE_REDIRECT");
        intent4.putExtra("video", false);
        intent4.putExtra("path", s);
        intent4.addFlags(335544320);
        builder.addAction(new NotificationCompat.Action(DrawableIds2.action_delete, context.getString(StringIds.lec_nv_button_delete), PendingIntent.getActivity(context, StringIds.lec_nv_button_delete, intent4, 335544320)));
        final Notification built = builder.build();
        built.defaults |= 2;
        notificationManager.notify(StringIds.lec_screen_capture_click_to_view, built);
    }

    /**
     * Posts notification under a fresh A id and then removes the ids it replaces, so one copy
     * stays visible.
     */
    public static void postNotificationWithChannel(final NotificationManager notificationManager, final Context context, final Notification notification, final NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(notificationChannel.getId()) == null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The old A and B ids are read before posting; A is advanced for the new post, and both
        // old ids are cancelled only once the new notification is shown.
        final int previousIdA = AppHelper.notificationIdA.get();
        final int nextId = nextNotificationIdA();
        final int previousIdB = AppHelper.notificationIdB.get();
        ContextUtils.prepareNotification(context, notification);
        notificationManager.notify(nextId, notification);
        // updateServiceNotifications passes the new id and notification on to the proximity, shake
        // and background services.
        updateServiceNotifications(context, nextId, notification);
        notificationManager.cancel(previousIdA);
        notificationManager.cancel(previousIdB);
    }

    /**
     * Fixed pattern: 0 ms delay, then on, off, on for level = 1..15 as 10 level + 10, 10 level + 30
     * and 10 level + 10 ms. For example, level 3 gives 40, 60, 40. Any other level uses 10, 30,
     * 10, and the remaining 11 entries stay 0.
     */
    public static long[] getVibrationPattern(final int level) {
        final long[] array = new long[15];
        array[0] = 0L;
        if (level == 1) {
            array[1] = 20L;
            array[2] = 40L;
            array[3] = 20L;
        }
        else if (level == 2) {
            array[1] = 30L;
            array[2] = 50L;
            array[3] = 30L;
        }
        else if (level == 3) {
            array[1] = 40L;
            array[2] = 60L;
            array[3] = 40L;
        }
        else if (level == 4) {
            array[1] = 50L;
            array[2] = 70L;
            array[3] = 50L;
        }
        else if (level == 5) {
            array[1] = 60L;
            array[2] = 80L;
            array[3] = 60L;
        }
        else if (level == 6) {
            array[1] = 70L;
            array[2] = 90L;
            array[3] = 70L;
        }
        else if (level == 7) {
            array[1] = 80L;
            array[2] = 100L;
            array[3] = 80L;
        }
        else if (level == 8) {
            array[1] = 90L;
            array[2] = 110L;
            array[3] = 90L;
        }
        else if (level == 9) {
            array[1] = 100L;
            array[2] = 120L;
            array[3] = 100L;
        }
        else if (level == 10) {
            array[1] = 110L;
            array[2] = 130L;
            array[3] = 110L;
        }
        else if (level == 11) {
            array[1] = 120L;
            array[2] = 140L;
            array[3] = 120L;
        }
        else if (level == 12) {
            array[1] = 130L;
            array[2] = 150L;
            array[3] = 130L;
        }
        else if (level == 13) {
            array[1] = 140L;
            array[2] = 160L;
            array[3] = 140L;
        }
        else if (level == 14) {
            array[1] = 150L;
            array[2] = 170L;
            array[3] = 150L;
        }
        else if (level == 15) {
            array[1] = 160L;
            array[2] = 180L;
            array[3] = 160L;
        }
        else {
            array[1] = 10L;
            array[2] = 30L;
            array[3] = 10L;
        }
        return array;
    }

    /**
     * Shows the accessibility rationale sheet: confirming stores the consent and opens
     * accessibility settings, cancelling runs runnable, and b finishes the activity in both cases.
     * text is the display name and s the service name, each replaced by a default string when null
     * or blank. Returns true whenever an activity was given, even when the sheet could not be
     * shown.
     */
    public static boolean showAccessibilityRationale(final FragmentActivity activity, final boolean b, final int n, final String text, final String str, final String s, final Runnable runnable) {
        if (activity == null) {
            return false;
        }
        // Agree: the consent is kept and the accessibility settings open. Decline: the caller's
        // runnable runs, and b closes the screen.
        final Runnable agreeAction = () -> {
            SettingsProvider.consentSettings().prefs.putBoolean("AppAccServiceUserAgreed", true);
            ContextUtils.openAccessibilitySettings(activity);
            if (b) {
                activity.finish();
            }
        };
        final Runnable declineAction = () -> {
            if (runnable != null) {
                runnable.run();
            }
            if (b) {
                activity.finish();
            }
        };
        String serviceName = s != null && !StringsKt.isBlank(s) ? s : null;
        if (serviceName == null) {
            serviceName = activity.getString(StringIds.lec_app_accessibility_service);
        }
        final String appName = activity.getString(StringIds.lec_app_name);
        String displayName = text != null && !StringsKt.isBlank(text) ? text : null;
        if (displayName == null) {
            displayName = appName;
        }
        final String title = activity.getString(StringIds.lec_rationale_generic_title, displayName);
        final String desc = activity.getString(StringIds.lec_rationale_generic_desc, displayName, serviceName);
        final String privacy = activity.getString(StringIds.lec_rationale_generic_privacy, appName);
        String goSettingsText;
        // After an earlier acceptance the button reads go to settings; before it, the text
        // combines agreeing with going to settings.
        if (SettingsProvider.consentSettings().isRationaleAccepted()) {
            goSettingsText = activity.getString(StringIds.lec_nv_button_go_to_settings);
        }
        else {
            goSettingsText = activity.getString(StringIds.lec_rationale_generic_agree_go_to_settings);
        }
        final RationaleBottomSheetFragment rationaleBottomSheetFragment = new RationaleBottomSheetFragment();
        final Bundle arguments = new Bundle();
        arguments.putCharSequence("title", title);
        arguments.putCharSequence("desc", desc);
        arguments.putCharSequence("privacy", privacy);
        arguments.putCharSequence("service_display_name", displayName);
        arguments.putString("go_settings_btn_text", goSettingsText);
        rationaleBottomSheetFragment.setArguments(arguments);
        rationaleBottomSheetFragment.setOnConfirmCallback(() -> {
            agreeAction.run();
            return Unit.INSTANCE;
        });
        rationaleBottomSheetFragment.setOnCancelCallback(() -> {
            declineAction.run();
            return Unit.INSTANCE;
        });
        // The callbacks above act on the answer; the result itself needs no more handling here.
        activity.getSupportFragmentManager().setFragmentResultListener("request_rationale_result", activity, (requestKey, result) -> {
        });
        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // Showing a fragment after onSaveInstanceState throws IllegalStateException, so in that
        // case, or on any failure, the cancel result is sent instead.
        if (supportFragmentManager.isStateSaved()) {
            rationaleBottomSheetFragment.sendCancelResult();
        }
        else {
            try {
                rationaleBottomSheetFragment.show(supportFragmentManager, "RationaleBottomSheet");
            }
            catch (Exception ex) {
                rationaleBottomSheetFragment.sendCancelResult();
            }
        }
        return true;
    }

    /**
     * For a Service context, either puts it in the foreground with notification under a fresh A
     * id, cancelling the previous A and B ids, or re-posts the notification under the current A
     * id; other contexts only get the channel created.
     */
    public static void postForegroundNotification(final NotificationManager notificationManager, final Context context, final boolean b, final boolean b2, final Notification notification, final NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(notificationChannel.getId()) == null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        if (context instanceof Service) {
            int n;
            // The foreground start happens when b is set, or when b2 is not set and the foreground
            // option is not disabled.
            if (b || (!b2 && !OverlaySettings.hub.isForegroundDisabled())) {
                final int previousIdA = AppHelper.notificationIdA.get();
                n = nextNotificationIdA();
                final int previousIdB = AppHelper.notificationIdB.get();
                ContextUtils.prepareNotification(context, notification);
                startForegroundSafely((Service) context, n, notification);
                notificationManager.cancel(previousIdA);
                notificationManager.cancel(previousIdB);
            }
            else {
                n = AppHelper.notificationIdA.get();
                ContextUtils.prepareNotification(context, notification);
                notificationManager.notify(n, notification);
            }
            updateServiceNotifications(context, n, notification);
        }
    }

    /**
     * Returns an EDIT intent for the video at s when some app handles it, else null. An empty s
     * asks for any video editor; a content uri is used directly with read and write grants (flag
     * 3); a file path is looked up in MediaStore first.
     */
    public static Intent copyOrEditIntent(final String s) {
        if (TextUtils.isEmpty(s)) {
            final Intent intent = new Intent();
            intent.setAction("android.intent.action.EDIT");
            intent.setType("video/avc");
            if (WindowUtils.isIntentSupported(AppHelper.appContext, intent)) {
                return intent;
            }
            return null;
        }
        final Context context = AppHelper.appContext;
        if (s.startsWith("content://")) {
            Intent intent;
            boolean supported;
            try {
                final Uri uri = Uri.parse(s);
                intent = new Intent("android.intent.action.EDIT");
                intent.setDataAndType(uri, "video/avc");
                intent.addFlags(3);
                supported = WindowUtils.isIntentSupported(AppHelper.appContext, intent);
            }
            catch (Exception ex) {
                DialogFactory.logException(ex, new StringBuilder("getVideoEditIntent content URI failed: "), "df9");
                return null;
            }
            if (supported) {
                return intent;
            }
            return null;
        }
        final File file = new File(s);
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.EDIT");
        final String[] projection = {"_id"};
        // The LIKE pattern wraps s in % wildcards, so any video whose stored path contains s
        // matches; rows come newest first by date_added.
        final Cursor cursor = AppHelper.appContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data like ?", new String[]{"%" + s + "%"}, "date_added DESC");
        Uri uri;
        if (cursor != null && !cursor.isClosed()) {
            final int columnIndex = cursor.getColumnIndex("_id");
            uri = null;
            // Every row is visited, and the uri of the last row read is the one kept.
            while (cursor.moveToNext()) {
                uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getInt(columnIndex)));
            }
            cursor.close();
        }
        else {
            uri = null;
        }
        // Without a MediaStore match, a FileProvider uri is used from API 24; a path outside the
        // provider's roots makes getUriForFile throw, which is logged and leaves the intent
        // without data.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                intent.setDataAndType(uri == null
                        ? FileProvider.getUriForFile(context, "com.obvania.buttonmaster.free.file.provider", file) : uri,
                        "video/avc");
                intent.addFlags(1);
                intent.addFlags(2);
            }
            catch (IllegalArgumentException ex) {
                Logger3.error("df9", ex.getMessage());
            }
        }
        else {
            intent.setDataAndType(Uri.fromFile(file), "video/avc");
        }
        if (WindowUtils.isIntentSupported(AppHelper.appContext, intent)) {
            return intent;
        }
        return null;
    }

    /**
     * Delegates to requestAccessibilityPermissionFlow with no decline callback.
     */
    public static boolean requestAccessibilityPermission(final Context context, final String s, final boolean b) {
        return requestAccessibilityPermissionFlow(context, b, s, null);
    }

    /**
     * Same steps as postForegroundNotification; updateForegroundService calls this one for the
     * text notification built without buttons.
     */
    public static void postForegroundNotificationAlt(final NotificationManager notificationManager, final Context context, final boolean b, final boolean b2, final Notification notification, final NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(notificationChannel.getId()) == null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        if (context instanceof Service) {
            int n;
            if (b || (!b2 && !OverlaySettings.hub.isForegroundDisabled())) {
                final int previousIdA = AppHelper.notificationIdA.get();
                n = nextNotificationIdA();
                final int previousIdB = AppHelper.notificationIdB.get();
                ContextUtils.prepareNotification(context, notification);
                startForegroundSafely((Service) context, n, notification);
                notificationManager.cancel(previousIdA);
                notificationManager.cancel(previousIdB);
            }
            else {
                n = AppHelper.notificationIdA.get();
                ContextUtils.prepareNotification(context, notification);
                notificationManager.notify(n, notification);
            }
            updateServiceNotifications(context, n, notification);
        }
    }

    /**
     * Video counterpart of findImageUriByName: exact display-name match, newest by date_added, or
     * null.
     */
    public static Uri findVideoUriByName(final ActivityMediaBrowser activityMediaBrowser, final String s) {
        final String[] array = {"_id"};
        Uri uri = null;
        Cursor cursor = null;
        try {
            final ContentResolver contentResolver = activityMediaBrowser.getContentResolver();
            final Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            cursor = contentResolver.query(contentUri, array, "_display_name = ?", new String[]{s}, "date_added DESC");
            if (cursor != null && !cursor.isClosed()) {
                final int columnIndex = cursor.getColumnIndex("_id");
                if (cursor.moveToNext()) {
                    uri = Uri.withAppendedPath(contentUri, String.valueOf(cursor.getInt(columnIndex)));
                }
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }

    /**
     * A FragmentActivity gets the rationale sheet with the app name as display name and s as the
     * service name; other contexts go straight to the accessibility prompt and return false,
     * finishing an Activity when b is set.
     */
    public static boolean requestAccessibilityPermissionFlow(final Context context, final boolean b, final String s, final Runnable runnable) {
        if (context == null) {
            return false;
        }
        if (context instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) context;
            return showAccessibilityRationale(activity, b, 5, activity.getString(StringIds.lec_app_name), ServiceAppAccessibility.class.getName(), s, runnable);
        }
        ActivityPerformActionHelper.launchAccessibilityEnablePrompt(context, s);
        if (b && context instanceof Activity) {
            ((Activity) context).finish();
        }
        return false;
    }

    /**
     * Re-posts notification under the current A id without advancing it; flag 8 is
     * FLAG_ONLY_ALERT_ONCE, so replacing a shown notification makes no new sound or vibration.
     */
    public static void postFlaggedNotification(final NotificationManager notificationManager, final Context context, final Notification notification, final NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(notificationChannel.getId()) == null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notification.flags |= 8;
        final int value = AppHelper.notificationIdA.get();
        ContextUtils.prepareNotification(context, notification);
        notificationManager.notify(value, notification);
        updateServiceNotifications(context, value, notification);
    }

    /**
     * Opens the store page for package s with s2 appended to the query: first in the store app
     * package, then any market: handler, finally the web store page through openUrl in a browser.
     * An empty package does nothing.
     */
    public static void openMarketPage(final String s, final String s2) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        final Context context = AppHelper.appContext;
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + s + s2));
        intent.setPackage("com.android.vending");
        intent.addFlags(335544320);
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            Logger3.error("df9", ex.getMessage());
            try {
                final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + s + s2));
                intent2.addFlags(335544320);
                context.startActivity(intent2);
            }
            catch (Exception ex2) {
                Logger3.error("df9", ex2.getMessage());
                openUrl("UnDefined", "", "https://play.google.com/store/apps/details?id=" + s + s2, false);
            }
        }
    }

    /**
     * Short snackbar on the activity's content view; a destroyed activity is skipped.
     */
    public static void showSnackbar(final Activity activity, final String s) {
        if (activity.isDestroyed()) {
            return;
        }
        Snackbar.make(activity.findViewById(android.R.id.content), s, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Like postFlaggedNotification, but from API 26, while the floating ball is active and its
     * foreground use is allowed, the ball service is started again instead of posting here.
     */
    public static void postChannelAwareNotification(final NotificationManager notificationManager, final Context context, final Notification notification, final NotificationChannel notificationChannel) {
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26 && notificationManager.getNotificationChannel(notificationChannel.getId()) == null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notification.flags |= 8;
        if (sdkInt >= 26 && ContextRegistry.isFloatingBallActive() && !OverlaySettings.hub.isForegroundDisabled()) {
            // The floating ball posts its foreground notification again on each start command.
            ContextCompat.startForegroundService(AppHelper.appContext, new Intent(AppHelper.appContext, ServiceFloatingBall.class));
            return;
        }
        final int value = AppHelper.notificationIdA.get();
        ContextUtils.prepareNotification(context, notification);
        notificationManager.notify(value, notification);
        updateServiceNotifications(context, value, notification);
    }

    /**
     * Store page for package s; pages of other apps get a referrer parameter, the app's own page
     * none. Falls back like openMarketPage.
     */
    public static void openMarketPageForApp(final String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        final Context context = AppHelper.appContext;
        String s2;
        if (!context.getPackageName().equalsIgnoreCase(s)) {
            s2 = "&referrer=utm_source%3DBM";
        }
        else {
            s2 = "";
        }
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + s + s2));
        intent.setPackage("com.android.vending");
        intent.addFlags(335544320);
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            Logger3.error("df9", ex.getMessage());
            try {
                final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + s + s2));
                intent2.addFlags(335544320);
                context.startActivity(intent2);
            }
            catch (Exception ex2) {
                Logger3.error("df9", ex2.getMessage());
                openUrl("UnDefined", "", "https://play.google.com/store/apps/details?id=" + s + s2, false);
            }
        }
    }

    /**
     * Posts a tap-to-start notification with id n and title contentTitle; b makes the tap start
     * intent as a service, a foreground service from API 26, otherwise as an activity. Returns the
     * availability status when notifications cannot be shown, POSTED on success, ERROR if posting
     * throws.
     */
    public static NotificationStatus postStartServiceNotification(final Context context, final int n, final String contentTitle, final Intent intent, final boolean b) {
        final NotificationStatus notificationAvailability = getNotificationAvailability(context);
        if (notificationAvailability != NotificationStatus.AVAILABLE) {
            return notificationAvailability;
        }
        final NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService("notification");
        final NotificationStatus error = NotificationStatus.ERROR;
        if (notificationManager == null) {
            return error;
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification_start_service");
        builder.setContentTitle(contentTitle);
        builder.setContentText(context.getString(StringIds.lec_tap_to_start_service));
        builder.setSmallIcon(DrawableIds2.ic_notification);
        builder.setShowWhen(false);
        builder.setNotificationSilent();
        builder.setAutoCancel(true);
        builder.setCategory("service");
        PendingIntent pendingIntent;
        if (b) {
            if (Build.VERSION.SDK_INT >= 26) {
                pendingIntent = PendingIntent.getForegroundService(context, 0, intent, 335544320);
            }
            else {
                pendingIntent = PendingIntent.getService(context, 0, intent, 335544320);
            }
        }
        else {
            // setFlags replaces any flags the intent had with NEW_TASK | CLEAR_TOP before it is
            // wrapped.
            intent.setFlags(335544320);
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 335544320);
        }
        builder.setContentIntent(pendingIntent);
        try {
            notificationManager.notify(n, builder.build());
            return NotificationStatus.POSTED;
        }
        catch (Exception ex) {
            DialogFactory.logException(ex, new StringBuilder("Failed to post start service notification: "), "df9");
            return error;
        }
    }

    public static void animateViewZoomIn(final View view) {
        final AnimationSet animation = new AnimationSet(true);
        // Scales from nothing to full size around the view's centre (pivot type 1 is
        // RELATIVE_TO_SELF, 0.5 each way) over 350 ms.
        animation.addAnimation(new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f));
        animation.setFillBefore(true);
        animation.setDuration(350L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(animation);
    }

    /**
     * Starts recording, or the countdown when b is set, only if a media-projection grant is stored
     * and every needed permission is held; otherwise returns false and starts nothing.
     */
    public static boolean startScreenRecordIfPermitted(final Context context, final boolean b) {
        if (ActivityRecordScreen.projectionIntent == null) {
            return false;
        }
        final ScreenRecorderConfig config = ScreenRecorderConfig.createFromContext(context);
        final int audioSource = ScreenSettings.recordSettings().getAudioSource();
        // Audio sources 1, 2 and 3 record sound and need the audio permissions.
        final boolean needsAudio = audioSource == 1 || audioSource == 2 || audioSource == 3;
        // Up to API 28 storage permissions are needed, plus audio ones when recording sound; later
        // only the audio ones, with notification permissions added when b is set.
        final String[] permissions = Build.VERSION.SDK_INT <= 28
                ? (needsAudio ? WindowUtils.concatArrays(BluetoothTypes.audioPermissions, BluetoothTypes.storagePermissions) : BluetoothTypes.storagePermissions)
                : (needsAudio ? (b ? WindowUtils.concatArrays(BluetoothTypes.audioPermissions, BluetoothTypes.notificationPermissions) : BluetoothTypes.audioPermissions)
                : (b ? BluetoothTypes.notificationPermissions : new String[0]));
        if (!PermissionHelper.isAnyMissing(permissions)) {
            if (b) {
                ServiceRecordScreen.startCountDown(context, config);
            }
            else {
                ServiceRecordScreen.startRecording(context, config);
            }
            return true;
        }
        return false;
    }

    /**
     * s is the fragment tag, text the optional title and s2 the message.
     */
    public static void showInfoDialog(final FragmentActivity activity, final String s, final String text, final String s2) {
        if (activity == null) {
            return;
        }
        final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
        if (!TextUtils.isEmpty(text)) {
            alertDialogBuilder.setTitle(text);
        }
        alertDialogBuilder.iconRes = DrawableIds2.ic_help_24;
        alertDialogBuilder.setMessageText(s2);
        alertDialogBuilder.setNegativeButton(StringIds.lec_nv_button_close, null);
        alertDialogBuilder.show(activity.getSupportFragmentManager(), s);
    }

    /**
     * Runs buildAndShowNotification at once on the main thread and posts it there from any other
     * thread, so callback always runs on the main thread.
     */
    public static void applyNotificationOnMain(final Context context, final boolean b, final NotificationCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buildAndShowNotification(context, b, callback);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> buildAndShowNotification(context, b, callback));
    }

    /**
     * Returns true when a capture was started or the user was sent to enable accessibility; false
     * when storage or folder access is missing or no projection grant is stored.
     */
    public static boolean handleScreenshotIfPermitted(final Context context) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // From API 29 the non-projection mode captures through the accessibility service, so that
        // service must be enabled.
        if (sdkInt >= 29 && !FeatureSettings.screenshotSettings().isMediaProjectionMode()) {
            if (!AccessibilityHelper.isAccessibilityServiceEnabled(false)) {
                ActivityPerformActionHelper.launchAccessibilityEnablePrompt(context, context.getString(StringIds.lec_bypass_system_warning_message));
                return true;
            }
        }
        // A custom folder in projection mode needs a writable SAF tree; otherwise only API 28 and
        // lower need the storage permissions.
        final boolean permitted = "TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(FeatureSettings.screenshotSettings().getDirectoryType()) && FeatureSettings.screenshotSettings().isMediaProjectionMode()
                ? isSafTreeWritable(context, ScreenshotPaths.getSaveDirectory())
                : !PermissionHelper.isAnyMissing(sdkInt <= 28 ? BluetoothTypes.storagePermissions : new String[0]);
        if (permitted) {
            final boolean delayed = FeatureSettings.screenshotSettings().getDelaySeconds() > 0;
            // Accessibility mode captures at once; the delay setting is read only on the
            // projection path.
            if (!FeatureSettings.screenshotSettings().isMediaProjectionMode()) {
                ServiceAppAccessibility.takeScreenshot(context);
                return true;
            }
            final Intent projectionData = ActivityScreenshot.projectionData;
            if (projectionData != null) {
                if (delayed) {
                    ServiceScreenshot.startDelayedCapture(context);
                    return true;
                }
                ServiceScreenshot.startCapture(context, projectionData, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Like showLongToast, but currentToast is left alone, so this toast neither cancels nor can be
     * cancelled by that method.
     */
    public static void showLongToastNoCancel(final Context context, final String text) {
        if (context == null) {
            return;
        }
        try {
            Toast.makeText(context.getApplicationContext(), text, 1).show();
        }
        catch (RuntimeException ex) {
            try {
                Toast.makeText(context, text, 1).show();
            }
            catch (Exception ex2) {
                DialogFactory.logException(ex2, new StringBuilder("Failed to show Toast: "), "df9");
            }
        }
    }

    /**
     * Builds the ongoing service notification and passes it with its channel to callback through
     * applyNotificationChannel. b false builds the custom button layout at maximum priority; b
     * true builds a text notification whose tap shows the hidden floating button or opens
     * settings.
     */
    public static void buildAndShowNotification(final Context context, final boolean b, final NotificationCallback callback) {
        final FeatureSettings2 featureSettings = AppPreferences2.featureSettings;
        final boolean floatingEnabled = featureSettings.isFloatingButtonEnabled();
        final boolean notificationButtons = featureSettings.isNotificationButtonsEnabled();
        final boolean hiddenToNotification = floatingEnabled && OverlaySettings.hub.isHideToNotification() && !notificationButtons;
        new ButtonActionStore(context).getSingleButton(2, 0);
        // ContextRegistry records notification mode as on only when hide-to-notification and
        // notification buttons are both on.
        if (OverlaySettings.hub.isHideToNotification() && notificationButtons) {
            ContextRegistry.setNotificationMode(context, true);
        }
        else {
            ContextRegistry.setNotificationMode(context, false);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26, blocked notifications send the user to settings first: the permission
            // requester or app notification settings when app notifications are off, the channel
            // page when the needed channel is blocked. The notification is still built afterwards.
            checkChannels: {
                if (notificationButtons) {
                    if (!isNotificationsEnabled()) {
                        if (ActivityFunctionPermissionRequester.isPermissionNeeded(3)) {
                            final Intent intent = ActivityFunctionPermissionRequester.buildRequestIntent(3, context.getString(StringIds.lec_nv_button_finish), 1000, context);
                            // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT.
                            intent.addFlags(131072);
                            try {
                                context.startActivity(intent);
                            }
                            catch (Exception ex) {
                                openNotificationSettings();
                            }
                        }
                        break checkChannels;
                    }
                    if (isChannelBlocked("channel_notification_btn_service")) {
                        openChannelSettings("channel_notification_btn_service");
                        break checkChannels;
                    }
                }
                if (hiddenToNotification) {
                    if (!isNotificationsEnabled()) {
                        openNotificationSettings();
                    }
                    else if (isChannelBlocked("channel_show_floating_button")) {
                        openChannelSettings("channel_show_floating_button");
                    }
                }
            }
        }
        NotificationCompat.Builder builder;
        // The channel id follows the same choice as applyNotificationChannel, so builder and
        // channel agree.
        if (notificationButtons) {
            builder = new NotificationCompat.Builder(context, "channel_notification_btn_service");
        }
        else if (hiddenToNotification) {
            builder = new NotificationCompat.Builder(context, "channel_show_floating_button");
        }
        else {
            builder = new NotificationCompat.Builder(context, "channel_background_service");
        }
        builder.setCategory("service");
        builder.setOngoing(true);
        builder.setNotificationSilent();
        builder.setVibrate(null);
        builder.setShowWhen(false);
        builder.setContentTitle(getAppName(true));
        builder.setSmallIcon(DrawableIds2.ic_notification);
        if (!b) {
            // 2 is PRIORITY_MAX, set for the button layout only.
            builder.setPriority(2);
        }
        if (!b) {
            // The layout with labels is used while button text is on, which is the default.
            final RemoteViews remoteViews = AppPreferences2.featureSettings.store.preferences.getBoolean("NotificationTextEnabled", true)
                    ? new RemoteViews(context.getPackageName(), Ids.notification_buttons_icon_text)
                    : new RemoteViews(context.getPackageName(), Ids.notification_buttons);
            // topVisible turns true once any of slots 23, 20, 21 and 22 holds an item; an empty
            // slot's group is hidden, and each slot is guarded so a failing item does not drop the
            // others.
            boolean topVisible = false;
            try {
                final ButtonItem item = new ButtonActionStore(context).getSingleButton(23, 0);
                if (item.isEmptyItem()) {
                    remoteViews.setViewVisibility(ResourceIds.button_group_1, 8);
                }
                else {
                    topVisible = true;
                    remoteViews.setViewVisibility(ResourceIds.button_group_1, 0);
                    // The values 2009, 2013 to 2015 and 2022 to 2025 are passed as n to
                    // setNotificationButtonView and on to buildActionIntent.
                    setNotificationButtonView(context, 2009, remoteViews, ResourceIds.button_group_1, ResourceIds.button_img_1, ResourceIds.button_text_1, ResourceIds.button_img_marker_1, item);
                }
            }
            catch (Exception ex) {
                DialogFactory.logException(ex, new StringBuilder("displayCustomNotificationButton "), "df9");
            }
            group2: {
                ButtonItem item;
                try {
                    item = new ButtonActionStore(context).getSingleButton(20, 0);
                    if (item.isEmptyItem()) {
                        remoteViews.setViewVisibility(ResourceIds.button_group_2, 8);
                        break group2;
                    }
                }
                catch (Exception ex) {
                    break group2;
                }
                try {
                    remoteViews.setViewVisibility(ResourceIds.button_group_2, 0);
                    setNotificationButtonView(context, 2013, remoteViews, ResourceIds.button_group_2, ResourceIds.button_img_2, ResourceIds.button_text_2, ResourceIds.button_img_marker_2, item);
                }
                catch (Exception ignored) {
                }
                // The row counts as visible even when filling the slot threw, because the group
                // was already made visible.
                topVisible = true;
            }
            group3: {
                ButtonItem item;
                try {
                    item = new ButtonActionStore(context).getSingleButton(21, 0);
                    if (item.isEmptyItem()) {
                        remoteViews.setViewVisibility(ResourceIds.button_group_3, 8);
                        break group3;
                    }
                }
                catch (Exception ex) {
                    break group3;
                }
                try {
                    remoteViews.setViewVisibility(ResourceIds.button_group_3, 0);
                    setNotificationButtonView(context, 2014, remoteViews, ResourceIds.button_group_3, ResourceIds.button_img_3, ResourceIds.button_text_3, ResourceIds.button_img_marker_3, item);
                }
                catch (Exception ignored) {
                }
                topVisible = true;
            }
            group4: {
                ButtonItem item;
                try {
                    item = new ButtonActionStore(context).getSingleButton(22, 0);
                    if (item.isEmptyItem()) {
                        remoteViews.setViewVisibility(ResourceIds.button_group_4, 8);
                        break group4;
                    }
                }
                catch (Exception ex) {
                    break group4;
                }
                try {
                    remoteViews.setViewVisibility(ResourceIds.button_group_4, 0);
                    setNotificationButtonView(context, 2015, remoteViews, ResourceIds.button_group_4, ResourceIds.button_img_4, ResourceIds.button_text_4, ResourceIds.button_img_marker_4, item);
                }
                catch (Exception ignored) {
                }
                topVisible = true;
            }
            boolean bottomVisible = true;
            bottomButtons: {
                // The bottom row, slots 29 to 32, is filled only for premium users; otherwise it
                // is hidden.
                if (isPremiumUser()) {
                    boolean anyBottom;
                    group5: {
                        ButtonItem item;
                        try {
                            item = new ButtonActionStore(context).getSingleButton(29, 0);
                            if (item.isEmptyItem()) {
                                remoteViews.setViewVisibility(ResourceIds.button_group_5, 8);
                                anyBottom = false;
                                break group5;
                            }
                        }
                        catch (Exception ex) {
                            anyBottom = false;
                            break group5;
                        }
                        try {
                            remoteViews.setViewVisibility(ResourceIds.button_group_5, 0);
                            setNotificationButtonView(context, 2022, remoteViews, ResourceIds.button_group_5, ResourceIds.button_img_5, ResourceIds.button_text_5, ResourceIds.button_img_marker_5, item);
                        }
                        catch (Exception ignored) {
                        }
                        anyBottom = true;
                    }
                    group6: {
                        ButtonItem item;
                        try {
                            item = new ButtonActionStore(context).getSingleButton(30, 0);
                            if (item.isEmptyItem()) {
                                remoteViews.setViewVisibility(ResourceIds.button_group_6, 8);
                                break group6;
                            }
                        }
                        catch (Exception ex) {
                            break group6;
                        }
                        try {
                            remoteViews.setViewVisibility(ResourceIds.button_group_6, 0);
                            setNotificationButtonView(context, 2023, remoteViews, ResourceIds.button_group_6, ResourceIds.button_img_6, ResourceIds.button_text_6, ResourceIds.button_img_marker_6, item);
                        }
                        catch (Exception ignored) {
                        }
                        anyBottom = true;
                    }
                    group7: {
                        ButtonItem item;
                        try {
                            item = new ButtonActionStore(context).getSingleButton(31, 0);
                            if (item.isEmptyItem()) {
                                remoteViews.setViewVisibility(ResourceIds.button_group_7, 8);
                                break group7;
                            }
                        }
                        catch (Exception ex) {
                            break group7;
                        }
                        try {
                            remoteViews.setViewVisibility(ResourceIds.button_group_7, 0);
                            setNotificationButtonView(context, 2024, remoteViews, ResourceIds.button_group_7, ResourceIds.button_img_7, ResourceIds.button_text_7, ResourceIds.button_img_marker_7, item);
                        }
                        catch (Exception ignored) {
                        }
                        anyBottom = true;
                    }
                    ButtonItem item;
                    try {
                        item = new ButtonActionStore(context).getSingleButton(32, 0);
                        if (item.isEmptyItem()) {
                            remoteViews.setViewVisibility(ResourceIds.button_group_8, 8);
                            // With slot 32 empty, the bottom row shows only if one of 29 to 31
                            // held an item; a filled slot 32 keeps it visible.
                            bottomVisible = anyBottom;
                            break bottomButtons;
                        }
                    }
                    catch (Exception ex) {
                        bottomVisible = anyBottom;
                        break bottomButtons;
                    }
                    try {
                        remoteViews.setViewVisibility(ResourceIds.button_group_8, 0);
                        setNotificationButtonView(context, 2025, remoteViews, ResourceIds.button_group_8, ResourceIds.button_img_8, ResourceIds.button_text_8, ResourceIds.button_img_marker_8, item);
                    }
                    catch (Exception ignored) {
                    }
                }
                else {
                    bottomVisible = false;
                }
            }
            if (topVisible) {
                remoteViews.setViewVisibility(ResourceIds.top_group, 0);
            }
            else {
                remoteViews.setViewVisibility(ResourceIds.top_group, 8);
            }
            if (bottomVisible) {
                remoteViews.setViewVisibility(ResourceIds.bottom_group, 0);
            }
            else {
                remoteViews.setViewVisibility(ResourceIds.bottom_group, 8);
            }
            // The gap is INVISIBLE (4), keeping its space, only when both rows show; otherwise it
            // is GONE (8).
            if (topVisible && bottomVisible) {
                remoteViews.setViewVisibility(ResourceIds.notification_buttons_gap, 4);
            }
            else {
                remoteViews.setViewVisibility(ResourceIds.notification_buttons_gap, 8);
            }
            // DecoratedCustomViewStyle keeps the system header around the custom layout, and the
            // content tap is cleared so only the button groups react.
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            builder.setContentIntent(null);
            builder.setCustomContentView(remoteViews);
            applyNotificationChannel(context, builder, callback);
            return;
        }
        // The title and text describe either the hidden floating button or the running background
        // service; the short explanatory line is added only from API 26.
        if (!ContextUtils.isXiaomi(context)) {
            if (hiddenToNotification) {
                builder.setContentTitle(formatLocalized(context, context.getString(StringIds.lec_button_hidden_state), context.getString(StringIds.lec_title_floating_button)));
                builder.setContentText(context.getString(StringIds.lec_button_hidden_state_explain, context.getString(StringIds.lec_title_floating_button)));
                builder.setSmallIcon(DrawableIds2.ic_notification_show_fb);
            }
            else if (Build.VERSION.SDK_INT >= 26) {
                builder.setContentTitle(context.getString(StringIds.lec_service_running_in_background, context.getString(StringIds.lec_title_floating_button)));
                builder.setContentText(context.getString(StringIds.lec_click_to_close_notify));
            }
            else {
                builder.setContentTitle(context.getString(StringIds.lec_service_running_in_background, context.getString(StringIds.lec_title_floating_button)));
            }
        }
        else if (hiddenToNotification) {
            builder.setContentTitle(formatLocalized(context, context.getString(StringIds.lec_button_hidden_state), context.getString(StringIds.lec_title_floating_button)));
            builder.setContentText(context.getString(StringIds.lec_button_hidden_state_explain, context.getString(StringIds.lec_title_floating_button)));
            builder.setSmallIcon(DrawableIds2.ic_notification_show_fb);
        }
        else if (Build.VERSION.SDK_INT >= 26) {
            builder.setContentTitle(context.getString(StringIds.lec_service_running_in_background, context.getString(StringIds.lec_title_floating_button)));
            builder.setContentText(context.getString(StringIds.lec_click_to_close_notify));
        }
        else {
            builder.setContentTitle(context.getString(StringIds.lec_service_running_in_background, context.getString(StringIds.lec_title_floating_button)));
        }
        PendingIntent activity;
        // Tap target of the text notification: while the button is hidden to the notification, it
        // shows the button again and the notification is not auto-cancelled; otherwise it opens
        // the service channel's settings from API 26, or the main screen below.
        if (hiddenToNotification) {
            builder.setContentTitle(formatLocalized(context, context.getString(StringIds.lec_button_hidden_state), context.getString(StringIds.lec_title_floating_button)));
            builder.setContentText(context.getString(StringIds.lec_button_hidden_state_explain, context.getString(StringIds.lec_title_floating_button)));
            builder.setSmallIcon(DrawableIds2.ic_notification_show_fb);
            builder.setAutoCancel(false);
            final Intent intent = ActivityPerformActionHelper.buildShowEnabledFbIntent(context);
            intent.addFlags(335544320);
            activity = PendingIntent.getActivity(context, StringIds.lec_button_hidden_state, intent, 201326592);
        }
        else {
            Intent intent;
            if (Build.VERSION.SDK_INT >= 26) {
                intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.CHANNEL_ID", "channel_background_service");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            }
            else {
                intent = new Intent(context, ActivityAppMainEntry.class);
                intent.addFlags(335544320);
            }
            activity = PendingIntent.getActivity(context, 0, intent, 201326592);
        }
        builder.setContentIntent(activity);
        applyNotificationChannel(context, builder, callback);
    }

    /**
     * Hides the status and navigation bars: from API 30 through WindowInsetsController with the
     * window no longer fitted to the system bars, earlier through legacy system UI visibility
     * flags.
     */
    public static void hideSystemBars(final BaseActivity baseActivity) {
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            final Window window = baseActivity.getWindow();
            window.setDecorFitsSystemWindows(false);
            final WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                if (sdkInt >= 31) {
                    insetsController.setSystemBarsBehavior(1);
                    return;
                }
                insetsController.setSystemBarsBehavior(2);
            }
            return;
        }
        baseActivity.getWindow().getDecorView().setSystemUiVisibility(11010);
    }

    /**
     * Short toast with the same two-context fallback as showLongToast, not tracked in
     * currentToast.
     */
    public static void showShortToast(final Context context, final String text) {
        if (context == null) {
            return;
        }
        try {
            Toast.makeText(context.getApplicationContext(), text, 0).show();
        }
        catch (RuntimeException ex) {
            try {
                Toast.makeText(context, text, 0).show();
            }
            catch (Exception ex2) {
                DialogFactory.logException(ex2, new StringBuilder("Failed to show Toast: "), "df9");
            }
        }
    }

    /**
     * Plays the blink animation once; fillAfter false returns the view to its normal state
     * afterwards.
     */
    public static void blinkView(final View view) {
        if (view == null) {
            return;
        }
        final Animation loadAnimation = AnimationUtils.loadAnimation(AppHelper.appContext, AnimRes.blink);
        loadAnimation.setFillBefore(true);
        loadAnimation.setFillAfter(false);
        view.startAnimation(loadAnimation);
    }

    /**
     * Only the first occurrence is coloured and made bold (StyleSpan 1 is BOLD). Missing text or
     * an empty highlight leaves the string plain.
     */
    public static SpannableString highlightSpan(final int color, final String text, final String highlight) {
        final SpannableString spannableString = new SpannableString(text);
        if (text != null && !TextUtils.isEmpty(highlight)) {
            final int index = text.indexOf(highlight);
            if (index != -1) {
                final int end = highlight.length() + index;
                spannableString.setSpan(new ForegroundColorSpan(color), index, end, 33);
                spannableString.setSpan(new StyleSpan(1), index, end, 34);
            }
        }
        return spannableString;
    }

    /**
     * Posts the ongoing keep-screen-on notification; tapping it opens ActivityPerformActionHelper
     * with offKeepScreenON. Its id is the string resource id that isScreenTimeoutInfinite looks
     * for.
     */
    public static void showKeepScreenOnNotification(final Context context) {
        if (context == null) {
            return;
        }
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel("channel_keep_screen_on") == null) {
            notificationManager.createNotificationChannel(createNotificationChannel(context, "channel_keep_screen_on"));
        }
        final String string = context.getString(StringIds.lec_keep_screen_on);
        final String string2 = context.getString(StringIds.lec_click_to_turn_off_feature, context.getString(StringIds.lec_keep_screen_on));
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_keep_screen_on");
        builder.setContentTitle(string);
        builder.setContentText(string2);
        builder.setSmallIcon(DrawableIds2.ic_notification_keep_screen_on);
        builder.setShowWhen(false);
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        final Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("offKeepScreenON", true);
        intent.addFlags(335544320);
        builder.setContentIntent(PendingIntent.getActivity(context, StringIds.lec_click_to_turn_off_feature, intent, 201326592));
        final Notification built = builder.build();
        ContextUtils.prepareNotification(context, built);
        notificationManager.notify(StringIds.lec_click_to_turn_off_feature, built);
    }

    /**
     * Largest power of two that keeps both halved dimensions at or above the target. For 4000 x
     * 3000 and 512 x 512 the halves are 2000 x 1500; the step doubles to 2 (1500 at least 512) and
     * to 4 (750 at least 512), stops at 375, and returns 4, decoding about 1000 x 750. A
     * non-positive target or an image already within it gives 1.
     */
    public static int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
        int inSampleSize = 1;
        if (reqHeight > 0 && reqWidth > 0) {
            final int outHeight = options.outHeight;
            final int outWidth = options.outWidth;
            if (outHeight > reqHeight || outWidth > reqWidth) {
                final int halfHeight = outHeight / 2;
                final int halfWidth = outWidth / 2;
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2;
                }
            }
        }
        return inSampleSize;
    }

    /**
     * In-place form of highlightSpan: the first occurrence of s in the given spannable is coloured
     * n and bolded, and the same object is returned.
     */
    public static SpannableString highlightText(final SpannableString spannableString, final String s, final int n) {
        if (spannableString != null && !TextUtils.isEmpty(s)) {
            final int index = spannableString.toString().indexOf(s);
            if (index == -1) {
                return spannableString;
            }
            final int end = s.length() + index;
            spannableString.setSpan(new ForegroundColorSpan(n), index, end, 33);
            spannableString.setSpan(new StyleSpan(1), index, end, 34);
        }
        return spannableString;
    }

    /**
     * Marks the release note to show on next launch, then posts the update notification that opens
     * the main entry screen; the flag is set even when no notification manager is available.
     */
    public static void showWhatsNewNotification(final Context context) {
        if (context == null) {
            return;
        }
        AppPreferences2.featureSettings.store.putBoolean("ShowReleaseNoteOnLaunchEnabled", true);
        final NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService("notification");
        if (notificationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel("notification_what_is_new") == null) {
            notificationManager.createNotificationChannel(createNotificationChannel(context, "notification_what_is_new"));
        }
        final String string = context.getString(StringIds.lec_app_updated, context.getString(StringIds.lec_app_name));
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification_what_is_new");
        builder.setContentTitle(string);
        builder.setContentText(context.getString(StringIds.lec_check_release_note));
        builder.setSmallIcon(DrawableIds2.ic_notification);
        builder.setShowWhen(false);
        builder.setAutoCancel(true);
        final Intent intent = new Intent(context, ActivityAppMainEntry.class);
        intent.addFlags(335544320);
        builder.setContentIntent(PendingIntent.getActivity(context, 1000, intent, 335544320));
        final Notification built = builder.build();
        ContextUtils.prepareNotification(context, built);
        notificationManager.notify(StringIds.lec_app_updated, built);
    }

    /**
     * True only when uri string s is a document tree that exists and is writable right now; a
     * revoked or invalid grant is logged as a warning and gives false.
     */
    public static boolean isSafTreeWritable(final Context context, final String s) {
        if (context != null && !TextUtils.isEmpty(s)) {
            try {
                final DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(s));
                if (document != null && document.exists() && document.canWrite()) {
                    return true;
                }
            }
            catch (SecurityException | IllegalArgumentException ex) {
                Logger3.warn("df9", "SAF tree is no longer writable: " + ex.getMessage());
            }
            catch (Exception ex2) {
                Logger3.warn("df9", "Unable to check SAF tree: " + ex2.getMessage());
                return false;
            }
        }
        return false;
    }

    public static void showInstallPhotoPickerDialog(final ActivityMediaAction activityMediaAction) {
        final AlertDialogBuilder dialog = DialogFactory.newDialog(false);
        dialog.setMessageText(activityMediaAction.getString(StringIds.lec_install_photo_picker_app));
        dialog.setNegativeButton(android.R.string.cancel, null);
        // Google Photos brings a photo picker to devices without the system one.
        dialog.setPositiveButton(StringIds.lec_nv_button_install, (Runnable) () -> openMarketPageForApp("com.google.android.apps.photos"), true);
        dialog.show(activityMediaAction.getSupportFragmentManager(), "install photo picker dialog");
    }

    /**
     * startPendingActivity with one-shot flags and no options bundle.
     */
    public static void startActivityOrPending(final Context context, final Intent intent, final int n) {
        startPendingActivity(context, intent, n, null, false);
    }

    /**
     * Recolours every pixel to color while keeping its alpha, through an SRC_IN filter. An
     * immutable source is copied first; a mutable one is painted over and returned itself. Null on
     * any failure.
     */
    public static Bitmap tintBitmap(final Bitmap bitmap, final int color) {
        try {
            Bitmap bitmap2;
            if (!bitmap.isMutable()) {
                bitmap2 = bitmap.copy(bitmap.getConfig(), true);
            }
            else {
                bitmap2 = bitmap;
            }
            final Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            new Canvas(bitmap2).drawBitmap(bitmap, 0.0f, 0.0f, paint);
            return bitmap2;
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * A missing manager or an API level below 24 counts as enabled.
     */
    public static boolean isNotificationsEnabled() {
        final NotificationManager notificationManager = (NotificationManager) AppHelper.appContext.getSystemService("notification");
        return notificationManager == null || Build.VERSION.SDK_INT < 24 || notificationManager.areNotificationsEnabled();
    }

    /**
     * Launches intent through a PendingIntent with request code n and options bundle: b uses
     * FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE, otherwise FLAG_ONE_SHOT | FLAG_IMMUTABLE (1140850688).
     * When sending throws or no PendingIntent is made, the context starts the intent directly.
     */
    public static void startPendingActivity(final Context context, final Intent intent, final int n, final Bundle bundle, final boolean b) {
        PendingIntent pendingIntent;
        if (b) {
            pendingIntent = PendingIntent.getActivity(context, n, intent, 335544320, bundle);
        }
        else {
            pendingIntent = PendingIntent.getActivity(context, n, intent, 1140850688, bundle);
        }
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
                return;
            }
            catch (Exception ex) {
                context.startActivity(intent);
                return;
            }
        }
        context.startActivity(intent);
    }

    /**
     * Opens the vendor page where this app's background start is allowed (the app details page where
     * there is none) and shows how to allow it. Runs the UI part on the main thread.
     */
    public static void showSettingsInstructions(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            final Intent intent = ContextUtils.getPermissionSettingsIntent(context);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                }
                catch (Exception ex) {
                    Logger3.warn("df9", "showSettingsInstructions: " + ex.getMessage());
                }
            }
            showLongToastNoCancel(context, text);
        });
    }

    /**
     * The settings hint toast appears only when the app is in the background and the
     * background-start mode reads 1.
     */
    public static void showStartInBackgroundToast(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        final boolean appInBackground = applicationContext instanceof MainApplication
                && ((MainApplication) applicationContext).isAppInBackground();
        if (appInBackground && ContextUtils.getBackgroundStartMode(context) == 1) {
            showLongToastNoCancel(context, context.getString(StringIds.lec_mi_start_in_background_settings));
        }
    }

    /**
     * Reads bluetooth_on from system settings; a missing setting counts as off.
     */
    public static boolean isBluetoothOn(final Context context) {
        try {
            if (Settings.System.getInt(context.getContentResolver(), "bluetooth_on") == 1) {
                return true;
            }
        }
        catch (Settings.SettingNotFoundException ignored) {
        }
        return false;
    }

    /**
     * Starts notification in the foreground with id n; a null notification and the accessibility
     * service are skipped, and the floating ball uses its own compat start.
     */
    public static void startForegroundSafely(final Service service, final int n, final Notification notification) {
        if (notification == null) {
            return;
        }
        if (service instanceof ServiceFloatingBall) {
            ((ServiceFloatingBall) service).startForegroundCompat(n, notification);
            return;
        }
        if (service instanceof ServiceAppAccessibility) {
            return;
        }
        service.startForeground(n, notification);
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once an hour is reached: 3723000 ms is 3723 s and
     * gives 01:02:03, while 125000 ms gives 02:05.
     */
    public static String formatDuration(final long millis) {
        final long totalSeconds = millis / 1000L;
        final long seconds = totalSeconds % 60L;
        final long minutes = totalSeconds / 60L % 60L;
        final long hours = totalSeconds / 3600L % 24L;
        if (hours > 0L) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * True when IntentReceiverDeviceAdministrator is an active device admin, the same check
     * tryLockScreen's admin path makes.
     */
    public static boolean isDeviceAdminActive() {
        final Context context = AppHelper.appContext;
        final DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getApplicationContext().getSystemService("device_policy");
        return devicePolicyManager != null && devicePolicyManager.isAdminActive(new ComponentName(context, IntentReceiverDeviceAdministrator.class));
    }

    /**
     * Restarts or starts the services for enabled features: the floating ball always, the other
     * services only when canStart allows. A ServiceRefreshTask with s and canStart is also
     * launched on the IO dispatcher unless a start or stop is already under way.
     */
    public static void refreshBackgroundServices(final String s, final boolean b) {
        final Context context = AppHelper.appContext;
        if (context == null) {
            return;
        }
        final FeatureSettings2 featureSettings = AppPreferences2.featureSettings;
        final boolean floatingEnabled = featureSettings.isFloatingButtonEnabled();
        final boolean notificationButtons = featureSettings.isNotificationButtonsEnabled();
        final boolean proximityEnabled = ServiceProximitySensor.isFeatureEnabled();
        final boolean shakeEnabled = featureSettings.isShakeEnabled();
        final boolean backgroundNeeded = (ScreenSettings.getLockScreenSettings().isBackgroundServiceEnabled() && BackgroundServiceHelper.isPremium());
        final boolean floatingActive = ContextRegistry.isFloatingBallActive();
        final boolean canDrawOverlays = ContextUtils.canDrawOverlays(context);
        final boolean ignoringBatteryOptimizations = ContextUtils.isIgnoringBatteryOptimizations(context);
        // An active ball whose foreground use is allowed is restarted; otherwise startFloatingBall
        // is called.
        if (floatingEnabled) {
            if (!OverlaySettings.hub.isForegroundDisabled() && ContextRegistry.isFloatingBallActive()) {
                ContextRegistry.restartFloatingBall(context);
            }
            else {
                ContextRegistry.startFloatingBall(context, null, 30);
            }
        }
        // Decides whether foreground services may be started from the current state.
        boolean canStart;
        // With b set, API 31 and later restrict foreground-service starts from the background:
        // without an active ball or battery-optimisation exemption, API 31 to 34 require the
        // overlay permission and API 35 and later require the app in the foreground. API 33, no
        // ball, optimised and no overlay gives false.
        if (b) {
            final int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 31 && !floatingActive && !ignoringBatteryOptimizations) {
                if (sdkInt < 35) {
                    canStart = canDrawOverlays;
                }
                else {
                    final Context applicationContext = context.getApplicationContext();
                    if (applicationContext instanceof MainApplication) {
                        canStart = !((MainApplication) applicationContext).isAppInBackground();
                    }
                    else {
                        canStart = false;
                    }
                }
            }
            else {
                canStart = true;
            }
        }
        else {
            canStart = true;
        }
        if (!ContextRegistry.starting && !ContextRegistry.stopping) {
            final Context applicationContext2 = context.getApplicationContext();
            final Context launchContext = applicationContext2 == null ? context : applicationContext2;
            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new ServiceRefreshTask(launchContext, s, canStart, null), 3);
        }
        if (canStart) {
            if (notificationButtons) {
                updateForegroundService(context, true, false, false);
            }
            if (proximityEnabled) {
                ServiceProximitySensor.startFeature(context);
            }
            if (shakeEnabled) {
                ServiceShakePhone.refreshService(context, null);
            }
            if (backgroundNeeded && !ServiceBackground.serviceAlive) {
                BackgroundServiceHelper.ensureBackgroundService(context);
            }
        }
    }

    /**
     * Copies a picked image into cache/picked_icons under a unique name and returns its file uri,
     * or null on any failure. The extension comes from the MIME type: gif, jpeg or jpg, webp, else
     * png.
     */
    public static Uri copyUriToCacheFile(final BaseActivity activity, final Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            final String type = activity.getContentResolver().getType(uri);
            String s = ".png";
            if (type != null) {
                if (type.contains("gif")) {
                    s = ".gif";
                }
                else if (!type.contains("jpeg") && !type.contains("jpg")) {
                    if (type.contains("webp")) {
                        s = ".webp";
                    }
                }
                else {
                    s = ".jpg";
                }
            }
            final File directory = new File(activity.getCacheDir(), "picked_icons");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The name joins a millisecond timestamp with the first 8 characters of a random UUID,
            // so two picks in the same millisecond still get different files.
            final String string = "picked_icon_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + s;
            final File file = new File(directory, string);
            if (!copyUriToFile(activity, uri, file)) {
                file.delete();
                return null;
            }
            return Uri.fromFile(file);
        }
        catch (Exception ex) {
            DialogFactory.logException(ex, new StringBuilder("copyUriToCacheFile failed: "), "df9");
            return null;
        }
    }

    /**
     * From API 29 reads navigation_mode from secure settings, where 2 is gesture navigation,
     * caching the answer for 5 s of elapsed realtime; older versions and read failures give false.
     */
    public static boolean isGestureNavigation(final Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final TimedFlag cached = AppHelper.cachedNavModeState;
            if (cached != null && elapsedRealtime - cached.timestamp < 5000L) {
                return cached.value;
            }
            try {
                final boolean b = Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2;
                AppHelper.cachedNavModeState = new TimedFlag(b, elapsedRealtime);
                return b;
            }
            catch (Exception ex) {
                return false;
            }
        }
        return false;
    }

    /**
     * Hands id n and notification to the proximity, shake and background services through their
     * static fields; each is updated only when the id or object changed, and n = -1 always
     * updates. The old id is kept in a second field, then a running service is told to refresh, or
     * a stopped one is started if its feature is on.
     */
    public static void updateServiceNotifications(final Context context, final int n, final Notification notification) {
        if (n == -1 || ServiceProximitySensor.notificationId != n || ServiceProximitySensor.notification != notification) {
            ServiceProximitySensor.activeNotificationId = ServiceProximitySensor.notificationId;
            ServiceProximitySensor.notificationId = n;
            ServiceProximitySensor.notification = notification;
            if (ServiceProximitySensor.running) {
                final ServiceProximitySensor instance = ServiceProximitySensor.instance;
                if (instance != null) {
                    instance.handler.sendEmptyMessage(3);
                }
            }
            else if (ServiceProximitySensor.isFeatureEnabled()) {
                ServiceProximitySensor.startFeature(context);
            }
        }
        if (n == -1 || ServiceShakePhone.foregroundNotificationId != n || ServiceShakePhone.foregroundNotification != notification) {
            ServiceShakePhone.fallbackNotificationId = ServiceShakePhone.foregroundNotificationId;
            ServiceShakePhone.foregroundNotificationId = n;
            ServiceShakePhone.foregroundNotification = notification;
            if (ServiceShakePhone.serviceRunning) {
                BroadcastQueue.getInstance(AppHelper.appContext).sendBroadcast(new Intent("com.obvania.buttonmaster.freeServiceShakePhone.action.UPDATE_NOTIFICATION"));
            }
            else if (AppPreferences2.featureSettings.isShakeEnabled()) {
                ServiceShakePhone.refreshService(context, null);
            }
        }
        if (n == -1 || ServiceBackground.foregroundNotificationId != n || ServiceBackground.notification != notification) {
            ServiceBackground.stateNotificationId = ServiceBackground.foregroundNotificationId;
            ServiceBackground.foregroundNotificationId = n;
            ServiceBackground.notification = notification;
            if (ServiceBackground.serviceAlive) {
                BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.ServiceBackground.action.UPDATE_NOTIFICATION"));
                return;
            }
            if ((ScreenSettings.getLockScreenSettings().isBackgroundServiceEnabled() && BackgroundServiceHelper.isPremium())) {
                BackgroundServiceHelper.ensureBackgroundService(context);
            }
        }
    }

    /**
     * Copies uri's content into file in 8 KiB chunks and returns true on success. The output file
     * is opened before the input is checked, so it exists, possibly empty, after a false return;
     * copyUriToCacheFile deletes it then.
     */
    public static boolean copyUriToFile(final FragmentActivity activity, final Uri uri, final File file) {
        if (uri == null) {
            return false;
        }
        try (InputStream openInputStream = activity.getContentResolver().openInputStream(uri);
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            if (openInputStream == null) {
                return false;
            }
            final byte[] buffer = new byte[8192];
            while (true) {
                final int read = openInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            return true;
        }
        catch (Exception ex) {
            DialogFactory.logException(ex, new StringBuilder("copyUriToFile failed: "), "df9");
            return false;
        }
    }

    /**
     * True when the keep-screen-on notification is showing or the system timeout equals exactly
     * 1296000000 ms (15 days); each check counts as false if it throws.
     */
    public static boolean isScreenTimeoutInfinite() {
        boolean notificationActive;
        try {
            notificationActive = isNotificationActive(StringIds.lec_click_to_turn_off_feature);
        }
        catch (Exception ex) {
            Logger3.error("df9", ex.getMessage());
            notificationActive = false;
        }
        boolean infiniteTimeout;
        try {
            infiniteTimeout = Settings.System.getInt(AppHelper.appContext.getContentResolver(), "screen_off_timeout") == 1296000000;
        }
        catch (Exception ex2) {
            Logger3.error("df9", ex2.getMessage());
            infiniteTimeout = false;
        }
        return notificationActive || infiniteTimeout;
    }

    /**
     * Decodes a file sampled for a reqWidth by reqHeight target. A missing or unreadable file returns null, and
     * so does an empty path.
     */
    public static Bitmap decodeSampledBitmap(final int reqWidth, final int reqHeight, final String pathName) {
        if (TextUtils.isEmpty(pathName)) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * A channel counts as blocked only when it exists with importance 0 (IMPORTANCE_NONE); a
     * missing channel or manager counts as not blocked.
     */
    public static boolean isChannelBlocked(final String channelId) {
        final NotificationManager notificationManager = AppHelper.appContext.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            final NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel != null && notificationChannel.getImportance() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Brings the service notification in line with the enabled features. b true shows it:
     * notification buttons, floating button or neither decide what is posted and whether a Service
     * enters the foreground. b false hides it: without b2 the current A id is cancelled, with b2
     * the service leaves the foreground and buttons are posted again. b3 is forwarded to the
     * foreground decision of the post methods.
     */
    public static void updateForegroundService(final Context context, final boolean b, final boolean b2, final boolean b3) {
        if (context == null) {
            return;
        }
        // A Service context is kept so it can enter or leave the foreground; other contexts are
        // replaced by the application context.
        final Context serviceContext = !(context instanceof Service) ? context.getApplicationContext() : context;
        final NotificationManager notificationManager = (NotificationManager) serviceContext.getApplicationContext().getSystemService("notification");
        final FeatureSettings2 featureSettings = AppPreferences2.featureSettings;
        final boolean notificationButtons = featureSettings.isNotificationButtonsEnabled();
        final boolean floatingEnabled = featureSettings.isFloatingButtonEnabled();
        final AtomicInteger idA = AppHelper.notificationIdA;
        if (b) {
            if (notificationButtons && !b2) {
                applyNotificationOnMain(serviceContext, false, (notification, channel) -> postNotificationWithChannel(notificationManager, serviceContext, notification, channel));
                return;
            }
            if (floatingEnabled) {
                final AtomicInteger idB = AppHelper.notificationIdB;
                // From API 26, while the floating ball is active, startForeground is false, so
                // this service is not put in the foreground here and the post methods below
                // re-post instead.
                final boolean startForeground = !(Build.VERSION.SDK_INT >= 26 && ContextRegistry.isFloatingBallActive());
                // The service enters the foreground with the plain background notification under a
                // new B id, then the previous B and A notifications are cancelled.
                if (serviceContext instanceof Service && startForeground) {
                    final int previousIdA = idA.get();
                    final Notification notification = buildBackgroundServiceNotification(serviceContext);
                    if (notification != null) {
                        final int previousIdB = idB.get();
                        final int id = nextNotificationIdB();
                        startForegroundSafely((Service) serviceContext, id, notification);
                        notificationManager.cancel(previousIdB);
                    }
                    notificationManager.cancel(previousIdA);
                }
                if (notificationButtons) {
                    applyNotificationOnMain(serviceContext, false, (notification, channel) -> postForegroundNotification(notificationManager, serviceContext, startForeground, b3, notification, channel));
                    return;
                }
                // Without buttons, the text variant (b true) is built and posted.
                applyNotificationOnMain(serviceContext, true, (notification, channel) -> postForegroundNotificationAlt(notificationManager, serviceContext, startForeground, b3, notification, channel));
                return;
            }
            if (notificationButtons) {
                applyNotificationOnMain(serviceContext, false, (notification, channel) -> postNotificationWithChannel(notificationManager, serviceContext, notification, channel));
                return;
            }
            // No feature needs the notification: the service leaves the foreground, and -1 clears
            // the id held by the other services.
            if (serviceContext instanceof Service) {
                ((Service) serviceContext).stopForeground(true);
            }
            updateServiceNotifications(serviceContext, -1, null);
            return;
        }
        if (!b2) {
            notificationManager.cancel(idA.get());
            if (ContextRegistry.isFloatingBallActive() && floatingEnabled) {
                // The floating ball posts its foreground notification again on each start command.
            ContextCompat.startForegroundService(AppHelper.appContext, new Intent(AppHelper.appContext, ServiceFloatingBall.class));
                return;
            }
            updateServiceNotifications(serviceContext, -1, null);
            return;
        }
        if (serviceContext instanceof Service) {
            ((Service) serviceContext).stopForeground(true);
        }
        if (notificationButtons) {
            applyNotificationOnMain(serviceContext, false, (notification, channel) -> postNotificationWithChannel(notificationManager, serviceContext, notification, channel));
            return;
        }
        updateServiceNotifications(serviceContext, -1, null);
    }

    /**
     * Scans the active notifications for id; false when notifications are off (API 24+) or the
     * manager is missing.
     */
    public static boolean isNotificationActive(final int notificationId) {
        final NotificationManager notificationManager = (NotificationManager) AppHelper.appContext.getSystemService("notification");
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= 24 && !notificationManager.areNotificationsEnabled()) {
                return false;
            }
            final StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            if (activeNotifications != null) {
                for (final StatusBarNotification activeNotification : activeNotifications) {
                    if (activeNotification.getId() == notificationId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Usage access (the foreground-app lookups): the app op GET_USAGE_STATS is allowed. */
    public static boolean hasUsageAccess(final Context context) {
        final AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Twice getDensity, so 6.0 at density 3.0.
     */
    public static float getDoubleDensity() {
        return getDensity() * 2.0f;
    }

    /**
     * True only when the one-time premium repository reports a lifetime flag of 1; a missing
     * application type or repository, or any exception, gives false.
     */
    public static boolean isPremiumLevel75() {
        int level;
        try {
            final Context applicationContext = AppHelper.appContext.getApplicationContext();
            if (applicationContext instanceof MainApplication) {
                final PurchaseQueryHost purchaseQueryHost = ((MainApplication) applicationContext).provideOneTimePremiumStateRepository();
                if (purchaseQueryHost != null) {
                    // The repository keeps 1 for a verified lifetime purchase, which is level 75.
                    level = purchaseQueryHost.getLifetimeFlag() == 1 ? 75 : 0;
                }
                else {
                    level = 0;
                }
            }
            else {
                level = 0;
            }
        }
        catch (Exception ex) {
            level = 0;
        }
        return level >= 75;
    }

    /**
     * Fades in a view that is not visible, making it VISIBLE first; a startOffset above 0 delays
     * the start and listener, when given, receives the callbacks. An already visible view is left
     * alone.
     */
    public static void fadeInView(final View view, final long startOffset, final Animation.AnimationListener listener) {
        if (view != null && view.getVisibility() != 0) {
            final Animation loadAnimation = AnimationUtils.loadAnimation(AppHelper.appContext, android.R.anim.fade_in);
            if (startOffset > 0L) {
                loadAnimation.setStartOffset(startOffset);
            }
            if (listener != null) {
                loadAnimation.setAnimationListener(listener);
            }
            loadAnimation.setFillBefore(true);
            view.setVisibility(0);
            view.startAnimation(loadAnimation);
        }
    }

    /**
     * Same as isPremiumLevel75, but for the subscription repository's flag.
     */
    public static boolean isPremiumLevel50() {
        int level;
        try {
            final Context applicationContext = AppHelper.appContext.getApplicationContext();
            if (applicationContext instanceof MainApplication) {
                final BillingSource billingSource = ((MainApplication) applicationContext).provideSubPremiumStateRepository();
                if (billingSource != null) {
                    // The repository keeps 1 while a verified subscription is active: level 50.
                    level = billingSource.getSubscriptionFlag() == 1 ? 50 : 0;
                }
                else {
                    level = 0;
                }
            }
            else {
                level = 0;
            }
        }
        catch (Exception ex) {
            level = 0;
        }
        return level >= 50;
    }

    /**
     * Fades out a view unless it is already GONE; a startOffset above 0 delays the start.
     */
    public static void fadeOutView(final View view, final long startOffset) {
        if (view != null && view.getVisibility() != 8) {
            final Animation loadAnimation = AnimationUtils.loadAnimation(AppHelper.appContext, android.R.anim.fade_out);
            if (startOffset > 0L) {
                loadAnimation.setStartOffset(startOffset);
            }
            loadAnimation.setFillBefore(true);
            // The faded-out view is hidden (GONE) when the animation ends.
            loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(loadAnimation);
        }
    }

    /**
     * Premium state from MainApplication; false when the context is missing, of another type, or
     * the call throws.
     */
    public static boolean isPremiumUser() {
        try {
            final Context context = AppHelper.appContext;
            if (context != null) {
                final Context applicationContext = context.getApplicationContext();
                if (applicationContext instanceof MainApplication) {
                    return ((MainApplication) applicationContext).isPremiumState();
                }
            }
        }
        catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Measured height of the top app bar when positive; otherwise the theme's actionBarSize in
     * pixels, or 0 when neither is available.
     */
    public static int getActionBarHeight(final ActivityMediaBrowser activityMediaBrowser) {
        final View viewById = activityMediaBrowser.findViewById(ResourceIds.topAppBar);
        int height;
        if (viewById != null) {
            height = viewById.getMeasuredHeight();
            if (height > 0) {
                return height;
            }
        }
        else {
            height = 0;
        }
        try {
            final TypedValue typedValue = new TypedValue();
            if (activityMediaBrowser.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                return TypedValue.complexToDimensionPixelSize(typedValue.data, activityMediaBrowser.getResources().getDisplayMetrics());
            }
            return height;
        }
        catch (Exception ex) {
            Logger3.error("df9", ex.getMessage());
            return height;
        }
    }

    /**
     * True for a content uri that is a document tree, checked only from API 24, with a non-empty
     * tree document id.
     */
    public static boolean isTreeUri(final BaseActivity baseActivity, final Uri uri) {
        return uri != null && uri.getScheme() != null && uri.getScheme().equals("content")
                && (Build.VERSION.SDK_INT < 24 || DocumentsContract.isTreeUri(uri))
                && !TextUtils.isEmpty(DocumentsContract.getTreeDocumentId(uri));
    }

    public static Context getAppContext() {
        return AppHelper.appContext;
    }

    /**
     * Read from a boolean resource, so it follows the resource qualifiers of the current
     * configuration.
     */
    public static boolean isTabletDevice() {
        return AppHelper.appContext.getResources().getBoolean(BoolIds.is_tablet);
    }

    /**
     * Forwards to getAppNameForMode with the current premium state; b true always yields the plain
     * app name.
     */
    public static String getAppName(final boolean b) {
        return getAppNameForMode(b, isPremiumUser());
    }

    /**
     * True when currentPackageName equals, ignoring case, one of two fixed streaming-app packages.
     */
    public static boolean isStreamingAppSelected() {
        if ("com.netflix.mediaclient".equalsIgnoreCase(AppHelper.currentPackageName)) {
            return true;
        }
        return "com.amazon.avod.thirdpartyclient".equalsIgnoreCase(AppHelper.currentPackageName);
    }

    /**
     * The premium name only when b2 is true and b false; every other combination returns the plain
     * name.
     */
    public static String getAppNameForMode(final boolean b, final boolean b2) {
        if (b2 && !b) {
            return AppHelper.appContext.getResources().getString(StringIds.lec_app_name_premium);
        }
        return AppHelper.appContext.getResources().getString(StringIds.lec_app_name);
    }

    /**
     * Schedules centre-screen toast 7 before opening the overlay settings; a missing intent skips
     * the launch, and a failed launch is only logged.
     */
    public static void launchDrawOverlaySettings(final Context context) {
        ActivityCustomCenterScreenToast.scheduleToast(7, context);
        final Intent intent = ContextUtils.getOverlaySettingsIntent(context);
        if (intent != null) {
            try {
                intent.addFlags(335544320);
                context.startActivity(intent);
            }
            catch (Exception ex) {
                LogMgr.Instance().e("ssb", "launchDrawOverlaysSettingPage " + ex.getMessage());
            }
        }
    }

    /**
     * String.format with the device locale from LocaleHelper, not the default locale, so digits
     * and separators follow the device setting.
     */
    public static String formatLocalized(final Context context, final String format, final Object... args) {
        return String.format(LocaleHelper.getDeviceLocale(context), format, args);
    }

    /**
     * Opens the FAQ in the in-app web page; the url carries the resource language, the encoded app
     * name and a channel referrer, and a non-empty s is appended after # to jump to that section.
     */
    public static void openFaq(final String s) {
        String url = "https://help.example/faq.html?hl=" + AppHelper.appContext.getString(StringIds.lec_resource_language);
        try {
            url = url + "&name=" + Uri.encode(getAppName(true));
        }
        catch (Exception ignored) {
        }
        final String string = SizeConverter.builderOf(url, "&channel_referrer=").append(Uri.encode("BM App")).toString();
        final String target = !TextUtils.isEmpty(s) ? DialogFactory.concat(string, "#", s) : string;
        openUrl("FAQ", AppHelper.appContext.getString(StringIds.lec_faq), target, true);
    }
}
