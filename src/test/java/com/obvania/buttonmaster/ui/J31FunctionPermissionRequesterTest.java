/*
 * Robolectric test of ActivityFunctionPermissionRequester, the permission checklist, asked here
 * for the overlay permission only. It registers a settings activity that resolves the overlay
 * intent and marks overlays as not allowed through ShadowSettings. It then checks which views
 * show, taps the overlay row's toggle and grants the permission. A pause and resume must then make
 * the screen re-check, finish with RESULT_OK and return the request code it was given.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import unnamed.PermissionItemBinding;
import unnamed.ResourceIds;

/** J31: the checklist shows the missing overlay permission, opens its settings screen, and returns once it is given. */
@RunWith(RobolectricTestRunner.class)
public class J31FunctionPermissionRequesterTest {
    @Test
    public void overlayRowOpensSettingsAndFinishesWhenGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // The package: uri names this app, as the overlay settings intent carries it; the handler
        // registered for this intent lets the shadow package manager resolve it.
        Intent overlay = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + app.getPackageName()));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "OverlaySettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(overlay, settings);
        // Overlays start denied, so the overlay row is the missing permission.
        ShadowSettings.setCanDrawOverlays(false);

        ActivityController<ActivityFunctionPermissionRequester> controller = Robolectric.buildActivity(
                ActivityFunctionPermissionRequester.class,
                ActivityFunctionPermissionRequester.buildRequestIntent(16, "OK", 7, app)).setup();
        ActivityFunctionPermissionRequester screen = controller.get();
        PermissionItemBinding row = screen.binding.requiredFloatingOnScreenGroup;
        assertEquals(View.VISIBLE, row.getRoot().getVisibility());
        // Only the tip and this row show: the rows of other permissions stay hidden.
        android.view.ViewGroup items = screen.findViewById(ResourceIds.scroll_view_items);
        int shown = 0;
        // Only direct children of scroll_view_items are counted, by their own visibility.
        for (int i = 0; i < items.getChildCount(); i++) if (items.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        assertEquals(2, shown);
        // The finish action is the toolbar's: the bottom bar and the tip's unused button stay hidden.
        assertTrue(screen.findViewById(ResourceIds.permission_tip).isShown());
        assertFalse(screen.findViewById(ResourceIds.navigation_buttons).isShown());
        assertFalse(screen.findViewById(ResourceIds.bottom_tip_group).isShown());
        // The toggle must start the overlay settings screen and leave the checklist open while the
        // user is away.
        row.toggle.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(screen.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming runs onResume again; with overlays now allowed, the screen is
        // expected to finish with RESULT_OK and requestCode 7.
        controller.pause().resume();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(7, shadowOf(screen).getResultIntent().getIntExtra("requestCode", -1));
    }
}
