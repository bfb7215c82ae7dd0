package com.obvania.buttonmaster.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences2;
import unnamed.ResolvedAction;
import unnamed.StringResourceIds;

/** J41: the premium screen records where it was opened from, prompts for the asked feature and offers the purchase; billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class J41PremiumTest {
    @Test
    public void opensWithSourceAndFeaturePromptAndPurchaseStaysUnpaid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class)
                .putExtra("KEY_SOURCE_NAME", "menu").putExtra("KEY_FEATURE_NAME", "Edge panel");
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        Map<String, ?> texts = ComposeTexts.of(activity);
        assertEquals("menu", ResolvedAction.purchaseSource);
        assertTrue(AppPreferences2.instance.store.prefs.getLong("PremiumLastLaunchTime", 0) > 0);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("premium_feature_prompt"));
        assertTrue(texts.containsKey("Premium privileges"));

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
        assertEquals("unknown", ResolvedAction.purchaseSource);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("premium_feature_prompt"));
        assertNotNull(texts.get(activity.getString(StringResourceIds.lec_buy_me_coffee)));
        assertFalse(texts.containsKey("Premium privileges"));
    }
}
