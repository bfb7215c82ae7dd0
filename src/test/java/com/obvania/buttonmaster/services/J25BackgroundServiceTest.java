package com.obvania.buttonmaster.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvania.buttonmaster.R;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.AccessibilityHelper;
import unnamed.AppHelper;
import unnamed.StringResourceIds;
import unnamed.AppPreferences2;
import unnamed.ResourceIds;

import unnamed.BroadcastQueue;
import unnamed.ButtonActionStore;

/** J25: the background service posts its notification (with the notification buttons, when on) and, on the lock-screen command, asks the accessibility service to lock. */
@RunWith(RobolectricTestRunner.class)
public class J25BackgroundServiceTest {
    @After
    public void accessibilityOff() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_accessibility_services", "");
        AccessibilityHelper.isAccessibilityServiceEnabled(true); // the app caches the setting statically
        AppPreferences2.settings.prefs.putBoolean("NotificationEnabled", false); // so are the preferences
    }

    @Test
    public void lockCommandReachesAccessibilityLock() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                app.getPackageName() + "/" + ServiceAppAccessibility.class.getName());
        AccessibilityHelper.isAccessibilityServiceEnabled(true); // as the app's settings observer does on a change
        ServiceController<ServiceBackground> controller = Robolectric.buildService(ServiceBackground.class,
                new Intent(app, ServiceBackground.class).setAction("com.obvania.buttonmaster.free.ServiceBackground.action.ENABLE_SERVICE"))
                .create().startCommand(0, 1);
        ServiceBackground service = controller.get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        while (shadowOf(app).getNextStartedService() != null) { }

        // ServiceActionReceiver gets the in-app broadcast that ServiceBackground.sendLockScreen sends while it runs.
        ServiceBackground.sendLockScreen(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent lock = shadowOf(app).getNextStartedService();
        assertEquals(ServiceAppAccessibility.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.obvania.buttonmaster.freels", lock.getAction());
        controller.destroy();
    }

    /** The notification shortcut's switch on the notification trigger's settings stores NotificationEnabled and posts or takes back the buttons' notification. */
    @Test
    public void notificationSwitchPostsAndRemovesTheButtonsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityButtonSettings screen = notificationTriggerSettings(app);
        assertEquals(app.getString(R.string.lec_title_button_on_notification), ((TextView) screen.mRootBinding.enableRow.title).getText().toString());
        screen.mRootBinding.enableRow.root.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppPreferences2.instance.isNotificationEnabled());
        assertTrue(screen.mRootBinding.enableRow.switchButton.isChecked());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        screen.mRootBinding.enableRow.root.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(AppPreferences2.instance.isNotificationEnabled());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    /** A notification button past the first: its row on the notification trigger's settings opens the picker, and the pick is stored and shown on the posted notification. */
    @Test
    public void pickedSlotActionReachesThePostedNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityButtonSettings screen = notificationTriggerSettings(app);
        screen.mRootBinding.enableRow.root.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An empty slot's row (slot 22 starts blank) still reads as a row to pick for.
        assertEquals(app.getString(StringResourceIds.lec_action_not_set), ((TextView) screen.mRootBinding.notificationSlotRows[2].title).getText().toString());
        // The row of the notification's second button (slot 20) opens the action picker for it.
        screen.mRootBinding.notificationSlotRows[0].root.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(2013, picker.getIntExtra("launchFromType", -1));
        ButtonItem picked = ButtonItem.createFolderOrAppItem(2, 2013, 3);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("buttonItem", picked).putExtra("launchFromType", 2013));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, new ButtonActionStore(app).getSingleButton(20, 0).getCustomId());
        assertEquals(picked.getLabel(), ((TextView) screen.mRootBinding.notificationSlotRows[0].title).getText().toString());
        // The posted notification's second button shows the new action at once.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        View view = posted.contentView.apply(app, new FrameLayout(app));
        assertEquals(picked.getLabel(), ((TextView) view.findViewById(ResourceIds.button_text_2)).getText().toString());
    }

    /** The notification trigger's settings (type 2), with the app allowed to post notifications. */
    private static ActivityButtonSettings notificationTriggerSettings(Application app) {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        return Robolectric.buildActivity(ActivityButtonSettings.class, new Intent(app, ActivityButtonSettings.class).putExtra("type", 2)).setup().get();
    }

    @Test
    public void notificationButtonsShowTheirSlots() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // As the trigger settings do when the notification buttons are turned on.
        AppPreferences2.settings.prefs.putBoolean("NotificationEnabled", true);
        AppHelper.updateForegroundService(app, true, false, true);
        ServiceController<ServiceBackground> controller = Robolectric.buildService(ServiceBackground.class).create();
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        // The notification shade inflates the custom view: the first slot (a default action) shows its icon and label.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertNotNull(((ImageView) view.findViewById(ResourceIds.button_img_1)).getDrawable());
        assertFalse(((TextView) view.findViewById(ResourceIds.button_text_1)).getText().toString().isEmpty());
        controller.destroy();
    }

    @Test
    public void keepScreenOnTurnsOffWhileServiceRuns() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.WRITE_SETTINGS");
        Settings.System.putInt(app.getContentResolver(), "screen_off_timeout", 30000);
        ServiceController<ServiceBackground> controller = Robolectric.buildService(ServiceBackground.class).create();
        ButtonItem.toggleKeepScreenOn(app, true, false);
        // While the service runs, the turn-off goes to it as an in-app broadcast.
        ButtonItem.toggleKeepScreenOn(app, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, Settings.System.getInt(app.getContentResolver(), "screen_off_timeout", 0));
        controller.destroy();
    }
}
