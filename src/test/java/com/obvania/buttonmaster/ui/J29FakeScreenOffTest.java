package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J29: the fake screen off darkens the window and shortens the screen timeout; a volume key restores it and leaves. */
@RunWith(RobolectricTestRunner.class)
public class J29FakeScreenOffTest {
    @Test
    public void darkensThenVolumeKeyRestores() throws Exception {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putInt(resolver, "screen_off_timeout", 30000);
        ActivityFakeScreenOff screen = Robolectric.buildActivity(ActivityFakeScreenOff.class).setup().get();
        assertEquals(0f, screen.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(1, Settings.System.getInt(resolver, "screen_off_timeout"));

        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(screen.isFinishing());
        assertEquals(30000, Settings.System.getInt(resolver, "screen_off_timeout"));
    }
}
