package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MenuPage;

/** J13: the menu editor opens a menu and stores the picked background theme on every page. */
@RunWith(RobolectricTestRunner.class)
public class J13MenuEditorTest {
    @Test
    public void pickedThemeIsStoredOnEveryPage() {
        Application app = RuntimeEnvironment.getApplication();
        // As the quick menu's edit button opens it (ActivityMenuEditor.launch).
        Intent open = new Intent(app, ActivityMenuEditor.class).putExtra("isCalledFromService", true).putExtra("id", 1L)
                .putExtra("title", "Menu").putExtra("folder", false).putExtra("fromType", 1).putExtra("fromMenuId", -1L)
                .putExtra("fromMenuPageIndex", -1).putExtra("fromMenuPageItemIndex", -1).putExtra("fromFbButtonId", 1);
        ActivityMenuEditor editor = Robolectric.buildActivity(ActivityMenuEditor.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(editor.pages.isEmpty());
        // The blue theme swatch of the background section.
        editor.binding.colorTheme5.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (MenuPage page : editor.pages) {
            assertEquals("BLUE", page.theme.prefs.preferences.getString("ThemeCurrent", ""));
        }
    }
}
