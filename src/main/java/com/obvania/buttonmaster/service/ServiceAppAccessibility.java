/*
 * Runs the app's accessibility service, which carries out system actions (back, home, recents,
 * screenshots, the magnifier, swipe gestures) for other app components, turns presses of mapped
 * hardware keys into timed handler messages, and reports which app is in front. Callers use the
 * static helpers, which start the service with an action string; onStartCommand records the delay
 * flag and passes the intent to handleAction, which checks hasSystemAction and
 * isSystemActionUnsupported before performing or posting each action. Key events flow from
 * onKeyEvent through keyFilter and its Handler, while window events are debounced through a
 * ServiceMessageHandler. onServiceConnected builds keyFilter and chooses which events arrive,
 * onDestroy undoes it, and static fields such as instance, running and magnifierOn share the
 * service's state with the rest of the app.
 */
package com.obvania.buttonmaster.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.GestureDescription;
import android.accessibilityservice.MagnificationConfig;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmaster.ui.ActivityCustomDialog;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;
import com.obvania.buttonmaster.ui.MainApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import unnamed.AccessibilityCheckScheduler;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import unnamed.VolumeButtonCoroutine;
import unnamed.AppHelper;
import unnamed.AccessibilityRequestHandler;
import unnamed.ServiceMessageHandler;
import unnamed.SettingsProvider;
import unnamed.ErrorFactory;
import unnamed.StringResourceIds;
import kotlinx.coroutines.Dispatchers;
import unnamed.DialogFactory;
import unnamed.PhysicalButtonCoroutine;
import unnamed.MediaContentObserver;
import unnamed.GestureFeedbackView;
import unnamed.ButtonStateController;
import unnamed.MediaSaver;
import unnamed.BroadcastQueue;
import unnamed.ConcatHelper;
import unnamed.FloatingBallController;
import unnamed.ContextRegistry;
import unnamed.CountdownNotifier;
import unnamed.ScopedAccessibilityService;
import unnamed.DrawableIds2;
import unnamed.SuspendTaskLambda;
import unnamed.ActionRunnable2;
import unnamed.NotificationBuilder;
import unnamed.AnalyticsUtil;
import unnamed.MagnificationChangeListener;
import unnamed.AccessibilityHelper;
import unnamed.FeatureSettings;
import unnamed.StringUtils;
import unnamed.MediaScanner;
import unnamed.ContextUtils;
import unnamed.AppPreferences2;
import unnamed.FileWatcher;
import unnamed.ErrorReportBlock;
import unnamed.CoroutineLauncher;
import unnamed.ActionRunnable4;
import unnamed.MultiTaskCoroutine;
import unnamed.PremiumStateRepository;
import unnamed.CoroutineScopeHolder;
import unnamed.CommonHelpers;

/**
 * The inherited serviceScope is passed to ButtonStateController and MediaScanner and hosts every
 * coroutine this class launches itself.
 */
public final class ServiceAppAccessibility extends ScopedAccessibilityService {
    /**
     * True from onCreate until the last step of onDestroy; isRunning() does not read it and asks
     * AccessibilityHelper whether the service is enabled instead.
     */
    public static boolean running;
    /**
     * Records whether TOGGLE_MAGNIFIER last turned magnification on; the next toggle reads it to
     * choose between on and off, and isMagnifierOn returns it.
     */
    public static boolean magnifierOn;
    public static boolean pending;
    public static volatile Boolean premiumOverride;
    public static boolean sessionActive;
    public static int sessionIndex;
    /**
     * Set in onCreate and cleared near the start of onDestroy, before any teardown, so other code
     * sees null as soon as destruction begins.
     */
    public static ServiceAppAccessibility instance;
    /**
     * While this flag is set, takeScreenshot returns without starting the service or queuing a
     * check.
     */
    public static final AtomicBoolean screenshotBusy = new AtomicBoolean(false);
    public static final AtomicBoolean processing = new AtomicBoolean(false);
    /** Set while the app's overlays (floating buttons, edge panels) are hidden. */
    public static final AtomicBoolean hideOverlays = new AtomicBoolean(false);
    /** Set while the floating button service drives the physical buttons' key filter. */
    public static boolean physicalButtonMode;
    /** The visible keyboard window's height, and whether one is shown (ServiceMessageHandler kind 8). */
    public static int bottomBarHeight;
    public static boolean bottomBarVisible;

    /**
     * Window-state events from this package are dropped in onAccessibilityEvent. It is reset to
     * the empty string whenever window tracking is switched on or off, and since only non-empty
     * package names reach the comparison, the empty value filters nothing.
     */
    public String ignoredPackage;
    /** The foreground app's package, from the window state events (ServiceMessageHandler kind 8). */
    public String currentPackage;
    /**
     * Created lazily by whichever of onAccessibilityEvent or startScreenshotMonitor first needs
     * it, and cleared together with all its pending messages in onDestroy.
     */
    public ServiceMessageHandler handler;
    /**
     * Built on the first screenshot that needs result tracking and reused after that;
     * startScreenshotMonitor stops and re-arms it before each capture, and onDestroy stops it.
     */
    public MediaScanner screenshotMonitor;
    /**
     * Taken from every start intent in onStartCommand (true when the extra is absent) and used by
     * BACK, HOME and RETURN_HOME_LOCK to choose a 100 ms or 0 ms delay before the posted action.
     */
    public boolean secondActionDelayed;
    /**
     * Its session is released and nulled on ACTION_STOP_FLOATING_BUTTONS and in onDestroy, and
     * receives the new orientation in onConfigurationChanged while it exists.
     */
    public AccessibilityRequestHandler floatingButtons;
    /**
     * Set once the system has connected the service; nothing in this class clears it.
     */
    public boolean connected;
    /**
     * Fetched, and given a MagnificationChangeListener, on the first magnifier toggle only, so the
     * listener is added once per service instance; onDestroy resets and drops it.
     */
    public AccessibilityService.MagnificationController magnificationController;
    /**
     * At most one countdown runs: a new screenshot request cancels the previous one before
     * replacing it, and onDestroy cancels and clears it.
     */
    public CountdownNotifier screenshotCountdown;
    /**
     * Created in onServiceConnected only when the application object is MainApplication and
     * supplies a PremiumStateRepository; while it is null, onKeyEvent hands every key to the
     * superclass and nothing is consumed.
     */
    public ButtonStateController keyFilter;

    // Packages of the installed input methods
    public final ArrayList inputMethodPackages = new ArrayList();

    // One boxed instance per mapped key code, so handler messages can be matched by object
    private final SparseArray<Integer> boxedKeyCodes = new SparseArray<>();

    /**
     * Returns the same Integer object for a key code on every call, because
     * Handler.hasMessages(what, object) matches the message object by identity. Integer.valueOf
     * only caches -128 to 127, so for a key code such as 300 two valueOf calls can give different
     * objects and a pending message would not be found. Codes 24 and 25 fall inside the cached
     * range, which is why the volume-key branches of onKeyEvent can use valueOf directly.
     */
    private Integer boxedKeyCode(int code) {
        Integer boxed = boxedKeyCodes.get(code);
        if (boxed == null) {
            boxed = Integer.valueOf(code);
            boxedKeyCodes.put(code, boxed);
        }
        return boxed;
    }

    /**
     * A Service built by the system has no base context yet at this point, so this normally does
     * nothing; attachBaseContext repeats the same check once the base context exists.
     */
    public ServiceAppAccessibility() {
        if (AppHelper.appContext == null && getBaseContext() != null) {
            Context applicationContext = getApplicationContext();
            if (applicationContext != null) {
                AppHelper.appContext = applicationContext;
            }
        }
    }

