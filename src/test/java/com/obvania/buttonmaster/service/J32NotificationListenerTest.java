/*
 * Drives ServiceNotificationListener by hand under Robolectric: it connects the listener, gives
 * its ranking the badge and channel values the counting needs, and adds two notifications to the
 * shadow, one plain and one group summary. It then feeds each to onNotificationPosted and polls
 * the static per-package count map. A second step lists the listener in the secure setting and
 * runs the clear notifications action through ActivityPerformActionHelper, then expects no active
 * notifications left.
 */
package com.obvania.buttonmaster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.util.ReflectionHelpers;

/** J32: posted notifications are counted per app for the badges (group summaries left out); the clear action cancels them. */
@RunWith(RobolectricTestRunner.class)
public class J32NotificationListenerTest {
    @Test
    public void countsShownNotificationsPerApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceNotificationListener listener = Robolectric.buildService(ServiceNotificationListener.class).create().get();
        // Connecting first sets up the listener before any notification reaches it; the ranking
        // patched below is the listener's own field.
        listener.onListenerConnected();
        // Robolectric's ranking map is empty: give the listener's ranking what the system gives a badge-able channel.
        ReflectionHelpers.setField(listener.ranking, "mShowBadge", true);
        // The channel id "c" is the same one both builders below use, so both notifications belong
        // to this default-importance channel.
        ReflectionHelpers.setField(listener.ranking, "mChannel", new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT));
        ShadowNotificationListenerService shadow = Shadow.extract(listener);
        shadow.addActiveNotification("com.example.chat", 1, new Notification.Builder(app, "c").setContentTitle("Hi").build());
        Notification summary = new Notification.Builder(app, "c").setContentTitle("2 new").setGroup("g").setGroupSummary(true).build();
        // Sent as a summary of group "g", id 2; the assertion further down expects this package to
        // get no count at all.
        shadow.addActiveNotification("com.example.music", 2, summary);
        // Each active notification is handed to onNotificationPosted by hand, so the counting path
        // runs as it would on a post.
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            listener.onNotificationPosted(sbn);
        }
        // The count may not be in the map right after the calls, so it is checked up to 100 times,
        // 50 ms apart (about 5 s); if it never shows up, the assertion below fails.
        for (int i = 0; i < 100 && !ServiceNotificationListener.notificationMap.containsKey("com.example.chat"); i++) {
            Thread.sleep(50);
        }
        assertEquals(Integer.valueOf(1), ServiceNotificationListener.notificationMap.get("com.example.chat"));
        assertFalse(ServiceNotificationListener.notificationMap.containsKey("com.example.music"));

        // The clear notifications action cancels them through the connected listener.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, ServiceNotificationListener.class).flattenToString());
        // The listener was listed in enabled_notification_listeners just before, so the action can
        // find it connected.
        ActivityPerformActionHelper.launchClearNotifications(0, app);
        // The launch only starts the helper activity; building and setting it up is what carries
        // out the clear.
        Robolectric.buildActivity(ActivityPerformActionHelper.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals(0, listener.getActiveNotifications().length);
    }
}
