package com.obvania.buttonmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.AppOpsManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * The app's start in Robolectric, its host here (README): MainApplication is created from the manifest, the
 * launcher activity (or -Dstart.activity=CLASS, with -Dstart.action and -Dstart.extras=key=value,...) is
 * launched by its intent, and what the app starts is run in turn as the system would: each activity (one that
 * finishes hands its result to the one that asked for it), each service (ended once it stops itself), and the system's capture and media delete
 * consents, which the host grants (ScreenCaptureHost), the runtime permission dialogs and the settings screens for overlays,
 * writing settings and accessibility (the app's service switched on), where it grants as a user who allows; the main looper runs between the steps. -Dstart.prefs=FILE/KEY=VALUE,...
 * sets the app's settings first (true/false as booleans, 123L as a long); -Dstart.screen=QUALIFIERS sets the screen (+h640dp: taller); -Dstart.camera=PICTURE.pgm puts a camera that sees the picture in the device
 * (CameraHost); -Dstart.tap=WHAT;WHAT... taps, each once the screen has settled, the shown view with that text
 * or id name (in a window, else in a posted notification), or the top screen at X,Y (pixels of target/start.png), or starts
 * the app's activity of that class by its intent (a user starting it again). At the end the top window (a dialog of the top activity, else its own) is saved as
 * target/start.png and its visible text printed, the app's windows over other apps saved as target/start-overlay-N.png, and the files the app wrote (its files folder, the external
 * storage) are copied to target/start-files, emptied first. Not part of the test run (surefire excludes it); run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static ActivityController<?> top;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (Stream<Path> earlier = Files.exists(Path.of("target/start-files")) ? Files.walk(Path.of("target/start-files")) : Stream.empty()) {
            earlier.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete()); // an earlier start's files
        }
        if (!System.getProperty("start.screen", "").isEmpty()) RuntimeEnvironment.setQualifiers(System.getProperty("start.screen"));
        for (String setting : list("start.prefs", ",")) {
            int slash = setting.indexOf('/'), eq = setting.indexOf('=');
            String key = setting.substring(slash + 1, eq), value = setting.substring(eq + 1);
            SharedPreferences.Editor prefs = app.getSharedPreferences(setting.substring(0, slash), 0).edit();
            (value.matches("true|false") ? prefs.putBoolean(key, Boolean.parseBoolean(value))
                    : value.matches("-?\\d+L") ? prefs.putLong(key, Long.parseLong(value.substring(0, value.length() - 1))) : prefs.putString(key, value)).commit();
        }
        String camera = System.getProperty("start.camera", "");
        if (!camera.isEmpty()) {
            CameraHost.plugIn(app, new File(camera));
        }
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(System.getProperty("start.action", Intent.ACTION_MAIN)).setClassName(app, name);
        for (String pair : list("start.extras", ",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        top = launch(intent);
        try {
            run(app, list("start.tap", ";"));
        } catch (RuntimeException crash) { // the app's own fault: shown, and what it left is still saved
            System.out.println("[start] the app crashed: " + crash);
            crash.printStackTrace(System.out);
        }
        View decor = topWindow(top.get());
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080, h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] top activity: " + top.get().getClass().getName() + (top.get().isFinishing() ? " (finishing)" : ""));
        System.out.println("[start] window saved as " + png.getAbsolutePath());
        System.out.println("[start] visible text:");
        printText(decor, "  ");
        int n = 0;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) { // what the app draws over other apps
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) window.getLayoutParams();
            if (at.type != WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY || window.getWidth() == 0 || window.getHeight() == 0) continue;
            Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
            File overlay = new File("target/start-overlay-" + ++n + ".png");
            try (FileOutputStream out = new FileOutputStream(overlay)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] window over other apps at " + at.x + "," + at.y + " saved as " + overlay.getAbsolutePath());
        }
        for (File root : new File[] {app.getFilesDir(), Environment.getExternalStorageDirectory()}) {
            Path from = root.toPath(), to = new File("target/start-files", root == app.getFilesDir() ? "files" : "external").toPath();
            List<Path> written;
            try (Stream<Path> files = Files.exists(from) ? Files.walk(from) : Stream.empty()) {
                written = files.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path file : written) {
                Path copy = to.resolve(from.relativize(file)).toAbsolutePath();
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                System.out.println("[start] the app wrote " + file + ": copied to " + copy);
            }
        }
    }

    /** Runs what the app starts, gives back results and taps, until nothing is left to do. */
    private static void run(Application app, List<String> taps) throws Exception {
        Map<String, ServiceController<?>> services = new HashMap<>();
        Deque<Object[]> callers = new ArrayDeque<>(); // {the activity that asked for a result, its request}
        for (String action : new String[] {Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_MANAGE_WRITE_SETTINGS}) {
            ComponentName screen = new ComponentName("com.android.settings", action); // the system's settings screen
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("package");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
        }
        for (int step = 0; step < 40; step++) {
            settle();
            services.values().removeIf(running -> {
                if (!shadowOf(running.get()).isStoppedBySelf()) return false;
                running.destroy(); // the system ends a service that stopped itself
                return true;
            });
            Intent next = shadowOf(app).getNextStartedActivity();
            Intent service = next != null ? null : shadowOf(app).getNextStartedService();
            if (next != null) {
                ShadowActivity.IntentForResult request = shadowOf(top.get()).getNextStartedActivityForResult();
                ResolveInfo handler = next.getComponent() == null && app.getPackageName().equals(next.getPackage())
                        ? app.getPackageManager().resolveActivity(next, 0) : null; // the app's own, as the system resolves it
                Intent target = handler == null ? next : new Intent(next).setClassName(app, handler.activityInfo.name);
                if (ScreenCaptureHost.consent(top.get(), next)) {
                    System.out.println("[start] the system's capture consent: granted");
                } else if (ScreenCaptureHost.deleteConsent(top.get(), next)) { // the user allows
                    System.out.println("[start] the system's delete consent: granted");
                } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) { // the user allows
                    String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    shadowOf(app).grantPermissions(names);
                    System.out.println("[start] granted " + String.join(", ", names));
                    top.get().onRequestPermissionsResult(request.requestCode, names, new int[names.length]); // all PERMISSION_GRANTED
                } else if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction())
                        || Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(next.getAction())
                        || Settings.ACTION_ACCESSIBILITY_SETTINGS.equals(next.getAction())) { // the user switches it on, comes back
                    top.pause();
                    if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction())) {
                        ShadowSettings.setCanDrawOverlays(true);
                    } else if (Settings.ACTION_ACCESSIBILITY_SETTINGS.equals(next.getAction())) { // the app's service: the system starts and connects it
                        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                                app.getPackageName() + "/" + ServiceAppAccessibility.class.getName());
                        ServiceController<ServiceAppAccessibility> accessibility = Robolectric.buildService(ServiceAppAccessibility.class).create();
                        accessibility.get().onServiceConnected();
                        services.put(ServiceAppAccessibility.class.getName(), accessibility);
                    } else {
                        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
                    }
                    System.out.println("[start] the system's settings screen " + next.getAction() + ": granted");
                    if (request != null) shadowOf(top.get()).receiveResult(next, Activity.RESULT_CANCELED, null);
                    top.resume();
                } else if (target.getComponent() == null || !target.getComponent().getPackageName().equals(app.getPackageName())) {
                    System.out.println("[start] " + top.get().getClass().getName() + " sent " + next);
                } else {
                    if (request != null && request.requestCode >= 0) callers.push(new Object[] {top, next});
                    top = launch(target);
                }
            } else if (service != null) {
                System.out.println("[start] starting service " + service);
                ServiceController<?> running = services.get(service.getComponent().getClassName());
                if (running == null || shadowOf(running.get()).isStoppedBySelf()) {
                    running = Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                            .asSubclass(Service.class), service).create();
                    services.put(service.getComponent().getClassName(), running);
                }
                running.withIntent(service).startCommand(0, step + 1);
            } else if (top.get().isFinishing() && !callers.isEmpty()) {
                Object[] caller = callers.pop();
                Activity asked = ((ActivityController<?>) caller[0]).get();
                System.out.println("[start] " + top.get().getClass().getName() + " returns its result to " + asked.getClass().getName());
                shadowOf(asked).receiveResult((Intent) caller[1], shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
                top.pause().stop().destroy();
                top = (ActivityController<?>) caller[0];
            } else if (!taps.isEmpty()) {
                String what = taps.remove(0);
                try {
                    tap(top.get(), what);
                } catch (IllegalArgumentException notShownYet) { // a list the app still loads: the user waits and looks again
                    settle();
                    tap(top.get(), what);
                }
            } else {
                break;
            }
        }
    }

    private static List<String> list(String property, String separator) {
        List<String> items = new ArrayList<>(Arrays.asList(System.getProperty(property, "").split(separator)));
        items.removeIf(String::isEmpty);
        return items;
    }

    private static ActivityController<?> launch(Intent intent) throws ClassNotFoundException {
        System.out.println("[start] launching " + intent);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup();
    }

    /**
     * The main looper runs 3 seconds; threads of the app (captures, camera frames, downloads) get real time beside it.
     * While a looper of the app's threads still works (a capture being saved), it runs on, up to 30 seconds, as a user waits.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            boolean busy = busy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (i >= 29 && !busy && !busy()) break;
        }
    }

    /** A looper of another thread than the main one has a message due or is running one. */
    private static boolean busy() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive() && !shadowOf(looper).isIdle()) return true;
        }
        return false;
    }

    /** A tap on the shown view (the topmost window first, the notifications last) whose text or id name is what, or on the top screen at X,Y; an activity's class starts it; keyboard N shows a keyboard N px high (0: hides it). */
    private static void tap(Activity top, String what) throws InterruptedException {
        System.out.println("[start] tap " + what);
        if (what.matches("keyboard \\d+")) {
            keyboard(top, Integer.parseInt(what.substring(9)));
            return;
        }
        if (what.matches("\\d+,\\d+")) {
            View decor = topWindow(top);
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888))); // lays out Compose
            float x = Float.parseFloat(what.split(",")[0]), y = Float.parseFloat(what.split(",")[1]);
            long now = SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            return;
        }
        Intent activity = new Intent(Intent.ACTION_MAIN).setClassName(top, what).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (top.getPackageManager().resolveActivity(activity, 0) != null) { // one of the app's activities: the user starts it, as -Dstart.activity
            top.getApplicationContext().startActivity(activity);
            return;
        }
        String in = what.contains(">") ? what.substring(0, what.indexOf('>')) : null; // TEXT>WHAT: in the window or notification that shows TEXT
        what = what.substring(what.indexOf('>') + 1);
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        for (StatusBarNotification posted : top.getSystemService(NotificationManager.class).getActiveNotifications()) {
            RemoteViews shade = posted.getNotification().contentView; // the notification shade, under the windows
            if (shade == null) { // a standard notification: the shade draws it from its parts, expanded (its actions shown)
                shade = Notification.Builder.recoverBuilder(top, posted.getNotification()).createBigContentView();
            }
            if (shade != null) windows.add(0, shade.apply(top.getApplicationContext(), null));
        }
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = in == null || find(windows.get(i), in) != null ? find(windows.get(i), what) : null;
            while (found != null && !found.isClickable() && found.getParent() instanceof View) found = (View) found.getParent();
            if (found != null) {
                found.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("no shown view has the text or id name " + what);
    }

    /**
     * The system shows an input method window (type 2) that many px high at the screen's bottom, or none for 0, tells the
     * running accessibility service that the windows changed, and the screen settles; the windows over other apps are printed.
     */
    private static void keyboard(Activity top, int height) throws InterruptedException {
        if (ServiceAppAccessibility.instance == null) throw new IllegalStateException("keyboard: the accessibility service is not on");
        List<AccessibilityWindowInfo> windows = new ArrayList<>();
        int w = top.getResources().getDisplayMetrics().widthPixels, h = top.getResources().getDisplayMetrics().heightPixels;
        if (height > 0) {
            windows.add(AccessibilityWindowInfo.obtain());
            shadowOf(windows.get(0)).setType(AccessibilityWindowInfo.TYPE_INPUT_METHOD);
            shadowOf(windows.get(0)).setBoundsInScreen(new Rect(0, h - height, w, h));
        }
        shadowOf(ServiceAppAccessibility.instance).setWindows(windows);
        ServiceAppAccessibility.instance.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOWS_CHANGED));
        settle();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) window.getLayoutParams();
            if (at.type != WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) continue;
            System.out.println("[start] window over other apps at " + at.x + "," + at.y + ", " + window.getWidth() + "x" + window.getHeight()
                    + " (bottom " + (at.y + window.getHeight()) + "; screen " + w + "x" + h + ", keyboard's top " + (h - height) + ")");
        }
    }

    /** The top screen: the topmost window of the top activity (a dialog that it shows, else its own). */
    private static View topWindow(Activity top) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            Context context = windows.get(i).getContext();
            while (context instanceof ContextWrapper && context != top) context = ((ContextWrapper) context).getBaseContext();
            if (context == top) return windows.get(i);
        }
        return top.getWindow().getDecorView();
    }

    private static View find(View v, String what) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && what.contentEquals(((TextView) v).getText())) return v;
        if (v.getId() > 0 && v.getId() >>> 24 != 0) {
            try {
                if (v.getResources().getResourceEntryName(v.getId()).equals(what)) return v;
            } catch (RuntimeException noName) {
                // an id made at run time
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), what);
            if (found != null) return found;
        }
        return null;
    }

    static void printText(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printText(g.getChildAt(i), indent);
        }
    }
}
