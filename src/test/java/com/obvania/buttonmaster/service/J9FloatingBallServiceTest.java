/*
 * Runs ServiceFloatingBall under Robolectric and checks its overlay buttons against the
 * FloatingBallBuilder broadcasts. start(n) enables exactly one of buttons 1 to 10, starts the
 * service with ENABLE_SERVICE and waits for its ResultReceiver to write result; the controller it
 * keeps in started is destroyed after each test. Because only one button is on, each test takes
 * the first window view as that button. broadcast() sends through BroadcastQueue and then runs the
 * main looper, so assertions see the service's reaction; settings written to shared preferences
 * before start are reset at the end of the tests that change them.
 */
package com.obvania.buttonmaster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.obvania.buttonmaster.R;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AppPreferences2;
import unnamed.EdgePanelManager;
import unnamed.EdgeSide;
import unnamed.EdgeTriggerConfig;
import unnamed.EdgeTriggerPreviewView;
import unnamed.GsonHolder;
import unnamed.BroadcastQueue;

/** J9: the floating ball service shows the enabled buttons as overlays and obeys the FloatingBallBuilder broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class J9FloatingBallServiceTest {
    /**
     * Tests append a command name such as HIDE_ICON or RETURN_BUTTON_POS to this prefix.
     */
    static final String ACTION = "com.obvania.buttonmaster.free.FloatingBallBuilder.action.";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * MIN_VALUE means no answer yet; start() waits until the receiver replaces it.
     */
    int result = Integer.MIN_VALUE;

    @Before
    public void overlayAllowed() {
        // Runs before every test, so the service sees the overlay permission granted when it
        // starts.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Null when a test never started the service; otherwise the last controller start() built.
     */
    ServiceController<ServiceFloatingBall> started;

    /** The broadcast queue outlives a test too: the service is destroyed, so its buttons hear no later test's broadcasts. */
    @After
    public void stopService() {
        if (started != null) started.destroy();
    }

    /** Only button n is on (the settings object outlives a test in the same JVM). */
    ServiceController<ServiceFloatingBall> start(int n) {
        // Example: n = 2 turns button 2 on and buttons 1 and 3 to 10 off.
        for (int i = 1; i <= 10; i++) AppPreferences2.instance.setFloatingButtonEnabled(i, i == n);
        Intent intent = new Intent(app, ServiceFloatingBall.class)
                .setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE")
                .putExtra("resultReceiver", new ResultReceiver(null) {
                    // The receiver has no handler, so the code arrives on whatever thread sends
                    // it.
                    @Override protected void onReceiveResult(int code, Bundle data) { result = code; }
                });
        // The assignment chain keeps the controller in started as well, for the teardown.
        ServiceController<ServiceFloatingBall> c = started = Robolectric.buildService(ServiceFloatingBall.class, intent).create().startCommand(0, 1);
        // Two seconds of looper time let work the start posted to the main thread run.
        idle(2);
        // The start reads the edge settings off the main thread: wait (real time) for its answer.
        waitUntil(() -> result != Integer.MIN_VALUE);
        return c;
    }

    List<View> windows() {
        // Views added through the window manager, in the order they were added.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    static void idle(int seconds) {
        // Advances the main looper's clock and runs what falls due; idle(0) runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void broadcast(Intent intent) {
        BroadcastQueue.getInstance(app).sendBroadcast(intent);
        // Lets any delivery posted to the main looper run before the caller asserts.
        idle(0);
    }

    @Test
    public void enabledButtonShowsAsOverlayAndItsTapRunsItsAction() {
        ServiceFloatingBall service = start(2).get();
        assertEquals(Activity.RESULT_OK, result);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        View ball = windows().get(0);
        assertNotNull(ball.findViewById(R.id.icon_view));

        // The id matches the started button 2, so the command reaches it.
        broadcast(new Intent(ACTION + "HIDE_ICON").putExtra("fromFbButtonId", 2));
        assertEquals(View.INVISIBLE, ball.getVisibility());
        broadcast(new Intent(ACTION + "SHOW_ICON").putExtra("fromFbButtonId", 2));
        assertEquals(View.VISIBLE, ball.getVisibility());

        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Down and up at the same point 50 ms apart, with no move, make a tap.
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The release's feedback leaves the ball seen halfway through (it faded it out before).
        Animation release = ball.findViewById(R.id.floating_group).getAnimation();
        Transformation half = new Transformation();
        // The first call at time 0 fixes the animation's start, so the second samples it 100 ms
        // in; alpha must be exactly 1.
        release.getTransformation(0, half);
        release.getTransformation(100, half);
        assertEquals(1f, half.getAlpha(), 0f);
        // The action launch comes after the release feedback, so a second of looper time passes
        // first.
        idle(1);
        Intent run = shadowOf(app).getNextStartedActivity();
        assertEquals("com.obvania.buttonmaster.ui.ActivityPerformActionHelper", run.getComponent().getClassName());
        // 2000 and the button id tell the helper the action came from floating button 2.
        assertEquals(2000, run.getIntExtra("fromType", 0));
        assertEquals(2, run.getIntExtra("fromFbButtonId", 0));
    }

    @Test
    public void commandsReachOnlyTheirButtonHideForAWhileAndResetWithoutEdgePanelStops() {
        ServiceController<ServiceFloatingBall> c = start(1);
        View ball = windows().get(0);
        // Id 3 is not the started button 1, so the ball must stay visible.
        broadcast(new Intent(ACTION + "HIDE_ICON").putExtra("fromFbButtonId", 3));
        assertEquals(View.VISIBLE, ball.getVisibility());
        // With no button id in the intent, the command reaches button 1.
        broadcast(new Intent(ACTION + "HIDE_ICON"));
        assertEquals(View.INVISIBLE, ball.getVisibility());
        // Shows the ball again so the timed hide starts from a visible ball.
        broadcast(new Intent(ACTION + "SHOW_ICON"));
        // "Hide the floating button for 5 s" (ContextRegistry.hideFloatingButton).
        broadcast(new Intent(ACTION + "HIDE_BUTTON_TEMP").putExtra("duration", 5000L));
        assertEquals(View.INVISIBLE, ball.getVisibility());
        // Six seconds passes the 5000 ms hide, so the ball is back.
        idle(6);
        assertEquals(View.VISIBLE, ball.getVisibility());

        c.withIntent(new Intent(app, ServiceFloatingBall.class)
                .setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.RESET_DATA")).startCommand(0, 2);
        idle(1);
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        // Stopping removes every overlay, so the window list is empty.
        assertTrue(windows().isEmpty());
    }

    /** Position mode "auto move back" (Pos 3): a moved ball asks to keep its place; No puts it back. */
    @Test
    public void autoMoveBackReturnsTheBallWhenTheNewPlaceIsRefused() {
        // Written before start() so the service reads mode 3 for button 1; set back to 0 at the
        // end, as the settings outlive the test.
        unnamed.AppSettingsHub.getSettingsById(1, app).prefs.sharedPreferences.edit().putInt("Pos", 3).commit();
        start(1);
        View ball = windows().get(0);
        android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) ball.getLayoutParams();
        int y = lp.y;
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y + 10, 0));
        // Five moves, 20 ms apart, each 40 px lower: y+50 down to y+210.
        for (int k = 1; k <= 5; k++) ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, 10, y + 10 + 40 * k, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, y + 210, 0));
        idle(1);
        assertEquals("com.obvania.buttonmaster.ui.ActivityFloatingBallPosChangeConfirm", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The same layout params object is read again, so a moved ball shows a larger y.
        assertTrue(lp.y > y);
        // This broadcast is the refused answer; it puts the ball back at y.
        broadcast(new Intent(ACTION + "RETURN_BUTTON_POS").putExtra("fromFbButtonId", 1));
        idle(1);
        assertEquals(y, lp.y);
        unnamed.AppSettingsHub.getSettingsById(1, app).prefs.sharedPreferences.edit().putInt("Pos", 0).commit();
    }

    /** Auto-hide in apps: the ball hides while a listed app is in front (the accessibility service's FOREGROUND_AP_CHANGED). */
    @Test
    public void ballHidesInTheAppsListedForAutoHide() {
        android.content.SharedPreferences prefs = unnamed.AppSettingsHub.getSettingsById(1, app).prefs.sharedPreferences;
        // Committed before start() so the service reads the list; only com.example.game is listed.
        prefs.edit().putBoolean("AutoHideInApps", true).putStringSet("AutoHideAppWhiteList", java.util.Collections.singleton("com.example.game")).commit();
        start(1);
        View ball = windows().get(0);
        String changed = "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED";
        broadcast(new Intent(changed).putExtra("packageName", "com.example.game"));
        assertEquals(View.INVISIBLE, ball.getVisibility());
        // An unlisted app in front shows the ball again.
        broadcast(new Intent(changed).putExtra("packageName", "com.example.mail"));
        assertEquals(View.VISIBLE, ball.getVisibility());
        prefs.edit().putBoolean("AutoHideInApps", false).commit();
    }

    /** "Hide in the current app": the ball stays hidden through a rotation and a settings update, until another app comes to front. */
    @Test
    public void ballHiddenInTheCurrentAppStaysHiddenUntilTheAppChanges() {
        ServiceFloatingBall service = start(1).get();
        View ball = windows().get(0);
        broadcast(new Intent(ACTION + "FORCE_HIDE_ICON_CURRENT"));
        waitFor(ball, View.INVISIBLE);
        // The landscape qualifier changes the configuration, and onConfigurationChanged is called
        // by hand to play the rotation.
        RuntimeEnvironment.setQualifiers("+land");
        service.onConfigurationChanged(app.getResources().getConfiguration());
        idle(1);
        assertEquals("hidden after rotation", View.INVISIBLE, ball.getVisibility());
        broadcast(new Intent(ACTION + "UPDATE_BTN_SETTINGS"));
        idle(1);
        assertEquals("hidden after a settings update", View.INVISIBLE, ball.getVisibility());
        // Only a different foreground package ends the hide for the current app.
        broadcast(new Intent("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED").putExtra("packageName", "com.example.mail"));
        waitFor(ball, View.VISIBLE);
    }

    /** The hide and the show again run off the main thread first: waits (real time) for the ball to reach visibility. */
    static void waitFor(View ball, int visibility) {
        // waitUntil returns without failing when time runs out, so this assertion is what fails.
        waitUntil(() -> ball.getVisibility() == visibility);
        assertEquals(visibility, ball.getVisibility());
    }

    /** Runs the main looper, in real time, until done or ten seconds have passed. */
    static void waitUntil(java.util.function.BooleanSupplier done) {
        // 400 rounds of 25 ms make the ten seconds; each round runs the main looper so posts from
        // background work get handled.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            java.util.concurrent.locks.LockSupport.parkNanos(25_000_000L);
            idle(0);
        }
    }

    @Test
    public void edgeTriggerHiddenInPortraitShowsInLandscapeOnly() {
        ServiceFloatingBall service = start(1).get();
        EdgePanelManager edges = service.controller;
        // The config and the trigger view are put into the manager's maps by hand under RIGHT, so
        // updateVisibility acts on this one trigger.
        edges.getEnabled().set(true);
        EdgeTriggerConfig config = (EdgeTriggerConfig) GsonHolder.getInstance().fromJson(EdgeTriggerConfig.class, "{\"b\":\"RIGHT\",\"p\":true}");
        EdgeTriggerPreviewView trigger = new EdgeTriggerPreviewView(service, EdgeSide.RIGHT, 10);
        edges.getConfigsBySide().put(EdgeSide.RIGHT, config);
        edges.getAttachedViews().put(EdgeSide.RIGHT, trigger);
        // 2 and 1 match Android's landscape and portrait orientation values.
        edges.setOrientationOverride(2);
        edges.updateVisibility();
        assertEquals(View.VISIBLE, trigger.getVisibility());
        edges.setOrientationOverride(1);
        edges.updateVisibility();
        assertEquals(View.GONE, trigger.getVisibility());
    }
}
