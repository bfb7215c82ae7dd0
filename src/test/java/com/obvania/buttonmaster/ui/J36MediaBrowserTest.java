package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36: the recordings gallery shows a capture, shares it through ActivityMediaAction and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class J36MediaBrowserTest {
    @Test
    public void galleryListsSharesAndDeletesCapture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "records");
        dir.mkdirs();
        File video = new File(dir, "rec.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[] {0, 0, 0, 24});
        }
        ActivityMediaBrowser.openScreenRecordBrowser(app, dir.getPath(), video.getPath(), false, false);
        ActivityMediaBrowser browser = Robolectric.buildActivity(ActivityMediaBrowser.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(video.getPath(), browser.filePath);

        browser.binding.name.performClick();
        Intent redirect = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMediaAction.class.getName(), redirect.getComponent().getClassName());
        Robolectric.buildActivity(ActivityMediaAction.class, redirect).setup();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        browser.binding.actionButton.performClick();
        settle();
        assertFalse(video.exists());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
