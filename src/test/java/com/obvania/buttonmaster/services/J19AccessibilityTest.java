/*
 * Robolectric checks of the accessibility service and its setup flow. One test turns a back
 * request and a swipe-up request into service commands, then checks the recorded global action and
 * the one dispatched gesture, then feeds a full-screen window event and reads the tracked
 * foreground package. Another test opens the setup screen and taps its single button twice to
 * reach the system accessibility settings. The last test makes WorkManager run work in this
 * process, asks for home while the service is off, waits for the queued check to finish and
 * inspects the notification it posts.
 */
package com.obvania.buttonmaster.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.Button;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppHelper;
import unnamed.StringResourceIds;

/** J19: the accessibility service runs the actions sent to it; the setup screen leads to the system's accessibility settings. */
@RunWith(RobolectricTestRunner.class)
public class J19AccessibilityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void actionsArePerformedAndForegroundAppTracked() {
        // With false, sendBack only starts the service; the intent it started is read back so the
        // built service gets that exact request.
        ServiceAppAccessibility.sendBack(app, false);
        Intent sent = shadowOf(app).getNextStartedService();
        ServiceController<ServiceAppAccessibility> controller = Robolectric.buildService(ServiceAppAccessibility.class, sent).create();
        ServiceAppAccessibility service = controller.get();
        // Back is listed among the shadow's system actions before the service connects and before
        // the command runs.
        shadowOf(service).setSystemActions(Collections.singletonList(new AccessibilityAction(AccessibilityService.GLOBAL_ACTION_BACK, "back")));
        service.onServiceConnected();
        // Flags 0 and start id 1; the later swipe command uses id 2, so each start has its own id.
        controller.startCommand(0, 1);
        // Idling the main looper runs work the command posted before the performed actions are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());

        controller.withIntent(new Intent(app, ServiceAppAccessibility.class)
                .setAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_UP")).startCommand(0, 2);
        // Advancing fake time by 300 ms, not just idling, also runs work posted with a delay;
        // exactly one gesture is expected after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, shadowOf(service).getGesturesDispatched().size());

        // Foreground-app tracking: a full-screen window of another app becomes the foreground package.
        AccessibilityEvent window = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        window.setPackageName("com.example.game");
        window.setFullScreen(true);
        // The event goes straight to the service, so the tracked package is set without any system
        // window.
        service.onAccessibilityEvent(window);
        assertEquals("com.example.game", AppHelper.foregroundPackage);
        // Destroying ends the service so it does not carry into the next test.
        controller.destroy();
    }

    @Test
    public void setupAgreesThenOpensAccessibilitySettings() {
        // The test does not build the screen from its own intent but takes the activity intent
        // that startSetup recorded.
        ActivityAccessibilitySetup.startSetup(app, "Button", ServiceAppAccessibility.class.getName(), 1, "Lock");
        ActivityAccessibilitySetup screen =
                Robolectric.buildActivity(ActivityAccessibilitySetup.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((Button) screen.binding.leaveCallbacks).performClick(); // agree to the declaration
        ((Button) screen.binding.leaveCallbacks).performClick(); // go to settings
        // Idling lets a start posted by the second click happen before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next.getAction());
    }

    @Test
    public void checkWorkerNotifiesWhileServiceIsOff() throws Exception {
        // Granting the permission keeps the posted notification from being blocked on API levels
        // that require it.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Robolectric leaves ApplicationInfo.processName null (a device's package parser sets the package name), so
        // WorkManager's in-process scheduler took the app for a secondary process and ran nothing: set it, forget that answer.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        workManager.getApplicationContext().getApplicationInfo().processName = app.getPackageName();
        for (Scheduler scheduler : workManager.getSchedulers()) {
            if (scheduler instanceof GreedyScheduler) ReflectionHelpers.setField(scheduler, "mInDefaultProcess", null);
        }
        ServiceAppAccessibility.sendHome(app, false); // the service is not running: nothing cancels the queued check
        WorkInfo info = null;
        // At most 150 rounds of 100 ms, about 15 seconds; Thread.sleep gives work running off the
        // main looper real time, and the loop stops once the work exists and is finished.
        for (int i = 0; i < 150 && (info == null || !info.getState().isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            java.util.List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("TAG_CHECK_ACC_STATE").get();
            // An empty list means the check is not enqueued yet; info stays null and the loop
            // tries again.
            info = infos.isEmpty() ? null : infos.get(0);
        }
        // If the work never appeared, info is still null here and the test fails with an
        // exception.
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        // "notification" is the value of Context.NOTIFICATION_SERVICE; the check is expected to
        // post the first notification.
        Notification notification = shadowOf((NotificationManager) app.getSystemService("notification")).getAllNotifications().get(0);
        assertEquals(app.getString(StringResourceIds.lec_home_screen), notification.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification must lead to the setup screen, read from the pending intent's
        // saved intent.
        assertEquals(ActivityAccessibilitySetup.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
