/*
 * Tests the screenshot feature. The first test stores DCIM, file extension 1 and a notified
 * result, gives the capture consent, then drives ServiceScreenshot by hand. It checks the
 * foreground notification, draws the settings screen as the expected image and runs one start
 * command. After idling the main and handler-thread loopers, it checks one png in DCIM/Screenshots
 * equal to the drawn screen and the result notification. The second test registers a system folder
 * picker and picks DCIM, then a custom tree URI, in the save folder chooser. It checks the row's
 * text and the chooser's checked entry. Both clear the screenshot preferences at the end.
 */
package com.obvania.buttonmaster.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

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
import unnamed.Ids;
import unnamed.ScreenshotPaths;
import unnamed.StringResourceIds;

/** J34: a screenshot asks for the capture consent, then hands it to ServiceScreenshot, which captures the screen in
 * the foreground into an image file where the screenshot settings say, and notifies the result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J34ScreenshotTest {
    @Test
    public void consentCapturesScreenToImageFile() {
        Application app = RuntimeEnvironment.getApplication();
        // The decor view is kept so the expected image can later be drawn from it.
        View screen = Robolectric.buildActivity(ActivityScreenshotSettings.class).setup().get().getWindow()
                .getDecorView(); // the screen shown
        FeatureSettings.getScreenshotInstance().store.prefs.edit().putString("FolderType", "TYPE_DIRECTORY_DCIM")
                .putInt("FileExtension", 1).putBoolean("ResultPage", false).commit(); // PNG, result notified
        ActivityScreenshot.start(app, false);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<ActivityScreenshot> consentScreen =
                Robolectric.buildActivity(ActivityScreenshot.class, open).setup();
        ActivityScreenshot activity = consentScreen.get();
        // Answers the projection request the consent screen started for result.
        assertTrue(ScreenCaptureHost.consent(activity, shadowOf(activity).getNextStartedActivityForResult().intent));
        shadowOf(Looper.getMainLooper()).idle();
        // The consent screen finishes itself after handing the consent on.
        assertTrue(activity.isFinishing());
        consentScreen.pause().stop().destroy(); // the system ends the finished screen

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ServiceScreenshot.class.getName(), service.getComponent().getClassName());
        // create alone must already put the service in the foreground, which is checked before any
        // start command.
        ServiceScreenshot screenshot = Robolectric.buildService(ServiceScreenshot.class, service).create().get();
        assertNotNull(shadowOf(screenshot).getLastForegroundNotification());
        // The expected image is drawn from the same decor view at its laid-out size.
        Bitmap shown = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shown));
        screenshot.onStartCommand(service, 0, 1);
        shadowOf(Looper.getMainLooper()).idle(); // the projection's first frame
        // Saving runs on the service's own handler thread, whose looper is idled separately from
        // the main one.
        shadowOf(screenshot.handlerThread.getLooper()).idle(); // saved
        // Idles once more for what the save posts back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // The service stops itself once the file is written.
        assertTrue(shadowOf(screenshot).isStoppedBySelf());
        File[] shots = new File(Environment.getExternalStorageDirectory(), "DCIM/Screenshots").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().matches("Screenshot_.*\\.png"));
        // sameAs compares size, config and every pixel, so the saved PNG must match the drawn
        // screen exactly.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(shots[0].getPath())));
        // The service starts ActivityScreenshot again, and setting that up posts the result
        // notification.
        Robolectric.buildActivity(ActivityScreenshot.class, shadowOf(app).getNextStartedActivity()).setup();
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(StringResourceIds.lec_screen_capture_click_to_view));
        // Clears the settings so other tests start from defaults.
        FeatureSettings.getScreenshotInstance().store.prefs.edit().clear().commit();
    }

    /** The save folder chosen in the settings shows on the "Save folder" row at once; a custom folder picked is the
     * chooser's checked "custom save location" entry when it opens again. */
    @Test
    public void chosenSaveFolderShowsOnItsRow() {
        // An activity with an OPEN_DOCUMENT_TREE filter makes that intent resolve in the shadow
        // package manager.
        ComponentName picker = new ComponentName("com.android.documentsui", "Picker"); // the system folder picker
        IntentFilter tree = new IntentFilter(Intent.ACTION_OPEN_DOCUMENT_TREE);
        tree.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, tree);
        ActivityScreenshotSettings settings = Robolectric.buildActivity(ActivityScreenshotSettings.class).setup().get();
        shadowOf(openFolderChooser(settings)).performItemClick(1); // DCIM
        shadowOf(Looper.getMainLooper()).idle();
        // The save folder row is found by its tag; text2 is the line that shows the chosen path.
        TextView folder = settings.listView.findViewWithTag("SAVE_FOLDER").findViewById(Ids.text2);
        assertEquals(ScreenshotPaths.dcimPath, folder.getText().toString());

        shadowOf(openFolderChooser(settings)).performItemClick(2); // custom: the system picker
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        // A tree URI with read and write grant flags, in the form the system picker returns.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(
                "content://com.android.externalstorage.documents/tree/primary%3AShots"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        assertTrue(folder.getText().toString().endsWith("/Shots")); // the folder's path, as onCreate shows it
        ListView chooser = openFolderChooser(settings);
        // Reopening the chooser shows the custom entry at position 2 as checked.
        assertEquals(2, chooser.getCheckedItemPosition());
        assertEquals(settings.getString(StringResourceIds.lec_custom_save_location), chooser.getItemAtPosition(2));
        // Clears the stored folder so other tests see the default.
        FeatureSettings.getScreenshotInstance().store.prefs.edit().clear().commit();
    }

    /**
     * Opens the save folder chooser as the user would and returns its list. The row is found by
     * tag and clicked through the ListView so the item listener runs. The main looper is then
     * idled so the dialog fragment is shown.
     */
    private static ListView openFolderChooser(ActivityScreenshotSettings settings) {
        ListView list = settings.listView;
        View row = list.findViewWithTag("SAVE_FOLDER");
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is looked up by its fragment tag, and its AlertDialog's list holds the
        // folder entries.
        DialogFragment chooser = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("folder path chooser dlg");
        return ((AlertDialog) chooser.getDialog()).getListView();
    }
}
