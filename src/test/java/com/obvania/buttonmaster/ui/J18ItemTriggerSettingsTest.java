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
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceShakePhone;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPreferences2;
import unnamed.BroadcastQueue;
import unnamed.ButtonActionStore;

/** J18: trigger settings (action slot pick, shake on), the freeform window settings and the position-change confirmation. */
@RunWith(RobolectricTestRunner.class)
public class J18ItemTriggerSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationActionPickIsStoredAndShown() {
        // As FragmentBasicSettings.openTriggerSettings(2) opens it.
        Intent open = new Intent(app, ActivityButtonSettings.class).putExtra("type", 2).putExtra("isWidget", false);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class, open).setup().get();
        screen.mRootBinding.singleTapAction.root.performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ActivityPickerAction.class.getName(), picker.getComponent().getClassName());
        assertEquals(2009, picker.getIntExtra("launchFromType", -1));

        ButtonItem picked = ButtonItem.createFolderOrAppItem(2, 0, 8);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("buttonItem", picked).putExtra("launchFromType", 2009));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, new ButtonActionStore(app).getSingleButton(23, 0).getCustomId());
        assertEquals(picked.getLabel(), ((TextView) screen.mRootBinding.singleTapAction.title).getText().toString());
    }

    @Test
    public void shakeSwitchTurnsShakeOnAndStartsItsService() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 13)).setup().get();
        screen.mRootBinding.enableRow.root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPreferences2.features.isShakePhoneEnabled());
        assertEquals(ServiceShakePhone.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void notificationTextRowTurnsTheTextOff() {
        // The notification shows its text by default (AppHelper reads "NotificationTextEnabled", true).
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 2)).setup().get();
        screen.mRootBinding.notificationTextRow.root.performClick();
        assertEquals(false, AppPreferences2.features.preferences.getBoolean("NotificationTextEnabled", true));
    }

    @Test
    public void freeformApplyReturnsTheWindowSize() {
        ButtonItem item = ButtonItem.createFolderOrAppItem(1, -1, 84);
        item.setPackageName("com.android.settings");
        ActivityFreeformSettings screen = Robolectric.buildActivity(ActivityFreeformSettings.class,
                new Intent(app, ActivityFreeformSettings.class).putExtra("extra_button_item", item)).setup().get();
        Slider width = (Slider) screen.binding.widthSlider;
        width.setValue(width.getValueFrom());
        screen.binding.confirmApplyButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ButtonItem result = shadowOf(screen).getResultIntent().getParcelableExtra("extra_button_item");
        assertEquals((int) width.getValueFrom(), result.getFreeformWidth());
    }

    @Test
    public void positionChangeYesKeepsTheNewPosition() {
        List<Intent> sent = new ArrayList<>();
        BroadcastQueue.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CHANGE_BUTTON_POS"));
        ActivityFloatingBallPosChangeConfirm screen = Robolectric.buildActivity(ActivityFloatingBallPosChangeConfirm.class,
                new Intent(app, ActivityFloatingBallPosChangeConfirm.class).putExtra("buttonId", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("floating button pos change dialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        assertEquals(2, sent.get(0).getIntExtra("fromFbButtonId", 0));
        assertTrue(screen.isFinishing());
    }
}
