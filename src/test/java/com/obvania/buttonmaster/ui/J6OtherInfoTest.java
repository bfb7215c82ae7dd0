package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.obvania.buttonmaster.R;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences2;
import unnamed.ListItemViewHolder;

/** J6: the Other tab's rows share the app, send feedback, join the translation, open the release note (its rate and update buttons), redeem a code. */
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
        ActivityController<ActivityMainPage> controller = Robolectric.buildActivity(ActivityMainPage.class,
                new Intent(app, ActivityMainPage.class).putExtra("ActionType", "-")).setup();
        ActivityMainPage page = controller.get();
        page.getBinding().navView.setSelectedItemId(R.id.nav_other);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FragmentOtherInfo tab = (FragmentOtherInfo) page.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment();

        Intent share = click(tab, "SHARE_APP");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals("mailto", click(tab, "FEEDBACK").getData().getScheme());
        Intent translate = click(tab, "RATE_HELP_TRANSLATION");
        assertEquals(ActivityHelpTranslation.class.getName(), translate.getComponent().getClassName());
        // The translation page lists the languages with their translators; "Other languages" offers to join by mail.
        ActivityHelpTranslation help = Robolectric.buildActivity(ActivityHelpTranslation.class, translate).setup().get();
        ListView languages = (ListView) help.binding.listView;
        languages.getAdapter().getView(help.items.size() - 1, null, languages).findViewById(R.id.btn_action).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT).contains("[Other languages]"));
        assertEquals(ActivityReleaseNote.class.getName(), click(tab, "VERSION").getComponent().getClassName());

        // Back from the redeem page, the premium screen opens to pick up what the code unlocked.
        assertEquals("play.google.com", click(tab, "REDEEM_CODE").getData().getHost());
        controller.pause().resume();
        Intent premium = shadowOf(app).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("redeem_code", premium.getStringExtra("KEY_SOURCE_NAME"));
    }

    @Test
    public void releaseNoteButtonsAndBackAskForRatingOrOpenStore() {
        AppPreferences2.features.prefs.putBoolean("AppUpdateFinishNotifyEnabled", true); // no notice dialog on top
        // After an update, "Rate now" asks for the rating.
        ActivityReleaseNote updated = Robolectric.buildActivity(ActivityReleaseNote.class,
                new Intent(app, ActivityReleaseNote.class).putExtra("fromUpdate", true)).setup().get();
        updated.findViewById(R.id.btn_give_5_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(updated.getSupportFragmentManager().findFragmentByTag("request rating dlg"));
        // From the version row, "Check for updates" opens the store page, and the first Back asks for the rating.
        ActivityReleaseNote notes = Robolectric.buildActivity(ActivityReleaseNote.class).setup().get();
        notes.findViewById(R.id.btn_check_updates).performClick();
        assertEquals("market", shadowOf(app).getNextStartedActivity().getData().getScheme());
        notes.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(notes.getSupportFragmentManager().findFragmentByTag("request rating dlg"));
        assertFalse(notes.isFinishing());
    }
}
