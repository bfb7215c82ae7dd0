package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obvania.buttonmaster.ScreenCaptureHost;

import unnamed.AppHelper;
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
        ActivityMediaBrowser browser = openBrowser(dir.getPath(), video.getPath(), false);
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

    /** A recording as the app saves one in the media store (a row of folder Movies/Rec, its file written). */
    private static Uri record(String name, long dateAdded) throws Exception {
        return save(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/Rec", name, dateAdded);
    }

    /** A capture as the app saves one in the media store: a row of collection in folder, its file written. */
    private static Uri save(Uri collection, String folder, String name, long dateAdded) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("relative_path", folder);
        values.put("date_added", dateAdded);
        ContentResolver store = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = store.insert(collection, values);
        try (OutputStream out = store.openOutputStream(uri)) {
            out.write(new byte[] {0, 0, 0, 24});
        }
        return uri;
    }

    /** From Q on a capture is a media store row (content URI): delete removes that row, not another whose name holds its id. */
    @Test
    public void deleteRemovesTheShownRow() throws Exception {
        Uri older = record("rec.mp4", 1);
        record("rec_" + older.getLastPathSegment() + ".mp4", 2);
        ActivityMediaBrowser browser = openBrowser(Environment.getExternalStorageDirectory() + "/Movies/Rec", "", false);
        browser.pager.setCurrentItem(1); // swiped to the older one
        assertEquals(older.toString(), browser.filePath);
        browser.binding.actionButton.performClick();
        settle();
        String[] left = new File(Environment.getExternalStorageDirectory(), "Movies/Rec").list();
        assertEquals(List.of("rec_" + older.getLastPathSegment() + ".mp4"), List.of(left));
    }

    /** Opened for an older capture, as a recording's result opens it, the browser shows that one, not the newest. */
    @Test
    public void opensOnTheAskedCapture() throws Exception {
        Uri older = record("a.mp4", 1);
        record("b.mp4", 2);
        ActivityMediaBrowser browser = openBrowser(Environment.getExternalStorageDirectory() + "/Movies/Rec", older.toString(), true);
        assertEquals(older.toString(), browser.filePath);
        assertEquals(1, browser.pager.getCurrentItem());
    }

    /** The device's storage as a document provider: one folder holding one capture. */
    public static class StorageProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            boolean children = uri.getPath().endsWith("/children");
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = columns[i].equals("document_id") ? (children ? "primary:Shots/a.png" : "primary:Shots")
                        : columns[i].equals("last_modified") ? (Object) 1000L : columns[i].equals("mime_type") ? "image/png" : "a.png";
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * System screenshots: the folder picked in the browser's permission dialog is listed, and kept as the system
     * screenshot folder, so the next browser lists it without asking.
     */
    @Test
    public void pickedSystemScreenshotFolderIsListedAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(StorageProvider.class, "com.android.externalstorage.documents");
        FeatureSettings.getScreenshotInstance().store.putBoolean("SystemWarning", false);
        ActivityMediaBrowser.openScreenshotBrowser(app, "/sdcard/Pictures/Screenshots", "", false, true);
        ActivityMediaBrowser browser = Robolectric.buildActivity(ActivityMediaBrowser.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        DialogFragment dialog = (DialogFragment) browser.getSupportFragmentManager().getFragments().get(0);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent pick = shadowOf(browser).getNextStartedActivityForResult().intent;
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AShots");
        shadowOf(browser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        settle();
        String capture = DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Shots/a.png").toString();
        assertEquals(capture, browser.filePath);

        ActivityMediaBrowser.openScreenshotBrowser(app, "/sdcard/Pictures/Screenshots", "", false, true);
        browser = Robolectric.buildActivity(ActivityMediaBrowser.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(browser.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(capture, browser.filePath);
        FeatureSettings.getScreenshotInstance().store.putBoolean("SystemWarning", true); // a static store
    }

    /** The recording's result notification and its buttons open ActivityMediaAction. */
    @Test
    public void captureNotificationOpensMediaAction() {
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.showScreenRecordNotification("/sdcard/Movies/rec.mp4", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), app);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        List<PendingIntent> taps = new ArrayList<>();
        taps.add(shown.contentIntent);
        for (Notification.Action action : shown.actions) {
            taps.add(action.actionIntent);
        }
        for (PendingIntent tap : taps) {
            ResolveInfo target = app.getPackageManager().resolveActivity(shadowOf(tap).getSavedIntent(), 0);
            assertEquals(ActivityMediaAction.class.getName(), target.activityInfo.name);
        }
    }

    /** A recording's result notification: its Delete, with the system's consent, removes that capture (file and row), no other. */
    @Test
    public void notificationDeleteRemovesThatCapture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri older = record("rec.mp4", 1);
        record("rec_" + older.getLastPathSegment() + ".mp4", 2);
        ActivityMediaAction action = notificationDelete(older);
        assertTrue(ScreenCaptureHost.deleteConsent(action, shadowOf(app).getNextStartedActivity())); // the user allows
        String[] left = new File(Environment.getExternalStorageDirectory(), "Movies/Rec").list();
        assertEquals(List.of("rec_" + older.getLastPathSegment() + ".mp4"), List.of(left));
        try (Cursor rows = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, rows.getCount());
        }
    }

    /** Each delete gets its own consent: a second capture's Delete, allowed, removes that capture, not the first request's. */
    @Test
    public void secondNotificationDeleteRemovesSecondCapture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri first = record("a.mp4", 1), second = record("b.mp4", 2);
        notificationDelete(first);
        shadowOf(app).getNextStartedActivity(); // its consent: the user goes back
        ActivityMediaAction action = notificationDelete(second);
        assertTrue(ScreenCaptureHost.deleteConsent(action, shadowOf(app).getNextStartedActivity())); // the user allows
        assertEquals(List.of("a.mp4"), List.of(new File(Environment.getExternalStorageDirectory(), "Movies/Rec").list()));
    }

    /** A capture deleted in the captures browser, its notification left: that Delete, allowed, deletes nothing. */
    @Test
    public void notificationDeleteOfGoneCaptureDeletesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri gone = record("a.mp4", 1);
        record("b.mp4", 2);
        ActivityMediaBrowser browser = openBrowser(Environment.getExternalStorageDirectory() + "/Movies/Rec", gone.toString(), true);
        browser.binding.actionButton.performClick();
        settle();
        ActivityMediaAction action = notificationDelete(gone);
        assertTrue(ScreenCaptureHost.deleteConsent(action, shadowOf(app).getNextStartedActivity())); // the user allows
        assertEquals(List.of("b.mp4"), List.of(new File(Environment.getExternalStorageDirectory(), "Movies/Rec").list()));
    }

    /** A capture deleted elsewhere, by its notification's Delete, allowed: the open captures browser no longer shows it. */
    @Test
    public void notificationDeleteLeavesOpenBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri gone = record("a.mp4", 1), kept = record("b.mp4", 2);
        ActivityMediaBrowser browser = openBrowser(Environment.getExternalStorageDirectory() + "/Movies/Rec", gone.toString(), true);
        assertTrue(ScreenCaptureHost.deleteConsent(notificationDelete(gone), shadowOf(app).getNextStartedActivity())); // the user allows
        settle();
        assertEquals(1, browser.items.size());
        assertEquals(kept.toString(), browser.filePath);
    }

    /**
     * A media store never reuses an id: a screenshot deleted in the screenshots browser, then a recording made, the
     * screenshot's notification Delete, allowed, deletes nothing; the recording stays.
     */
    @Test
    public void notificationDeleteOfGoneScreenshotKeepsNewRecording() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri shot = save(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Screenshots", "shot.png", 1);
        AppHelper.showScreenshotNotification(shot.toString(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), app);
        ActivityMediaBrowser.openScreenshotBrowser(app, Environment.getExternalStorageDirectory() + "/Pictures/Screenshots", shot.toString(), false, false);
        startedBrowser().binding.actionButton.performClick();
        settle();
        Uri recording = record("rec.mp4", 2);
        assertTrue(ScreenCaptureHost.deleteConsent(tapDelete(), shadowOf(app).getNextStartedActivity())); // the user allows
        assertEquals(recording.toString(), openBrowser(Environment.getExternalStorageDirectory() + "/Movies/Rec", "", false).filePath);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Movies/Rec/rec.mp4").exists());
    }

    /** Taps Delete, the last button, on capture's result notification: ActivityMediaAction asks the system's delete consent. */
    private static ActivityMediaAction notificationDelete(Uri capture) throws Exception {
        AppHelper.showScreenRecordNotification(capture.toString(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), RuntimeEnvironment.getApplication());
        return tapDelete();
    }

    /** Taps Delete, the last button, on the result notification shown: ActivityMediaAction asks the system's delete consent. */
    private static ActivityMediaAction tapDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        shown.actions[shown.actions.length - 1].actionIntent.send();
        return Robolectric.buildActivity(ActivityMediaAction.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The captures browser on a folder, as openScreenRecordBrowser starts it (on that capture, with its settings or not), loaded. */
    private static ActivityMediaBrowser openBrowser(String folder, String filePath, boolean showSettings) throws Exception {
        ActivityMediaBrowser.openScreenRecordBrowser(RuntimeEnvironment.getApplication(), folder, filePath, false, showSettings);
        return startedBrowser();
    }

    /** The captures browser just started, loaded. */
    private static ActivityMediaBrowser startedBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityMediaBrowser browser = Robolectric.buildActivity(ActivityMediaBrowser.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        return browser;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