    /**
     * Dispatches one vertical 400 ms stroke up the middle of the screen: portrait screens go from
     * 70% to 30% of the height, landscape from 75% to 25%. Example on 1080x2400 portrait: x = 540,
     * the stroke runs from y = 1680 to y = 720. When dispatchGesture returns false (the gesture
     * was not accepted) the swipe-up failure message is shown; the gesture's result callback is
     * not observed.
     */
    public static void swipeUp(ServiceAppAccessibility accessibility) {
        int screenWidth = accessibility.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = accessibility.getResources().getDisplayMetrics().heightPixels;

        float x = screenWidth * 0.5F;
        float startY, endY;
        if (screenWidth < screenHeight) {
            startY = screenHeight * 0.7F;
            endY = screenHeight * 0.3F;
        } else {
            startY = screenHeight * 0.75F;
            endY = screenHeight * 0.25F;
        }

        Path path = new Path();
        path.moveTo(x, startY);
        path.lineTo(x, endY);

        GestureDescription.Builder builder = new GestureDescription.Builder();
        GestureDescription.StrokeDescription stroke = new GestureDescription.StrokeDescription(path, 0L, 400L);
        builder.addStroke(stroke);

        if (!accessibility.dispatchGesture(builder.build(), null, null)) {
            CommonHelpers.showActionFailed(accessibility, StringResourceIds.lec_action_swipe_up);
        }
    }

    /**
     * Dispatches one horizontal 400 ms stroke left to right at mid-height: portrait screens go
     * from 25% to 75% of the width, landscape from 30% to 70%. Example on 2400x1080 landscape: y =
     * 540, the stroke runs from x = 720 to x = 1680. A false return from dispatchGesture shows the
     * swipe-right failure message.
     */
    public static void swipeRight(ServiceAppAccessibility accessibility) {
        int screenWidth = accessibility.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = accessibility.getResources().getDisplayMetrics().heightPixels;

        float startX, endX, y;
        if (screenWidth < screenHeight) {
            startX = screenWidth * 0.25F;
            endX = screenWidth * 0.75F;
            y = screenHeight * 0.5F;
        } else {
            startX = screenWidth * 0.3F;
            endX = screenWidth * 0.7F;
            y = screenHeight * 0.5F;
        }

        Path path = new Path();
        path.moveTo(startX, y);
        path.lineTo(endX, y);

        GestureDescription.Builder builder = new GestureDescription.Builder();
        GestureDescription.StrokeDescription stroke = new GestureDescription.StrokeDescription(path, 0L, 400L);
        builder.addStroke(stroke);

        if (!accessibility.dispatchGesture(builder.build(), null, null)) {
            CommonHelpers.showActionFailed(accessibility, StringResourceIds.lec_action_swipe_right);
        }
    }

    /**
     * Mirror of swipeUp, top to bottom: on 1080x2400 portrait the stroke runs at x = 540 from y =
     * 720 to y = 1680; landscape uses 25% to 75% of the height.
     */
    public static void swipeDown(ServiceAppAccessibility accessibility) {
        int screenWidth = accessibility.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = accessibility.getResources().getDisplayMetrics().heightPixels;

        float x = screenWidth * 0.5F;
        float startY, endY;
        if (screenWidth < screenHeight) {
            startY = screenHeight * 0.3F;
            endY = screenHeight * 0.7F;
        } else {
            startY = screenHeight * 0.25F;
            endY = screenHeight * 0.75F;
        }

        Path path = new Path();
        path.moveTo(x, startY);
        path.lineTo(x, endY);

        GestureDescription.Builder builder = new GestureDescription.Builder();
        GestureDescription.StrokeDescription stroke = new GestureDescription.StrokeDescription(path, 0L, 400L);
        builder.addStroke(stroke);

        if (!accessibility.dispatchGesture(builder.build(), null, null)) {
            CommonHelpers.showActionFailed(accessibility, StringResourceIds.lec_action_swipe_down);
        }
    }

    /**
     * Mirror of swipeRight, right to left: on 1080x2400 portrait the stroke runs at y = 1200 from
     * x = 810 to x = 270; landscape uses 70% to 30% of the width.
     */
    public static void swipeLeft(ServiceAppAccessibility accessibility) {
        int screenWidth = accessibility.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = accessibility.getResources().getDisplayMetrics().heightPixels;

        float startX, endX, y;
        if (screenWidth < screenHeight) {
            startX = screenWidth * 0.75F;
            endX = screenWidth * 0.25F;
            y = screenHeight * 0.5F;
        } else {
            startX = screenWidth * 0.7F;
            endX = screenWidth * 0.3F;
            y = screenHeight * 0.5F;
        }

        Path path = new Path();
        path.moveTo(startX, y);
        path.lineTo(endX, y);

        GestureDescription.Builder builder = new GestureDescription.Builder();
        GestureDescription.StrokeDescription stroke = new GestureDescription.StrokeDescription(path, 0L, 400L);
        builder.addStroke(stroke);

        if (!accessibility.dispatchGesture(builder.build(), null, null)) {
            CommonHelpers.showActionFailed(accessibility, StringResourceIds.lec_action_swipe_left);
        }
    }

    /**
     * context.getClass() serves as a null check and throws before anything starts. The service is
     * started with the BACK action and the caller's delay choice, then an accessibility check
     * labelled with the back-key string is queued; handleAction cancels that check as soon as it
     * processes the BACK intent.
     */
    public static final void sendBack(Context context, boolean secondActionDelayed) {
        context.getClass();
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.putExtra("secondActionDelayed", secondActionDelayed);
        intent.setAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.BACK");
        context.startService(intent);
        AccessibilityCheckScheduler.enqueueAccessibilityCheck(
                context.getString(StringResourceIds.lec_key_back)
        );
    }

    /**
     * Same pattern as sendBack with the HOME action and the home-screen label; the delay flag
     * picks 100 ms or 0 ms in handleAction.
     */
    public static final void sendHome(Context context, boolean secondActionDelayed) {
        context.getClass();
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.putExtra("secondActionDelayed", secondActionDelayed);
        intent.setAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.HOME");
        context.startService(intent);
        AccessibilityCheckScheduler.enqueueAccessibilityCheck(
                context.getString(StringResourceIds.lec_home_screen)
        );
    }

    /**
     * The target travels as the standard EXTRA_INTENT parcelable. handleAction starts it only when
     * it resolves to one of three activities of this app; any other target is dropped without a
     * message. The queued check carries an empty label.
     */
    public static final void launchActivity(Context context, Intent targetIntent) {
        context.getClass();
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.setAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.LAUNCH_ACTIVITY");
        intent.putExtra("android.intent.extra.INTENT", targetIntent);
        context.startService(intent);
        AccessibilityCheckScheduler.enqueueAccessibilityCheck("");
    }

    /**
     * Starts the service with OPEN_QUICK_SETTINGS and queues a check labelled with the
     * quick-settings string, which the handler cancels on arrival.
     */
    public static final void openQuickSettings(Context context) {
        context.getClass();
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.setAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.OPEN_QUICK_SETTINGS");
        context.startService(intent);
        AccessibilityCheckScheduler.enqueueAccessibilityCheck(
                context.getString(StringResourceIds.lec_show_system_quick_settings_list)
        );
    }

    /**
     * Starts the service with RECENTS and queues a check labelled with the recent-apps string,
     * which the handler cancels on arrival.
     */
    public static final void openRecents(Context context) {
        context.getClass();
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.setAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.RECENTS");
        context.startService(intent);
        AccessibilityCheckScheduler.enqueueAccessibilityCheck(
                context.getString(StringResourceIds.lec_key_recent_apps)
        );
    }

    /**
     * Skips everything while screenshotBusy is set, so a second request in that state starts no
     * service and queues no check. Otherwise ErrorFactory starts the service with the SCREENSHOT
     * action before the check is queued.
     */
    public static final void takeScreenshot(Context context) {
        context.getClass();
        if (screenshotBusy.get()) {
            return;
        }
        ErrorFactory.startAction(
                context,
                ServiceAppAccessibility.class,
                "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SCREENSHOT"
        );
        AccessibilityCheckScheduler.enqueueAccessibilityCheck(
                context.getString(StringResourceIds.lec_title_screenshot)
        );
    }

