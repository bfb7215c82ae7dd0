package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obvania.buttonmaster.R;

import java.io.File;
import java.time.Duration;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialogBuilder;
import unnamed.AppPreferences2;

/** J5: the Advanced tab's rows open their screens and dialogs, and the dialogs' choices act (backup archive, restore, theme). */
@RunWith(RobolectricTestRunner.class)
public class J5AdvancedSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Clicks the row with key on the tab, then row `choice` of the dialog it shows (none if < 0). */
    public static Fragment click(FragmentAdvancedSettings tab, String key, String dialogTag, int choice) {
        tab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        tab.recyclerView.layout(0, 0, 1080, 10000);
        tab.recyclerView.findViewWithTag(key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = dialogTag == null ? null : tab.getChildFragmentManager().findFragmentByTag(dialogTag);
        if (choice >= 0) {
            ListView list = ((AlertDialog) ((AlertDialogBuilder) dialog).getDialog()).getListView();
            list.performItemClick(list.getAdapter().getView(choice, null, list), choice, choice);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dialog;
    }

    /** The main page's Advanced tab. */
    public static FragmentAdvancedSettings openTab(Application app) {
        // An unknown push action is consumed silently, so no launch tip opens in between.
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class,
                new Intent(app, ActivityMainPage.class).putExtra("ActionType", "-")).setup().get();
        page.getBinding().navView.setSelectedItemId(R.id.nav_advanced_settings);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (FragmentAdvancedSettings) page.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Backs up from the row: the user picks archive, and the worker writes the settings into it, and the
     * database, closed so no -wal or -shm file lies beside it. Waits (real time) for the finish dialog: null if none came.
     */
    static Fragment backUp(FragmentAdvancedSettings tab, File archive) throws InterruptedException {
        Activity page = tab.requireActivity();
        SQLiteDatabase.openOrCreateDatabase(page.getDatabasePath("app-db"), null).close();
        click(tab, "BACKUP_RESTORE", "backup/restore dlg", 0);
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(archive)));
        for (int i = 0; i < 50 && tab.getChildFragmentManager().findFragmentByTag("backup finish dlg") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return tab.getChildFragmentManager().findFragmentByTag("backup finish dlg");
    }

    @Test
    public void advancedRowsOpenScreensAndDialogsThatAct() throws Exception {
        FragmentAdvancedSettings tab = openTab(app);
        Activity page = tab.requireActivity();

        click(tab, "PERMISSION", null, -1);
        assertEquals(ActivityFunctionPermissionRequester.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Backup: the user picks where the archive goes.
        File archive = new File(app.getCacheDir(), "backup.zip");
        Fragment finish = backUp(tab, archive);
        try (ZipFile zip = new ZipFile(archive)) {
            assertNotNull(zip.getEntry("AppSettings.xml"));
            assertNotNull(zip.getEntry("app-db"));
        }
        // The finish dialog names the archive; a cancelled restore pick reports the restore's failure.
        TextView message = ((AlertDialog) ((AlertDialogBuilder) finish).getDialog()).findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("backup.zip"));
        click(tab, "BACKUP_RESTORE", "backup/restore dlg", 1);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.lec_msg_restore_failed) + " (-100)", ShadowToast.getTextOfLatestToast());

        // Dark theme: stored, then the page is created again in it.
        click(tab, "THEME", "theme chooser", 2);
        assertEquals(2, AppPreferences2.instance.getAppTheme());
    }

    /** The tab goes to the back stack and comes back with a new view, the same fragment: a backup still reaches its worker. */
    @Test
    public void backupWorksAfterTheTabComesBackFromTheBackStack() throws Exception {
        FragmentAdvancedSettings tab = openTab(app);
        ActivityMainPage page = (ActivityMainPage) tab.requireActivity();
        page.navController.navigate(R.id.nav_other);
        shadowOf(Looper.getMainLooper()).idle();
        page.navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the backup was dropped: no worker", backUp(tab, new File(app.getCacheDir(), "again.zip")));
    }
}
