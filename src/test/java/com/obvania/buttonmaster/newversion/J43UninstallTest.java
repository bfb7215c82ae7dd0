/*
 * Tests the uninstall screen through ComposeTexts. Without a reason chosen, "Uninstall now" has no
 * click action; after a reason it starts ACTION_DELETE for the app's own package. When the shadow
 * device policy manager lists an active admin, the same clicks start nothing and the device admin
 * tips text shows instead.
 */
package com.obvania.buttonmaster.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;

import com.obvania.buttonmaster.newversion.uninstall.ui.UninstallAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J43: the uninstall screen asks for a reason, then opens the system uninstall dialog for this app. */
@RunWith(RobolectricTestRunner.class)
public class J43UninstallTest {
    @Test
    public void reasonThenUninstallOpensSystemDialog() {
        Application app = RuntimeEnvironment.getApplication();
        UninstallAppActivity activity = Robolectric.buildActivity(UninstallAppActivity.class,
                new Intent(app, UninstallAppActivity.class)).setup().get();
        // Null means the button is disabled or absent until a reason is chosen.
        assertNull(ComposeTexts.of(activity).get("Uninstall now"));

        ComposeTexts.click(activity, app.getString(unnamed.StringResourceIds.lec_uninstall_reason_2));
        ComposeTexts.click(activity, "Uninstall now");
        Intent delete = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + app.getPackageName(), delete.getDataString());
    }

    @Test
    public void deviceAdministratorIsNotSentToTheUninstallDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers an active admin component under this app's package in the shadow
        // DevicePolicyManager before the screen is created.
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, "AnyAdminReceiver"));
        UninstallAppActivity activity = Robolectric.buildActivity(UninstallAppActivity.class,
                new Intent(app, UninstallAppActivity.class)).setup().get();
        ComposeTexts.click(activity, app.getString(unnamed.StringResourceIds.lec_uninstall_reason_2));
        ComposeTexts.click(activity, "Uninstall now");
        // No activity was started, so the system uninstall dialog was not opened.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ComposeTexts.of(activity).containsKey(app.getString(unnamed.StringResourceIds.lec_device_admin_uninstall_tips)));
    }
}
