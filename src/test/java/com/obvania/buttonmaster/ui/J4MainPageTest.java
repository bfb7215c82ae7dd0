package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvania.buttonmaster.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AlertDialogBuilder;
import unnamed.NotificationStatus;
import unnamed.SafeServiceUtils;
import unnamed.ServiceFeature;

/** J4: the main page's services recovery dialog, launch tip, push message, bottom tabs and options menu. */
@RunWith(RobolectricTestRunner.class)
public class J4MainPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityMainPage open(Intent intent) {
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return page;
    }

    @Test
    public void mainPageShowsRecoveryDialogReleaseNoteTabsMenuAndPushMessage() {
        // A service that could not post its notification: the page asks for notifications instead of the launch tip.
        SafeServiceUtils.savePendingRecovery(app, ServiceFeature.SHAKE_PHONE, R.string.lec_title_floating_button,
                NotificationStatus.APP_NOTIFICATIONS_DISABLED);
        ActivityMainPage page = open(new Intent(app, ActivityMainPage.class));
        AlertDialogBuilder recovery = (AlertDialogBuilder) page.getSupportFragmentManager().findFragmentByTag("fgs recovery notification settings");
        assertNull(shadowOf(app).getNextStartedActivity());
        // "Go to settings" opens the app's notification settings and forgets the recovery.
        ((AlertDialog) recovery.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(SafeServiceUtils.getPendingRecoveries(page).isEmpty());
        SafeServiceUtils.savePendingRecovery(app, ServiceFeature.SHAKE_PHONE, R.string.lec_title_floating_button,
                NotificationStatus.APP_NOTIFICATIONS_DISABLED);

        // Notifications allowed: the recovery is retried silently, and the first launch of this version opens the
        // release note (launch tip, after 1 s).
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        page = open(new Intent(app, ActivityMainPage.class));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("fgs recovery notification settings"));
        assertTrue(SafeServiceUtils.getPendingRecoveries(page).isEmpty());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityReleaseNote.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromUpdate", false));

        // A push message shows its dialog instead of the launch tips.
        page = open(new Intent(app, ActivityMainPage.class)
                .putExtra("ActionType", "ActionMessage").putExtra("Title", "Hello"));
        AlertDialogBuilder dialog = (AlertDialogBuilder) page.getSupportFragmentManager().findFragmentByTag("message dlg");
        assertEquals("Hello", ((TextView) dialog.customView.findViewById(R.id.message)).getText().toString());

        page.getBinding().navView.setSelectedItemId(R.id.nav_other);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FragmentOtherInfo.class.getName(),
                ((androidx.navigation.fragment.FragmentNavigator.Destination) page.getNavController().getCurrentDestination()).getClassName());
        page.getBinding().navView.setSelectedItemId(R.id.nav_advanced_settings);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FragmentAdvancedSettings.class.getName(),
                ((androidx.navigation.fragment.FragmentNavigator.Destination) page.getNavController().getCurrentDestination()).getClassName());

        shadowOf(page).clickMenuItem(R.id.action_uninstall);
        assertEquals(com.obvania.buttonmaster.newversion.uninstall.ui.UninstallAppActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The FAQ page is asked for in the app's language, by its code.
        shadowOf(page).clickMenuItem(R.id.action_faq);
        assertEquals("en", android.net.Uri.parse(shadowOf(app).getNextStartedActivity().getStringExtra("url")).getQueryParameter("hl"));
    }
}
