/*
 * Checks the app's start-up path end to end: a local HTTP server serves a config in which
 * v1_wallpaper is "false", the config manager's stored server URL is pointed at it, the launcher
 * activity is started, and the test polls until the fetched value replaces the in-app default
 * true. It then opens the premium screen and looks for its analytics event in Robolectric's
 * captured log. Last, it hands a data message to the messaging service. The steps share
 * process-wide singletons (ServiceHolder, ConfigManager), so their order matters: the data-message
 * handler only exists after the launcher has started.
 */
package com.obvania.buttonmaster.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityAppMainEntry;
import com.obvania.messaging.firebase.FCMService;

import java.time.Duration;
import java.util.Collections;

import localserver.LocalServiceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.ConfigManager;
import unnamed.ServiceHolder;

/** J45: the launcher fetches the remote config from its server over the in-app defaults; screens log analytics events; data messages are taken in. */
@RunWith(RobolectricTestRunner.class)
public class J45AnalyticsConfigTest {
    @Test
    public void launchFetchesRemoteConfigScreensLogEventsAndPushesAreTakenIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The default must read true before any fetch; otherwise the later assertFalse would pass
        // without the server being reached.
        assertTrue(ServiceHolder.getInstance().getConfigBoolean("v1_wallpaper", false));
        // try-with-resources closes the server when the polling ends; the assertion after the
        // block reads the value already stored.
        try (LocalServiceServer server = new LocalServiceServer(Collections.singletonMap("v1_wallpaper", "false"))) {
            // The settings of the context the config manager holds (the first test's, when several run in one JVM).
            ConfigManager.getInstance().context.getSharedPreferences(ConfigManager.SETTINGS_FILE, 0).edit().putString(ConfigManager.SERVER_URL_KEY, server.baseUrl() + "/config").commit();
            Robolectric.buildActivity(ActivityAppMainEntry.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
            // Polls at most 50 rounds. Each round sleeps 100 ms of real time, which lets work on
            // other threads progress, then runs 100 ms of main-looper time, which lets posted
            // callbacks run. It stops as soon as the value reads false, so the wait is about 5 s
            // at most. The fallback true keeps the loop going while the key is absent.
            for (int i = 0; i < 50 && ServiceHolder.getInstance().getConfigBoolean("v1_wallpaper", true); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
        // The fallback is true here, so only a stored false can pass.
        assertFalse(ServiceHolder.getInstance().getConfigBoolean("v1_wallpaper", true));

        Robolectric.buildActivity(PremiumActivity.class, new Intent(app, PremiumActivity.class).putExtra("KEY_SOURCE_NAME", "menu")).setup();
        // Robolectric's ShadowLog collects android.util.Log calls, so the event and its
        // source=menu parameter, taken from the KEY_SOURCE_NAME extra above, are checked as log
        // text.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.msg.startsWith("event bm_premium_page_open") && item.msg.contains("source=menu")));

        // The start registered the data-message handler, so a pushed data message is taken in.
        Bundle push = new Bundle();
        push.putString("Title", "Hello");
        // The RemoteMessage is built straight from the Bundle and passed to onMessageReceived
        // directly, so no real push delivery takes place; the "Title" key and its value show up in
        // the logged line checked below.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(push));
        assertTrue(ShadowLog.getLogsForTag("jh1").stream().anyMatch(item -> item.msg.equals("onMessageReceived() data: Title: Hello")));
    }
}
