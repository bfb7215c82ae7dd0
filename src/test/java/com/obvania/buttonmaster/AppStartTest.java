/*
 * Walks the app's launch path under Robolectric in one test. The manifest's launch intent starts
 * the entry activity, which on a first launch goes to the intro. The test moves the intro to its
 * try-it slide and checks that the slide starts the floating ball service in intro mode. It then
 * checks that Next is refused until the FINISH_INTRO broadcast arrives, and skips the intro to
 * reach the main page. A second launch carrying push extras must open the main page with those
 * extras. Every step reads the application's queues of started activities and services in turn, so
 * their order matters.
 */
package com.obvania.buttonmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvania.buttonmaster.intro.ActivityAppIntro;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.ActivityAppMainEntry;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.MainApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.BroadcastQueue;
import unnamed.TryItSlideFragment;

/** J1-J3: the app starts from its manifest; the first launch goes through the intro, later ones to the main page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstLaunchShowsIntroThenMainPageWithPushExtras() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MainApplication.class, app.getClass());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);

        // The five-second idle lets work that the entry activity posts with a delay run before the
        // started activity is read.
        Robolectric.buildActivity(ActivityAppMainEntry.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAppIntro.class.getName(), next.getComponent().getClassName());

        ActivityAppIntro intro = Robolectric.buildActivity(ActivityAppIntro.class, next).setup().get();
        // The try-it slide holds the next button; the floating ball's tap (FINISH_INTRO) moves the intro on.
        ViewPager pager = intro.findViewById(R.id.view_pager);
        // Page 5 is the try-it slide: a refused Next keeps the pager at 5, and FINISH_INTRO moves
        // it to 6.
        pager.setCurrentItem(5);
        // Given its window insets (Robolectric dispatches none to the pager's pages), the slide starts the floating
        // button in its intro mode, where it ripples until tapped.
        Fragment tryIt = null;
        for (Fragment slide : intro.getSupportFragmentManager().getFragments()) {
            if (slide instanceof TryItSlideFragment) tryIt = slide;
        }
        ViewCompat.dispatchApplyWindowInsets(tryIt.requireView(), new WindowInsetsCompat.Builder().build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent ball = shadowOf(app).getNextStartedService();
        while (ball != null && !ball.getBooleanExtra("intro", false)) ball = shadowOf(app).getNextStartedService();
        assertEquals(ServiceFloatingBall.class.getName(), ball.getComponent().getClassName());
        intro.findViewById(R.id.next).performClick();
        assertEquals(5, pager.getCurrentItem());
        // The refused Next tells what the slide asks for.
        assertEquals("Tap the Floating button to run its action.", ShadowToast.getTextOfLatestToast());
        BroadcastQueue.getInstance(app).send(new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.FINISH_INTRO"));
        // Idling runs the broadcast's receiver, so the pager has moved before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, pager.getCurrentItem());
        intro.onSkipPressed(null);
        next = shadowOf(app).getNextStartedActivity();
        // Skipping may start other activities first; the loop drops them until the main page turns
        // up or the queue runs out and leaves null for the check below.
        while (next != null && next.getComponent() != null
                && !next.getComponent().getClassName().equals(ActivityMainPage.class.getName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);

        // A copy of the launch intent with push extras stands for a launch from a notification.
        Intent push = new Intent(launch).putExtra("ActionType", "ActionMessage").putExtra("Title", "Hello");
        Robolectric.buildActivity(ActivityAppMainEntry.class, push).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMainPage.class.getName(), next.getComponent().getClassName());
        assertEquals("Hello", next.getStringExtra("Title"));
    }
}
