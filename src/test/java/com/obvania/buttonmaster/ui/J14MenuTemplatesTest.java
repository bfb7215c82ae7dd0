/*
 * Robolectric tests for the template screen in its two modes, the menu positioning screen and the
 * menu editor's position list. Each test builds its activity from an intent whose extras pick the
 * mode or target, idles the main looper so posted work finishes, then acts through views and reads
 * what the activity started or returned through Robolectric shadows. The template test first
 * writes its own template list to preferences, so both modes see exactly two known entries. The
 * last test reuses the editor setup of J13MenuEditorTest.open().
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MenuSettingsMigrator;
import unnamed.StringResourceIds;
import unnamed.TemplateItem;

/** J14: the template grid (manage mode opens a template in the editor, library mode lists one kind) and menu positioning. */
@RunWith(RobolectricTestRunner.class)
public class J14MenuTemplatesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manageModeOpensTheTemplateAndLibraryModeListsOneKind() {
        // Two templates go in as the gson JSON list the screen reads. The one built with true is
        // the only match for the library screen's is_folder extra below, which is why that count
        // is 1. commit() writes synchronously, so the data is stored before the activity is
        // created.
        app.getSharedPreferences("MenuTemplates", 0).edit().putString("TemplateList", MenuSettingsMigrator.gson.toJson(Arrays.asList(
                new TemplateItem(false, "Menu A", 100001L, 1L), new TemplateItem(true, "Folder B", 100002L, 2L)))).commit();
        // Other tab -> manage templates (mode 0).
        ActivityMenuTemplates manage = Robolectric.buildActivity(ActivityMenuTemplates.class,
                new Intent(app, ActivityMenuTemplates.class).putExtra("mode", 0)).setup().get();
        RecyclerView grid = (RecyclerView) manage.mBinding.recyclerView;
        // Lets the adapter's posted load reach the grid before the grid is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView creates child views only during layout, so without this measure and layout
        // pass getChildAt(0) would have nothing to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Manage mode lists both kinds: 2 of the 2 seeded entries.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        Intent editor = shadowOf(manage).getNextStartedActivity();
        assertEquals(ActivityMenuEditor.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("isTemplate", false));

        // The menu editor's "browse templates" (mode 1) shows only templates of the menu's kind.
        ActivityMenuTemplates library = Robolectric.buildActivity(ActivityMenuTemplates.class, new Intent(app, ActivityMenuTemplates.class)
                .putExtra("mode", 1).putExtra("target_menu_id", 5L).putExtra("is_folder", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With is_folder true, only one of the two seeded templates is listed.
        assertEquals(1, ((RecyclerView) library.mBinding.recyclerView).getAdapter().getItemCount());
    }

    /** Opened to manage templates (mode 0), the screen starts under the manage title. */
    @Test
    public void manageModeStartsUnderItsTitle() {
        ActivityMenuTemplates manage = Robolectric.buildActivity(ActivityMenuTemplates.class,
                new Intent(app, ActivityMenuTemplates.class).putExtra("mode", 0)).setup().get();
        assertEquals(manage.getString(StringResourceIds.lec_manage_templates), manage.getTitle().toString());
    }

    @Test
    public void positioningSavesTheMovedCrosshair() {
        MenuPositioningActivity screen = Robolectric.buildActivity(MenuPositioningActivity.class, new Intent(app, MenuPositioningActivity.class)
                .putExtra("id", 7L).putExtra("folder", false).putExtra("extra_from_type", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The frame centre comes back as a pair of floats. Its first value, truncated to int, is
        // the x that the saved point is compared against.
        int before = (int) screen.getFrameCenter().getFirst().floatValue();
        View right = screen.binding.dpadRightButton;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same instant and spot make one tap on the right arrow, which the
        // assertion expects to move the centre by exactly one pixel.
        right.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        right.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        screen.binding.saveButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Point saved = shadowOf(screen).getResultIntent().getParcelableExtra("extra_position");
        assertEquals(before + 1, saved.x);
    }

    /** The menu editor's "Menu position" list: "Custom" asks an unpaid user for premium. */
    @Test
    public void customPositionAsksForPremium() {
        ActivityMenuEditor editor = J13MenuEditorTest.open();
        editor.binding.displayPositionGroup.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment positions = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("menu position");
        // Row 2 of the position dialog's list is Custom. The test user has not paid, so the click
        // starts the premium screen instead of applying the choice.
        shadowOf(((AlertDialog) positions.getDialog()).getListView()).performItemClick(2);
        assertEquals(PremiumActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
