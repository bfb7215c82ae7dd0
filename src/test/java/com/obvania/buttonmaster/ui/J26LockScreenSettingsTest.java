/*
 * Robolectric tests that build the lock screen settings screen and the device policy setup screen
 * through their real lifecycle, then check the lock screen settings store, the intents each screen
 * starts and the state of the system services. The settings are read through the static
 * ScreenSettings.getLockScreenSettings(), so a test sees whatever that store holds when it runs.
 * Before rows are looked up by tag, the main looper is drained so that work the screen posted
 * while starting has run.
 */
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
        // setup() takes the activity through create, start and resume before any view is touched.
        ActivityLockScreenSettings screen = Robolectric.buildActivity(ActivityLockScreenSettings.class).setup().get();
        // Queued main-thread work runs here, before the NOTE row is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        View note = screen.listView.findViewWithTag("NOTE");
        // The first click is expected to turn the option on and the second to turn it off, so this
        // needs the option to start off and each click to flip it once.
        note.performClick();
        assertTrue(ScreenSettings.getLockScreenSettings().isNoteEnabled());
        note.performClick();
        assertFalse(ScreenSettings.getLockScreenSettings().isNoteEnabled());
    }

    @Test
    public void devicePolicySetupRequestsAdminThenLocks() {
        Application app = RuntimeEnvironment.getApplication();
        Activity setup = Robolectric.buildActivity(ActivityDevicePolicySetup.class).setup().get();
        // setup() alone is expected to have started the admin request for a result; the request
        // returned here is fed back below.
        ShadowActivity.IntentForResult request = shadowOf(setup).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.getAction());
        ComponentName admin = request.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals(IntentReceiverDeviceAdministrator.class.getName(), admin.getClassName());

        // The shadow DevicePolicyManager marks the admin active before the result arrives, so the
        // setup screen sees its admin granted when it handles RESULT_OK.
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        // Answering with the same intent lets the shadow match this result to the pending request.
        shadowOf(setup).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertTrue(setup.isFinishing());
        assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceLocked());
    }
    /** A file picked for the unlock sound leaves the lock sound's own file as it was. */
    @Test
    public void unlockSoundFileLeavesLockSoundFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both sound options are switched on in the store before the screen is built, so the
        // screen starts with them enabled.
        ScreenSettings.getLockScreenSettings().store.putBoolean("SoundEffectEnabled", true);
        ScreenSettings.getLockScreenSettings().store.putBoolean("UnLockSoundEffectEnabled", true);
        ActivityLockScreenSettings screen = Robolectric.buildActivity(ActivityLockScreenSettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String[] uris = new String[2];
        String[] rows = {"LOCK_SOUND_EFFECT", "UNLOCK_SOUND_EFFECT"};
        // The loop picks for the lock row when i is 0 and for the unlock row when i is 1, and
        // records each dialog's soundUri in uris.
        for (int i = 0; i < 2; i++) {
            screen.listView.findViewWithTag(rows[i]).findViewById(unnamed.ResourceIds.settings_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            unnamed.SoundSettingsDialogFragment dialog = (unnamed.SoundSettingsDialogFragment)
                    screen.getSupportFragmentManager().findFragmentByTag("DialogFragmentSoundSettings");
            // Each picked file is named after its row and holds that row's tag as its bytes, for
            // example LOCK_SOUND_EFFECT.mp3 containing LOCK_SOUND_EFFECT, so its contents show
            // which pick it came from.
            java.io.File picked = new java.io.File(app.getCacheDir(), rows[i] + ".mp3");
            java.nio.file.Files.write(picked.toPath(), rows[i].getBytes());
            // As the document chooser answers (request 2000).
            dialog.onActivityResult(2000, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
            uris[i] = dialog.soundUri;
            // The dialog is dismissed and the looper drained before the next pass, so the next
            // lookup by the same tag finds the unlock row's dialog.
            dialog.dismissAllowingStateLoss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The lock row's uri is turned back into a path and read after the unlock pick; if it
        // still reads LOCK_SOUND_EFFECT, the second pick did not overwrite it.
        assertEquals("LOCK_SOUND_EFFECT", new String(java.nio.file.Files.readAllBytes(
                new java.io.File(android.net.Uri.parse(uris[0]).getPath()).toPath())));
    }
}
