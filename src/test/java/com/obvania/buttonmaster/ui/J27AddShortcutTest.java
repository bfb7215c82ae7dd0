/*
 * Robolectric tests for two shortcut flows. In the first, a launcher's CREATE_SHORTCUT request
 * starts ActivityAddLockScreenShortcut, which must set an OK result whose shortcut intent the
 * package manager resolves to ActivityPerformActionHelper; then ShortcutPinnedReceiver must show a
 * toast. In the second, ActivityAddCustomShortcut starts ActivityButtonSettings for a result. The
 * test hands that screen a picked item, turns on and picks an icon colour in the colour picker
 * dialog, and reads the edited item back from the result set on back press.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ShortcutPinnedReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J27: a launcher's CREATE_SHORTCUT gets a lock-screen shortcut that this app resolves; a pinned shortcut shows a toast. */
@RunWith(RobolectricTestRunner.class)
public class J27AddShortcutTest {
    @Test
    public void lockScreenShortcutResolvesToActionHelper() {
        Application app = RuntimeEnvironment.getApplication();
        // setClass makes the intent explicit while keeping the CREATE_SHORTCUT action the activity
        // reads.
        Intent create = new Intent(Intent.ACTION_CREATE_SHORTCUT).setClass(app, ActivityAddLockScreenShortcut.class);
        Activity activity = Robolectric.buildActivity(ActivityAddLockScreenShortcut.class, create).setup().get();
        // The result is expected to be set during setup, before any user action.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // The shortcut intent is resolved against the app's manifest as Robolectric knows it, so
        // this checks the component the shortcut really names.
        ResolveInfo target = app.getPackageManager().resolveActivity(shortcut, 0);
        assertEquals(ActivityPerformActionHelper.class.getName(), target.activityInfo.name);

        // The receiver gets an empty intent; only the toast is checked, after the looper is
        // drained so a posted toast has been shown.
        new ShortcutPinnedReceiver().onReceive(app, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
    }

    /** The custom shortcut's screen (edit mode): an icon colour picked in the colour picker goes back on the shortcut's item. */
    @Test
    public void customShortcutItemCarriesChosenIconColour() {
        Activity add = Robolectric.buildActivity(ActivityAddCustomShortcut.class).setup().get();
        // The intent that the add screen started for a result is reused to build the settings
        // screen, so it starts with the extras the add screen chose.
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class, shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        // Tapping the single-tap action row starts a picker for a result; the test answers that
        // request itself instead of running the picker.
        screen.mRootBinding.singleTapAction.root.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("buttonItem", ButtonItem.createFolderOrAppItem(3, 0, 8)).putExtra("launchFromType", 2008));
        ((View) screen.mRootBinding.colorSwitch.getParent()).performClick();
        // The click on colorSwitch's parent row before this is what turns the icon colour on,
        // which isIconColorEnabled checks at the end; this click on colorView opens the picker
        // dialog, and idling lets it show.
        screen.mRootBinding.colorView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's presets: the second one is tapped, then Select.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(com.jaredrummler.android.colorpicker.R.id.gridView);
        // The grid's adapter builds a view for position 1, the second preset; clicking its panel
        // picks that colour, and the panel's getColor() is the value expected on the item.
        ColorPanelView preset = grid.getAdapter().getView(1, null, grid).findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view);
        preset.performClick();
        // The positive button confirms the chosen colour; draining the looper then delivers it to
        // the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back press is expected to set RESULT_OK and put the edited item in the result under
        // "buttonItem".
        screen.onBackPressed();
        ButtonItem result = shadowOf(screen).getResultIntent().getParcelableExtra("buttonItem");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(result.isIconColorEnabled());
        assertEquals(preset.getColor(), result.getIconColor());
    }
}
