/*
 * Tests ActivityMultipleFloatingButtonsSettings. Each test first turns button 1 on and buttons 2
 * to 10 off, then builds the screen and inspects its rootBinding rows. The first test keeps
 * overlays denied, so the screen starts the permission requester. Returning RESULT_OK with
 * overlays allowed must then start ServiceFloatingBall with its enable action and show button 1's
 * status icon. The second test opens button 2's settings activity, flips its enable row, and
 * checks the stored flag, the service start and, once the result returns, the list row.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.obvania.buttonmaster.service.ServiceFloatingBall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPreferences2;

/** J12: the floating buttons screen lists the ten buttons, opens their settings and starts the service once permitted. */
@RunWith(RobolectricTestRunner.class)
public class J12MultipleFloatingButtonsTest {
    @Test
    public void listsButtonsOpensSettingsAndStartsServiceAfterPermission() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets all ten flags so the starting state is known: only button 1 is on.
        for (int i = 1; i <= 10; i++) AppPreferences2.instance.setFloatingButtonEnabled(i, i == 1);
        ShadowSettings.setCanDrawOverlays(false);
        ActivityMultipleFloatingButtonsSettings screen = Robolectric.buildActivity(ActivityMultipleFloatingButtonsSettings.class,
                new Intent(app, ActivityMultipleFloatingButtonsSettings.class)).setup().get();
        assertEquals("Floating button 10", screen.rootBinding.button10Group.title.getText().toString());
        // Button 1 is on, but its status icon stays hidden until the service has been started.
        assertEquals(View.GONE, screen.rootBinding.button1Group.statusIcon.getVisibility());

        // Button 1 is on but overlays are not allowed: the permission screen comes first.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals("com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester", ask.getComponent().getClassName());
        ShadowSettings.setCanDrawOverlays(true);
        // Overlays are allowed before the result comes back, so the screen's check on RESULT_OK
        // passes and it goes on to start the service.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ServiceFloatingBall.class.getName(), service.getComponent().getClassName());
        assertEquals("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE", service.getAction());
        assertEquals(View.VISIBLE, screen.rootBinding.button1Group.statusIcon.getVisibility());

        // Clicking a free button's row opens that button's settings, with its number in buttonId.
        screen.rootBinding.button1Group.root.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("com.obvania.buttonmaster.ui.ActivityButtonSettings", settings.getComponent().getClassName());
        assertEquals(1, settings.getIntExtra("buttonId", 0));
        // Buttons 3 to 10 need premium: billing answers unpaid.
        screen.rootBinding.button3Group.root.performClick();
        assertEquals("com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A second button: its settings' on switch turns it on, the service shows it and the list marks it on. */
    @Test
    public void secondButtonIsTurnedOnFromItsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 1; i <= 10; i++) AppPreferences2.instance.setFloatingButtonEnabled(i, i == 1);
        ShadowSettings.setCanDrawOverlays(true);
        // With the battery-optimization exemption also set, starting the screen needs no
        // permission screen.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ActivityMultipleFloatingButtonsSettings screen = Robolectric.buildActivity(ActivityMultipleFloatingButtonsSettings.class,
                new Intent(app, ActivityMultipleFloatingButtonsSettings.class)).setup().get();
        // Drains the started-service queue, so the service checked later can only come from the
        // switch.
        while (shadowOf(app).getNextStartedService() != null) { }
        screen.rootBinding.button2Group.root.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        // The settings activity is built from the intent the row click started, so it carries
        // button 2's extras.
        ActivityButtonSettings settings = Robolectric.buildActivity(ActivityButtonSettings.class, open).setup().get();
        // Button 2's enable row reads "Floating button", without a number.
        assertEquals("Floating button", ((TextView) settings.mRootBinding.enableRow.title).getText().toString());
        settings.mRootBinding.enableRow.root.performClick();
        assertTrue(AppPreferences2.instance.isFloatingButtonEnabled(2));
        assertTrue(settings.mRootBinding.enableRow.switchButton.isChecked());
        assertEquals(ServiceFloatingBall.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The list marks button 2 on only once the settings' result reaches it.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, screen.rootBinding.button2Group.statusIcon.getVisibility());
    }
}
