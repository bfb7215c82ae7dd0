/*
 * Robolectric tests for the icon picker and the circle icon generator. iconGrid finds the first
 * shown RecyclerView in a window, and both tests poll with real sleeps and main-looper advances
 * until the picker's grid, or a delete button in it, appears. The second test chains the two
 * screens: the generator's finish stores a custom icon, and a picker opened afterwards shows it
 * with a delete button that empties the stored icon set.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: the icon picker returns the tapped icon to the screen that asked for it; the circle generator stores its icon. */
@RunWith(RobolectricTestRunner.class)
public class J17IconPickerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Unlike J16PickerActionTest.list, this accepts a RecyclerView with no children yet, so
     * callers keep polling until the grid has rows.
     */
    static RecyclerView iconGrid(View v) {
        if (v instanceof RecyclerView && v.isShown() && !v.getClass().getName().contains("ViewPager2")) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = iconGrid(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void tappedIconIsReturned() throws Exception {
        // As ActivityButtonSettings.openIconPicker starts it (IconDisplayMode.FLOATING_BALL).
        Activity picker = Robolectric.buildActivity(ActivityIconPicker.class,
                new Intent(app, ActivityIconPicker.class).putExtra("type", 11)).setup().get();
        RecyclerView grid = null;
        // Up to 50 rounds of 100 ms real sleep and 200 ms of main-looper time, until the grid
        // exists and has rows.
        for (int i = 0; i < 50 && (grid == null || grid.getChildCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            grid = iconGrid(picker.getWindow().getDecorView());
        }
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The tapped icon returns as the buttonIcon extra alongside RESULT_OK.
        assertNotNull(shadowOf(picker).getResultIntent().getParcelableExtra("buttonIcon"));
    }

    @Test
    public void generatedCircleIconIsStoredAsCustomIcon() throws Exception {
        // The picker's "circle icon" entry (ActivityCircleIconGenerator.launch(picker, 101)).
        ActivityCircleIconGenerator generator = Robolectric.buildActivity(ActivityCircleIconGenerator.class,
                new Intent(app, ActivityCircleIconGenerator.class).putExtra("type", 101)).setup().get();
        ((View) generator.binding.finishButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(generator).getResultCode());
        java.util.ArrayList<Integer> icons = unnamed.AppHelper.loadIconSet();
        // The new icon is the last id in the loaded set, and the file at its custom icon path must
        // hold data.
        assertTrue(new java.io.File(unnamed.AppHelper.getCustomIconPath(icons.get(icons.size() - 1), app)).length() > 0);

        // The picker lists it with a delete button; deleting drops it from the icon set.
        Activity picker = Robolectric.buildActivity(ActivityIconPicker.class,
                new Intent(app, ActivityIconPicker.class).putExtra("type", 11)).setup().get();
        View delete = null;
        for (int i = 0; i < 50 && (delete == null || !delete.isShown()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            RecyclerView grid = iconGrid(picker.getWindow().getDecorView());
            // Scans the rows of the current grid. The scan stops at the first row whose delete
            // view is shown; a row without one sets delete back to null.
            for (int c = 0; grid != null && c < grid.getChildCount() && (delete == null || !delete.isShown()); c++) {
                delete = grid.getChildAt(c).findViewById(unnamed.ResourceIds.delete);
            }
        }
        delete.performClick();
        // The set is expected to be empty, so the generated icon must have been its only entry.
        assertTrue(unnamed.AppHelper.loadIconSet().isEmpty());
    }
}
