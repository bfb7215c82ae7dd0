package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FeatureSettings;
import unnamed.OptionItem;

/** J36: the recordings gallery shows a capture, hands it to ActivityMediaAction to share, and deletes it. */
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
        assertEquals(video.getPath(), redirect.getStringExtra("path"));

        browser.binding.actionButton.performClick();
        settle();
        assertFalse(video.exists());
    }

    /** With several share apps, a capture goes straight to the one saved for screenshots. */
    @Test
    public void imageShareUsesSavedApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[] {"a", "b"}) {
            ComponentName share = new ComponentName("com.example." + name, "com.example." + name + ".Share");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, new IntentFilter(Intent.ACTION_SEND, "image/*"));
        }
        OptionItem saved = new OptionItem();
        saved.packageName = "com.example.b";
        saved.className = "com.example.b.Share";
        FeatureSettings.getScreenshotInstance().saveShareApp(saved);
        // A capture saved to the gallery (content uri; a file path would go through FileProvider, whose roots are
        // kept for the whole process, so another test's data dir would not match).
        Robolectric.buildActivity(ActivityMediaAction.class, new Intent("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_SHARE_REDIRECT")
                .setClass(app, ActivityMediaAction.class).putExtra("path", "content://media/external/images/media/7")).setup();
        assertEquals(saved.className, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        FeatureSettings.getScreenshotInstance().saveShareApp(null); // a static store: later tests start without it
    }

    /** System screenshots: the folder picked in the browser's permission dialog is kept as the system screenshot folder. */
    @Test
    public void systemScreenshotFolderPickIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeatureSettings.getScreenshotInstance().store.putBoolean("SystemWarning", false);
        ActivityMediaBrowser.openScreenshotBrowser(app, "/sdcard/Pictures/Screenshots", "", false, true);
        ActivityMediaBrowser browser = Robolectric.buildActivity(ActivityMediaBrowser.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        DialogFragment dialog = (DialogFragment) browser.getSupportFragmentManager().getFragments().get(0);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent pick = shadowOf(browser).getNextStartedActivityForResult().intent;
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures%2FScreenshots");
        shadowOf(browser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), FeatureSettings.getScreenshotInstance().store.prefs.getString("SystemScreenshotTreeUri", ""));
        FeatureSettings.getScreenshotInstance().store.putBoolean("SystemWarning", true); // a static store
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
