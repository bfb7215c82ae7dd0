package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obvania.buttonmaster.service.IntentReceiverDeviceAdministrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ScreenSettings;

/** J26: the lock screen settings rows store their option; the device policy setup asks for admin and then locks. */
@RunWith(RobolectricTestRunner.class)
public class J26LockScreenSettingsTest {
    @Test
    public void noteRowTogglesStoredOption() {
        ActivityLockScreenSettings screen = Robolectric.buildActivity(ActivityLockScreenSettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View note = screen.listView.findViewWithTag("NOTE");
        note.performClick();
        assertTrue(ScreenSettings.getLockScreenSettings().isNoteEnabled());
        note.performClick();
        assertFalse(ScreenSettings.getLockScreenSettings().isNoteEnabled());
    }

    @Test
    public void devicePolicySetupRequestsAdminThenLocks() {
        Application app = RuntimeEnvironment.getApplication();
        Activity setup = Robolectric.buildActivity(ActivityDevicePolicySetup.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(setup).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.getAction());
        ComponentName admin = request.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals(IntentReceiverDeviceAdministrator.class.getName(), admin.getClassName());

        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        shadowOf(setup).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertTrue(setup.isFinishing());
        assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceLocked());
    }
}
