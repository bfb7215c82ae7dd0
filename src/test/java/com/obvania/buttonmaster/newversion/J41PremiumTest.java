/*
 * Drives the premium screen under Robolectric. Two tests start it with different intent extras,
 * read its texts through ComposeTexts and check the recorded purchase source, the feature prompt
 * fragment and which offers show. The third test writes a zip of two preference files, one
 * carrying a premium flag, and restores it through the Advanced tab helpers of
 * J5AdvancedSettingsTest. It then applies the staged restore, rebuilds the singleton component
 * from disk and checks that both premium states are still off.
 */
package com.obvania.buttonmaster.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.QueuedWork;
import android.content.Intent;
import android.net.Uri;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmaster.ui.J5AdvancedSettingsTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPreferences2;
import unnamed.ResolvedAction;
import unnamed.RestoreStaging;
import unnamed.RestoreStateReader;
import unnamed.SingletonComponent;
import unnamed.StringResourceIds;

/** J41: the premium screen records where it was opened from, prompts for the asked feature and offers the purchase; billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class J41PremiumTest {
    @Test
    public void opensWithSourceAndFeaturePromptAndPurchaseStaysUnpaid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class)
                .putExtra("KEY_SOURCE_NAME", "menu").putExtra("KEY_FEATURE_NAME", "Edge panel");
        // setup runs the activity through create, start and resume, so the screen has recorded its
        // launch before the checks.
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        Map<String, ?> texts = ComposeTexts.of(activity);
        // The source extra ends up in the static ResolvedAction.purchaseSource field.
        assertEquals("menu", ResolvedAction.purchaseSource);
        // The default of 0 means a positive value proves the launch time was written.
        assertTrue(AppPreferences2.instance.store.prefs.getLong("PremiumLastLaunchTime", 0) > 0);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("premium_feature_prompt"));
        assertTrue(texts.containsKey("Premium privileges"));

        // Billing answers unpaid, so the upgrade ends in the "Restore failed" text and the
        // activity stays unpaid.
        ComposeTexts.click(activity, "Upgrade to premium");
        texts = ComposeTexts.of(activity);
        assertTrue(texts.containsKey("Restore failed"));
        assertFalse(texts.containsKey("Premium member"));
        assertFalse(activity.isPremium());
    }

    @Test
    public void coffeeModeWithBlankSourceOffersTheCoffeeWithoutPrompt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class)
                .putExtra("KEY_SOURCE_NAME", "").putExtra("KEY_IS_COFFEE_MODE", true);
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        Map<String, ?> texts = ComposeTexts.of(activity);
        // A blank source extra is recorded as "unknown".
        assertEquals("unknown", ResolvedAction.purchaseSource);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("premium_feature_prompt"));
        // A non-null value means the coffee offer is shown and clickable.
        assertNotNull(texts.get(activity.getString(StringResourceIds.lec_buy_me_coffee)));
        assertFalse(texts.containsKey("Premium privileges"));
    }

    /** A backup crafted with a premium flag, restored through the Advanced tab, leaves the app unpaid after the restart. */
    @Test
    public void restoredBackupDoesNotMakeTheAppPremium() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File archive = new File(app.getCacheDir(), "crafted.zip");
        // The archive holds an ordinary settings file and the premium state file, both as shared
        // preferences XML.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("AppSettings.xml"));
            zip.write("<map><int name=\"AppTheme\" value=\"2\" /></map>".getBytes());
            zip.putNextEntry(new ZipEntry("premium_state.xml"));
            zip.write("<map><int name=\"onetime_premium_state\" value=\"1\" /></map>".getBytes());
        }
        FragmentAdvancedSettings tab = J5AdvancedSettingsTest.openTab(app);
        // Opens the Advanced tab and its backup and restore dialog through the J5 helpers; the
        // chosen entry asks for a document to open.
        J5AdvancedSettingsTest.click(tab, "BACKUP_RESTORE", "backup/restore dlg", 1);
        Intent pick = shadowOf(tab.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // Hands the crafted zip back as the document picker's result.
        shadowOf(tab.requireActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(archive)));
        File swap = new File(app.getFilesDir(), "restore_staging_swap.state");
        // Staging runs off the test thread, so this polls up to 100 times at 50 ms until readState
        // returns 2 and the swap file is gone.
        for (int i = 0; i < 100 && (RestoreStateReader.readState(app) != 2 || swap.exists()); i++) {
            Thread.sleep(50);
        }
        // The next start: the staged files are applied, and the new process keeps no cached copy.
        RestoreStaging.applyPendingRestore(app);
        // The premium file does reach shared_prefs, so the final checks test what the repositories
        // make of it, not whether it was copied.
        assertTrue(new File(app.getDataDir(), "shared_prefs/premium_state.xml").exists());
        // Flushes pending SharedPreferences writes before the cached instances are dropped.
        QueuedWork.waitToFinish();
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        // With both statics cleared, SingletonComponent.get builds fresh repositories over
        // preferences reread from disk.
        ReflectionHelpers.setStaticField(SingletonComponent.class, "instance", null);
        SingletonComponent component = SingletonComponent.get(app);
        // The lifetime flag reads 0 although the restored file holds 1.
        assertEquals(0, component.oneTimePremiumStateRepository.getLifetimeFlag());
        assertFalse(component.premiumStateRepository.getPremiumState().getValue());
    }
}
