package com.obvania.buttonmaster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvania.buttonmaster.ui.ActivityLockTouchScreenResult;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.DurationResIds;
import unnamed.FeatureSettings;
import unnamed.ResourceIds;
import unnamed.SettingsDialogListener;

/** J28: the lock touch screen (only with the overlay permission) covers the screen after its countdown and counts blocked touches; disabling unlocks, stops and shows the result; the settings screen writes and shows what the service reads. */
@RunWith(RobolectricTestRunner.class)
public class J28LockTouchScreenTest {
    @Test
    public void lockThenDisable() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(false);
        ServiceLockTouchScreen.startLock(app);
        assertNull(shadowOf(app).getNextStartedService());
        ShadowSettings.setCanDrawOverlays(true);
        ServiceLockTouchScreen.startLock(app);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ServiceLockTouchScreen.class.getName(), start.getComponent().getClassName());

        ServiceController<ServiceLockTouchScreen> controller =
                Robolectric.buildService(ServiceLockTouchScreen.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        ServiceLockTouchScreen service = controller.get();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().contains(service.overlayContainer));
        service.lockView.performClick();

        shadowOf(app).clearNextStartedActivities();
        controller.withIntent(new Intent(start).setAction(
                "com.obvania.buttonmaster.free.ServiceLockTouchScreen.action.DISABLE_SERVICE")).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityLockTouchScreenResult.class.getName(), result.getComponent().getClassName());
        assertEquals(1L, result.getLongExtra("blockTouchCount", 0));
        ActivityLockTouchScreenResult shown = Robolectric.buildActivity(ActivityLockTouchScreenResult.class, result).setup().get();
        // Its window is translucent: the page itself is opaque, so it can be read over the locked app.
        View page = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(PixelFormat.OPAQUE, page.getBackground().getOpacity());

        // The settings screen's result switch writes what the service reads.
        ActivityLockTouchScreenSettings screen = Robolectric.buildActivity(ActivityLockTouchScreenSettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = screen.listView.findViewWithTag("RESULT");
        row.performClick();
        assertFalse(FeatureSettings.getLockTouchScreenInstance().store.prefs.getBoolean("ShowResult", true));
        assertFalse(((MySwitchButton) row.findViewById(ResourceIds.checkbox)).isChecked());
        new SettingsDialogListener(screen).onCountdownChanged(1f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, FeatureSettings.getLockTouchScreenInstance().getCountdownSeconds());
        TextView countdown = screen.listView.findViewWithTag("COUNTDOWN").findViewById(ResourceIds.text2);
        assertEquals(screen.getResources().getQuantityString(DurationResIds.duration_seconds, 1, 1), countdown.getText().toString());
        // The countdown row's dialog opens at the stored seconds: closed untouched, it keeps them.
        screen.listView.performItemClick(screen.listView.findViewWithTag("COUNTDOWN"), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogFragmentCountdownSettings")).dismissNow();
        assertEquals(1000, FeatureSettings.getLockTouchScreenInstance().getCountdown());
        // While the floating unlock button is on, its row offers the button's own settings.
        screen.listView.findViewWithTag("LIST_ITEM_UNLOCK_FLOATING_BUTTON").findViewById(ResourceIds.settings_btn).performClick();
        assertEquals(33, shadowOf(screen).getNextStartedActivity().getIntExtra("type", -1));
    }

    /** A device with hardware keys gets the settings row that locks those buttons too. */
    @Test
    public void settingsOfferTheHardwareButtonsLock() {
        ActivityLockTouchScreenSettings screen = Robolectric.buildActivity(ActivityLockTouchScreenSettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.listView.findViewWithTag("BK_HARDWARE_BUTTONS"));
    }

    /** A press on the floating unlock button that the system cancels does not start the drag-to-unlock after the long-press time. */
    @Test
    public void cancelledPressDoesNotStartUnlockDrag() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        ServiceLockTouchScreen.startLock(app);
        ServiceController<ServiceLockTouchScreen> controller = Robolectric.buildService(ServiceLockTouchScreen.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        ServiceLockTouchScreen service = controller.get();
        long now = SystemClock.uptimeMillis();
        // 10003 is the press-and-hold that starts the drag-to-unlock.
        service.unlockButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(service.handler.hasMessages(10003));
        service.unlockButton.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        assertFalse(service.handler.hasMessages(10003));
    }
}
