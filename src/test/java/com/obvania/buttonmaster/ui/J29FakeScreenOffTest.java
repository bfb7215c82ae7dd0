/*
 * Tests for the fake screen off screen and its settings list. The screen timeout is kept in
 * Settings.System under screen_off_timeout in Robolectric's content resolver. Each timeout test
 * writes 30000 first, so the value the screen restores can be told apart from the value 1 it
 * writes while it is open. The last test denies write-settings through AppOpsManager. It then
 * follows the settings row to the permission checklist and back with OK, and checks that the lock
 * method turned on.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ResourceIds;
import unnamed.ScreenSettings;

/** J29: the fake screen off darkens the window and shortens the screen timeout; a volume key restores it and leaves. */
@RunWith(RobolectricTestRunner.class)
public class J29FakeScreenOffTest {
    @Test
    public void darkensThenVolumeKeyRestores() throws Exception {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A known timeout of 30000 ms is stored; setup is expected to replace it with 1 and set
        // the window brightness to 0.
        Settings.System.putInt(resolver, "screen_off_timeout", 30000);
        ActivityFakeScreenOff screen = Robolectric.buildActivity(ActivityFakeScreenOff.class).setup().get();
        assertEquals(0f, screen.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(1, Settings.System.getInt(resolver, "screen_off_timeout"));

        // onKeyDown is called directly with a volume-down event, not dispatched through the
        // window; the screen should finish and write 30000 back.
        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(screen.isFinishing());
        assertEquals(30000, Settings.System.getInt(resolver, "screen_off_timeout"));
    }

    /** The warning shown after 20 s: its settings button ends the fake screen off and opens the security settings. */
    @Test
    public void warningSettingsButtonOpensSecuritySettings() throws Exception {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putInt(resolver, "screen_off_timeout", 30000);
        ActivityFakeScreenOff screen = Robolectric.buildActivity(ActivityFakeScreenOff.class).setup().get();
        // idleFor advances the main looper's clock by 21 s and runs the delayed posts due by then,
        // which gets past the 20 s delay before the warning and its setting_btn show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        screen.findViewById(ResourceIds.setting_btn).performClick();
        // The settings click must start ACTION_SECURITY_SETTINGS and also finish and restore the
        // timeout, the same as the key path.
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertTrue(screen.isFinishing());
        assertEquals(30000, Settings.System.getInt(resolver, "screen_off_timeout"));
    }

    /** The alternate lock method's switch, without the write settings permission: back from the checklist with OK, it is on. */
    @Test
    public void alternateLockMethodTurnsOnAfterChecklist() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // MODE_IGNORED for OPSTR_WRITE_SETTINGS, for this uid and package, makes write settings
        // count as not granted, which sends the switch through the checklist.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        ActivityFakeScreenOffSettings screen = Robolectric.buildActivity(ActivityFakeScreenOffSettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper is drained, child 0 is the first row shown, the alternate lock
        // method's.
        View row = screen.listView.getChildAt(0);
        assertTrue(row.findViewById(ResourceIds.feature_tip).isShown());
        assertFalse(row.findViewById(ResourceIds.bottom_tip_group).isShown()); // its button has no action here
        // performItemClick with position 0 and id 0 calls the list's item click listener as a tap
        // on that row would.
        screen.listView.performItemClick(row, 0, 0);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActivityFunctionPermissionRequester.class.getName(), request.intent.getComponent().getClassName());
        // The request intent goes back as the result data, so the screen gets back the extras it
        // sent to the checklist.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, request.intent);
        assertTrue(ScreenSettings.getLockScreenSettings().isFingerprintSupportEnabled());
        assertEquals(5, screen.adapter.getCount());
    }
}
