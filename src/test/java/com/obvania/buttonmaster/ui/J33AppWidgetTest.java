/*
 * End-to-end app widget test. ShadowAppWidgetManager creates a ProviderAppWidget instance with the
 * app_widget_s layout. ActivityAppWidgetConfigure is started for that widget id, picks an item
 * through an ActivityButtonSettings result and must finish with OK. ProviderAppWidget.onUpdate
 * then rebuilds the widget, and a click on its root_view must start ActivityPerformActionHelper
 * carrying the item's custom id. Both phases poll with real sleeps between main looper drains, so
 * they wait for work that does not finish on the main looper alone.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;

import com.obvania.buttonmaster.item.ButtonItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.LayoutRes;
import unnamed.ResourceIds;

/** J33: the widget's configure screen saves the picked item; the widget, rebuilt by onUpdate, runs it when tapped. */
@RunWith(RobolectricTestRunner.class)
public class J33AppWidgetTest {
    @Test
    public void configuredWidgetRunsSavedItem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // createWidget returns a new widget id bound to the provider and layout; the same id goes
        // to the configure screen and onUpdate.
        int id = widgets.createWidget(ProviderAppWidget.class, LayoutRes.app_widget_s);

        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, ActivityAppWidgetConfigure.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity screen = Robolectric.buildActivity(ActivityAppWidgetConfigure.class, configure).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActivityButtonSettings.class.getName(), pick.intent.getComponent().getClassName());
        ButtonItem item = ButtonItem.createFolderOrAppItem(26, -1, 16);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("buttonItem", item));
        // Up to 100 rounds, each draining the looper and then sleeping 50 ms, wait about 5 s in
        // all for the screen to finish.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Starts left over from the configure phase are cleared, so the first start read below
        // comes from the widget click.
        shadowOf(app).clearNextStartedActivities();
        new ProviderAppWidget().onUpdate(app, manager, new int[]{id});
        Intent run = null;
        // Each round sleeps, drains the looper, then clicks the widget's current views again,
        // until a click starts an activity or 100 rounds pass.
        for (int i = 0; i < 100 && run == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            widgets.getViewFor(id).findViewById(ResourceIds.root_view).performClick();
            run = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ActivityPerformActionHelper.class.getName(), run.getComponent().getClassName());
        // The default of -1 makes a missing actionId extra fail the check.
        assertEquals(item.getCustomId(), run.getIntExtra("actionId", -1));
    }
}