    /**
     * Passes false to saveNormalStopState, the same value onServiceConnected and
     * openAccessibilitySetup store; onDestroy is the place that stores true.
     */
    public static final void resetAccessibilityState(Context context) {
        context.getClass();
        AccessibilityHelper.saveNormalStopState(context, false);
    }

    /**
     * Reports whether the service is enabled according to AccessibilityHelper, which can differ
     * from the running field while the service is being created or destroyed.
     */
    public static final boolean isRunning() {
        return AccessibilityHelper.isAccessibilityServiceEnabled(false);
    }

    public static final boolean isMagnifierOn() {
        return magnifierOn;
    }

    /**
     * Fills AppHelper.appContext once a base context exists, so later code such as
     * enableWindowStateEvents can use it; an already set value is left alone.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        newBase.getClass();
        super.attachBaseContext(newBase);
        if (AppHelper.appContext == null && getBaseContext() != null) {
            Context applicationContext = getApplicationContext();
            if (applicationContext != null) {
                AppHelper.appContext = applicationContext;
            }
        }
    }

    /**
     * Adds TYPE_WINDOW_STATE_CHANGED (32) and TYPE_WINDOWS_CHANGED (4194304) to the event mask and
     * clears packageNames so events from every package arrive. It acts only when bit 32 is not yet
     * set, so repeated calls neither rewrite the service info nor rebuild the input-method list.
     * The list is refilled from the InputMethodManager because onAccessibilityEvent uses it to
     * recognise keyboard windows.
     */
    public final void enableWindowStateEvents() {
        AccessibilityServiceInfo info = getServiceInfo();
        if (info != null && (info.eventTypes & 32) <= 0) {
            ignoredPackage = "";
            info.eventTypes |= 32 | 4194304;
            info.packageNames = null;
            setServiceInfo(info);

            // Relies on AppHelper.appContext being set, which attachBaseContext does when it was
            // still null.
            InputMethodManager imm = (InputMethodManager) AppHelper.appContext.getSystemService("input_method");
            ArrayList packages = inputMethodPackages;
            packages.clear();
            List<InputMethodInfo> methods = imm.getInputMethodList();
            for (InputMethodInfo method : methods) {
                packages.add(method.getPackageName());
            }
        }
    }

