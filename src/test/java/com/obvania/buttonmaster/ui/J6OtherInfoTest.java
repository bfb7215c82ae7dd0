package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obvania.buttonmaster.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ListItemViewHolder;

/** J6: the Other tab's rows share the app, send feedback, open the translation page and the release note. */
@RunWith(RobolectricTestRunner.class)
public class J6OtherInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent click(FragmentOtherInfo tab, String key) {
        tab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        tab.recyclerView.layout(0, 0, 1080, 10000);
        ListItemViewHolder row = (ListItemViewHolder) tab.recyclerView.getChildViewHolder(tab.recyclerView.findViewWithTag(key));
        row.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void otherRowsShareMailTranslateAndShowVersion() {
        // An unknown push action is consumed silently, so no launch tip opens in between.
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class,
                new Intent(app, ActivityMainPage.class).putExtra("ActionType", "-")).setup().get();
        page.getBinding().navView.setSelectedItemId(R.id.nav_other);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FragmentOtherInfo tab = (FragmentOtherInfo) page.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment();

        Intent share = click(tab, "SHARE_APP");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals("mailto", click(tab, "FEEDBACK").getData().getScheme());
        assertEquals(ActivityHelpTranslation.class.getName(), click(tab, "RATE_HELP_TRANSLATION").getComponent().getClassName());
        assertEquals(ActivityReleaseNote.class.getName(), click(tab, "VERSION").getComponent().getClassName());
    }
}
