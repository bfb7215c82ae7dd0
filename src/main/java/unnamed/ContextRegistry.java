/*
 * Keeps process-wide state for the floating buttons and turns requests to start, sync, hide,
 * toggle or reset them into intents for FloatingBallController or the two services. The services
 * set the volatile flags here to report what runs or shows. For each call,
 * OverlaySettings.bitmapCache.isOverlappingSystemUi() picks the host: the accessibility service or
 * the floating-ball service. isServiceActive(), which is floatingActive or accessibilityActive,
 * then decides between starting, updating and resetting. Many public methods only forward to one
 * of these senders. The rest are standalone helpers: bitmap config codes and byte counts,
 * Compose-to-platform color space conversion, ML Kit image to VU-interleaved buffer conversion, a
 * reflective default-method invoker, and thin wrappers over newer platform APIs.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraCaptureSession;
import android.media.Image;
import android.os.Build;
import android.os.ResultReceiver;
import android.text.StaticLayout;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.TextView;

import androidx.compose.ui.autofill.AndroidAutofill;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.AndroidColorSpace_androidKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import java.util.function.DoubleUnaryOperator;

/**
 * Every member is static, so the state here is shared by all services and screens of the process
 * that read it.
 */
public abstract class ContextRegistry {
    /**
     * Created once in the static initializer when the class is first loaded, so every caller
     * shares this one holder.
     */
    public static final ProxyHolder holder;
    /**
     * Cache for the private MethodHandles.Lookup(Class, int) constructor, filled by the first
     * invokeDefault call; two threads racing only repeat the lookup and store an equivalent value.
     */
    public static Constructor lookupConstructor;
    /**
     * One of the two flags isServiceActive ORs together; this class only reads it.
     */
    public static volatile boolean accessibilityActive;
    /**
     * Cleared by stopAllServices once the accessibility service's button session is released;
     * while this or accessibilityActive is true, the buttons count as running.
     */
    public static volatile boolean floatingActive;
    public static volatile boolean restartRequested;
    // Set by the accessibility service while its floating buttons are shown, and while a setup it
    // started waits for the user.
    public static volatile boolean floatingButtonsShown;
    public static volatile boolean setupPending;
    // Set by ServiceFloatingBall: its floating ball window is shown, its edge triggers are attached.
    public static volatile boolean isBallShowing;
    public static volatile boolean isEdgePanelActive;
    // A start or a stop of the floating-button services is under way (ServiceRefreshTask sets
    // starting); AppHelper.refreshBackgroundServices launches no second refresh meanwhile.
    public static volatile boolean starting;
    public static volatile boolean stopping;
    // Whether the service notification carries the floating buttons (the button hides to the
    // notification and notification buttons are on), as AppHelper.buildAndShowNotification sets it.
    public static volatile boolean notificationMode;

    static {
        holder = new ProxyHolder(new ProxyDispatcher(19));
    }

    /** The default instance the holder makes on first use: the application's context. */
    public static Object getDefault() {
        // Returns null while AppHelper.appContext is unset, which is why several methods here
        // check that field before use.
        return AppHelper.appContext;
    }

    /**
     * Tears down whichever service instance exists: the ball service clears its window, and the
     * accessibility service releases and drops its button session before floatingActive is
     * cleared. Each instance is a static that is null when its service isn't alive, so nothing
     * happens then; floatingActive stays as it is when the accessibility service or its handler is
     * absent.
     */
    public static final void stopAllServices() {
        ServiceFloatingBall floatingBall = ServiceFloatingBall.instance;
        if (floatingBall != null) {
            floatingBall.clearWindow();
        }
        ServiceAppAccessibility a = ServiceAppAccessibility.instance;
        if (a != null) {
            AccessibilityRequestHandler h = a.floatingButtons;
            if (h != null) {
                ServiceSessionManager s = h.session;
                if (s != null) {
                    s.release();
                }
                // Dropping the reference after release keeps the handler from holding on to a
                // released session.
                h.session = null;
                ContextRegistry.floatingActive = false;
            }
        }
    }

    /**
     * Queues HIDE_BUTTON_TEMP for FloatingBallController with the hide duration in ms; negateShow
     * adds a 600 ms delayTime extra, so (3000, ctx, true) carries duration 3000 and delayTime 600.
     */
    public static final void sendHideButtonTemp(long duration, Context context, boolean negateShow) {
        Intent intent = new Intent(context, FloatingBallController.class);
        if (negateShow) {
            intent.putExtra("delayTime", 600L);
        }
        intent.setAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action.HIDE_BUTTON_TEMP");
        intent.putExtra("duration", duration);
        BroadcastQueue.forContext(context).enqueue(intent);
    }

