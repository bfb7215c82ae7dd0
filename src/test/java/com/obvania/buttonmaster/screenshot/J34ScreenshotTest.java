package com.obvania.buttonmaster.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J34: a screenshot asks for the capture consent, then hands it to ServiceScreenshot, which captures in the foreground. */
@RunWith(RobolectricTestRunner.class)
public class J34ScreenshotTest {
    @Test
    public void consentStartsCaptureServiceInForeground() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityScreenshot.start(app, false);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityScreenshot activity = Robolectric.buildActivity(ActivityScreenshot.class, open).setup().get();
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent granted = new Intent("granted");
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, granted);
        shadowOf(Looper.getMainLooper()).idle();

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ServiceScreenshot.class.getName(), service.getComponent().getClassName());
        assertEquals(granted.getAction(), ((Intent) service.getParcelableExtra("projectionResult")).getAction());
        ServiceScreenshot screenshot = Robolectric.buildService(ServiceScreenshot.class, service).create().get();
        assertNotNull(shadowOf(screenshot).getLastForegroundNotification());
        // Robolectric has no screen projection: the capture ends as failed and the service stops.
        screenshot.onStartCommand(service, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(screenshot).isStoppedBySelf());
    }
}
