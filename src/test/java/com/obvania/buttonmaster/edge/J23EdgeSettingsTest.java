package com.obvania.buttonmaster.edge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.compose.runtime.MutableState;

import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceFloatingBall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ItemViewBinding;
import unnamed.StringResourceIds;

/** J23: the edge gestures screen opens a side's edge panel settings (the left side is premium), where the trigger is switched on. */
@RunWith(RobolectricTestRunner.class)
public class J23EdgeSettingsTest {
    @After
    public void tearDown() {
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Test
    public void rightCardOpensPanelAndSwitchesTriggerOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityEdgeMultiSettings multi = Robolectric.buildActivity(ActivityEdgeMultiSettings.class).setup().get();
        ((MaterialCardView) ((ItemViewBinding) multi.layoutBinding.cardLeft).codec).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ((MaterialCardView) ((ItemViewBinding) multi.layoutBinding.cardRight).codec).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("RIGHT", open.getStringExtra("extra_side"));

        // The panel screen reads the display rotation (Activity.getDisplay): Robolectric gives it a display only with activity contexts.
        System.setProperty("robolectric.createActivityContexts", "true");
        ShadowSettings.setCanDrawOverlays(true);
        ActivityEdgePanelSettings panel = Robolectric.buildActivity(ActivityEdgePanelSettings.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(StringResourceIds.lec_edge_gesture_title_right), panel.binding.featureOnOffGroup.title.getText().toString());
        // Unpaid: the long-press row's premium mark shows, with its image.
        assertEquals(View.VISIBLE, panel.binding.longPressGroup.vipIcon.getVisibility());
        assertNotNull(panel.binding.longPressGroup.vipIcon.getDrawable());
        panel.binding.featureOnOffGroup.toggleArea.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.binding.featureOnOffGroup.switchButton.isChecked());
        // The stored switch (DataStore, on its own thread) starts the floating button service that draws the edge trigger.
        Intent service = null;
        for (int i = 0; i < 100 && service == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            service = shadowOf(app).getNextStartedService();
        }
        assertEquals(ServiceFloatingBall.class.getName(), service.getComponent().getClassName());

        // The gesture rows show no switch; the sensitivity tip shows; the trigger colour row opens the colour picker
        // once paid (set here by the test: billing answers unpaid).
        assertEquals(View.GONE, panel.binding.tapGroup.checkbox.getVisibility());
        // A row's label ends before its chosen action begins.
        assertTrue(panel.binding.tapGroup.actionLabel.getRight() <= panel.binding.tapGroup.actionButton.getLeft());
        panel.binding.swipeSensitivityGroup.tipsButton.performClick();
        ((MutableState<Boolean>) ReflectionHelpers.getField(panel, "premiumState")).setValue(true);
        ((View) panel.binding.triggerColorGroup.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(panel.getSupportFragmentManager().findFragmentByTag("swipe sensitivity tip dlg"));
        assertNotNull(panel.getSupportFragmentManager().findFragmentByTag("color-picker-dialog"));
    }
}
