package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BroadcastQueue;

/** J15: a colour picked in the item editor goes to the menu as BUTTON_ITEM_UPDATED and back as the result, which Back keeps. */
@RunWith(RobolectricTestRunner.class)
public class J15ButtonItemEditorTest {
    @Test
    public void pickedIconColourIsSentToTheMenu() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = new ArrayList<>();
        BroadcastQueue.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("com.obvania.buttonmaster.free.action.BUTTON_ITEM_UPDATED"));
        // As the menu editor opens it for a page item (ClickHandler, request 3000).
        Intent open = new Intent(app, ActivityButtonItemEditor.class).putExtra("defButtonItem", ButtonItem.createFolderOrAppItem(16, 0, 8))
                .putExtra("menuId", 1L).putExtra("fromMenuPageIndex", 0).putExtra("fromMenuItemIndex", 0);
        ActivityButtonItemEditor editor = Robolectric.buildActivity(ActivityButtonItemEditor.class, open).setup().get();
        int colour = Color.rgb(200, 40, 40);
        // The colour picker dialog (id 2000) answers here.
        editor.onColorSelected(2000, colour);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        ButtonItem updated = sent.get(0).getParcelableExtra("buttonItem");
        assertEquals(colour, updated.getIconColor());
        editor.getOnBackPressedDispatcher().onBackPressed(); // back to the menu editor with the change
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }
}
