/*
 * Two Robolectric tests check that screens whose banner slots get no ad leave no room for them.
 * The first builds the main page and expects its ad loader and banner overlay to exist while its
 * banner container is hidden and empty. The second shows that the wallpaper picker has no banner
 * presenter until a local server answers the config request with v1_luna set to true. A picker
 * built after that has a presenter, shows no banner, and keeps its promo container at zero minimum
 * height.
 */
package com.obvania.buttonmaster.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obvania.buttonmaster.newversion.wallpaper.WallpaperPickerActivity;
import com.obvania.buttonmaster.ui.ActivityAppMainEntry;
import com.obvania.buttonmaster.ui.ActivityMainPage;

import java.time.Duration;
import java.util.Collections;

import localserver.LocalServiceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ExifInterfaceUtils;
import unnamed.ConfigManager;

/** J44: screens ask for their banners through the consent and ad stand-ins, which never fill, so the slots give their room back. */
@RunWith(RobolectricTestRunner.class)
public class J44AdsTest {
    @Test
    public void mainPageAsksForItsBannerAfterConsentAndHidesTheUnfilledSlot() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class, new Intent(app, ActivityMainPage.class)).setup().get();
        // Three seconds of main-looper time let the work posted during setup run before the slot
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(page.mainPageAdLoader);
        assertNotNull(page.appodealBanner.overlay);
        assertEquals(View.GONE, page.getBannerContainer().getVisibility());
        assertEquals(0, page.getBannerContainer().getChildCount());
    }

    @Test
    public void ownBannerIsRequestedOnlyWhenRemoteFlagIsOnAndCollapsesWithoutFill() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WallpaperPickerActivity.class);
        WallpaperPickerActivity screen = Robolectric.buildActivity(WallpaperPickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Before the remote flag has been fetched, the picker makes no banner presenter.
        assertNull(screen.bannerAdPresenter);
        try (LocalServiceServer server = new LocalServiceServer(Collections.singletonMap("v1_luna", "true"))) {
            // The settings of the context the config manager holds (the first test's, when several run in one JVM).
            ConfigManager.getInstance().context.getSharedPreferences(ConfigManager.SETTINGS_FILE, 0).edit().putString(ConfigManager.SERVER_URL_KEY, server.baseUrl() + "/config").commit();
            Robolectric.buildActivity(ActivityAppMainEntry.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
            // The entry activity's start leads to the config fetch, and this loop waits at most 50
            // rounds of a 100 ms sleep plus 100 ms of looper time for the flag to turn on.
            for (int i = 0; i < 50 && !ExifInterfaceUtils.isLunaEnabled(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
        screen = Robolectric.buildActivity(WallpaperPickerActivity.class, intent).setup().get();
        assertTrue(screen.pendingFinish);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(screen.bannerAdPresenter);
        assertFalse(screen.bannerShown);
        // A minimum height of zero means the unfilled slot takes no room.
        assertEquals(0, screen.getPromoContainer().getMinimumHeight());
    }
}
