/*
 * Runs a screen recording end to end with native graphics. The settings are set to notify the
 * result, overlay and audio permissions are granted, and startRecording opens
 * ActivityRecordScreen, whose capture consent is given through ScreenCaptureHost. The test then
 * drives the resulting service by hand. Each notification button's intent is fed back as a start
 * command, for pause, resume and stop, the last through ActivityPerformActionHelper. After the
 * finish intent reopens ActivityRecordScreen, it waits for the result notification and checks one
 * mp4 whose decoded frame has the configured size.
 */
package com.obvania.buttonmaster.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import com.obvania.buttonmaster.ScreenCaptureHost;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;

import unnamed.ResourceIds;
import unnamed.ScreenSettings;
import unnamed.StringResourceIds;

/** J35: a recording asks for the capture consent, then ServiceRecordScreen records the screen in the foreground; its
 * notification pauses, resumes and stops it; the video is left in the recordings folder and its result notified. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J35RecordScreenTest {
    @Test
    public void consentRecordsScreenToVideoFile() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(ActivityScreenRecorderSettings.class).setup(); // the screen shown
        ScreenSettings.getRecordScreenSettings().store.prefs.edit().putBoolean("ResultPage", false).commit(); // notify
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityRecordScreen.startRecording(app, false);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityRecordScreen activity = Robolectric.buildActivity(ActivityRecordScreen.class, open).setup().get();
        // Answers the projection request the activity started for result; consent has to come
        // before the service intent exists.
        assertTrue(ScreenCaptureHost.consent(activity, shadowOf(activity).getNextStartedActivityForResult().intent));
        shadowOf(Looper.getMainLooper()).idle();

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ServiceRecordScreen.class.getName(), service.getComponent().getClassName());
        // Kept to compare the video's size with the configured one at the end.
        ScreenRecorderConfig config = service.getParcelableExtra("recordConfig");
        ServiceController<ServiceRecordScreen> controller =
                Robolectric.buildService(ServiceRecordScreen.class, service);
        ServiceRecordScreen recorder = controller.create().get();
        // Start commands are delivered by hand, with start ids 1, 2 and 3 in order, so each
        // notification action is processed before the next check.
        recorder.onStartCommand(service, 0, 1);
        shadowOf(Looper.getMainLooper()).idle(); // the projection's first frame
        assertTrue(ServiceRecordScreen.isFullyActive());
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        assertNotNull(notifications.getNotification(1111));
        // Applying the notification's remote views inflates real views; clicking a button sends
        // its pending intent, which is recorded as a started service.
        recorder.notificationViews.apply(app, null).findViewById(ResourceIds.play_pause_group).performClick(); // pauses
        // Delivers the pause intent the button just sent.
        recorder.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertFalse(ServiceRecordScreen.isFullyActive());
        recorder.notificationViews.apply(app, null).findViewById(ResourceIds.play_pause_group).performClick();
        recorder.onStartCommand(shadowOf(app).getNextStartedService(), 0, 3);
        assertTrue(ServiceRecordScreen.isFullyActive());

        recorder.notificationViews.apply(app, null).findViewById(ResourceIds.stop_group).performClick(); // stop
        // The stop button starts ActivityPerformActionHelper, and setting it up carries the stop
        // out.
        Robolectric.buildActivity(ActivityPerformActionHelper.class, shadowOf(app).getNextStartedActivity()).setup();
        for (int i = 0; i < 100 && !shadowOf(recorder).isStoppedBySelf(); i++) {
            Thread.sleep(50); // the release task runs off the main thread, then posts the finish
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Destroying only after the service stopped itself runs its teardown on a finished
        // recording.
        controller.destroy();
        Intent finished = shadowOf(app).getNextStartedActivity();
        assertEquals("com.obvania.buttonmaster.free.action.FINISH_RECORD", finished.getAction());
        Robolectric.buildActivity(ActivityRecordScreen.class, finished).setup(); // notifies the result with a frame
        int result = StringResourceIds.lec_click_to_see_recorded_screen;
        // The result notification's id is the string resource id; this polls up to 100 times at 50
        // ms.
        for (int i = 0; i < 100 && notifications.getNotification(result) == null; i++) {
            Thread.sleep(50); // the frame loads off the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(notifications.getNotification(result));
        File[] videos = new File(Environment.getExternalStorageDirectory(), ScreenRecorderConfig.relativeFolder)
                .listFiles();
        // Exactly one video must be in the recordings folder.
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName().matches("ScreenRecord_.*\\.mp4"));
        Bitmap frame = BitmapFactory.decodeFile(videos[0].getPath()); // the stand-in recorder's frame
        assertEquals(config.videoWidth + "x" + config.videoHeight, frame.getWidth() + "x" + frame.getHeight());
        assertTrue(frame.getHeight() > frame.getWidth()); // a portrait screen makes a portrait video
        // Removes the ResultPage override so later tests see the default.
        ScreenSettings.getRecordScreenSettings().store.prefs.edit().remove("ResultPage").commit();
    }
}
