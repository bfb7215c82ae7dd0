package com.obvania.buttonmaster.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.obvania.buttonmaster.ScreenCaptureHost;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import unnamed.FeatureSettings;
import unnamed.StringResourceIds;

/** J34: a screenshot asks for the capture consent, then hands it to ServiceScreenshot, which captures the screen in
 * the foreground into an image file where the screenshot settings say, and notifies the result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J34ScreenshotTest {
    @Test
    public void consentCapturesScreenToImageFile() {
        Application app = RuntimeEnvironment.getApplication();
        View screen = Robolectric.buildActivity(ActivityScreenshotSettings.class).setup().get().getWindow()
                .getDecorView(); // the screen shown
        FeatureSettings.getScreenshotInstance().store.prefs.edit().putString("FolderType", "TYPE_DIRECTORY_DCIM")
                .putInt("FileExtension", 1).putBoolean("ResultPage", false).commit(); // PNG, result notified
        ActivityScreenshot.start(app, false);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<ActivityScreenshot> consentScreen =
                Robolectric.buildActivity(ActivityScreenshot.class, open).setup();
        ActivityScreenshot activity = consentScreen.get();
        assertTrue(ScreenCaptureHost.consent(activity, shadowOf(activity).getNextStartedActivityForResult().intent));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        consentScreen.pause().stop().destroy(); // the system ends the finished screen

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ServiceScreenshot.class.getName(), service.getComponent().getClassName());
        ServiceScreenshot screenshot = Robolectric.buildService(ServiceScreenshot.class, service).create().get();
        assertNotNull(shadowOf(screenshot).getLastForegroundNotification());
        Bitmap shown = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shown));
        screenshot.onStartCommand(service, 0, 1);
        shadowOf(Looper.getMainLooper()).idle(); // the projection's first frame
        shadowOf(screenshot.handlerThread.getLooper()).idle(); // saved
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(screenshot).isStoppedBySelf());
        File[] shots = new File(Environment.getExternalStorageDirectory(), "DCIM/Screenshots").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().matches("Screenshot_.*\\.png"));
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(shots[0].getPath())));
        Robolectric.buildActivity(ActivityScreenshot.class, shadowOf(app).getNextStartedActivity()).setup();
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(StringResourceIds.lec_screen_capture_click_to_view));
        FeatureSettings.getScreenshotInstance().store.prefs.edit().clear().commit();
    }
}
