/*
 * One Robolectric test covers the quick settings tiles. It creates the flashlight tile service and
 * calls onTileAdded while ActivityQuickSettings is open, then expects the screen's flashlight
 * switch to show as checked. It then clicks each tile service in turn and reads the next activity
 * started from the application's shadow. That started activity must match the tile's row in the
 * targets table, checked by component class name or, when the intent has no component, by its
 * action.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.TileService;

import com.obvania.buttonmaster.service.ServiceFlashlightQuickTile;
import com.obvania.buttonmaster.service.ServiceLockScreenQuickTile;
import com.obvania.buttonmaster.service.ServiceMyCustomQuickTile;
import com.obvania.buttonmaster.service.ServiceQRScannerQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenRecorderQuickTile;
import com.obvania.buttonmaster.service.ServiceScreenshotQuickTile;
import com.obvania.buttonmaster.service.ServiceVolumeQuickTile;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ItemViewBinding;

/** J30: a tile added from the system panel shows as on in the quick settings screen; each tile's click opens its target. */
@RunWith(RobolectricTestRunner.class)
public class J30QuickSettingsTest {
    @Test
    public void tilesReportAndOpenTargets() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityQuickSettings screen = Robolectric.buildActivity(ActivityQuickSettings.class).setup().get();
        // The service is built and created but not bound; onTileAdded is called directly, in place
        // of the system.
        ServiceFlashlightQuickTile flashlight = Robolectric.buildService(ServiceFlashlightQuickTile.class).create().get();
        flashlight.onTileAdded();
        // Work posted by the tile for the open screen runs here, before the switch is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The binding's group fields are cast to ItemViewBinding and MySwitchButton to reach the
        // switch state.
        assertTrue(((MySwitchButton) ((ItemViewBinding) screen.binding.flashlightGroup).switchButton).isChecked());
        assertEquals("Change action", ((unnamed.ActionItemBinding) screen.binding.customActionGroup).actionButton.getText().toString());

        // Each row pairs a tile service class with the expected started component's class name;
        // the volume row instead gives an action, for an intent with no component.
        Object[][] targets = {
            {ServiceFlashlightQuickTile.class, ActivityFlashLight.class.getName()},
            {ServiceLockScreenQuickTile.class, ActivityPerformActionHelper.class.getName()},
            {ServiceScreenshotQuickTile.class, ActivityPerformActionHelper.class.getName()},
            {ServiceScreenRecorderQuickTile.class, ActivityPerformActionHelper.class.getName()},
            {ServiceQRScannerQuickTile.class, ActivityBarcodeScanner.class.getName()},
            {ServiceMyCustomQuickTile.class, ActivityPerformActionHelper.class.getName()},
            {ServiceVolumeQuickTile.class, "android.settings.panel.action.VOLUME"},
        };
        for (Object[] target : targets) {
            // asSubclass checks at run time that the table's class is a TileService, so
            // buildService gets a typed class.
            TileService tile = Robolectric.buildService(((Class<?>) target[0]).asSubclass(TileService.class)).create().get();
            tile.onClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each pass takes the next started activity from the queue, so one start per click
            // keeps the queue in step with the table rows.
            Intent started = shadowOf(app).getNextStartedActivity();
            // When the started intent has no component, its action is compared instead, which is
            // how the volume row's action string is matched.
            assertEquals(target[1], started.getComponent() != null ? started.getComponent().getClassName() : started.getAction());
        }
    }
}
