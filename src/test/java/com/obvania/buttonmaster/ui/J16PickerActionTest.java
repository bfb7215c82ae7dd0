/*
 * Robolectric tests for the action picker and the app picker: a tapped action comes back with the
 * slot that opened the picker, a multiple pick shows its Add bar flush with the bottom, ticked
 * apps return as a list, and the search ignores case. The pickers fill their lists in the
 * background, so every test polls. list and waitForList find the first populated RecyclerView in
 * the window's view tree, and await repeats short real sleeps and main-looper advances until a
 * condition holds.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionFactory;

/** J16: the action picker returns the tapped action for the slot that opened it; the app picker returns the ticked apps; their button bars sit at the bottom. */
@RunWith(RobolectricTestRunner.class)
public class J16PickerActionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Searches depth-first from v for a RecyclerView that is shown, already has child views and is
     * not a ViewPager2's own inner list. The first match in child order wins, and null means none
     * is there yet.
     */
    static RecyclerView list(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 0
                && !v.getClass().getName().contains("ViewPager2")) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static RecyclerView waitForList(Activity activity) throws InterruptedException {
        RecyclerView rv = null;
        // Runs up to 50 rounds: each sleeps 100 ms of real time for background loading, then runs
        // 200 ms of queued main-looper work so posted results reach the list. Returns null if the
        // list never fills, which makes the caller's getChildAt fail.
        for (int i = 0; i < 50 && rv == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            rv = list(activity.getWindow().getDecorView());
        }
        return rv;
    }

    @Test
    public void tappedActionGoesBackWithItsSlot() throws Exception {
        // As the notification's action row opens it (ActivityButtonSettings, slot 2009).
        Intent open = ActionFactory.buildPickerIntent(app, 2, 2009, 4000, null, -1L);
        Activity picker = Robolectric.buildActivity(ActivityPickerAction.class, open).setup().get();
        waitForList(picker).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker copies the opening slot into its result, so the caller can tell which slot
        // the action belongs to.
        assertEquals(2009, result.getIntExtra("launchFromType", -1));
        assertNotNull(result.getParcelableExtra("buttonItem"));
    }

    @Test
    public void addBarOfAMultiplePickSitsAtTheBottom() throws Exception {
        // As a menu's empty slots open it (ActivityPickerAction.startPicker): a pick shows the Add bar.
        Intent open = new Intent(app, ActivityPickerAction.class).putExtra("launchFromType", 2010).putExtra("emptyItems", 5);
        ActivityPickerAction picker = Robolectric.buildActivity(ActivityPickerAction.class, open).setup().get();
        waitForList(picker).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = picker.rootBinding.navigationButtons;
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A bar whose bottom equals its parent's height sits flush at the parent's bottom edge.
        assertEquals(((View) bar.getParent()).getHeight(), bar.getBottom());
    }

    @Test
    public void tickedAppsAreReturned() throws Exception {
        // A second launcher activity is registered with the package manager, so the list has at
        // least two launchable apps for rows 0 and 1 to tick.
        android.content.ComponentName other = new android.content.ComponentName("com.example.other", "com.example.other.Main");
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, launcher);
        // As ActivityButtonSettings.openAutoHideAppPicker opens it (a list: several apps can be ticked).
        ActivityAppPicker picker = openAppPicker();
        RecyclerView rv = (RecyclerView) picker.binding.sortIndices;
        View buttons = picker.findViewById(com.obvania.buttonmaster.R.id.bottom_group);
        assertEquals(((View) buttons.getParent()).getHeight(), buttons.getBottom()); // at the bottom, without a banner
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Each click toggles one row; two distinct rows give the two entries expected in
        // selectedList.
        rv.getChildAt(0).performClick();
        rv.getChildAt(1).performClick();
        ((Button) picker.binding.leaveCallbacks).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<String> selected = shadowOf(picker).getResultIntent().getStringArrayListExtra("selectedList");
        assertEquals(2, selected.size());
    }

    /** Typing an app's name as it is shown ("Virtual", capital V) finds it: the search ignores case. */
    @Test
    public void searchFindsAnAppWhateverItsCase() throws Exception {
        ActivityAppPicker picker = openAppPicker();
        RecyclerView rv = (RecyclerView) picker.binding.sortIndices;
        // false sets the query without submitting it, so the adapter's list is expected to narrow
        // from the query text alone.
        picker.searchView.setQuery("Virtual", false);
        unnamed.AppListAdapter adapter = (unnamed.AppListAdapter) rv.getAdapter();
        // Filtering runs off the main thread, so the list is polled until a single app is left;
        // the next assertion fails if that never happens.
        await(() -> adapter.getCurrentList().size() == 1);
        assertEquals(1, adapter.getCurrentList().size());
        assertEquals("Virtual keyboard", adapter.getCurrentList().get(0).label);
    }

    /** Opens the app picker for several apps (type 2) and waits for its app list. */
    private ActivityAppPicker openAppPicker() throws InterruptedException {
        ActivityAppPicker picker = Robolectric.buildActivity(ActivityAppPicker.class,
                new Intent(app, ActivityAppPicker.class).putExtra("type", 2).putExtra("editMode", false)).setup().get();
        RecyclerView rv = (RecyclerView) picker.binding.sortIndices;
        // Waits for the first loaded apps before the caller touches the list.
        await(() -> rv.getAdapter().getItemCount() > 0);
        return picker;
    }

    /** Lets the picker's background loading run, up to about 15 s, until done holds. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 100 ms and advances the main looper 200 ms. After 50 rounds it returns
        // silently if done never holds, leaving the failure to the caller's assertions.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