    /**
     * Dispatches on the action string. Most cases first cancel the accessibility check queued by
     * the static helper, then use one pattern: when hasSystemAction reports the global action,
     * perform it (or post a runnable to the main looper); otherwise show the action-failed message
     * when isSystemActionUnsupported is true, else a not-supported toast. Exceptions thrown here
     * are caught and logged by onStartCommand.
     */
    public final void handleAction(Intent intent) {
        String action = intent.getAction();
        // An empty or missing action is ignored; unknown actions fall to the default case and are
        // ignored too.
        if (TextUtils.isEmpty(action) || action == null) {
            // ignore
        } else {
            switch (action) {
                // Bit 32 is FLAG_REQUEST_FILTER_KEY_EVENTS; onKeyEvent only receives hardware keys
                // while it is set, and STOP_KEY_EVENT_FILTER clears the same bit.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.START_KEY_EVENT_FILTER": {
                    AccessibilityServiceInfo info = getServiceInfo();
                    if (info != null) {
                        info.flags |= 32;
                        setServiceInfo(info);
                    }
                }
                break;
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.STOP_KEY_EVENT_FILTER": {
                    AccessibilityServiceInfo info = getServiceInfo();
                    if (info != null) {
                        info.flags &= ~32;
                        setServiceInfo(info);
                    }
                }
                break;
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.START_WINDOW_STATE_CHANGE":
                    enableWindowStateEvents();
                    break;
                // Undoes enableWindowStateEvents by clearing both window event types, so
                // onAccessibilityEvent no longer receives window-state or windows-changed events;
                // the next START request then passes the bit-32 check and rebuilds everything.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.STOP_WINDOW_STATE_CHANGE": {
                    ignoredPackage = "";
                    AccessibilityServiceInfo info = getServiceInfo();
                    if (info != null) {
                        info.eventTypes &= ~(32 | 4194304);
                        info.packageNames = null;
                        setServiceInfo(info);
                    }
                }
                break;
                // Needs API 28 and global action 9 (GLOBAL_ACTION_TAKE_SCREENSHOT). The floating
                // ball is told a countdown is starting before the countdown or capture begins.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SCREENSHOT": {
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (Build.VERSION.SDK_INT >= 28 && hasSystemAction(9)) {
                        AccessibilityHelper.setServiceRunning(true);
                        BroadcastQueue.forContext(this).enqueue(ConcatHelper.createIntent(this, FloatingBallController.class,
                                "com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREENSHOT_COUNT_DOWN_START"));

                        // A countdown above zero replaces any running countdown with a new
                        // CountdownNotifier showing a GestureFeedbackView; for example a setting
                        // of 3 creates a notifier with 3 and the title string. A setting of 0 or
                        // less starts the screenshot monitor at once.
                        int countdown = FeatureSettings.getScreenshotInstance().getCountdown();
                        if (countdown > 0) {
                            if (screenshotCountdown != null) {
                                screenshotCountdown.cancel();
                            }

                            boolean showCountdown = FeatureSettings.getScreenshotInstance().isCountdownInCenter();
                            String title = getString(StringResourceIds.lec_title_screenshot);
                            GestureFeedbackView feedback = new GestureFeedbackView(this);
                            screenshotCountdown = new CountdownNotifier(
                                    this,
                                    countdown,
                                    feedback,
                                    showCountdown,
                                    title
                            );
                            screenshotCountdown.start();
                        } else {
                            startScreenshotMonitor();
                        }
                    } else {
                        // Without the screenshot action the service is marked not running; on API
                        // 30+ an empty action list gives the failure message and a list lacking
                        // action 9 gives the not-supported toast, while below API 28 the
                        // not-supported toast appears.
                        AccessibilityHelper.setServiceRunning(false);
                        if (isSystemActionUnsupported()) {
                            CommonHelpers.showActionFailed(this, StringResourceIds.lec_title_screenshot);
                        } else {
                            AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                        }
                    }
                }
                break;
                // Global action 1 is BACK. With secondActionDelayed true the runnable waits 100 ms
                // on the main looper, otherwise it is posted with no delay; intents from sendBack
                // carry the caller's choice, others default to true.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.BACK": {
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    long delay;
                    if (hasSystemAction(1)) {
                        if (secondActionDelayed) {
                            delay = 100L;
                        } else {
                            delay = 0L;
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable2(this, 5), delay);
                    } else if (isSystemActionUnsupported()) {
                        CommonHelpers.showActionFailed(this, StringResourceIds.lec_key_back);
                    } else {
                        AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                    }
                }
                break;
                // Global action 2 is HOME, with the same 100 ms or 0 ms delay rule as BACK.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.HOME": {
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    long homeDelay;
                    if (hasSystemAction(2)) {
                        if (secondActionDelayed) {
                            homeDelay = 100L;
                        } else {
                            homeDelay = 0L;
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable2(this, 3), homeDelay);
                    } else if (isSystemActionUnsupported()) {
                        CommonHelpers.showActionFailed(this, StringResourceIds.lec_home_screen);
                    } else {
                        AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                    }
                }
                break;
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.RECENTS":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    // Global action 3 is RECENTS; performGlobalAction returns false when the
                    // system did not perform it, which shows the recent-apps failure message.
                    if (hasSystemAction(3)) {
                        if (!performGlobalAction(3)) {
                            CommonHelpers.showActionFailed(this, StringResourceIds.lec_key_recent_apps);
                        }
                    } else if (isSystemActionUnsupported()) {
                        CommonHelpers.showActionFailed(this, StringResourceIds.lec_key_recent_apps);
                    } else {
                        AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                    }
                    break;
                // Global action 4 opens the notification shade, with the same failure handling as
                // RECENTS.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.NOTIFICATION":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (hasSystemAction(4)) {
                        if (!performGlobalAction(4)) {
                            CommonHelpers.showActionFailed(this, StringResourceIds.lec_show_system_notification_list);
                        }
                    } else if (isSystemActionUnsupported()) {
                        CommonHelpers.showActionFailed(this, StringResourceIds.lec_show_system_notification_list);
                    } else {
                        AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                    }
                    break;
                // Global action 5 opens quick settings, with the same failure handling as RECENTS.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.OPEN_QUICK_SETTINGS":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (hasSystemAction(5)) {
                        if (!performGlobalAction(5)) {
                            CommonHelpers.showActionFailed(this, StringResourceIds.lec_show_system_quick_settings_list);
                        }
                    } else if (isSystemActionUnsupported()) {
                        CommonHelpers.showActionFailed(this, StringResourceIds.lec_show_system_quick_settings_list);
                    } else {
                        AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                    }
                    break;
                // Global action 6 opens the power menu, with the same failure handling as RECENTS.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SHOW_POWER_MENU":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (hasSystemAction(6)) {
                        if (!performGlobalAction(6)) {
                            CommonHelpers.showActionFailed(this, StringResourceIds.lec_power_off_phone_menu);
                        }
                    } else if (isSystemActionUnsupported()) {
                        CommonHelpers.showActionFailed(this, StringResourceIds.lec_power_off_phone_menu);
                    } else {
                        AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                    }
                    break;
                // Global action 7 toggles split screen. The result stays false when the action is
                // missing from a non-empty list or when performGlobalAction fails; an empty list
                // on API 30+ shows the failure message and returns from handleAction.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SPLIT_SCREEN": {
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    boolean handled = false;
                    if (hasSystemAction(7)) {
                        handled = performGlobalAction(7);
                    } else if (isSystemActionUnsupported()) {
                        CommonHelpers.showActionFailed(this, StringResourceIds.lec_split_screen);
                        return;
                    }

                    // When split screen did not happen, the tip setting decides the fallback: with
                    // "SplitScreenTipDlg" true (its default) an ActionRunnable4 is posted after
                    // 100 ms, otherwise recents is opened using the RECENTS pattern.
                    if (!handled) {
                        boolean promptSplitTip = SettingsProvider.getInstance().store.preferences.getBoolean("SplitScreenTipDlg", true);
                        if (promptSplitTip) {
                            int notification = ActivityCustomDialog.NONE;
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    new ActionRunnable4(this, 2, "", 0),
                                    100L
                            );
                        } else {
                            if (hasSystemAction(3)) {
                                if (!performGlobalAction(3)) {
                                    CommonHelpers.showActionFailed(this, StringResourceIds.lec_key_recent_apps);
                                }
                            } else if (isSystemActionUnsupported()) {
                                CommonHelpers.showActionFailed(this, StringResourceIds.lec_key_recent_apps);
                            } else {
                                AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                            }
                        }
                    }
                }
                break;
                // Opens recents, ignoring whether that succeeded, then posts a runnable 220 ms
                // later so it runs after the recents screen has had time to appear.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.LAST_APP":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (hasSystemAction(3)) {
                        performGlobalAction(3);
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new ActionRunnable2(this, 6), 220L);
                    } else if (isSystemActionUnsupported()) {
                        CommonHelpers.showActionFailed(this, StringResourceIds.lec_key_last_used_app);
                    } else {
                        AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                    }
                    break;
                // Availability is judged by global action 2 (HOME), and the delay follows the same
                // secondActionDelayed rule as HOME.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.RETURN_HOME_LOCK":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (hasSystemAction(2)) {
                        long lockDelay;
                        if (secondActionDelayed) {
                            lockDelay = 100L;
                        } else {
                            lockDelay = 0L;
                        }
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new ActionRunnable2(this, 4), lockDelay);
                    } else if (isSystemActionUnsupported()) {
                        CommonHelpers.showActionFailed(this, StringResourceIds.lec_return_home_when_lock);
                    } else {
                        AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                    }
                    break;
                // Global action 8 is GLOBAL_ACTION_LOCK_SCREEN; a false result from
                // performGlobalAction shows the lock-screen failure message on every API level.
                case "com.obvania.buttonmaster.freels":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (hasSystemAction(8)) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (!performGlobalAction(8)) {
                                CommonHelpers.showActionFailed(this, StringResourceIds.lec_lock_screen);
                            }
                        } else if (!performGlobalAction(8)) {
                            CommonHelpers.showActionFailed(this, StringResourceIds.lec_lock_screen);
                        }
                    } else if (isSystemActionUnsupported()) {
                        CommonHelpers.showActionFailed(this, StringResourceIds.lec_lock_screen);
                    } else {
                        AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                    }
                    break;
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.CLOSE_SYSTEM_DIALOGS":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    // Global action 15 dismisses the notification shade and exists from API 31; on
                    // older versions this case does nothing beyond cancelling the check.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (hasSystemAction(15)) {
                            if (!performGlobalAction(15)) {
                                CommonHelpers.showActionFailed(this, StringResourceIds.lec_lock_sys_notification_list);
                            }
                        } else if (isSystemActionUnsupported()) {
                            CommonHelpers.showActionFailed(this, StringResourceIds.lec_lock_sys_notification_list);
                        } else {
                            AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                        }
                    }
                    break;
                // Global action 14 is the accessibility all-apps action, with the same failure
                // handling as RECENTS.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.ALL_APPS":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (hasSystemAction(14)) {
                        if (!performGlobalAction(14)) {
                            CommonHelpers.showActionFailed(this, StringResourceIds.lec_all_apps);
                        }
                    } else if (isSystemActionUnsupported()) {
                        CommonHelpers.showActionFailed(this, StringResourceIds.lec_all_apps);
                    } else {
                        AppHelper.showShortToast(this, getString(StringResourceIds.lec_system_action_not_support));
                    }
                    break;
                // MagnificationController exists from API 24, so older versions return without any
                // effect.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.TOGGLE_MAGNIFIER": {
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (Build.VERSION.SDK_INT < 24) {
                        return;
                    }

                    // forceOff always leads to the off path, even when the magnifier is already
                    // off, so a caller can switch it off without knowing its state.
                    boolean forceOff = intent.getBooleanExtra("forceOff", false);
                    if (magnificationController == null) {
                        magnificationController = getMagnificationController();
                        magnificationController.addListener(new MagnificationChangeListener(this));
                    }

                    if (!magnifierOn && !forceOff) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            // On API 33+ the config asks for scale 1.5 in mode 2, the windowed
                            // magnification mode; older versions can only set the full-screen
                            // scale. Both calls animate the change.
                            MagnificationConfig config = (new MagnificationConfig.Builder())
                                    .setScale(1.5F)
                                    .setMode(2)
                                    .build();
                            magnificationController.setMagnificationConfig(config, true);
                        } else {
                            magnificationController.setScale(1.5F, true);
                        }

                        // Counts down a stored allowance: the default of 5 becomes 4 on the first
                        // use, and once it reaches 0 it is no longer decremented, so it never goes
                        // negative.
                        long magnification = AppPreferences2.instance.store.prefs.getLong("Magnification", 5L);
                        if (magnification > 0L) {
                            AppPreferences2.instance.store.putLong(magnification - 1L, "Magnification");
                        }

                        NotificationManager manager = (NotificationManager) getSystemService("notification");
                        // The channel is created only once, on API 26+ where channels exist; later
                        // toggles find it and skip creation.
                        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel("channel_magnification") == null) {
                            NotificationChannel channel = AppHelper.createNotificationChannel(this, "channel_magnification");
                            manager.createNotificationChannel(channel);
                        }

                        String title = getString(
                                StringResourceIds.lec_service_running_in_background,
                                getString(StringResourceIds.lec_action_magnifier_short)
                        );
                        String text = getString(
                                StringResourceIds.lec_click_to_turn_off_feature,
                                getString(StringResourceIds.lec_action_magnifier_short)
                        );

                        NotificationBuilder builder = new NotificationBuilder(this, "channel_magnification");
                        builder.setContentTitle(title);
                        builder.setContentText(text);
                        builder.notification.icon = DrawableIds2.ic_notification_magnification;
                        builder.showWhen = false;
                        builder.setFlag(2, true);
                        builder.setAutoCancel(false);

                        // Tapping the notification opens ActivityPerformActionHelper with
                        // offMagnification set; flags 335544320 are FLAG_ACTIVITY_NEW_TASK plus
                        // FLAG_ACTIVITY_CLEAR_TOP, needed because a service has no task of its
                        // own.
                        Intent magnifierIntent = new Intent(this, ActivityPerformActionHelper.class);
                        magnifierIntent.putExtra("offMagnification", true);
                        magnifierIntent.addFlags(335544320);

                        // A string resource id is reused as the request code; 201326592 is
                        // FLAG_UPDATE_CURRENT plus FLAG_IMMUTABLE, so a repeat toggle updates the
                        // existing PendingIntent instead of creating another.
                        builder.contentIntent = PendingIntent.getActivity(
                                this,
                                StringResourceIds.lec_click_to_turn_off_feature,
                                magnifierIntent,
                                201326592
                        );

                        Notification notification = builder.build();
                        ContextUtils.attachNotification(this, notification);
                        // The notification id is the magnifier string resource id, and the off
                        // path cancels with the same id, so only one magnifier notification exists
                        // at a time.
                        manager.notify(StringResourceIds.lec_action_magnifier_short, notification);

                        // The flag flips only after the notification is posted; a failure earlier
                        // in this block leaves magnifierOn false and the exception reaches
                        // onStartCommand.
                        magnifierOn = true;

                        Intent updateIntent = new Intent("com.obvania.buttonmaster.free.MenuBuilder.action.MENU_UI_UPDATED");
                        BroadcastQueue.getInstance(this).sendBroadcast(updateIntent);
                    } else {
                        if (Build.VERSION.SDK_INT >= 33) {
                            magnificationController.resetCurrentMagnification(true);
                        } else {
                            magnificationController.reset(true);
                        }

                        NotificationManager manager =
                                (NotificationManager) getSystemService("notification");
                        manager.cancel(StringResourceIds.lec_action_magnifier_short);
                        magnifierOn = false;

                        Intent updateIntent = new Intent("com.obvania.buttonmaster.free.MenuBuilder.action.MENU_UI_UPDATED");
                        BroadcastQueue.getInstance(this).sendBroadcast(updateIntent);
                    }

                    // Both on and off paths refresh the foreground service notification when
                    // notifications are enabled, so it can reflect the new magnifier state.
                    if (AppPreferences2.instance.isNotificationEnabled()) {
                        AppHelper.updateForegroundService(AppHelper.appContext, true, false, true);
                    }
                }
                break;
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.LAUNCH_ACTIVITY": {
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    Intent launchIntent;
                    if (Build.VERSION.SDK_INT >= 33) {
                        // API 33 adds the type-checked getParcelableExtra; older versions use the
                        // untyped form and cast. A missing extra ends the action.
                        launchIntent = intent.getParcelableExtra("android.intent.extra.INTENT", Intent.class);
                    } else {
                        launchIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                    }
                    if (launchIntent == null) {
                        return;
                    }

                    // The target must resolve to this app's package (compared ignoring case) and
                    // to one of three named activities; anything else, including an intent that
                    // resolves to nothing, is not started.
                    ComponentName component = launchIntent.resolveActivity(getPackageManager());
                    if (component != null
                            && StringUtils.equals(getPackageName(), component.getPackageName(), true)) {
                        String className = component.getClassName();
                        className.getClass();
                        if (!TextUtils.isEmpty(className)
                                && (className.equalsIgnoreCase("com.obvania.buttonmaster.ui.ActivityMenu")
                                || className.equalsIgnoreCase("com.obvania.buttonmaster.ui.ActivityFakeScreenOff")
                                || className.equalsIgnoreCase("com.obvania.buttonmaster.ui.ActivityPerformActionHelper"))) {
                            try {
                                startActivity(launchIntent);
                            } catch (ActivityNotFoundException e) {
                                AppHelper.showShortToast(this, AppHelper.getInvalidAppMessage());
                            }
                        }
                    }
                }
                break;
                // Floating buttons are started inside a coroutine on serviceScope, so the work
                // runs asynchronously after handleAction returns.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.ACTION_START_FLOATING_BUTTONS":
                    CoroutineLauncher.launch(serviceScope, null, null, new MultiTaskCoroutine(this, intent, null, 18), 3);
                    break;
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.ACTION_STOP_FLOATING_BUTTONS":
                    // Releases the session before nulling it so it is not leaked; the shown flag
                    // is cleared whether or not a host exists.
                    if (floatingButtons != null) {
                        if (floatingButtons.session != null) {
                            floatingButtons.session.release();
                        }
                        floatingButtons.session = null;
                        ContextRegistry.floatingButtonsShown = false;
                    }
                    ContextRegistry.floatingButtonsShown = false;
                    break;
                // Swipe gestures need dispatchGesture, added in API 24. Each swipe runs 300 ms
                // later on the main looper, and older versions ignore the request.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_UP":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (Build.VERSION.SDK_INT >= 24) {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new ActionRunnable2(this, 8), 300L);
                    }
                    break;
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_DOWN":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (Build.VERSION.SDK_INT >= 24) {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new ActionRunnable2(this, 7), 300L);
                    }
                    break;
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_RIGHT":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (Build.VERSION.SDK_INT >= 24) {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new ActionRunnable2(this, 10), 300L);
                    }
                    break;
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_LEFT":
                    AccessibilityCheckScheduler.cancelAccessibilityCheck();
                    if (Build.VERSION.SDK_INT >= 24) {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new ActionRunnable2(this, 9), 300L);
                    }
                    break;
                // disableSelf, added in API 24, turns the service off; older versions ignore the
                // request.
                case "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.OFF_SERVICE":
                    if (Build.VERSION.SDK_INT >= 24) {
                        disableSelf();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Arms the screenshot result tracking after a capture is requested. With the fix-artifacts
     * setting every timer is pushed back by 1000 ms. When a result page or notification is wanted,
     * the MediaScanner is reset, watchers are armed on the images and videos folders (plus a
     * media-store observer from API 29) and a timeout is scheduled; otherwise a single runnable is
     * posted instead. In both cases a further runnable is posted on the service handler after the
     * extra delay.
     */
    public final void startScreenshotMonitor() {
        long extraDelay;
        if (FeatureSettings.getScreenshotInstance().isFixArtifacts()) {
            extraDelay = 1000L;
        } else {
            extraDelay = 0L;
        }

        // Marks the service running before any watcher is armed, so the state is set even if a
        // watcher fails to start.
        AccessibilityHelper.setServiceRunning(true);

        // The captured file is watched when its result page or notification is to be shown.
        FeatureSettings screenshotSettings = FeatureSettings.getScreenshotInstance();
        boolean autoCapture = screenshotSettings.isResultPage() || screenshotSettings.isResultInNotify();
        if (autoCapture) {
            if (screenshotMonitor == null) {
                screenshotMonitor = new MediaScanner(this, serviceScope);
            }

            MediaScanner monitor = screenshotMonitor;
            if (monitor != null) {
                // Stopping first and clearing the detected flag discards state from an earlier
                // capture, so only files that appear after this request count.
                Handler handler = monitor.handler;
                monitor.stop();
                AtomicBoolean inFlight = monitor.detected;
                inFlight.set(false);
                // Stored in whole seconds; for example 1234567 ms becomes 1234 s.
                monitor.startTimeSeconds = System.currentTimeMillis() / 1000L;

                // From API 29 (scoped storage) the media store is observed too, as file watching may miss it.
                boolean observeOldScreenshots = Build.VERSION.SDK_INT >= 29;
                if (observeOldScreenshots) {
                    // Unregistering first keeps only one content observer registered even when
                    // captures are started back to back.
                    monitor.unregisterObserver();
                    monitor.contentObserver = new MediaContentObserver(monitor, handler, 2);
                    try {
                        ContentResolver resolver = monitor.context.getContentResolver();
                        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        MediaContentObserver observer = monitor.contentObserver;
                        observer.getClass();
                        resolver.registerContentObserver(imagesUri, true, observer);
                    } catch (Exception e) {
                        DialogFactory.logMessage(
                                "Failed to register ContentObserver: ",
                                e.getMessage(),
                                "rv7"
                        );
                    }
                }

                Function2 factory = monitor.watcherFactory;
                Function1 directoryFactory = monitor.directoryResolver;
                // Each folder name is resolved through the scanner's function, and a watcher is
                // created only when the result is an existing directory.
                File imagesDir = (File) directoryFactory.invoke(monitor.imagesDirName);
                if (imagesDir.isDirectory()) {
                    File[] files = imagesDir.listFiles();
                    // The current file count is kept as a baseline; listFiles returning null (an
                    // unreadable folder) counts as 0.
                    monitor.imageCount = files != null ? files.length : 0L;
                    monitor.imageWatcher = (FileWatcher) factory.invoke(imagesDir, new MediaSaver(monitor, 0));
                }

                File videosDir = (File) directoryFactory.invoke(monitor.videosDirName);
                if (videosDir.isDirectory()) {
                    File[] files = videosDir.listFiles();
                    monitor.videoCount = files != null ? files.length : 0L;
                    monitor.videoWatcher = (FileWatcher) factory.invoke(videosDir, new MediaSaver(monitor, 1));
                }

                FileWatcher imageWatcher = monitor.imageWatcher;
                if (imageWatcher != null) {
                    imageWatcher.startWatching();
                }

                FileWatcher videoWatcher = monitor.videoWatcher;
                if (videoWatcher != null) {
                    videoWatcher.startWatching();
                }

                Runnable timeoutRunnable = monitor.timeoutRunnable;
                // Removing first keeps only one timeout pending, even when captures are
                // started back to back.
                handler.removeCallbacks(timeoutRunnable);
                // With fix-artifacts the timeout lands at 6000 ms, otherwise at 5000 ms.
                handler.postDelayed(timeoutRunnable, 5000L + extraDelay);
            }
        } else {
            // Without result tracking no watcher runs; the posted runnable fires after 3500 ms, or
            // 4500 ms with fix-artifacts.
            long trigger = 3500L + extraDelay;
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ActionRunnable2(this, 0),
                    trigger
            );
        }

        if (this.handler == null) {
            this.handler = new ServiceMessageHandler(this);
        }
        ServiceMessageHandler serviceHandler = this.handler;
        if (serviceHandler != null) {
            // With an extra delay of 0 the runnable is queued to run as soon as the service
            // handler gets to it.
            serviceHandler.postDelayed(new ActionRunnable2(this, 1), extraDelay);
        }
    }

    /**
     * On API 30 and above returns true when getSystemActions() is empty or throws, and false when
     * it lists anything; below API 30 it always returns false. Because hasSystemAction returns
     * true below API 30, the handlers reach this check only on API 30 and above, where an empty
     * list shows the action-failed message and a list lacking the action shows the not-supported
     * toast.
     */
    public final boolean isSystemActionUnsupported() {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                List actions = getSystemActions();
                if (!actions.isEmpty()) {
                    return false;
                }
            } catch (Exception e) {
                // ignore
            }
            return true;
        }
        return false;
    }

    /**
     * Reacts to two event types. Windows-changed events only restart a 250 ms timer for handler
     * message 1. Window-state events pass a series of filters and then record the package as
     * AppHelper.foregroundPackage and restart a 500 ms timer for message 0 carrying the package
     * name, plus the same 250 ms message 1. Every other event type is ignored.
     */
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        if (event != null) {
            if (event.getEventType() != 32) {
                if (event.getEventType() == 4194304) { // windows changed
                    if (handler == null) {
                        handler = new ServiceMessageHandler(this);
                    }
                    // Removing before sending debounces: a burst of events within 250 ms produces
                    // a single message 1, 250 ms after the last event.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 250L);
                }
                return;
            }

            // Events without a package name are ignored entirely.
            if (!TextUtils.isEmpty(event.getPackageName())) {
                ArrayList inputPackages = inputMethodPackages;
                String packageName = event.getPackageName().toString();
                boolean isVolumeDialog;

                // The flag is true for full-screen events, for the listed video package, and for
                // input-method windows whose class contains "SoftInputWindow" (case-sensitive);
                // everything else returns below.
                if (event.isFullScreen()) {
                    isVolumeDialog = true;
                } else if (StringUtils.equals(packageName, "com.amazon.avod.thirdpartyclient", true)) {
                    isVolumeDialog = true;
                } else {
                    String className;
                    if (TextUtils.isEmpty(event.getClassName())) {
                        className = "";
                    } else {
                        className = String.valueOf(event.getClassName());
                    }

                    boolean isInputMethod = false;
                    for (Object pkgObj : inputPackages) {
                        if (StringUtils.equals(packageName, (String) pkgObj, true)) {
                            isInputMethod = true;
                            break;
                        }
                    }

                    // Only packages collected by enableWindowStateEvents count as input methods,
                    // so the list must have been filled for keyboard windows to pass.
                    if (isInputMethod) {
                        isVolumeDialog = !TextUtils.isEmpty(className)
                                && kotlin.text.StringsKt.contains(className, "SoftInputWindow", false);
                    } else {
                        isVolumeDialog = false;
                    }
                }

                if (!isVolumeDialog) {
                    return;
                }

                // For this app's own package, events are kept only when the class resolves to a
                // registered activity; getActivityInfo throws for any other class, and that ends
                // the handling.
                if (StringUtils.equals(packageName, "com.obvania.buttonmaster.free", true)) {
                    try {
                        ComponentName cn = new ComponentName(
                                event.getPackageName().toString(),
                                String.valueOf(event.getClassName())
                        );
                        getPackageManager().getActivityInfo(cn, 0);
                    } catch (Exception e) {
                        // ignore
                        return;
                    }
                }

                // System UI windows are never reported as the foreground app.
                if (StringUtils.equals(packageName, "com.android.systemui", true)) {
                    return;
                }

                if (Intrinsics.areEqual(packageName, ignoredPackage)) {
                    return;
                }

                AppHelper.foregroundPackage = packageName;

                if (handler == null) {
                    handler = new ServiceMessageHandler(this);
                }
                // Only the newest package survives: if app A and then app B change within 500 ms,
                // A's pending message is removed and only B's name is delivered.
                handler.removeMessages(0);
                Message msg = handler.obtainMessage(0);
                msg.getClass();

                Bundle bundle = new Bundle();
                bundle.putString("pkg_name", packageName);
                msg.setData(bundle);
                handler.sendMessageDelayed(msg, 500L);

                if (handler == null) {
                    handler = new ServiceMessageHandler(this);
                }
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 250L);
            }
        }
    }

    @Override
    public final void onInterrupt() {
        // nothing
    }

    /**
     * Passes the new orientation to the floating buttons' session; any exception is logged with
     * the tag "acc o" so a configuration change cannot crash the service.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            int orientation = newConfig.orientation;
            if (floatingButtons != null && floatingButtons.session != null) {
                floatingButtons.session.broadcastState(orientation);
            }
        } catch (Exception e) {
            AnalyticsUtil.logException("acc o", e);
        }
    }

    /**
     * Publishes the instance and running flag, and clears the floating-button and setup flags so a
     * fresh service starts from a known state.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        running = true;
        instance = this;

        ContextRegistry.floatingButtonsShown = false;
        ContextRegistry.setupPending = false;
    }

    /**
     * Tears down in order: clear the published instance and registry flags, run the superclass
     * teardown, then stop key handling, the screenshot countdown and monitor, pending handler
     * messages and magnification, and release the floating buttons. running becomes false only at
     * the very end.
     */
    @Override
    public final void onDestroy() {
        // Forgets a shown keyboard and resets its height, so a later instance starts at 0. The
        // floating buttons hear of it as a foreground-app change and lay out without the keyboard.
        if (bottomBarVisible) {
            bottomBarVisible = false;
            bottomBarHeight = 0;
            AccessibilityHelper.sendForegroundAppChanged(this, currentPackage);
        }
        // Cleared before teardown so code that reads instance during destruction no longer reaches
        // this service.
        instance = null;

        ContextRegistry.floatingButtonsShown = false;
        ContextRegistry.setupPending = false;

        super.onDestroy();

        // Cancels the key filter's job and drops its queued press messages, so no key action fires
        // after destruction.
        ButtonStateController filter = keyFilter;
        if (filter != null) {
            Job job = filter.job;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            filter.listener.removeCallbacksAndMessages(null);
        }

        if (screenshotCountdown != null) {
            screenshotCountdown.cancel();
            screenshotCountdown = null;
        }

        MediaScanner monitor = screenshotMonitor;
        if (monitor != null) {
            monitor.stop();
        }

        ServiceMessageHandler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }

        // Stores true, unlike the false stored by onServiceConnected and resetAccessibilityState.
        AccessibilityHelper.saveNormalStopState(this, true);

        if (Build.VERSION.SDK_INT >= 24) {
            AccessibilityService.MagnificationController controller = magnificationController;
            if (controller != null) {
                // Resets without animation, since the service is going away.
                controller.reset(false);
                magnificationController = null;
            }
        }

        AccessibilityRequestHandler floatingButtonsHost = floatingButtons;
        if (floatingButtonsHost != null) {
            if (floatingButtonsHost.session != null) {
                floatingButtonsHost.session.release();
            }
            floatingButtonsHost.session = null;
            ContextRegistry.floatingButtonsShown = false;
        }

        running = false;
    }

    /**
     * Runs only while FLAG_REQUEST_FILTER_KEY_EVENTS is set. Mapped keys, and volume keys when
     * their mode is on, are consumed by returning true and turned into handler messages 2 and 3
     * keyed by the key object; other keys go to the superclass, which does not consume them. Key
     * down schedules messages, key up records the time and cancels message 2, and a second press
     * that finds message 3 still pending and recent launches the coroutine directly.
     */
    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        ButtonStateController filter = keyFilter;
        if (filter != null) {
            CoroutineScope scope = filter.coroutineScope;
            Handler handler = filter.listener;
            int code = event.getKeyCode();
            int action = event.getAction();

            // Volume up (24) and volume down (25) have their own branches with fixed ids 34 and
            // 35; all other keys use the per-key settings.
            if (code != 24) {
                if (code != 25) {
                    // In debug mode each non-volume key is reported by broadcast on key up, and
                    // the key is passed on rather than consumed.
                    if (ActivityPhysicalBtnSettings.sDebugFlag) {
                        if (action == 1) {
                            Intent debugIntent = new Intent();
                            debugIntent.setAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.DETECT_PHYSICAL_BUTTON");
                            debugIntent.putExtra("keyCode", code);
                            BroadcastQueue.getInstance(filter.accessibilityService).sendBroadcast(debugIntent);
                        }
                    } else if (Intrinsics.areEqual(filter.settings.get(code), Boolean.TRUE)) {
                        // Reached only when the settings map this key code to TRUE; the code is
                        // offset by 10000 (79 becomes 10079) so it cannot collide with the ids 34
                        // and 35 used for the volume keys.
                        int pressCode = code + 10000;
                        Integer keyObject = boxedKeyCode(code);
                        if (action != 0) {
                            if (action == 1) {
                                // The release time is what isRecent later compares against to
                                // decide whether the next press counts as a repeat.
                                filter.lastEventTime = System.currentTimeMillis();
                                // If message 2 for this key is still pending at release, the press
                                // was short: message 3 is sent at once in its place, then message
                                // 2 is removed.
                                if (!filter.isPressAllowed(pressCode) && handler.hasMessages(2, keyObject)) {
                                    handler.removeMessages(3);
                                    Message upMessage = handler.obtainMessage(3, keyObject);
                                    upMessage.getClass();
                                    handler.sendMessageDelayed(upMessage, 0L);
                                }
                                handler.removeMessages(2);
                                return true;
                            }
                        } else {
                            // First path on key down: when isReleaseAllowed, message 2 is
                            // scheduled 400 ms ahead and is cancelled by a release before then;
                            // otherwise message 3 is sent at once.
                            if (!filter.isPressAllowed(pressCode)) {
                                if (filter.isReleaseAllowed(pressCode)) {
                                    handler.removeMessages(2);
                                    Message longPressMessage = handler.obtainMessage(2, keyObject);
                                    longPressMessage.getClass();
                                    handler.sendMessageDelayed(longPressMessage, 400L);
                                    return true;
                                }
                                handler.removeMessages(3);
                                Message singlePressMessage = handler.obtainMessage(3, keyObject);
                                singlePressMessage.getClass();
                                handler.sendMessageDelayed(singlePressMessage, 0L);
                                return true;
                            }
                            // No pending message 3 for this key, or a last release that is not
                            // recent, means a fresh press: message 2 goes out at 400 ms (when
                            // allowed) and message 3 at 500 ms, leaving a window for a following
                            // press.
                            if (!handler.hasMessages(3, keyObject)
                                    || !ButtonStateController.isRecent(filter.lastEventTime)) {
                                if (filter.isReleaseAllowed(pressCode)) {
                                    handler.removeMessages(2);
                                    Message longPressMessage = handler.obtainMessage(2, keyObject);
                                    longPressMessage.getClass();
                                    handler.sendMessageDelayed(longPressMessage, 400L);
                                }
                                handler.removeMessages(3);
                                Message repeatedMessage = handler.obtainMessage(3, keyObject);
                                repeatedMessage.getClass();
                                handler.sendMessageDelayed(repeatedMessage, 500L);
                                return true;
                            }
                            // A second press inside that window cancels both pending messages; the
                            // coroutine runs only when the filter is enabled, and the key is
                            // consumed either way.
                            handler.removeMessages(3);
                            handler.removeMessages(2);
                            if (filter.enabled) {
                                CoroutineLauncher.launch(scope, null, null, new PhysicalButtonCoroutine(filter, code, pressCode, null), 3);
                                return true;
                            }
                        }
                        // Mapped keys are consumed for every action, including ones other than
                        // down and up, so the system never sees them.
                        return true;
                    }
                } else if (filter.isTouching) {
                    // Volume down is handled only while isTouching is set, using id 35 and the
                    // same message timing as mapped keys; otherwise the key goes to the
                    // superclass.
                    int id = 35;
                    if (action != 0) {
                        if (action == 1) {
                            filter.lastEventTime = System.currentTimeMillis();
                            // The message object comes from Integer.valueOf, which returns the
                            // cached instance for 25, so this identity match finds the message
                            // posted on key down.
                            if (!filter.isPressAllowed(id) && handler.hasMessages(2, Integer.valueOf(code))) {
                                handler.removeMessages(3);
                                Message upMessage = handler.obtainMessage(3, Integer.valueOf(code));
                                upMessage.getClass();
                                handler.sendMessageDelayed(upMessage, 0L);
                            }
                            handler.removeMessages(2);
                            return true;
                        }
                    } else {
                        if (!filter.isPressAllowed(id)) {
                            if (filter.isReleaseAllowed(id)) {
                                handler.removeMessages(2);
                                Message longPressMessage = handler.obtainMessage(2, Integer.valueOf(code));
                                longPressMessage.getClass();
                                handler.sendMessageDelayed(longPressMessage, 400L);
                                return true;
                            }
                            handler.removeMessages(3);
                            Message singlePressMessage = handler.obtainMessage(3, Integer.valueOf(code));
                            singlePressMessage.getClass();
                            handler.sendMessageDelayed(singlePressMessage, 0L);
                            return true;
                        }
                        if (!handler.hasMessages(3, Integer.valueOf(code))
                                || !ButtonStateController.isRecent(filter.lastEventTime)) {
                            if (filter.isReleaseAllowed(id)) {
                                handler.removeMessages(2);
                                Message longPressMessage = handler.obtainMessage(2, Integer.valueOf(code));
                                longPressMessage.getClass();
                                handler.sendMessageDelayed(longPressMessage, 400L);
                            }
                            handler.removeMessages(3);
                            Message repeatedMessage = handler.obtainMessage(3, Integer.valueOf(code));
                            repeatedMessage.getClass();
                            handler.sendMessageDelayed(repeatedMessage, 500L);
                            return true;
                        }
                        handler.removeMessages(3);
                        handler.removeMessages(2);
                        if (filter.enabled) {
                            // Coroutine variant 5 serves volume down; variant 6 below serves
                            // volume up.
                            CoroutineLauncher.launch(scope, null, null, new VolumeButtonCoroutine(filter, null, 5), 3);
                            return true;
                        }
                    }
                    return true;
                }
            } else if (filter.isLongPress) {
                // Volume up is handled only while isLongPress is set, using id 34 and the same
                // timing rules as volume down.
                int id = 34;
                if (action != 0) {
                    if (action == 1) {
                        filter.lastEventTime = System.currentTimeMillis();
                        if (!filter.isPressAllowed(id) && handler.hasMessages(2, Integer.valueOf(code))) {
                            handler.removeMessages(3);
                            Message upMessage = handler.obtainMessage(3, Integer.valueOf(code));
                            upMessage.getClass();
                            handler.sendMessageDelayed(upMessage, 0L);
                        }
                        handler.removeMessages(2);
                        return true;
                    }
                } else {
                    if (!filter.isPressAllowed(id)) {
                        if (filter.isReleaseAllowed(id)) {
                            handler.removeMessages(2);
                            Message longPressMessage = handler.obtainMessage(2, Integer.valueOf(code));
                            longPressMessage.getClass();
                            handler.sendMessageDelayed(longPressMessage, 400L);
                            return true;
                        }
                        handler.removeMessages(3);
                        Message singlePressMessage = handler.obtainMessage(3, Integer.valueOf(code));
                        singlePressMessage.getClass();
                        handler.sendMessageDelayed(singlePressMessage, 0L);
                        return true;
                    }
                    if (!handler.hasMessages(3, Integer.valueOf(code))
                            || !ButtonStateController.isRecent(filter.lastEventTime)) {
                        if (filter.isReleaseAllowed(id)) {
                            handler.removeMessages(2);
                            Message longPressMessage = handler.obtainMessage(2, Integer.valueOf(code));
                            longPressMessage.getClass();
                            handler.sendMessageDelayed(longPressMessage, 400L);
                        }
                        handler.removeMessages(3);
                        Message repeatedMessage = handler.obtainMessage(3, Integer.valueOf(code));
                        repeatedMessage.getClass();
                        handler.sendMessageDelayed(repeatedMessage, 500L);
                        return true;
                    }
                    handler.removeMessages(3);
                    handler.removeMessages(2);
                    if (filter.enabled) {
                        CoroutineLauncher.launch(scope, null, null, new VolumeButtonCoroutine(filter, null, 6), 3);
                    }
                }
                // Unlike the other branches, volume up is consumed here even when the filter is
                // disabled and no coroutine starts.
                return true;
            }
        }

        // Reached when there is no key filter, the key is not mapped, debug mode is on, or the
        // volume key's mode is off.
        return super.onKeyEvent(event);
    }

    /**
     * Creates the key filter when the application supplies a premium repository, stores the
     * normal-stop state as false, enables or clears window tracking according to the saved
     * setting, and launches two startup coroutines. The key filter must exist before keys arrive;
     * until then onKeyEvent passes everything on.
     */
    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
        connected = true;
        ContextRegistry.setupPending = false;

        Context context = getApplicationContext();
        if (context instanceof MainApplication) {
            MainApplication mainApp = null;
            Context ctx = getApplicationContext();
            if (ctx instanceof MainApplication) {
                mainApp = (MainApplication) ctx;
            }

            PremiumStateRepository premiumRepo = null;
            if (mainApp != null) {
                premiumRepo = mainApp.providePremiumStateRepository();
            }
            if (premiumRepo != null) {
                keyFilter = new ButtonStateController(this, premiumRepo, serviceScope);
            }
        }

        AccessibilityHelper.saveNormalStopState(this, false);

        // Mirrors the START and STOP window-state actions, so tracking after a reconnect matches
        // the saved preference rather than the manifest's event types.
        boolean windowContentNeedsUpdate = AccessibilityHelper.isPackageTrackingEnabled();
        if (windowContentNeedsUpdate) {
            enableWindowStateEvents();
        } else {
            ignoredPackage = "";
            AccessibilityServiceInfo info = getServiceInfo();
            if (info != null) {
                info.eventTypes &= ~(32 | 4194304);
                info.packageNames = null;
                setServiceInfo(info);
            }
        }

        CoroutineScopeHolder scope = serviceScope;
        // The first task runs on the IO dispatcher; the second uses the scope's default
        // dispatcher.
        CoroutineLauncher.launch(scope, Dispatchers.getIO(), null, new SuspendTaskLambda(2, null, 16), 2);
        CoroutineLauncher.launch(serviceScope, null, null, new ErrorReportBlock(this, null, 9), 3);
    }

    /**
     * Stores the normal-stop state as false and opens the setup screen with the app name, this
     * service's class name and the caller's action string.
     */
    public final void openAccessibilitySetup(String action) {
        AccessibilityHelper.saveNormalStopState(this, false);
        ActivityAccessibilitySetup.startSetup(
                AppHelper.appContext,
                AppHelper.getAppName(true),
                ServiceAppAccessibility.class.getName(),
                1,
                action
        );
    }

    // Service control
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as happens when the system restarts a sticky service, is answered without
        // running any action.
        if (intent == null) {
            return 1; // START_STICKY equivalent
        }

        // Set before dispatch, so every action reads the delay flag of its own intent; intents
        // without the extra get the 100 ms delay.
        secondActionDelayed = intent.getBooleanExtra("secondActionDelayed", true);
        // Any exception thrown by an action is logged with the tag "acc s s" and swallowed, so one
        // failing action cannot stop the service.
        try {
            handleAction(intent);
        } catch (Exception e) {
            AnalyticsUtil.logException("acc s s", e);
        }
        return 1;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // getClass() throws on a null intent before the superclass is reached.
        rootIntent.getClass();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // getClass() throws on a null intent before the superclass is reached.
        intent.getClass();
        return super.onUnbind(intent);
    }

    // Helpers
    public final boolean hasSystemAction(int actionId) {
        // getSystemActions() exists only from API 30, so below that every action is assumed
        // available and the caller simply tries it. Example: on API 33 with BACK (1) and HOME (2)
        // listed, hasSystemAction(1) is true and hasSystemAction(9) is false.
        if (Build.VERSION.SDK_INT >= 30) {
            List actions = getSystemActions();
            actions.getClass();
            for (Object obj : actions) {
                AccessibilityNodeInfo.AccessibilityAction action =
                        (AccessibilityNodeInfo.AccessibilityAction) obj;
                if (action.getId() == actionId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
