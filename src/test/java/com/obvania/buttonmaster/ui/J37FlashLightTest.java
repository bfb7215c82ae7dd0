/*
 * Checks that the flashlight screen switches the torch through Robolectric's camera shadow. The
 * test declares a flash-capable device with camera "0" and starts the screen through its own
 * launch helper. It builds the activity from the intent that helper sent, then reads the shadow's
 * torch mode once after setup and again after pause. The main looper is idled before each read so
 * that work the screen posted has already run.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** J37: the flashlight screen turns the torch on while it is shown and off when it leaves. */
@RunWith(RobolectricTestRunner.class)
public class J37FlashLightTest {
    @Test
    public void torchFollowsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager shadow reports only the features it is given, so this makes the
        // device look as if it has a camera flash.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Registers camera id "0" with default characteristics, so the getTorchMode("0") calls
        // below have a camera to report on.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());

        ActivityFlashLight.launch(app);
        // getNextStartedActivity returns the intent that launch sent, so the built activity
        // receives whatever launch put into it.
        ActivityController<ActivityFlashLight> screen =
                Robolectric.buildActivity(ActivityFlashLight.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // Only pause is driven, with no stop or destroy, so the torch must already be off at the
        // pause step.
        screen.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}
