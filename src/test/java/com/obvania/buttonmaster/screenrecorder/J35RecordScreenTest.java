package com.obvania.buttonmaster.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** J35: a recording asks for the capture consent, then starts ServiceRecordScreen with its config, in the
 * foreground. */
@RunWith(RobolectricTestRunner.class)
public class J35RecordScreenTest {
    @Test
    public void consentStartsRecorderService() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityRecordScreen.startRecording(app, false);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityRecordScreen activity = Robolectric.buildActivity(ActivityRecordScreen.class, open).setup().get();
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent("granted"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ServiceRecordScreen.class.getName(), service.getComponent().getClassName());
        ScreenRecorderConfig config = service.getParcelableExtra("recordConfig");
        assertNotNull(config.outputPath);
        // Robolectric has no screen projection, so the recording itself is not started here.
        ServiceRecordScreen recorder = Robolectric.buildService(ServiceRecordScreen.class, service).create().get();
        assertNotNull(shadowOf(recorder).getLastForegroundNotification());
        ActivityRecordScreen.projectionIntent = null; // the kept consent is static: other tests start without it
    }
}
