package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obvania.buttonmaster.intro.ActivityAppIntro;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: the launcher entry opens the intro on a first launch, and the main page once the intro is over. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String launchEntry() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivityAppMainEntry.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(ActivityAppMainEntry.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensIntroThenMainPage() {
        assertEquals(ActivityAppIntro.class.getName(), launchEntry());

        ActivityAppIntro intro = Robolectric.buildActivity(ActivityAppIntro.class).setup().get();
        intro.onSkipPressed(null);
        assertEquals(ActivityMainPage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        assertEquals(ActivityMainPage.class.getName(), launchEntry());
    }
}