    /**
     * Passes the already formatted recording time on; nothing is sent before AppHelper.appContext
     * exists.
     */
    public static final void sendScreenRecordDuration(String formattedDuration) {
        Context context = AppHelper.appContext;
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FloatingBallController.class);
        intent.setAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_DURATION");
        intent.putExtra("formattedDuration", formattedDuration);
        BroadcastQueue.forContext(context).enqueue(intent);
    }

    /**
     * A null context sends nothing; otherwise FINISH_SCREENSHOT goes to the controller through an
     * intent built by ConcatHelper.createIntent.
     */
    public static final void sendFinishScreenshot(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = ConcatHelper.createIntent(context, FloatingBallController.class, "com.obvania.buttonmaster.free.FloatingBallBuilder.action.FINISH_SCREENSHOT");
        BroadcastQueue.forContext(context).enqueue(intent);
    }

    /**
     * Only enabled buttons get the request. The intent carries only the action, with no component,
     * plus the button id and settingType for whichever receiver handles it.
     */
    public static final void sendUpdateButtonSettings(int floatingButtonId, int settingType) {
        if (!AppPreferences2.features.isEnabled(floatingButtonId)) {
            return;
        }
        Intent intent = new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.UPDATE_BTN_SETTINGS");
        intent.putExtra("fromFbButtonId", floatingButtonId);
        intent.putExtra("settingType", settingType);
        BroadcastQueue.forContext(AppHelper.appContext).enqueue(intent);
    }

    /**
     * Packs the folder request into SHOW_NATIVE_FOLDER extras: animation is on and menuFromType is
     * fixed at 17, while the from coordinates, quick menu id, page and item index locate the item
     * the folder opens from.
     */
    public static final void sendShowNativeFolder(int fromX, int fromY, long menuId, String menuTitle, long quickMenuId, int pageIndex, int itemIndex, int floatingButtonId) {
        Intent intent = new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.SHOW_NATIVE_FOLDER");
        intent.putExtra("menuId", menuId);
        intent.putExtra("menuTitle", menuTitle);
        intent.putExtra("menuAnimation", true);
        intent.putExtra("menuFromX", fromX);
        intent.putExtra("menuFromY", fromY);
        intent.putExtra("menuFromType", 17);
        intent.putExtra("menuFromQuickMenuId", quickMenuId);
        intent.putExtra("menuFromPageIndex", pageIndex);
        intent.putExtra("menuFromItemIndex", itemIndex);
        intent.putExtra("fromFbButtonId", floatingButtonId);
        BroadcastQueue.forContext(AppHelper.appContext).enqueue(intent);
    }

    /**
     * Sends the state once for each enabled id in FloatingBallController.buttonIds; if none is
     * enabled, id 0 is sent once so the request still goes out. With ids [1,2,3] and only 2
     * enabled, one call for 2 is made; with none enabled, one call for 0.
     */
    public static final void sendToggleAllButtons(Context context, boolean negateShow) {
        boolean noneEnabled = true;
        for (Number number : (List<? extends Number>) FloatingBallController.buttonIds) {
            int buttonId = number.intValue();
            if (AppPreferences2.features.isEnabled(buttonId)) {
                ResultHelper.sendFeatureState(buttonId, negateShow, context);
                noneEnabled = false;
            }
        }
        if (noneEnabled) {
            ResultHelper.sendFeatureState(0, negateShow, context);
        }
    }

    /**
     * A null context sends nothing.
     */
    public static final void sendToggleButtonsTemp(int floatingButtonId, boolean delayed, Context context) {
        if (context == null) {
            return;
        }
        Intent intent = ConcatHelper.createIntent(context, FloatingBallController.class, "com.obvania.buttonmaster.free.FloatingBallBuilder.action.TOGGLE_ENABLED_BUTTONS_TEMP");
        if (delayed) {
            // Delays the toggle by 1000 ms when delayed is true.
            intent.putExtra("delayTime", 1000L);
        }
        intent.putExtra("fromFbButtonId", floatingButtonId);
        BroadcastQueue.forContext(context).enqueue(intent);
    }

    /**
     * Always asks for a 1000 ms delay before the hide, while sendHideButtonTemp adds its 600 ms
     * delay only on request.
     */
    public static final void sendForceHideIcon(Context context) {
        Intent intent = new Intent(context, FloatingBallController.class);
        intent.putExtra("delayTime", 1000L);
        intent.setAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action.FORCE_HIDE_ICON_CURRENT");
        BroadcastQueue.forContext(context).enqueue(intent);
    }

    /**
     * The host depends on the overlay setting: with isOverlappingSystemUi only the accessibility
     * service counts, otherwise only the ball service; any other context, such as an activity,
     * gives false.
     */
    public static final boolean isAccessibilityContext(Context context) {
        if (OverlaySettings.bitmapCache.isOverlappingSystemUi()) {
            return context instanceof ServiceAppAccessibility;
        }
        return context instanceof ServiceFloatingBall;
    }

    /**
     * Does nothing when the autofill tree has no nodes. Each filled id with a text value is passed
     * to the tree; date, list and toggle values throw UnimplementedOperationError, and any other
     * kind is skipped.
     */
    public static final void fillAutofill(AndroidAutofill autofill, SparseArray values) {
        if (!autofill.getAutofillTree().getChildren().isEmpty()) {
            int size = values.size();
            for (int i = 0; i < size; i++) {
                int key = values.keyAt(i);
                AutofillValue value = (AutofillValue) values.get(key);
                if (value.isText()) {
                    // The node registered under this id receives the filled text.
                    autofill.getAutofillTree().performAutofill(key, value.getTextValue().toString());
                } else if (value.isDate()) {
                    throw new UnimplementedOperationError("An operation is not implemented: b/138604541: Add onFill() callback for date");
                } else if (value.isList()) {
                    throw new UnimplementedOperationError("An operation is not implemented: b/138604541: Add onFill() callback for list");
                } else if (value.isToggle()) {
                    throw new UnimplementedOperationError("An operation is not implemented: b/138604541:  Add onFill() callback for toggle");
                }
            }
        }
    }

    /**
     * Passes the flags straight through; with no scheduler handler given, onReceive runs on the
     * main thread.
     */
    public static Intent registerReceiverRaw(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String broadcastPermission, int exported) {
        return context.registerReceiver(receiver, filter, broadcastPermission, null, exported);
    }

    /**
     * Registers the receiver; with flag 4 set and no permission given, the app's own receiver
     * permission is required instead.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String broadcastPermission, int exported) {
        // Flag 4 with a null permission registers through the four-argument call with
        // "<package>.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION". Every other input uses the given
        // permission with flags 0, so the caller's flags are not passed on there.
        if ((exported & 4) != 0 && broadcastPermission == null) {
            return context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        return context.registerReceiver(receiver, filter, broadcastPermission, null, 0);
    }

    /**
     * Two routes. With isOverlappingSystemUi the accessibility service hosts the buttons: if it
     * isn't running, a notification that opens the multiple-buttons settings screen is posted
     * instead of a start; if it is running, it gets the start action with the receiver, intro flag
     * and starting position. Without that setting, FloatingBallLauncher starts the ball service.
     * With the setting on and no application context, nothing happens.
     */
    public static final void startFloatingButtons(Context context, ResultReceiver resultReceiver, boolean intro, int initialX, int initialY) {
        AppSettingsHub overlayPreference = OverlaySettings.bitmapCache;
        if (overlayPreference.isOverlappingSystemUi()) {
            Context appContext = AppHelper.appContext;
            if (appContext != null) {
                if (!ServiceAppAccessibility.running) {
                    Intent settings = new Intent(appContext, ActivityMultipleFloatingButtonsSettings.class);
                    AppHelper.postStartServiceNotification(appContext, LectureTitleIds.floatingButtonTitle, appContext.getString(StringResourceIds.lec_title_floating_button), settings, false);
                    return;
                }
                // Starting needs the feature to be available unless this is the intro run (intro).
                if (overlayPreference.isOverlappingSystemUi() && (AppPreferences2.features.isAvailable() || intro)) {
                    Intent intent = new Intent(appContext, ServiceAppAccessibility.class);
                    intent.putExtra("resultReceiver", resultReceiver);
                    intent.putExtra("intro", intro);
                    intent.putExtra("initialX", initialX);
                    intent.putExtra("initialY", initialY);
                    intent.setAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.ACTION_START_FLOATING_BUTTONS");
                    appContext.startService(intent);
                }
            }
            return;
        }
        FloatingBallLauncher.startFloatingBall(context, resultReceiver, intro, initialX, initialY, false);
    }

    /**
     * Bit 2 of mask discards the receiver, and every other bit is ignored; the callers here pass
     * 30 (0b11110), which has bit 2 set. Always starts outside the intro at position 0,0.
     */
    public static void startFloatingButtonsDefault(Context context, ResultReceiver resultReceiver, int mask) {
        if ((mask & 2) != 0) {
            resultReceiver = null;
        }
        startFloatingButtons(context, resultReceiver, false, 0, 0);
    }

    public static final void setNotificationMode(Context context, boolean on) {
        notificationMode = on;
    }

    /**
     * Brings the buttons in line with the settings. If the feature is unavailable or the overlay
     * permission is missing, a running service is reset and nothing else happens. If both hold, a
     * stopped service is started, and a running one is told to reload each enabled button with
     * settingType 0.
     */
    public static final void syncFloatingButtons(Context context) {
        FeatureSettings2 fbSettings = AppPreferences2.features;
        if (!fbSettings.isAvailable()) {
            if (ContextRegistry.isServiceActive()) {
                ContextRegistry.sendResetData(context);
                return;
            }
            return;
        }
        if (!ContextUtils.hasOverlayPermission(context)) {
            if (ContextRegistry.isServiceActive()) {
                ContextRegistry.sendResetData(context);
                return;
            }
            return;
        }
        if (!ContextRegistry.isServiceActive()) {
            startFloatingButtonsDefault(context, null, 30);
            return;
        }
        for (Number number : (List<? extends Number>) FloatingBallController.buttonIds) {
            int buttonId = number.intValue();
            if (AppPreferences2.features.isEnabled(buttonId)) {
                sendUpdateButtonSettings(buttonId, 0);
            }
        }
    }

    /**
     * Shows or hides one floating button for now (the "show/hide floating button" action), after
     * a second when delayed; its enabled setting is not changed.
     */
    public static final void toggleFloatingButton(int fbButtonId, boolean delayed, Context context) {
        sendToggleButtonsTemp(fbButtonId, delayed, context);
    }

    /**
     * Decides for one button after its setting changed. A disabled button resets a running service
     * only when the feature as a whole is unavailable; otherwise startFloatingButtonsDefault runs,
     * even while the service is active. An enabled button with overlay permission is reloaded if
     * the service runs and starts it if not; without the permission a running service is reset. A
     * null context does nothing.
     */
    public static final void toggleFloatingButton(int fbButtonId, Context context) {
        if (context == null) {
            return;
        }
        FeatureSettings2 fbSettings = AppPreferences2.features;
        if (!fbSettings.isEnabled(fbButtonId)) {
            if (ContextRegistry.isServiceActive() && !fbSettings.isAvailable()) {
                ContextRegistry.sendResetData(context);
                return;
            } else {
                startFloatingButtonsDefault(context, null, 30);
                return;
            }
        }
        if (ContextUtils.hasOverlayPermission(context)) {
            if (ContextRegistry.isServiceActive()) {
                sendUpdateButtonSettings(fbButtonId, 0);
                return;
            } else {
                startFloatingButtonsDefault(context, null, 30);
                return;
            }
        }
        if (ContextRegistry.isServiceActive()) {
            ContextRegistry.sendResetData(context);
        }
    }

    /**
     * Before a screen is started from a service: where the system needs the user's leave to start
     * screens from the background, the user is told where to give it.
     */
    public static final void register(Context context) {
        AppHelper.showStartInBackgroundToast(context);
    }

    /** A floating button service (the ball service or the accessibility service) is running. */
    public static final boolean isFloatingButtonServiceRunning() {
        return isServiceActive();
    }

    /**
     * Same test as isServiceActive; a true result doesn't tell which of the two services is
     * running.
     */
    public static final boolean isFloatingBallActive() {
        return isServiceActive();
    }

    public static final boolean isFloatingButtonRunning() {
        return isServiceActive();
    }

    /** Starts the floating buttons (mask as in startFloatingButtonsDefault). */
    public static void showFloatingButtons(Context context, ResultReceiver resultReceiver, int mask) {
        startFloatingButtonsDefault(context, resultReceiver, mask);
    }

    /**
     * Same as startFloatingButtonsDefault, so depending on the overlay setting it may start the
     * accessibility service rather than the ball service.
     */
    public static void startFloatingBall(Context context, ResultReceiver resultReceiver, int mask) {
        startFloatingButtonsDefault(context, resultReceiver, mask);
    }

    public static void enableFloatingService(Context context, ResultReceiver resultReceiver, int mask) {
        startFloatingButtonsDefault(context, resultReceiver, mask);
    }

    /**
     * Starts the buttons through startFloatingButtons with the given intro flag and position; no
     * change message is sent.
     */
    public static final void notifyButtonsChanged(Context context, ResultReceiver resultReceiver, boolean intro, int initialX, int initialY) {
        startFloatingButtons(context, resultReceiver, intro, initialX, initialY);
    }

    /** A running service reloads every enabled button; otherwise the buttons are started. */
    public static final void restartFloatingButtons(Context context) {
        syncFloatingButtons(context);
    }

    /**
     * Same as restartFloatingButtons: nothing is stopped first, see syncFloatingButtons for the
     * cases.
     */
    public static final void restartFloatingBall(Context context) {
        syncFloatingButtons(context);
    }

    /** The button reloads its settings (settingType as in UPDATE_BTN_SETTINGS). */
    public static final void notifyButtonChanged(int buttonId, int settingType) {
        sendUpdateButtonSettings(buttonId, settingType);
    }

    public static final void refreshButton(int buttonId, int settingType) {
        sendUpdateButtonSettings(buttonId, settingType);
    }

    public static final void notifyIconsChanged(int buttonId, int settingType) {
        sendUpdateButtonSettings(buttonId, settingType);
    }

    /**
     * settingType is fixed at 0, and a disabled button sends nothing.
     */
    public static final void updateForService(int buttonId, Context context) {
        sendUpdateButtonSettings(buttonId, 0);
    }

    /** After a button was turned off: it goes, and the service stops when none is left. */
    public static final void removeFloatingButton(int buttonId, Context context) {
        toggleFloatingButton(buttonId, context);
    }

    /**
     * Same path as removeFloatingButton, so it can also start the buttons when the feature is
     * still available.
     */
    public static final void clearButtonState(int buttonId, Context context) {
        toggleFloatingButton(buttonId, context);
    }

    /** Hides the buttons for duration ms (HIDE_BUTTON_TEMP). */
    public static final void hideFloatingButton(long duration, Context context, boolean delayed) {
        sendHideButtonTemp(duration, context, delayed);
    }

    /** Hides the buttons in the app in front until it changes (FORCE_HIDE_ICON_CURRENT). */
    public static final void hideFloatingButtons(Context context) {
        sendForceHideIcon(context);
    }

    public static final void hideAllFloatingButtons(Context context) {
        sendForceHideIcon(context);
    }

    /** Opens a folder of a menu item as a native folder next to the item. */
    public static final void openFolder(int fromX, int fromY, long folderId, String title, long fromMenuId, int pageIndex, int itemIndex, int fbButtonId) {
        sendShowNativeFolder(fromX, fromY, folderId, title, fromMenuId, pageIndex, itemIndex, fbButtonId);
    }

    /** The context is the accessibility service itself, so its actions need no delay. */
    public static final boolean isAccessibilityActive(Context context) {
        return context instanceof ServiceAppAccessibility;
    }

    /** The context hosts floating menus over other apps (a floating button service). */
    public static final boolean isFloatingMenuContext(Context context) {
        return context instanceof ServiceFloatingBall || context instanceof ServiceAppAccessibility;
    }

    /**
     * False before AppHelper.appContext is set, whatever the permission state.
     */
    public static final boolean canDrawOverlays() {
        Context context = AppHelper.appContext;
        return context != null && android.provider.Settings.canDrawOverlays(context);
    }

    /**
     * Runs method's own body on obj without virtual dispatch. A Lookup made for the declaring
     * class with every access mode lets unreflectSpecial target that exact method; bindTo fixes
     * obj as the receiver, and invokeWithArguments spreads objArr as the arguments. Any throwable,
     * checked ones included, reaches the caller unwrapped through rethrowUnchecked.
     */
    public static Object invokeDefault(Method method, Object obj, Object[] objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        try {
            Constructor constructor = lookupConstructor;
            if (constructor == null) {
                // Lookup's (Class, int) constructor is private, so it is fetched by reflection and
                // made accessible once, then kept in lookupConstructor.
                constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
                constructor.setAccessible(true);
                lookupConstructor = constructor;
            }
            // -1 sets every access mode bit. unreflectSpecial needs this to call the method on
            // its declaring interface as a special (non-virtual) invocation bound to obj.
            Integer allModes = -1;
            return ((MethodHandles.Lookup) constructor.newInstance(method.getDeclaringClass(), allModes))
                    .unreflectSpecial(method, method.getDeclaringClass()).bindTo(obj).invokeWithArguments(objArr);
        } catch (Throwable th) {
            // Throwing the returned value only tells the compiler the method can't fall through
            // here; rethrowUnchecked itself throws the original throwable.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * True while either service reports itself active; both flags are volatile, so a change made
     * on a service thread is seen by the next call here.
     */
    public static final boolean isServiceActive() {
        return ContextRegistry.floatingActive || ContextRegistry.accessibilityActive;
    }

    /**
     * Codes: ALPHA_8 1, RGB_565 2, RGBA_F16 3 and HARDWARE 4 (the last two from API 26), and 0 for
     * ARGB_4444, ARGB_8888, null and anything else. configFromInt turns 0 back into ARGB_8888, so
     * ARGB_4444 comes back as ARGB_8888 after a round trip.
     */
    public static final int configToInt(Bitmap.Config config) {
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        if (config == Bitmap.Config.ARGB_4444) {
            return 0;
        }
        // RGBA_F16 and HARDWARE exist only from API 26, so the SDK check comes before each
        // comparison.
        if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) {
            return 3;
        }
        if (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.HARDWARE) {
            return 0;
        }
        return 4;
    }

    /**
     * Moves with REPLACE_EXISTING, so an existing destination file is overwritten. Only an
     * IOException turns into false; other failures propagate.
     */
    public static boolean moveFile(File file, File destination) {
        try {
            java.nio.file.Path sourcePath = file.toPath();
            java.nio.file.Path destPath = destination.toPath();
            Files.move(sourcePath, destPath, StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A null context or no active service does nothing. In accessibility mode the buttons are
     * stopped through AccessibilityHelper. Otherwise the ball service gets RESET_DATA, and any
     * failure to start it is swallowed, so the caller goes on.
     */
    public static void sendResetData(Context context) {
        if (context == null) {
            return;
        }
        if (isServiceActive()) {
            if (OverlaySettings.bitmapCache.isOverlappingSystemUi()) {
                AccessibilityHelper.stopFloatingButtons();
                return;
            }
            if (isServiceActive()) {
                Intent intent = ConcatHelper.createIntent(context, ServiceFloatingBall.class, "com.obvania.buttonmaster.free.ServiceFloatingBall.action.RESET_DATA");
                try {
                    context.startService(intent);
                } catch (Exception e) {
                }
            }
        }
    }

    public static long getTimeoutAfter(Notification notification) {
        return notification.getTimeoutAfter();
    }

    public static float getHorizontalScrollFactor(ViewConfiguration config) {
        return config.getScaledHorizontalScrollFactor();
    }

    /**
     * Posts the notification shown while the button is hidden, or cancels it when show is false.
     * The string resource id lec_button_hidden_state serves as both notification id and
     * PendingIntent request code, so cancel and notify address the same entry.
     */
    public static final void postShowFloatingNotification(Context context, boolean show) {
        if (!show) {
            Object systemService = context.getApplicationContext().getSystemService("notification");
            ((NotificationManager) systemService).cancel(StringResourceIds.lec_button_hidden_state);
            return;
        }
        // A blocked channel opens its settings for the user, but the notification is still built
        // and posted below.
        if (Build.VERSION.SDK_INT >= 26 && AppHelper.isChannelBlocked("channel_show_floating_button")) {
            AppHelper.openChannelSettings("channel_show_floating_button");
        }
        if (Build.VERSION.SDK_INT >= 26) {
            Object systemService2 = context.getApplicationContext().getSystemService("notification");
            NotificationManager manager = (NotificationManager) systemService2;
            // The channel is created again when it is missing or when its importance is anything
            // other than 2.
            if (manager.getNotificationChannel("channel_show_floating_button") == null || manager.getNotificationChannel("channel_show_floating_button").getImportance() != 2) {
                manager.createNotificationChannel(AppHelper.createNotificationChannel(context, "channel_show_floating_button"));
            }
        }
        NotificationBuilder builder = new NotificationBuilder(context, "channel_show_floating_button");
        builder.setContentTitle(AppHelper.formatLocalized(context, context.getString(StringResourceIds.lec_button_hidden_state), context.getString(StringResourceIds.lec_title_floating_button)));
        builder.setContentText(AppHelper.formatLocalized(context, context.getString(StringResourceIds.lec_button_hidden_state_explain), context.getString(StringResourceIds.lec_title_floating_button)));
        int notificationSmall = DrawableIds2.ic_notification_show_fb;
        builder.notification.icon = notificationSmall;
        builder.setAutoCancel(false);
        builder.setFlag(2, true);
        // The notification is not cancelled by a tap (FLAG_AUTO_CANCEL off).
        builder.setFlag(16, false);
        builder.showWhen = false;
        builder.notification.vibrate = null;
        builder.category = "service";
        // Tapping opens the intent from buildShowEnabledFbIntent; the flags added to it are passed
        // as they stand.
        Intent intent = ActivityPerformActionHelper.buildShowEnabledFbIntent(context);
        intent.addFlags(335544320);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code; FLAG_IMMUTABLE keeps receivers from altering it and gives the explicit
        // mutability newer API levels require.
        PendingIntent contentIntent = PendingIntent.getActivity(context, StringResourceIds.lec_button_hidden_state, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.contentIntent = contentIntent;
        Notification build = builder.build();
        ContextUtils.attachNotification(context, build);
        Object systemService3 = context.getApplicationContext().getSystemService("notification");
        ((NotificationManager) systemService3).notify(StringResourceIds.lec_button_hidden_state, build);
    }

    /**
     * Probes only on API 34; every other level answers false without making a bitmap. There,
     * copying a 1x1 ALPHA_8 bitmap to HARDWARE returns null when that copy can't be made, and a
     * null result means the workaround is needed.
     */
    public static Boolean needsGainmapWorkaround() {
        if (Build.VERSION.SDK_INT != 34) {
            return false;
        }
        Bitmap bitmapAlpha8 = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        Bitmap bitmapHardware = bitmapAlpha8.copy(Bitmap.Config.HARDWARE, false);
        bitmapAlpha8.recycle();
        boolean needsGainmapWorkaround = bitmapHardware == null;
        // Logged only when the tag is loggable at verbose level.
        if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
            Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsGainmapWorkaround);
        }
        // Both probe bitmaps are recycled, so the check leaves no pixel memory behind.
        if (bitmapHardware != null) {
            bitmapHardware.recycle();
        }
        return needsGainmapWorkaround;
    }

    public static int getBadgeType(Notification notification) {
        return notification.getBadgeIconType();
    }

    public static void setNumericShortcut(MenuItem menuItem, char c, int numericModifiers) {
        menuItem.setNumericShortcut(c, numericModifiers);
    }

    public static void setGroupAlert(Notification.Builder builder, int groupAlert) {
        builder.setGroupAlertBehavior(groupAlert);
    }

    /**
     * Inverse of configToInt. 0 and every unknown code, including 3 and 4 below API 26, give
     * ARGB_8888; for example, 4 gives HARDWARE on API 30 but ARGB_8888 on API 25.
     */
    public static final Bitmap.Config configFromInt(int util) {
        if (util == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (util == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (util == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (Build.VERSION.SDK_INT >= 26 && util == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (Build.VERSION.SDK_INT < 26 || util != 4) {
            return Bitmap.Config.ARGB_8888;
        }
        return Bitmap.Config.HARDWARE;
    }

    public static String getShortcutIdOf(Notification notification) {
        return notification.getShortcutId();
    }

    public static void setColorizedFlag(Notification.Builder builder, boolean colorized) {
        builder.setColorized(colorized);
    }

    public static float getVerticalScrollFactor(ViewConfiguration config) {
        return config.getScaledVerticalScrollFactor();
    }

    /**
     * False below API 26, where RGBA_F16 doesn't exist.
     */
    public static final boolean isF16Config(Bitmap.Config config) {
        if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) {
            return true;
        }
        return false;
    }

    public static void setContentDesc(MenuItem menuItem, CharSequence contentDescription) {
        menuItem.setContentDescription(contentDescription);
    }

    public static void setAutoSizeType(TextView textView, int autoSizeTextType) {
        textView.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static int getGroupAlertOf(Notification notification) {
        return notification.getGroupAlertBehavior();
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        // The platform expects the started service to call startForeground soon after such a
        // start.
        context.startForegroundService(intent);
    }

    private static void setColorModeOf(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * Merges colorMode fields despite the name. For each of the two bit fields masked by 3 and 12,
     * when base and override differ, the override's bits are ORed into merged. Bits are only
     * added, never cleared: base 1 and override 2 in the low field give merged | 2, while equal
     * fields leave merged unchanged.
     */
    public static void mergeScreenLayout(Configuration base, Configuration override, Configuration merged) {
        int baseSize = base.colorMode & 3;
        int overSize = override.colorMode & 3;
        if (baseSize != overSize) {
            setColorModeOf(merged, merged.colorMode | overSize);
        }
        int basePortrait = base.colorMode & 12;
        int overPortrait = override.colorMode & 12;
        if (basePortrait != overPortrait) {
            setColorModeOf(merged, merged.colorMode | overPortrait);
        }
    }

    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void setBadgeType(Notification.Builder builder, int badgeType) {
        builder.setBadgeIconType(badgeType);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    /**
     * clipOutPath removes the path's area from the clip instead of intersecting with it; the
     * result is true while the remaining clip is non-empty.
     */
    public static boolean clipPath(Canvas canvas, Path path) {
        return canvas.clipOutPath(path);
    }

    public static CharSequence getSettingsText(Notification notification) {
        return notification.getSettingsText();
    }

    /**
     * Makes a bitmap with alpha in the platform color space that matches spec, using the config
     * from configFromInt(configId).
     */
    public static final Bitmap createBitmapInSpace(int width, int height, int configId, androidx.compose.ui.graphics.colorspace.ColorSpace spec) {
        Bitmap.Config config = configFromInt(configId);
        ColorSpace platformColorSpace;
        // Known named spaces are matched first. Arbitrary specs are converted by Compose's
        // toAndroidColorSpace only on API 34+, and only if that returns non-null.
        if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getSrgb())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getAces())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.ACES);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getAcescg())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.ACESCG);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getAdobeRgb())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getBt2020())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.BT2020);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getBt709())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.BT709);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getCieLab())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.CIE_LAB);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getCieXyz())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getDciP3())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.DCI_P3);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getDisplayP3())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getExtendedSrgb())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getLinearExtendedSrgb())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getLinearSrgb())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getNtsc1953())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.NTSC_1953);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getProPhotoRgb())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
        } else if (Intrinsics.areEqual(spec, ColorSpaces.INSTANCE.getSmpteC())) {
            platformColorSpace = ColorSpace.get(ColorSpace.Named.SMPTE_C);
        } else if (Build.VERSION.SDK_INT < 34 || (platformColorSpace = AndroidColorSpace_androidKt.toAndroidColorSpace(spec)) == null) {
            if (spec instanceof Rgb) {
                String name = spec.getName();
                Rgb rgbSpec = (Rgb) spec;
                float[] whitePoint = new float[]{rgbSpec.getWhitePoint().getX(), rgbSpec.getWhitePoint().getY()};
                TransferParameters curve = rgbSpec.getTransferParameters();
                ColorSpace.Rgb.TransferParameters parameters;
                // Parametric curves carry over one to one, gamma included. Without them the space
                // is built from spec's oetf and eotf functions, with the min and max of component
                // 0 only.
                if (curve != null) {
                    parameters = new ColorSpace.Rgb.TransferParameters(curve.getA(), curve.getB(), curve.getC(), curve.getD(), curve.getE(), curve.getF(), curve.getGamma());
                } else {
                    parameters = null;
                }
                if (parameters != null) {
                    platformColorSpace = new ColorSpace.Rgb(name, rgbSpec.getPrimaries(), whitePoint, parameters);
                } else {
                    DoubleUnaryOperator oetf = x -> rgbSpec.getOetf().invoke(x);
                    DoubleUnaryOperator eotf = x -> rgbSpec.getEotf().invoke(x);
                    platformColorSpace = new ColorSpace.Rgb(name, rgbSpec.getPrimaries(), whitePoint, oetf, eotf, rgbSpec.getMinValue(0), rgbSpec.getMaxValue(0));
                }
            } else {
                platformColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            }
        }
        // hasAlpha is true, and no DisplayMetrics are passed.
        return Bitmap.createBitmap(null, width, height, config, true, platformColorSpace);
    }

    /**
     * A recycled bitmap throws IllegalStateException naming its size and config. Otherwise the
     * allocation size is returned; if that call throws, width times height is multiplied by bytes
     * per pixel: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16, else 4. For example,
     * 100x50 RGB_565 gives 10000.
     */
    public static final int getBitmapByteCount(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // Fall back to an estimate from the pixel count and bytes per pixel.
        }
        int value = bitmap.getWidth() * bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        return value * (config == Bitmap.Config.ALPHA_8 ? 1 : config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 ? 2 : (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) ? 8 : 4);
    }

    /**
     * Convert ML Kit {@link InputImage} to NV21 byte buffer.
     */
    public static ByteBuffer convertToYuvBuffer(InputImage imageInput) throws MlKitException {
        // Dispatches on the image format. -1 means the image holds a bitmap, converted pixel by
        // pixel at the end. 17 returns the image's own buffer unchanged. 35 is read from three
        // planes, and the YV12 code is reordered from one buffer. Anything else throws
        // MlKitException with code 13.
        int format = imageInput.getFormat();
        if (format != -1) {
            if (format != 17) {
                if (format != 35) {
                    if (format != 842094169) {
                        throw new MlKitException("Unsupported image format", 13);
                    }
                    // YV12: copy the Y plane, then interleave the two chroma planes.
                    ByteBuffer yv12Buffer = Preconditions.checkNotNull(imageInput.getByteBuffer());
                    ((Buffer) yv12Buffer).rewind();
                    int limit = yv12Buffer.limit();
                    // The buffer is four parts Y and one part for each chroma plane, so a 4x4
                    // image has limit 24, chromaSize 4 and ySize 16.
                    int chromaSize = limit / 6;
                    ByteBuffer nv21Buffer = ByteBuffer.allocateDirect(limit);
                    int ySize = chromaSize * 4;
                    for (int i = 0; i < ySize; i++) {
                        nv21Buffer.put(i, yv12Buffer.get(i));
                    }
                    // Even i read from the first chroma plane and odd i from the second, both at
                    // offset i/2. In the 4x4 case i=0 reads 16, i=1 reads 20 and i=2 reads 17, so
                    // the output alternates one byte from each plane.
                    for (int i = 0; i < chromaSize + chromaSize; i++) {
                        int planeStart = i % 2 * chromaSize + ySize;
                        nv21Buffer.put(ySize + i, yv12Buffer.get(i / 2 + planeStart));
                    }
                    return nv21Buffer;
                }
                // Y takes width times height bytes and each chroma half a quarter of that, so
                // 640x480 needs 307200 + 2 x 76800 bytes.
                Image.Plane[] plane = Preconditions.checkNotNull(imageInput.getPlanes());
                int width = imageInput.getWidth();
                int height = imageInput.getHeight();
                int ySize = width * height;
                int quarterSize = ySize / 4;
                byte[] nv21ByteArray = new byte[quarterSize + quarterSize + ySize];
                ByteBuffer uBuffer = plane[1].getBuffer();
                ByteBuffer vBuffer = plane[2].getBuffer();
                int vBufferPos = vBuffer.position();
                int uBufferLimit = uBuffer.limit();
                ((Buffer) vBuffer).position(vBufferPos + 1);
                ((Buffer) uBuffer).limit(uBufferLimit - 1);
                // Half the Y size: 153600 for 640x480.
                int vuSize = (ySize + ySize) / 4;
                boolean shouldShortCutCopingVUPlanes = vBuffer.remaining() == vuSize - 2 && vBuffer.compareTo(uBuffer) == 0;
                ((Buffer) vBuffer).position(vBufferPos);
                ((Buffer) uBuffer).limit(uBufferLimit);
                if (shouldShortCutCopingVUPlanes) {
                    // Copy Y plane data from plane 0 to nv21ByteArray.
                    plane[0].getBuffer().get(nv21ByteArray, 0, ySize);
                    // Copy VU data from plane 1 to nv21ByteArray.
                    ByteBuffer planeUBuffer = plane[1].getBuffer();
                    // One byte from V, then vuSize-1 bytes from U, whose buffer in the shared
                    // layout begins right after V's first byte, give V, U, V, U order.
                    plane[2].getBuffer().get(nv21ByteArray, ySize, 1);
                    planeUBuffer.get(nv21ByteArray, ySize + 1, vuSize - 1);
                } else {
                    // Otherwise each plane is copied by stride: Y densely from 0, U into every
                    // second byte from ySize+1, and V into every second byte from ySize, so V
                    // comes first in each pair.
                    copyPlane(plane[0], width, height, nv21ByteArray, 0, 1);
                    copyPlane(plane[1], width, height, nv21ByteArray, ySize + 1, 2);
                    copyPlane(plane[2], width, height, nv21ByteArray, ySize, 2);
                }
                return ByteBuffer.wrap(nv21ByteArray);
            }
            // Returned unchanged, without a copy, so the caller shares the image's own buffer.
            return Preconditions.checkNotNull(imageInput.getByteBuffer());
        }
        Bitmap bitmap = Preconditions.checkNotNull(imageInput.getBitmapInternal());
        // getPixels can't read a hardware bitmap, so it is copied to ARGB_8888 first, with its
        // mutability kept.
        Bitmap argbBitmap = Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE
                ? bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable()) : bitmap;
        int bitmapWidth = argbBitmap.getWidth();
        int bitmapHeight = argbBitmap.getHeight();
        int ySize = bitmapWidth * bitmapHeight;
        int[] rgbBuffer = new int[ySize];
        argbBitmap.getPixels(rgbBuffer, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        int chromaHeight = (int) Math.ceil(bitmapHeight / 2.0);
        // Room for the Y bytes plus a VU pair for each 2x2 block, rounded up: a 3x3 bitmap gives
        // (2 + 2) x 2 + 9 = 17 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect((chromaHeight + chromaHeight) * (int) Math.ceil(bitmapWidth / 2.0) + ySize);
        int yIndex = 0;
        int vuIndex = ySize;
        int index = 0;
        // BT.601 integer RGB to YUV, chroma written interleaved as V then U.
        for (int j = 0; j < bitmapHeight; j++) {
            for (int i = 0; i < bitmapWidth; i++) {
                int pixel = rgbBuffer[index];
                // Alpha is dropped; only the red, green and blue bytes are used.
                int b = pixel & 0xff;
                int r = pixel >> 16 & 0xff;
                int g = pixel >> 8 & 0xff;
                // White (255,255,255) gives ((25 + 129 + 66) x 255 + 128) >> 8 = 219, plus 16 is
                // 235; black gives 16.
                buffer.put(yIndex, (byte) Math.min(255, ((b * 25 + (g * 129 + r * 66) + 128) >> 8) + 16));
                // A VU pair is written for pixels on even rows whose running pixel index is even,
                // which subsamples the chroma; V comes first, then U, and both are 128 for white
                // or black.
                if (j % 2 == 0 && index % 2 == 0) {
                    buffer.put(vuIndex, (byte) Math.min(255, (r * 112 - g * 94 - b * 18 + 128 >> 8) + 128));
                    buffer.put(vuIndex + 1, (byte) Math.min(255, (r * -38 - g * 74 + b * 112 + 128 >> 8) + 128));
                    vuIndex += 2;
                }
                index++;
                yIndex++;
            }
        }
        return buffer;
    }

    public static AutofillId getAutofillIdOf(View view) {
        return view.getAutofillId();
    }

    public static void setAlphaShortcut(MenuItem menuItem, char alphaChar, int alphaModifiers) {
        menuItem.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static void notifyQueueEmpty(CameraCaptureSession.StateCallback session, CameraCaptureSession captureSession) {
        session.onCaptureQueueEmpty(captureSession);
    }

    public static final Bitmap toBitmap(ImageBitmap bitmapHolder) {
        // An Android-backed image returns its bitmap; any other reaches throwUnsupported.
        if (bitmapHolder instanceof AndroidImageBitmap) {
            return AndroidImageBitmap_androidKt.asAndroidBitmap(bitmapHolder);
        }
        MultiTypeHandler.throwUnsupported("Unable to obtain android.graphics.Bitmap");
        return null;
    }

    /**
     * Copies one plane's samples into the output at channelOffset, stepping outputStride per
     * sample. Rows are counted by rounding the buffer size up to whole row strides, since the last
     * row can lack its padding; the columns per row are the width over the vertical subsampling. A
     * chroma plane of 640x480 with row stride 640, pixel stride 2 and limit 153599 gives 240 rows,
     * subsampling 480/240 = 2 and 320 columns.
     */
    public static final void copyPlane(Image.Plane plane, int panelWidth, int panelHeight, byte[] nv21ByteArray, int channelOffset, int outputStride) {
        ByteBuffer buffer = plane.getBuffer();
        ((Buffer) buffer).rewind();
        int bufferSize = buffer.limit();
        int rowCount = (bufferSize + plane.getRowStride() - 1) / plane.getRowStride();
        // An empty buffer gives 0 rows and copies nothing.
        if (rowCount == 0) {
            return;
        }
        int colCount = panelWidth / (panelHeight / rowCount);
        int bufferIndex = 0;
        int outputIndex = channelOffset;
        for (int i = 0; i < rowCount; ++i) {
            int planeOffset = bufferIndex;
            for (int j = 0; j < colCount; ++j) {
                nv21ByteArray[outputIndex] = buffer.get(planeOffset);
                outputIndex += outputStride;
                // Samples lie pixelStride apart within a row and rows lie rowStride apart, so
                // padding at the end of each row is skipped.
                planeOffset += plane.getPixelStride();
            }
            bufferIndex += plane.getRowStride();
        }
    }

    // view is Compose's AndroidComposeView; javac cannot read that class file (an undeclared type
    // variable in its Kotlin signature), so it is taken as the View it is.
    public static void invalidateParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            // A view with no parent is left alone; otherwise the view is passed as both the child
            // and the invalidated target, so the hierarchy redraws it.
            parent.onDescendantInvalidated(view, view);
        }
    }

    public static String getChannelIdOf(Notification notification) {
        return notification.getChannelId();
    }

    public static void setTooltip(MenuItem menuItem, CharSequence contentDescription) {
        menuItem.setTooltipText(contentDescription);
    }

    public static final void setJustification(StaticLayout.Builder builder, int justification) {
        builder.setJustificationMode(justification);
    }

    public static void setIconTint(MenuItem menuItem, ColorStateList iconTintList) {
        menuItem.setIconTintList(iconTintList);
    }

    public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode iconTintMode) {
        menuItem.setIconTintMode(iconTintMode);
    }

    public static void setAllowDataType(RemoteInput.Builder builder, String mimeType) {
        // The MIME type is always allowed here; this wrapper can't disallow one.
        builder.setAllowDataType(mimeType, true);
    }

    public static void clearShortcutId(Notification.Builder notification) {
        // Passing null removes any shortcut id set on the builder.
        notification.setShortcutId(null);
    }

    public static boolean clipRectFloats(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    /**
     * Same result as getHorizontalScrollFactor.
     */
    public static float getHorizontalScrollFactorAlt(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    /**
     * Same result as getVerticalScrollFactor.
     */
    public static float getVerticalScrollFactorAlt(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    public static void clearTimeout(Notification.Builder notification) {
        notification.setTimeoutAfter(0L);
    }

    /**
     * The canvas is the fourth argument, between right and bottom; like the other clip helpers it
     * removes the rectangle from the clip.
     */
    public static boolean clipRectInts(int left, int top, int right, Canvas canvas, int bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    public static boolean clipRectF(Canvas canvas, RectF rect) {
        return canvas.clipOutRect(rect);
    }

    public static boolean clipRect(Canvas canvas, Rect rect) {
        return canvas.clipOutRect(rect);
    }

    /**
     * Throws thrown itself, checked or not. The cast to T is erased, so the compiler sees no
     * checked exception, and the declared RuntimeException return only lets callers write throw
     * rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
