/*
 * Runnable whose actionId picks one step of an air-gesture controller, reading and writing the
 * controller's shared step lists, flags, wake lock and handler tasks. Cases 1 and 3 only reset
 * step progress and cancel pending work, while cases 2 and 4 act on the configured screen-off and
 * screen-on items and then show feedback and reset. Case 5 tries to lock the screen and on success
 * sets holdPending, as case 0 also does; case 6 consumes that flag to wake the screen. Gesture
 * work is skipped during a call unless the matching in-call switch is on, and while the testing
 * screen is in the foreground.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.MainApplication;

import java.util.ArrayList;
import java.util.Set;

public final class ScreenActionTask implements Runnable {
    public final int actionId;
    public final AirGestureController controller;
    /**
     * Static, so one partial wake lock object is shared by every instance of this task, unlike the
     * screen-bright lock stored on the controller.
     */
    private static PowerManager.WakeLock partialWakeLock;

    public ScreenActionTask(AirGestureController controller, int actionId) {
        this.actionId = actionId;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Every branch ends in return, so there is no fall-through between cases.
        switch (this.actionId) {
            case 0:
                // This only sets the flag. Case 6 acts on a stop only while holdPending is true.
                this.controller.holdPending = true;
                return;
            case 1: {
                AirGestureController controller = this.controller;
                // Resets the screen-on step progress and cancels the proximity and light tasks
                // without running any action; case 2 ends with the same calls.
                controller.resetScreenOnSteps();
                controller.cancelProximityTask();
                controller.cancelLightTask();
                return;
            }
            case 2: {
                AirGestureController controller = this.controller;
                // During a call (callState not 0) the action runs only when screenOffInCall is
                // set, and it never runs while the testing screen is in the foreground; the
                // feedback and cleanup after this block run either way.
                if ((controller.screenOffInCall || controller.callState == 0)
                        && !AirGestureController.isTestingForeground(AppHelper.appContext)) {
                    // The screen-off item is read from a new ButtonActionStore on each run.
                    ButtonItem airGestureScreenOff = new ButtonActionStore(controller.context).getAirGestureScreenOff();
                    // Custom IDs 0 and 54 take the else branch, which only wakes the screen; any
                    // other ID is performed under a short partial wake lock.
                    if (airGestureScreenOff.getCustomId() != 0 && airGestureScreenOff.getCustomId() != 54) {
                        Context context = controller.context;
                        Context applicationContext;
                        // Beyond the screen-off gesture's switch, this step is skipped only when the
                        // screen is on and the application is a MainApplication that reports being
                        // in the background. The application context is read only when it is on.
                        if (controller.gestureWhenOffEnabled && (!controller.isScreenOn()
                                || !((applicationContext = context.getApplicationContext()) instanceof MainApplication)
                                || !((MainApplication) applicationContext).isAppInBackground())) {
                            PowerManager powerManager = controller.powerManager;
                            // Nothing in this branch runs without a PowerManager, including the
                            // action itself.
                            if (powerManager != null) {
                                // Partial wake lock so the action can finish while the screen is off
                                try {
                                    // The partial lock object is created once and then reused
                                    // by this branch.
                                    if (partialWakeLock == null) {
                                        // The tag is the package name plus the suffix that is also
                                        // used for the screen-bright lock and as the log tag.
                                        partialWakeLock = powerManager.newWakeLock(1, context.getPackageName() + ":p37");
                                    }
                                    // A held lock is released first, so each gesture restarts the
                                    // 5000 ms timeout instead of adding a second hold on the same
                                    // reference-counted lock.
                                    if (partialWakeLock.isHeld()) {
                                        partialWakeLock.release();
                                    }
                                    partialWakeLock.acquire(5000L);
                                } catch (IllegalStateException e) {
                                    Logger3.error("p37", e.getMessage());
                                }
                                // This call comes after the try block, so the action is still
                                // performed when taking the lock threw IllegalStateException.
                                ActivityPerformActionHelper.performButtonAction(controller.context, 2018, -1L, null, airGestureScreenOff, 0);
                            }
                        }
                    } else {
                        Context context = controller.context;
                        Context applicationContext;
                        if (controller.gestureWhenOffEnabled && (!controller.isScreenOn()
                                || !((applicationContext = context.getApplicationContext()) instanceof MainApplication)
                                || !((MainApplication) applicationContext).isAppInBackground())) {
                            PowerManager powerManager = controller.powerManager;
                            if (powerManager != null) {
                                // Screen-bright wake lock that also turns the screen on
                                try {
                                    // This lock is stored on the controller, so cases 2, 4 and 6
                                    // share one screen-bright lock object, and each releases a
                                    // held lock before acquiring it again.
                                    if (controller.wakeLock == null) {
                                        controller.wakeLock = powerManager.newWakeLock(268435466, context.getPackageName() + ":p37");
                                    }
                                    if (controller.wakeLock.isHeld()) {
                                        controller.wakeLock.release();
                                    }
                                    controller.wakeLock.acquire(5000L);
                                } catch (IllegalStateException e) {
                                    Logger3.error("p37", e.getMessage());
                                }
                                // If the fake screen-off activity is showing, a broadcast with its
                                // finish action is sent after the wake lock is taken.
                                if (context != null && ScreenSettings.getDisplaySettings().isFakeScreenOffShowing()) {
                                    BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.ActivityFakeScreenOff.action.FINISH_ACTIVITY"));
                                }
                            }
                        }
                    }
                }
                // Feedback code 5 is shown on every run of this case, even when the call,
                // testing-screen or switch checks stopped the action.
                GestureFeedbackView listener = controller.feedbackView;
                if (listener != null) {
                    listener.showFeedback(5);
                }
                // While the testing screen is in the foreground, the first sequence is kept, but
                // its pending tasks are still cancelled.
                if (!AirGestureController.isTestingForeground(AppHelper.appContext)) {
                    controller.resetScreenOnSteps();
                }
                controller.cancelProximityTask();
                controller.cancelLightTask();
                return;
            }
            case 3: {
                AirGestureController controller = this.controller;
                // Screen-off counterpart of case 1: resets the screen-off step progress and
                // cancels the secondary and primary messages.
                controller.resetScreenOffSteps();
                controller.cancelSecondaryMessage();
                controller.cancelPrimaryMessage();
                return;
            }
            case 4: {
                AirGestureController controller = this.controller;
                screenOn: {
                    // Same gate as case 2, but lockInCall decides whether a call blocks the
                    // screen-on action.
                    if ((controller.lockInCall || controller.callState == 0)
                            && !AirGestureController.isTestingForeground(AppHelper.appContext)) {
                        Context context = controller.context;
                        // Skip when the current package is in the excluded list
                        if (controller.screenOnStopInAppsEnabled) {
                            Set apps = controller.screenOnStopInApps;
                            if (apps != null) {
                                String currentPackage = AppHelper.currentPackageName;
                                for (Object app : apps) {
                                    String packageName = (String) app;
                                    // Empty entries are ignored and the match ignores case; a
                                    // match leaves the labelled block, so the action is skipped
                                    // but the feedback and reset below still run.
                                    if (!TextUtils.isEmpty(packageName) && packageName.equalsIgnoreCase(currentPackage)) {
                                        break screenOn;
                                    }
                                }
                            }
                        }
                        ButtonItem airGestureScreenOn = new ButtonActionStore(context).getAirGestureScreenOn();
                        // An empty item does nothing. ID 16 calls tryLockScreen and ID 21 starts
                        // ServiceLockTouchScreen, both without taking the wake lock; every other
                        // ID goes through performAction below.
                        if (!airGestureScreenOn.isEmptyItem()) {
                            if (airGestureScreenOn.getCustomId() == 16) {
                                AppHelper.tryLockScreen(context, false, false);
                            } else if (airGestureScreenOn.getCustomId() == 21) {
                                // On API 31 and above, with the notification-panel lock option on,
                                // the lock starts only if the accessibility service is enabled;
                                // otherwise the enable prompt is shown instead.
                                if (Build.VERSION.SDK_INT >= 31 && FeatureSettings.getLockTouchScreenInstance().isLockNotificationPanel()) {
                                    if (!AccessibilityHelper.isAccessibilityServiceEnabled(false)) {
                                        ActivityPerformActionHelper.launchAccessibilityEnablePrompt(context,
                                                context.getString(StringResourceIds.lec_lock_sys_notification_list));
                                    } else {
                                        ServiceLockTouchScreen.startLock(context);
                                    }
                                } else {
                                    ServiceLockTouchScreen.startLock(context);
                                }
                            } else {
                                int customId = airGestureScreenOn.getCustomId();
                                // performAction is true for any ID other than 8, 9 and 71; for
                                // those three it is true only when the screenshot or record helper
                                // returns false. For 71 during an active recording, the recording
                                // is stopped and performAction stays false, so nothing is woken or
                                // performed.
                                boolean performAction = false;
                                if (customId == 8) {
                                    performAction = !AppHelper.handleScreenshotIfPermitted(context);
                                } else if (customId == 9) {
                                    performAction = !AppHelper.startScreenRecordIfPermitted(context, ScreenSettings.getRecordScreenSettings().getRecordMode());
                                } else if (customId != 71) {
                                    performAction = true;
                                } else if (ServiceRecordScreen.isRecordingActive()) {
                                    ResultHelper.stopRecording(context, false);
                                } else {
                                    performAction = !AppHelper.startScreenRecordIfPermitted(context, ScreenSettings.getRecordScreenSettings().getRecordMode());
                                }
                                if (performAction) {
                                    // The screen is woken before the action is performed: a
                                    // screen-bright wake lock that turns the screen on.
                                    if (controller.powerManager != null) {
                                        if (controller.wakeLock == null) {
                                            controller.wakeLock = controller.powerManager.newWakeLock(268435466, context.getPackageName() + ":p37");
                                        }
                                        if (controller.wakeLock.isHeld()) {
                                            controller.wakeLock.release();
                                        }
                                        controller.wakeLock.acquire(5000L);
                                    }
                                    // Unlike case 2, the action here receives the application
                                    // context and the screen-on gesture label.
                                    ActivityPerformActionHelper.performButtonAction(AppHelper.appContext, 2017, 1016L,
                                            context.getString(StringResourceIds.lec_gesture_screen_on), airGestureScreenOn, 0);
                                }
                            }
                        }
                    }
                }
                GestureFeedbackView listener = controller.feedbackView;
                if (listener != null) {
                    listener.showFeedback(5);
                }
                // Step progress is kept while the testing screen is in the foreground, but both
                // messages are cancelled regardless.
                if (!AirGestureController.isTestingForeground(AppHelper.appContext)) {
                    controller.resetScreenOffSteps();
                }
                controller.cancelSecondaryMessage();
                controller.cancelPrimaryMessage();
                return;
            }
            case 5: {
                AirGestureController controller = this.controller;
                lockScreen: {
                    // runInCall and stopInApps gate both this case and case 6, unlike the switches
                    // used by cases 2 and 4.
                    if ((controller.runInCall || controller.callState == 0)
                            && !AirGestureController.isTestingForeground(AppHelper.appContext)) {
                        if (controller.stopInAppsEnabled) {
                            Set apps = controller.stopInApps;
                            if (apps != null) {
                                String currentPackage = AppHelper.currentPackageName;
                                for (Object app : apps) {
                                    String packageName = (String) app;
                                    if (!TextUtils.isEmpty(packageName) && packageName.equalsIgnoreCase(currentPackage)) {
                                        break lockScreen;
                                    }
                                }
                            }
                        }
                        // holdPending is set only when tryLockScreen reports success, and that
                        // flag is what lets a later case 6 take its wake path.
                        if (AppHelper.tryLockScreen(controller.context, false, false)) {
                            controller.setHoldPending(true, true);
                        }
                    }
                }
                // The hold steps and this pending task are cleared on every run,
                // including for excluded apps.
                controller.resetHoldSteps();
                Handler handler = controller.handler;
                if (handler != null) {
                    // wakeTask is removed only when the controller has a handler; with a null
                    // handler the removal is skipped.
                    handler.removeCallbacks(controller.wakeTask);
                }
                return;
            }
            case 6: {
                AirGestureController controller = this.controller;
                fakeScreenOff: {
                    // Acts only while holdPending has been set by case 0 or 5, under the same call
                    // and testing-screen gate as case 5.
                    if (controller.holdPending && (controller.runInCall || controller.callState == 0)
                            && !AirGestureController.isTestingForeground(AppHelper.appContext)) {
                        // The flag is cleared before the proximity and exclusion checks, so a stop
                        // that is then skipped still uses it up.
                        controller.setHoldPending(false, false);
                        Context context = controller.context;
                        Context applicationContext;
                        // Requires proximityWakeEnabled and a PowerManager, and applies the same
                        // screen-on and background test as case 2 before the exclusion list is
                        // checked.
                        if (controller.proximityWakeEnabled && ((!controller.isScreenOn()
                                || !((applicationContext = context.getApplicationContext()) instanceof MainApplication)
                                || !((MainApplication) applicationContext).isAppInBackground()) && controller.powerManager != null)) {
                            if (controller.stopInAppsEnabled) {
                                Set apps = controller.stopInApps;
                                if (apps != null) {
                                    String currentPackage = AppHelper.currentPackageName;
                                    for (Object app : apps) {
                                        String packageName = (String) app;
                                        if (!TextUtils.isEmpty(packageName) && packageName.equalsIgnoreCase(currentPackage)) {
                                            break fakeScreenOff;
                                        }
                                    }
                                }
                            }
                            // Screen-bright wake lock that also turns the screen on
                            try {
                                if (controller.wakeLock == null) {
                                    controller.wakeLock = controller.powerManager.newWakeLock(268435466, context.getPackageName() + ":p37");
                                }
                                if (controller.wakeLock.isHeld()) {
                                    controller.wakeLock.release();
                                }
                                controller.wakeLock.acquire(5000L);
                            } catch (IllegalStateException e) {
                                Logger3.error("p37", e.getMessage());
                            }
                            if (context != null && ScreenSettings.getDisplaySettings().isFakeScreenOffShowing()) {
                                BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.ActivityFakeScreenOff.action.FINISH_ACTIVITY"));
                            }
                        }
                    }
                }
                // On every run of this case the sequence restarts as OUT then HOLD and currentGesture
                // is cleared.
                ArrayList stateSequence = controller.pendingSteps;
                stateSequence.clear();
                stateSequence.add("OUT");
                stateSequence.add("HOLD");
                controller.currentGesture = "";
                Handler handler = controller.handler;
                if (handler != null) {
                    // sleepTask is removed whether or not the wake ran, provided a handler exists.
                    handler.removeCallbacks(controller.sleepTask);
                }
                return;
            }
            default: {
                Context context = this.controller.context;
                // The threshold places the system brightness within the device range as a
                // percentage plus 50: (current - min) * 100 / (max - min) + 50, with 125 used when
                // the setting is absent. With min 1, max 255 and brightness 128: 127 * 100 / 254 +
                // 50 = 100.0.
                int minBrightness = ContextUtils.getMinBrightness(context);
                int maxBrightness = ContextUtils.getMaxBrightness(context);
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        // The division is done in float, so equal min and max give Infinity or NaN
                        // rather than an exception; a null resolver leaves the threshold
                        // unchanged.
                        this.controller.brightnessThreshold = (Settings.System.getInt(contentResolver, "screen_brightness", 125) - minBrightness) * 100.0f
                                / (maxBrightness - minBrightness) + 50.0f;
                    }
                } catch (Exception e) {
                    // Brightness unavailable; the previous threshold is kept
                }
                return;
            }
        }
    }
}
