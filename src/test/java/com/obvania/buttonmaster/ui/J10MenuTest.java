/*
 * Drives ActivityMenu under Robolectric. The first test writes a two-item menu list as JSON into
 * the store for menu 1000 and opens button 1's quick menu. It feeds a picked action in as an
 * activity result, then clicks the folder item and opens the popup it starts. The second test
 * checks the menu id each button gets and that pausing finishes the menu. find searches the view
 * tree by text, and open builds an activity and runs two seconds of queued main-looper work.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvania.buttonmaster.item.ButtonItem;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActionMenuRepository;
import unnamed.ButtonItemBuilder;
import unnamed.ButtonMenuList;
import unnamed.GsonHolder;
import unnamed.PrefsStore;

/** J10: the quick menu shows its stored items, and a folder item opens the folder popup. */
@RunWith(RobolectricTestRunner.class)
public class J10MenuTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Depth-first, pre-order search that returns the first TextView whose text equals the string,
     * or null when none matches. contentEquals compares by content, so styled or spanned text
     * still matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The two seconds of main-looper time let posted work finish before the caller inspects the
     * views.
     */
    ActivityController<ActivityMenu> open(Intent intent) {
        ActivityController<ActivityMenu> c = Robolectric.buildActivity(ActivityMenu.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return c;
    }

    @Test
    public void quickMenuShowsItsItemsAndOpensAFolder() {
        ButtonItemBuilder folder = new ButtonItemBuilder(16);
        folder.setPosition(0);
        folder.actionType = 4;
        // The folder's id 77 is what the popup later reports as its menuId.
        folder.id = 77;
        folder.name = "Tools";
        ArrayList<ButtonItem> items = new ArrayList<>();
        items.add(folder.build());
        items.add(ButtonItem.createFolderOrAppItem(16, 1, 11));
        ButtonMenuList list = new ButtonMenuList();
        list.setItems(items);
        // The store is opened for menu 1000, the same id later passed to createIntent, so the
        // activity reads this list. MenuSet1 is serialized with the app's own Gson instance, so it
        // is written in the same format the app reads back.
        PrefsStore menu = new ActionMenuRepository(1000).prefs;
        menu.putBoolean("FirstLaunch", false);
        menu.putString("MenuSet1", ((Gson) GsonHolder.getInstance().gson).toJson(list));

        // Button 1's quick menu, as its single tap opens it.
        ActivityMenu quickMenu = open(ActivityMenu.createIntent(app, 1, 1000L, null, 1)).get();
        assertNotNull(find(quickMenu.getWindow().getDecorView(), app.getString(com.obvania.buttonmaster.R.string.lec_flashlight)));
        // An action picked for an empty slot (request 4000) shows there once the grid's change animation has run.
        ButtonItem picked = ButtonItem.createFolderOrAppItem(16, 5, 13);
        // -1 is Activity.RESULT_OK. The extras place the picked item at page 1, position 5.
        quickMenu.onActivityResult(4000, -1, new Intent().putExtra("buttonItem", picked).putExtra("page", 1).putExtra("position", 5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(find(quickMenu.getWindow().getDecorView(), picked.getLabel()));
        ((View) find(quickMenu.getWindow().getDecorView(), "Tools").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent popup = shadowOf(app).getNextStartedActivity();
        // The popup is started with fromType 17 and the id of the menu it came from, 1000.
        assertEquals(17, popup.getIntExtra("fromType", 0));
        assertEquals(1000L, popup.getLongExtra("fromMenuId", 0));
        ActivityMenu folderMenu = open(popup).get();
        assertEquals(77L, folderMenu.menuId);
        assertTrue(folderMenu.isMenuFolder);
    }

    @Test
    public void otherButtonsKeepTheirMenusApartAndTheMenuClosesWhenLeft() {
        // Button 1 keeps the passed id 12, while button 3 with the same id 12 gets 53012, so each
        // button's menu is stored apart.
        assertEquals(12L, open(ActivityMenu.createIntent(app, 1, 12L, null, 1)).get().menuId);
        ActivityController<ActivityMenu> c = open(ActivityMenu.createIntent(app, 1, 12L, null, 3));
        assertEquals(53012L, c.get().menuId);
        // Only pause is called, with no finish, so the activity must finish itself when it is
        // left.
        c.pause();
        assertTrue(c.get().isFinishing());
    }
}
