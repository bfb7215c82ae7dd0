package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.QueuedWork;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.item.ButtonItem;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActionMenuRepository;
import unnamed.MenuItemViewHolder;
import unnamed.MenuPage;
import unnamed.MenuSettingsMigrator;
import unnamed.ResourceIds;
import unnamed.TemplateItem;
import unnamed.ThemeSettings;

/** J13: the menu editor opens a menu and stores the picked background theme on every page. */
@RunWith(RobolectricTestRunner.class)
public class J13MenuEditorTest {
    static ActivityMenuEditor open() {
        Application app = RuntimeEnvironment.getApplication();
        // As the quick menu's edit button opens it (ActivityMenuEditor.launch).
        Intent open = new Intent(app, ActivityMenuEditor.class).putExtra("isCalledFromService", true).putExtra("id", 1L)
                .putExtra("title", "Menu").putExtra("folder", false).putExtra("fromType", 1).putExtra("fromMenuId", -1L)
                .putExtra("fromMenuPageIndex", -1).putExtra("fromMenuPageItemIndex", -1).putExtra("fromFbButtonId", 1);
        ActivityMenuEditor editor = Robolectric.buildActivity(ActivityMenuEditor.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return editor;
    }

    @Test
    public void pickedThemeIsStoredOnEveryPage() {
        ActivityMenuEditor editor = open();
        assertFalse(editor.pages.isEmpty());
        // The blue theme swatch of the background section.
        editor.binding.colorTheme5.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (MenuPage page : editor.pages) {
            assertEquals("BLUE", page.theme.prefs.preferences.getString("ThemeCurrent", ""));
        }
    }

    /**
     * The background image: the gallery's pick is cropped (uCrop stand-in, the menu's own ratio preselected) into the
     * menu's background file. The palette step after it stops at ThemeSettings' hidden colour strings, so the test ends
     * when that step is handed to the main thread.
     */
    @Test
    public void pickedImageIsCroppedIntoTheMenuBackground() throws Exception {
        ActivityMenuEditor editor = open();
        File picked = new File(editor.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.binding.imageCustomFocus.performClick();
        ShadowActivity shadow = shadowOf(editor);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(2).performClick();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(100);
        }
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        Bitmap stored = BitmapFactory.decodeFile(editor.getFilesDir() + "/buttonmaster/1_menu_bk.jpg");
        ViewGroup.LayoutParams menu = editor.pageContainer.getLayoutParams();
        assertEquals(stored.getHeight() * menu.width / menu.height, stored.getWidth(), 1);
        assertEquals(Color.RED & 0xf0f0f0, stored.getPixel(1, 1) & 0xf0f0f0);
    }

    /** The item at a position of the first page, laid out. */
    private static MenuItemViewHolder laidOutItem(ActivityMenuEditor editor, int position) {
        RecyclerView grid = editor.pages.get(0).recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return (MenuItemViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /** An item picked into an empty slot (its change animated), the menu's settings and a template saved from it are read back after a restart. */
    @Test
    public void editedMenuAndSavedTemplateSurviveARestart() throws Exception {
        ActivityMenuEditor editor = open();
        int items = editor.itemCount;
        laidOutItem(editor, items - 1).container.performClick(); // an empty slot
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, -1, new Intent().putExtra("buttonItem", ButtonItem.createFolderOrAppItem(16, items - 1, 13))
                .putExtra("page", pick.getIntExtra("page", 0)).putExtra("position", pick.getIntExtra("position", 0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the grid's change animation runs
        editor.binding.colorTheme5.performClick();
        editor.binding.addItemBtn.performClick();
        editor.binding.btnSaveCurrentTemplate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("save_template")).getDialog();
        ((EditText) dialog.findViewById(ResourceIds.edit_text)).setText("Blue");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // As a new process: the pending writes reach the preference files and no cached copy is left.
        QueuedWork.waitToFinish();
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        ActionMenuRepository.cache.evictAll();

        TemplateItem template = (TemplateItem) MenuSettingsMigrator.loadTemplates().get(0);
        assertEquals("Blue", template.title);
        ActivityMenuEditor again = open();
        assertEquals("BLUE", again.themeType);
        assertEquals(items + 1, again.itemCount);
        assertEquals(ButtonItem.createFolderOrAppItem(16, 0, 13).getLabel(), again.pages.get(0).pageData.getItem(items - 1).getLabel());
        assertEquals("BLUE", new ThemeSettings(again, template.id).currentTheme);
    }


    /** The names and icons switches hide their own part of each item, also when the menu is opened again. */
    @Test
    public void namesAndIconsSwitchesHideTheirPart() {
        ActivityMenuEditor editor = open();
        ((View) editor.binding.displayItemNameGroup.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MenuItemViewHolder item = laidOutItem(editor, 0);
        assertEquals(View.INVISIBLE, item.label.getVisibility());
        assertEquals(View.VISIBLE, item.icon.getVisibility());
        item = laidOutItem(open(), 0);
        assertEquals(View.INVISIBLE, item.label.getVisibility());
        assertEquals(View.VISIBLE, item.icon.getVisibility());

        editor = open();
        ((View) editor.binding.displayItemNameGroup.root).performClick();
        ((View) editor.binding.displayItemIconGroup.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        item = laidOutItem(editor, 0);
        assertEquals(View.VISIBLE, item.label.getVisibility());
        assertEquals(View.GONE, item.icon.getVisibility());
    }

    /** An item's Cut leaves an empty slot, and the menu keeps it (the editor's own reload once undid it). */
    @Test
    public void cutItemStaysCut() {
        ActivityMenuEditor editor = open();
        assertFalse(editor.pages.get(0).pageData.getItem(0).isEmptyItem());
        laidOutItem(editor, 0).removeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(editor.pages.get(0).pageData.getItem(0).isEmptyItem());
        assertTrue(open().pages.get(0).pageData.getItem(0).isEmptyItem());
    }
}
