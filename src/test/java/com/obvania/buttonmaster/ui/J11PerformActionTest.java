/*
 * Each test builds ActivityPerformActionHelper from an intent, idles the main looper, then checks
 * what the helper started, requested or showed, using Robolectric shadows of the application,
 * package manager and settings. Stored items are written through ButtonActionStore. Built-in
 * actions are sent as fromType 2008, actionType 2 plus an actionId. Some actions first start the
 * helper again with their own extras, so relaunch runs that second intent as well. Dialogs are
 * found by fragment tag in the helper's support fragment manager.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPreferences2;
import unnamed.ButtonActionStore;
import unnamed.GsonHolder;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.VolumeControlDialog;

/** J11: the action helper runs a button's stored item: apps, built-in actions, their permissions and control dialogs. */
@RunWith(RobolectricTestRunner.class)
public class J11PerformActionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A made-up app; each test that launches it first registers it with the shadow package
     * manager.
     */
    private final ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");

    private ActivityPerformActionHelper run(Intent intent) {
        ActivityPerformActionHelper helper = Robolectric.buildActivity(ActivityPerformActionHelper.class, intent).setup().get();
        // Idling runs posted main-looper work, so dialogs and started intents are in place before
        // the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    /** Runs the intent, then the helper it relaunches with the action's own extras. */
    private ActivityPerformActionHelper relaunch(Intent intent) {
        run(intent);
        // Takes the next started activity, the helper's own relaunch intent, and runs it.
        return run(shadowOf(app).getNextStartedActivity());
    }

    /** A built-in action picked in the app (from type 2008). */
    private Intent action(int actionId) {
        return new Intent(app, ActivityPerformActionHelper.class).putExtra("fromType", 2008).putExtra("actionType", 2).putExtra("actionId", actionId);
    }

    private DialogFragment dialog(ActivityPerformActionHelper helper, String tag) {
        // Returns null when no fragment carries the tag.
        return (DialogFragment) helper.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void singleTapOpensTheStoredApp() {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(notes);
        new ButtonActionStore(app).setSingleButton(1, 2, ButtonItem.createActivityItem(1, notes.getPackageName(), notes.getClassName()));

        // The 2 in fromFbButtonId matches the 2 used when the item was stored above.
        ActivityPerformActionHelper helper = run(new Intent(app, ActivityPerformActionHelper.class).putExtra("fromType", 2000).putExtra("fromFbButtonId", 2));
        assertEquals(notes, shadowOf(app).getNextStartedActivity().getComponent());
        assertTrue(helper.isFinishing());
    }

    @Test
    public void removedAppIsReportedWithReinstall() {
        ButtonItem gone = ButtonItem.createActivityItem(1, "com.example.gone", "com.example.gone.Main");
        gone.setCustomName("Gone App");
        new ButtonActionStore(app).setSingleButton(1, 0, gone);
        // With checkActivities(true), Robolectric makes startActivity throw when no activity
        // matches, so launching the unregistered app fails. It is turned off again right after, so
        // later starts are only recorded.
        shadowOf(app).checkActivities(true);
        run(new Intent(app, ActivityPerformActionHelper.class).putExtra("fromType", 2000));
        shadowOf(app).checkActivities(false);

        // The first run relaunched the helper; this second run is the one that shows the prompt.
        AlertDialog prompt = (AlertDialog) dialog(run(shadowOf(app).getNextStartedActivity()), "app_removed_prompt_dlg").getDialog();
        assertEquals(app.getString(StringResourceIds.lec_msg_app_cannot_open_format, "Gone App"), ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the store page for the missing package.
        assertEquals("market://details?id=com.example.gone", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void assistAndQrScannerActionsRunTheirItems() {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(notes);
        // The assistant item is stored as JSON under "Assistant" with the app's Gson instance.
        new ButtonActionStore(app).prefs.putString("Assistant", ((Gson) GsonHolder.getInstance().gson).toJson(ButtonItem.createActivityItem(12, notes.getPackageName(), notes.getClassName())));
        run(new Intent("android.intent.action.ASSIST").setClass(app, ActivityPerformActionHelper.class));
        assertEquals(notes, shadowOf(app).getNextStartedActivity().getComponent());

        // The QR scanner action needs a second helper start before the scanner opens.
        relaunch(new Intent("com.obvania.buttonmaster.action.QR_SCANNER").setClass(app, ActivityPerformActionHelper.class));
        assertEquals("com.obvania.qrscanner.ui.ActivityBarcodeScanner", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingPermissionIsAskedFirstThenTheActionGoesOn() {
        ActivityPerformActionHelper helper = run(action(7)); // Bluetooth, off, without BLUETOOTH_CONNECT
        assertEquals("android.permission.BLUETOOTH_CONNECT", shadowOf(helper).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(helper.isFinishing());
        // Clears the queue so the next started activity can only come from the permission result.
        shadowOf(app).clearNextStartedActivities();

        // 2001 is the request code the helper used, and 0 is PackageManager.PERMISSION_GRANTED.
        // After the grant, the Bluetooth action goes on.
        helper.onRequestPermissionsResult(2001, new String[]{"android.permission.BLUETOOTH_CONNECT"}, new int[]{0});
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(helper.isFinishing());
    }

    @Test
    public void fromAServiceTheHelperAsksAndARefusalForGoodOpensTheAppSettings() throws Exception {
        Service service = Robolectric.buildService(ServiceBackground.class).get();
        // performAction is called with a service as the context, so the permission has to be asked
        // through the helper activity it starts.
        ButtonItem.createFolderOrAppItem(1, -1, 7).performAction(1, -1, -1, -1, -1, 0, 0L, -1L, service, null, true);
        ActivityPerformActionHelper helper = run(shadowOf(app).getNextStartedActivity());
        String[] asked = shadowOf(helper).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.BLUETOOTH_CONNECT", asked[0]);

        IntentFilter details = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        details.addCategory(Intent.CATEGORY_DEFAULT);
        details.addDataScheme("package");
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.AppDetails");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        // Registers an activity for the app-details action with the package scheme, so that intent
        // resolves to something.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, details);
        shadowOf(app).clearNextStartedActivities();
        // -1 is PackageManager.PERMISSION_DENIED. On this refusal the helper opens the app's
        // details settings and finishes.
        helper.onRequestPermissionsResult(2001, asked, new int[]{-1});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(helper.isFinishing());
    }

    @Test
    public void floatingButtonToggleNeedsTheOverlayAndPremiumFromTheThirdButton() {
        // buttonArgLong selects the floating button: 1 here.
        relaunch(action(77).putExtra("buttonArgLong", 1L));
        Intent settings = shadowOf(app).getNextStartedActivity(); // no overlay permission: the button's settings open
        assertEquals("com.obvania.buttonmaster.ui.ActivityButtonSettings", settings.getComponent().getClassName());
        assertEquals(1, settings.getIntExtra("buttonId", 0));

        ShadowSettings.setCanDrawOverlays(true);
        // With overlays allowed and the battery-optimization exemption set, the toggle turns the
        // button on instead of opening its settings.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        relaunch(action(77).putExtra("buttonArgLong", 1L));
        assertTrue(AppPreferences2.settings.isFloatingButtonEnabled(1));
        assertEquals("com.obvania.buttonmaster.service.ServiceFloatingBall", shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Button 3 opens the premium screen, even with both permissions granted above.
        relaunch(action(77).putExtra("buttonArgLong", 3L));
        assertEquals("com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void actionThatCannotRunSaysWhy() {
        shadowOf(app).checkActivities(true);
        ActivityPerformActionHelper helper = run(action(3)); // location settings: no such screen here
        TextView message = dialog(helper, "not support feature").getDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(StringResourceIds.lec_msg_not_support_function), message.getText().toString());

        helper = run(action(15)); // recent apps: needs the accessibility service, which is off
        // The helper stays open while the rationale sheet asks for the accessibility service.
        assertNotNull(helper.getSupportFragmentManager().findFragmentByTag("RationaleBottomSheet"));
        assertFalse(helper.isFinishing());
    }

    @Test
    public void controlDialogsShowAndApplyTheChoice() {
        assertNotNull(dialog(run(action(17)), "DialogFragmentScreenBrightness").getDialog());

        ActivityPerformActionHelper helper = relaunch(action(33));
        ListView list = ((AlertDialog) dialog(helper, "screen timeout dlg").getDialog()).getListView();
        // Picking the third entry, index 2, sets the screen timeout to 60000 ms.
        shadowOf(list).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertTrue(helper.isFinishing());

        // Without the system's volume panel, the app's own dialog: its ring slider shows the ringer's volume.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 6, 0);
        // The ring and voice-call volumes differ (6 and 2), so the slider's value shows which
        // stream it reads.
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 2, 0);
        // With unmatched activities failing, the system volume panel cannot open, and the app's
        // dialog shows instead.
        shadowOf(app).checkActivities(true);
        VolumeControlDialog volume = (VolumeControlDialog) dialog(run(action(10)), "DialogFragmentVolumeControl");
        shadowOf(app).checkActivities(false);
        assertEquals(6, volume.ringSlider.getValue(), 0f);
    }

    @Test
    public void customTextIsShownFullBrightUntilClosed() {
        ButtonItem text = ButtonItem.createFolderOrAppItem(1, -1, 85);
        text.setCustomTextContent("Gate code 4711");
        new ButtonActionStore(app).setSingleButton(1, 0, text);
        ActivityPerformActionHelper helper = relaunch(new Intent(app, ActivityPerformActionHelper.class).putExtra("fromType", 2000));
        assertEquals("Gate code 4711", ((TextView) helper.findViewById(ResourceIds.tv_display_text)).getText().toString());
        // 1.0f is full window brightness.
        assertEquals(1.0f, helper.getWindow().getAttributes().screenBrightness, 0f);
        helper.findViewById(ResourceIds.btn_close).performClick();
        assertTrue(helper.isFinishing());
    }
}
