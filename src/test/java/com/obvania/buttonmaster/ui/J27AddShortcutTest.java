package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.obvania.buttonmaster.service.ShortcutPinnedReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J27: a launcher's CREATE_SHORTCUT gets a lock-screen shortcut that this app resolves; a pinned shortcut shows a toast. */
@RunWith(RobolectricTestRunner.class)
public class J27AddShortcutTest {
    @Test
    public void lockScreenShortcutResolvesToActionHelper() {
        Application app = RuntimeEnvironment.getApplication();
        Intent create = new Intent(Intent.ACTION_CREATE_SHORTCUT).setClass(app, ActivityAddLockScreenShortcut.class);
        Activity activity = Robolectric.buildActivity(ActivityAddLockScreenShortcut.class, create).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        ResolveInfo target = app.getPackageManager().resolveActivity(shortcut, 0);
        assertEquals(ActivityPerformActionHelper.class.getName(), target.activityInfo.name);

        new ShortcutPinnedReceiver().onReceive(app, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
    }
}
